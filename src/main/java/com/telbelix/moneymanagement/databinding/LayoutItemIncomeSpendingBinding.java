/*
 * Inflates the income and spending item layout and binds only its divider view next to the
 * ConstraintLayout root. The full inflate overload requires seven children: a RecyclerView, five
 * text views and the divider. It keeps only the divider, so the others must be reached through
 * getRoot().
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemIncomeSpendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class may back view_divider in the layout.
   */
  @NonNull
  public final View viewDivider;

  public LayoutItemIncomeSpendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemIncomeSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemIncomeSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_income_spending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The RecyclerView is checked first; if it is absent, no later child is looked up and the
      // error names rcv_income_spending.
      RecyclerView rcvIncomeSpending = ContextUtils.findChildView(R.id.rcv_income_spending, root);
      if (rcvIncomeSpending == null) {
        id = R.id.rcv_income_spending;
        break missingId;
      }

      TextView tvDay = ContextUtils.findChildView(R.id.tv_day, root);
      if (tvDay == null) {
        id = R.id.tv_day;
        break missingId;
      }

      TextView tvDayOfMonth = ContextUtils.findChildView(R.id.tv_day_of_month, root);
      if (tvDayOfMonth == null) {
        id = R.id.tv_day_of_month;
        break missingId;
      }

      TextView tvIncome = ContextUtils.findChildView(R.id.tv_income, root);
      if (tvIncome == null) {
        id = R.id.tv_income;
        break missingId;
      }

      TextView tvMonthYear = ContextUtils.findChildView(R.id.tv_month_year, root);
      if (tvMonthYear == null) {
        id = R.id.tv_month_year;
        break missingId;
      }

      TextView tvSpending = ContextUtils.findChildView(R.id.tv_spending, root);
      if (tvSpending == null) {
        id = R.id.tv_spending;
        break missingId;
      }

      // The divider is checked last, so the binding is built only after all six unkept children
      // have been confirmed.
      View viewDivider = ContextUtils.findChildView(R.id.view_divider, root);
      if (viewDivider == null) {
        id = R.id.view_divider;
        break missingId;
      }

      // No other children are passed, so the checks above only guarantee that the layout still
      // contains them.
      return new LayoutItemIncomeSpendingBinding((ConstraintLayout) root, viewDivider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
