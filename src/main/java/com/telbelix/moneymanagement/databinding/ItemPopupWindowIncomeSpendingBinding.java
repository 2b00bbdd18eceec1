/*
 * Inflates item_popup_window_income_spending and binds its tv_title_item_popup text view as title,
 * with the ConstraintLayout root served by getRoot.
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

public final class ItemPopupWindowIncomeSpendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public ItemPopupWindowIncomeSpendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWindowIncomeSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWindowIncomeSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView below is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_popup_window_income_spending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    String missingId;
    missingId: {
      TextView title = (TextView) ContextUtils.findChildViewById(R.id.tv_title_item_popup, root);
      if (title == null) {
        // Resolved at the failure point, so missingId is always assigned before the throw is
        // reached.
        missingId = root.getResources().getResourceName(R.id.tv_title_item_popup);
        break missingId;
      }
      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPopupWindowIncomeSpendingBinding((ConstraintLayout) root, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
