/*
 * Inflates item_pinned_total_amount_income_spending, checks that its amount and title text views
 * exist, and keeps only the LinearLayout root. A missing view makes inflate throw a
 * NullPointerException naming it.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemPinnedTotalAmountIncomeSpendingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPinnedTotalAmountIncomeSpendingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinnedTotalAmountIncomeSpendingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinnedTotalAmountIncomeSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_pinned_total_amount_income_spending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_amount;
      // Amount is checked before title, so with both absent the message names R.id.tv_amount.
      TextView tvAmount = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      // Neither text view is stored; only the root cast to LinearLayout reaches the binding.
      return new ItemPinnedTotalAmountIncomeSpendingBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
