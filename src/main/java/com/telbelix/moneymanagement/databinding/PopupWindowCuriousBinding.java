/*
 * Inflates the popup-window layout that holds a single text view and binds its root constraint
 * layout. Only one child ID is required, and if it is not found, a NullPointerException names it.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class PopupWindowCuriousBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PopupWindowCuriousBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCuriousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCuriousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_curious, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because the view is added by hand
      // here.
      parent.addView(root);
    }
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_home_curious;
      // The text view under tv_home_curious is the only lookup. If it is missing, control goes
      // straight to the exception below.
      TextView tvHomeCurious = (TextView) ContextUtils.findChildViewById(R.id.tv_home_curious, root);
      if (tvHomeCurious == null) {
        break missingId;
      }

      // Only the root is stored; the cast needs the popup layout's top element to be a
      // ConstraintLayout.
      return new PopupWindowCuriousBinding((ConstraintLayout) root);
    }
    // Because there is only one check, id always equals R.id.tv_home_curious when this line runs.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
