/*
 * Inflates the popup-window layout and wraps its ConstraintLayout root in a binding that exposes
 * only that root. Both inflate overloads end in the three-argument one. That overload confirms a
 * tv_item_popup_window child exists before building the binding and throws if it does not.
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

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutIncomeSpendingPopupWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutIncomeSpendingPopupWindowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomeSpendingPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomeSpendingPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching stays
    // false and is done by hand below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_income_spending_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The child is only checked for presence, not stored; a null result sends control past the
      // return to the throw.
      TextView tvItemPopupWindow = ContextUtils.findChildView(R.id.tv_item_popup_window, root);
      if (tvItemPopupWindow == null) {
        id = R.id.tv_item_popup_window;
        break missingId;
      }

      return new LayoutIncomeSpendingPopupWindowBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
