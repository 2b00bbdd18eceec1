/*
 * Inflates the income detail item row and binds its category and pin images and three text views.
 * The one-argument inflate returns an unattached view. The three-argument form can attach it to
 * parent, then validates six children in order before building the binding. An ll_income_detail
 * container must also exist but is not exposed.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemIncomeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIncomeName;

  public LayoutItemIncomeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategory, @NonNull ImageView ivPin, @NonNull TextView tvBudget,
      @NonNull TextView tvDate, @NonNull TextView tvIncomeName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivPin = ivPin;
    this.tvBudget = tvBudget;
    this.tvDate = tvDate;
    this.tvIncomeName = tvIncomeName;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws a NullPointerException before
    // any child is looked up.
    View root = inflater.inflate(R.layout.layout_item_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      ImageView ivCategory = ContextUtils.findChildView(R.id.iv_category, root);
      if (ivCategory == null) {
        id = R.id.iv_category;
        break missingId;
      }

      ImageView ivPin = ContextUtils.findChildView(R.id.iv_pin, root);
      if (ivPin == null) {
        id = R.id.iv_pin;
        break missingId;
      }

      // Checked for presence only; if it is absent, inflation fails with the ll_income_detail name
      // in the message.
      LinearLayout llIncomeDetail = ContextUtils.findChildView(R.id.ll_income_detail, root);
      if (llIncomeDetail == null) {
        id = R.id.ll_income_detail;
        break missingId;
      }

      TextView tvBudget = ContextUtils.findChildView(R.id.tv_budget, root);
      if (tvBudget == null) {
        id = R.id.tv_budget;
        break missingId;
      }

      TextView tvDate = ContextUtils.findChildView(R.id.tv_date, root);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      TextView tvIncomeName = ContextUtils.findChildView(R.id.tv_income_name, root);
      if (tvIncomeName == null) {
        id = R.id.tv_income_name;
        break missingId;
      }

      return new LayoutItemIncomeDetailBinding((ConstraintLayout) root, ivCategory, ivPin,
          tvBudget, tvDate, tvIncomeName);
    }
    // Example: a layout lacking tv_date but holding every child checked before it reaches here
    // with id set to R.id.tv_date, and the message ends in that id's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
