/*
 * Inflates item_pinned_income and verifies that four children, iv_category, tv_budget, tv_name and
 * tv_time_and_transaction_note, are present, in that order. The binding keeps only the
 * LinearLayout root, so no field exposes those children. A missing child raises a
 * NullPointerException naming it.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemPinnedIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPinnedIncomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinnedIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinnedIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true means addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_pinned_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_category;
      // Each lookup result here and below is used only for its null check; none is stored.
      ImageView ivCategory = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_and_transaction_note;
      TextView tvTimeAndTransactionNote = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTimeAndTransactionNote == null) {
        break missingId;
      }

      // Reached only if all four children were found.
      return new ItemPinnedIncomeBinding((LinearLayout) root);
    }
    // id is the failed lookup's id, for example R.id.tv_name when only the name view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
