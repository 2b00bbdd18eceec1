/*
 * Inflates the item_transaction_header layout and binds its views, failing fast if any required
 * child is absent. Both inflate overloads end in one path: inflate the layout, optionally add it
 * to the parent, then look up eight child views in a fixed order. The binding keeps the root, the
 * divider and three text views. The card and the three title text views must also be present for
 * inflation to succeed, but they are not stored.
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

/**
 * The type Item transaction header binding.
 */
public final class ItemTransactionHeaderBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final RelativeLayout rootView;
  
  /**
   * The Divider.
   */
  @NonNull
  public final View divider;
  
  /**
   * The Tv remaining transaction.
   */
  @NonNull
  public final TextView tvRemainingTransaction;
  
  /**
   * The Tv total income.
   */
  @NonNull
  public final TextView tvTotalIncome;
  
  /**
   * The Tv total spending.
   */
  @NonNull
  public final TextView tvTotalSpending;
  
  /**
   * Stores the views exactly as given; the three-argument inflate is the path that checks each one
   * is non-null before calling this.
   */
  public ItemTransactionHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView tvRemainingTransaction, @NonNull TextView tvTotalIncome,
      @NonNull TextView tvTotalSpending) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvRemainingTransaction = tvRemainingTransaction;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalSpending = tvTotalSpending;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate item transaction header binding.
   *
   * @param inflater the inflater
   *
   * @return the item transaction header binding
   */
  @NonNull
  public static ItemTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate item transaction header binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item transaction header binding
   */
  @NonNull
  public static ItemTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params from the
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_transaction_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first view found missing ends the block, so only that one id is reported even if later
    // views are also absent.
    missingId: {
      id = R.id.cv_incomeDetailGoal;
      CardView cvIncomeDetailGoal = (CardView) ContextUtils.findChildViewById(id, root);
      if (cvIncomeDetailGoal == null) {
        break missingId;
      }
      
      id = R.id.divider;
      // No cast is needed here, since the field is typed as a plain View.
      View divider = ContextUtils.findChildViewById(id, root);
      if (divider == null) {
        break missingId;
      }
      
      id = R.id.tv_remaining_transaction;
      TextView tvRemainingTransaction = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvRemainingTransaction == null) {
        break missingId;
      }
      
      id = R.id.tv_title_income;
      TextView tvTitleIncome = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTitleIncome == null) {
        break missingId;
      }
      
      id = R.id.tv_title_remaining;
      TextView tvTitleRemaining = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTitleRemaining == null) {
        break missingId;
      }
      
      id = R.id.tv_title_spending;
      TextView tvTitleSpending = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTitleSpending == null) {
        break missingId;
      }
      
      id = R.id.tv_total_income;
      TextView tvTotalIncome = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTotalIncome == null) {
        break missingId;
      }
      
      id = R.id.tv_total_spending;
      TextView tvTotalSpending = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTotalSpending == null) {
        break missingId;
      }
      
      // The cast requires the layout's root element to be a RelativeLayout, or a
      // ClassCastException is thrown.
      return new ItemTransactionHeaderBinding((RelativeLayout) root, divider,
          tvRemainingTransaction, tvTotalIncome, tvTotalSpending);
    }
    // For example, if tv_total_income is absent, id still holds R.id.tv_total_income and the
    // message ends in :id/tv_total_income.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
