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
 * The type Item transaction time binding.
 */
public final class ItemTransactionTimeBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  /**
   * The Tv sub time.
   */
  @NonNull
  public final TextView tvSubTime;
  
  /**
   * The Tv time.
   */
  @NonNull
  public final TextView tvTime;
  
  /**
   * The Tv total income.
   */
  @NonNull
  public final TextView tvTotalIncome;
  
  /**
   * Stores the three text views found by inflate. Every field the binding exposes is also a
   * required lookup.
   */
  public ItemTransactionTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubTime, @NonNull TextView tvTime,
      @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.tvSubTime = tvSubTime;
    this.tvTime = tvTime;
    this.tvTotalIncome = tvTotalIncome;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate item transaction time binding.
   *
   * @param inflater the inflater
   *
   * @return the item transaction time binding
   */
  @NonNull
  public static ItemTransactionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate item transaction time binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item transaction time binding
   */
  @NonNull
  public static ItemTransactionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params. Attaching is a separate addView that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides the reported id: if both tv_sub_time and tv_time are missing, only
    // tv_sub_time is named.
    missingId: {
      id = R.id.tv_sub_time;
      TextView tvSubTime = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSubTime == null) {
        break missingId;
      }
      
      id = R.id.tv_time;
      TextView tvTime = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTime == null) {
        break missingId;
      }
      
      id = R.id.tv_total_income;
      TextView tvTotalIncome = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTotalIncome == null) {
        break missingId;
      }
      
      // The root cast expects a ConstraintLayout; another root type throws ClassCastException.
      return new ItemTransactionTimeBinding((ConstraintLayout) root, tvSubTime, tvTime,
          tvTotalIncome);
    }
    // Produces a name such as com.telbelix.moneymanagement:id/tv_time for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
