/*
 * Inflates the empty-item layout and wraps its ConstraintLayout root in a binding with no child
 * references, so no child lookups are made.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutItemEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutItemEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This is the only validation here: a null root throws with the message rootView. Otherwise
    // the cast below requires the layout root to be a ConstraintLayout, or a ClassCastException
    // follows.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutItemEmptyBinding((ConstraintLayout) root);
  }
}
