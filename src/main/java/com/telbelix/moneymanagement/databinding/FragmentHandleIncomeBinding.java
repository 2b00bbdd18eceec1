/*
 * Binds the fragment_handle_income layout, which holds the name, budget, note, time, category and
 * pin-transaction views. inflate builds the tree, optionally adds it to a parent, and then
 * requires seventeen ids to resolve in a fixed order. The first missing id is reported through a
 * NullPointerException. On success, the binding keeps only the root, the category selector and the
 * pin-transaction view, so the other checks only guard that the layout is complete.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentHandleIncomeBinding implements ViewBinding {
  @NonNull
  public final InsetsConstraintLayout rootView;

  /**
   * Typed as plain View, since the constructor receives the lookup result without a narrower cast.
   */
  @NonNull
  public final View ivSelectCategory;

  @NonNull
  public final View viewPinTransaction;

  public FragmentHandleIncomeBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull View ivSelectCategory, @NonNull View viewPinTransaction) {
    this.rootView = rootView;
    this.ivSelectCategory = ivSelectCategory;
    this.viewPinTransaction = viewPinTransaction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandleIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandleIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot makes the call return the layout root rather than the parent. That root
    // is what gets cast and stored as rootView.
    View rootView = inflater.inflate(R.layout.fragment_handle_income, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Every lookup below updates id first and then breaks out of this block on null. The code
    // after the block therefore always knows which id failed.
    missingId: {
      // The ad view and the icon and text views looked up here must exist for inflate to return,
      // even though none of them is stored in a field.
      id = R.id.adView;
      AdView adView = ContextUtils.findChildViewById(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ContextUtils.findChildViewById(id, rootView);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_budget_icon;
      ImageView ivBudgetIcon = ContextUtils.findChildViewById(id, rootView);
      if (ivBudgetIcon == null) {
        break missingId;
      }

      id = R.id.iv_note_icon;
      ImageView ivNoteIcon = ContextUtils.findChildViewById(id, rootView);
      if (ivNoteIcon == null) {
        break missingId;
      }

      id = R.id.iv_parent_cateogry;
      ImageView ivParentCateogry = ContextUtils.findChildViewById(id, rootView);
      if (ivParentCateogry == null) {
        break missingId;
      }

      id = R.id.iv_pin_transaction;
      ImageView ivPinTransaction = ContextUtils.findChildViewById(id, rootView);
      if (ivPinTransaction == null) {
        break missingId;
      }

      id = R.id.iv_select_category;
      View ivSelectCategory = ContextUtils.findChildViewById(id, rootView);
      if (ivSelectCategory == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      ImageView ivTimeIcon = ContextUtils.findChildViewById(id, rootView);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = ContextUtils.findChildViewById(id, rootView);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_entered_budget;
      TextView tvEnteredBudget = ContextUtils.findChildViewById(id, rootView);
      if (tvEnteredBudget == null) {
        break missingId;
      }

      id = R.id.tv_entered_note;
      TextView tvEnteredNote = ContextUtils.findChildViewById(id, rootView);
      if (tvEnteredNote == null) {
        break missingId;
      }

      id = R.id.tv_entered_time;
      TextView tvEnteredTime = ContextUtils.findChildViewById(id, rootView);
      if (tvEnteredTime == null) {
        break missingId;
      }

      id = R.id.tv_parent_category_title_top;
      TextView tvParentCategoryTitleTop = ContextUtils.findChildViewById(id, rootView);
      if (tvParentCategoryTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_pin_transaction_state;
      TextView tvPinTransactionState = ContextUtils.findChildViewById(id, rootView);
      if (tvPinTransactionState == null) {
        break missingId;
      }

      id = R.id.tv_selected_category;
      TextView tvSelectedCategory = ContextUtils.findChildViewById(id, rootView);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_pin_transaction;
      TextView tvTitlePinTransaction = ContextUtils.findChildViewById(id, rootView);
      if (tvTitlePinTransaction == null) {
        break missingId;
      }

      id = R.id.view_pin_transaction;
      View viewPinTransaction = ContextUtils.findChildViewById(id, rootView);
      if (viewPinTransaction == null) {
        break missingId;
      }

      // The root element of fragment_handle_income must be an InsetsConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentHandleIncomeBinding((InsetsConstraintLayout) rootView, ivSelectCategory,
          viewPinTransaction);
    }
    // Example: if tv_entered_note is the first id not found, the message is the fixed prefix
    // followed by its resource name, in package:id/tv_entered_note form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
