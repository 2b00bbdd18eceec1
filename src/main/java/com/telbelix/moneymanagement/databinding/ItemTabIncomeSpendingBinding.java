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
 * The type Item tab income spending binding.
 */
public final class ItemTabIncomeSpendingBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  /**
   * Exposes only the root; the tab title view found in inflate is not exposed.
   */
  public ItemTabIncomeSpendingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate item tab income spending binding.
   *
   * @param inflater the inflater
   *
   * @return the item tab income spending binding
   */
  @NonNull
  public static ItemTabIncomeSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate item tab income spending binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item tab income spending binding
   */
  @NonNull
  public static ItemTabIncomeSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_income_spending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Required even though the binding does not use it: a layout without tab_title makes
      // inflation throw.
      id = R.id.tab_title;
      TextView tabTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tabTitle == null) {
        break missingId;
      }
      
      return new ItemTabIncomeSpendingBinding((ConstraintLayout) root);
    }
    // The message names the missing view, for example com.telbelix.moneymanagement:id/tab_title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
