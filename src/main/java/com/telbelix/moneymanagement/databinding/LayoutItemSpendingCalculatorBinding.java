/*
 * Inflates the spending calculator item, a RelativeLayout root, and binds only its total spending
 * text view. The full inflate overload first confirms a card container and a title label exist,
 * then the total view. It throws naming the first one that is absent.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemSpendingCalculatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTotalSpending;

  public LayoutItemSpendingCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTotalSpending) {
    this.rootView = rootView;
    this.tvTotalSpending = tvTotalSpending;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSpendingCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSpendingCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply without the inflater
    // returning the parent itself.
    View root = inflater.inflate(R.layout.layout_item_spending_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // This uses the cv_incomeDetailGoal and tv_title_income ids that the income calculator
      // binding also checks. This layout must define both, or inflation here fails.
      CardView cvIncomeDetailGoal = ContextUtils.findChildView(R.id.cv_incomeDetailGoal, root);
      if (cvIncomeDetailGoal == null) {
        id = R.id.cv_incomeDetailGoal;
        break missingId;
      }

      TextView tvTitleIncome = ContextUtils.findChildView(R.id.tv_title_income, root);
      if (tvTitleIncome == null) {
        id = R.id.tv_title_income;
        break missingId;
      }

      TextView tvTotalSpending = ContextUtils.findChildView(R.id.tv_total_spending, root);
      if (tvTotalSpending == null) {
        id = R.id.tv_total_spending;
        break missingId;
      }

      // Only tvTotalSpending reaches the binding; the card and title checks above serve as
      // validation alone.
      return new LayoutItemSpendingCalculatorBinding((RelativeLayout) root, tvTotalSpending);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
