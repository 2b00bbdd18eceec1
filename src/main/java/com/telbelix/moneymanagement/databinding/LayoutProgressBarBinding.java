/*
 * Inflates the progress-bar layout and wraps its root constraint layout in a binding that needs no
 * child views. inflate hands the root to bind, and bind is also usable on a view inflated
 * elsewhere.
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

public final class LayoutProgressBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutProgressBarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Unlike the lookup-based bindings, nothing beyond the root is checked, so any layout whose
    // root is a ConstraintLayout binds.
    return bind(root);
  }

  public static LayoutProgressBarBinding bind(View rootView) {
    // A null root fails at once with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here.
    return new LayoutProgressBarBinding((ConstraintLayout) rootView);
  }
}
