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

/**
 * The type Item statistic balance binding.
 */
public final class ItemStatisticBalanceBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  /**
   * The Tv income.
   */
  @NonNull
  public final TextView tvIncome;
  
  /**
   * The Tv spending.
   */
  @NonNull
  public final TextView tvSpending;
  
  /**
   * Holds the root and the two amount views. The title views are checked during inflation but not
   * kept.
   */
  public ItemStatisticBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIncome, @NonNull TextView tvSpending) {
    this.rootView = rootView;
    this.tvIncome = tvIncome;
    this.tvSpending = tvSpending;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate item statistic balance binding.
   *
   * @param inflater the inflater
   *
   * @return the item statistic balance binding
   */
  @NonNull
  public static ItemStatisticBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate item statistic balance binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item statistic balance binding
   */
  @NonNull
  public static ItemStatisticBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is used only for layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistic_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_income;
      TextView tvIncome = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvIncome == null) {
        break missingId;
      }
      
      // The title views must exist in the layout even though the binding drops them. A missing one
      // fails inflation like any other.
      id = R.id.tv_income_title;
      TextView tvIncomeTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvIncomeTitle == null) {
        break missingId;
      }
      
      id = R.id.tv_spending;
      TextView tvSpending = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSpending == null) {
        break missingId;
      }
      
      id = R.id.tv_spending_title;
      TextView tvSpendingTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSpendingTitle == null) {
        break missingId;
      }
      
      return new ItemStatisticBalanceBinding((ConstraintLayout) root, tvIncome, tvSpending);
    }
    // Reached only via break. The name has the form package:id/entry, for example
    // com.telbelix.moneymanagement:id/tv_income_title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
