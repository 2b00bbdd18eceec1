/*
 * Inflates the point layout and wraps its root constraint layout in a binding that has no child
 * fields. Before the binding is built, three child IDs must be found in order (add image, point
 * image, point text), and the first one missing is named in a NullPointerException.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class LayoutPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPointBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Each lookup is a presence check. If iv_add is missing, id stays R.id.iv_add and the two
      // later IDs are never looked up.
      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) ContextUtils.findChildViewById(R.id.iv_add, root);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = (ImageView) ContextUtils.findChildViewById(R.id.iv_point, root);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = (TextView) ContextUtils.findChildViewById(R.id.tv_point, root);
      if (tvPoint == null) {
        break missingId;
      }

      // Built only after all three checks pass; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new LayoutPointBinding((ConstraintLayout) root);
    }
    // getResourceName resolves the stored int into a readable name, for example one ending in
    // id/tv_point when that view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
