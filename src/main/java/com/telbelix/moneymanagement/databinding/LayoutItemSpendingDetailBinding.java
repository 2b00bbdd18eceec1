/*
 * Inflates the spending-detail item layout and returns a binding whose fields hold the root
 * constraint layout, two image views and three text views. The one-argument inflate calls the
 * three-argument form with no parent and no attachment. The three-argument form inflates the
 * layout, attaches it if asked, and then looks up each required ID in a fixed order. The first
 * lookup that returns null ends the search, and its ID is named in a NullPointerException. A
 * caller therefore gets either a binding with every field set or an exception.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class LayoutItemSpendingDetailBinding implements ViewBinding {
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
  public final TextView tvSpendingName;

  /**
   * Takes views that inflate has already found and does no checks of its own, so any other caller
   * must pass the matching children of rootView.
   */
  public LayoutItemSpendingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategory, @NonNull ImageView ivPin, @NonNull TextView tvBudget,
      @NonNull TextView tvDate, @NonNull TextView tvSpendingName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivPin = ivPin;
    this.tvBudget = tvBudget;
    this.tvDate = tvDate;
    this.tvSpendingName = tvSpendingName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSpendingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSpendingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the view from the parent's layout params
    // without adding it; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_item_spending_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before any view is
    // looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent; the card view is
      // checked first.
      id = R.id.cv_spending_detail;
      CardView cvSpendingDetail = (CardView) ContextUtils.findChildViewById(R.id.cv_spending_detail, root);
      if (cvSpendingDetail == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = (ImageView) ContextUtils.findChildViewById(R.id.iv_category, root);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = (ImageView) ContextUtils.findChildViewById(R.id.iv_pin, root);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = (TextView) ContextUtils.findChildViewById(R.id.tv_budget, root);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ContextUtils.findChildViewById(R.id.tv_date, root);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_spending_name;
      TextView tvSpendingName = (TextView) ContextUtils.findChildViewById(R.id.tv_spending_name, root);
      if (tvSpendingName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new LayoutItemSpendingDetailBinding((ConstraintLayout) root, ivCategory, ivPin,
          tvBudget, tvDate, tvSpendingName);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name, so a
    // missing iv_pin gives a message ending in id/iv_pin.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
