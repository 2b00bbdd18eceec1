/*
 * Binds the fragment_handle_spending layout for the spending-entry screen. inflate inflates the
 * layout, optionally adds it to a parent, and then checks seventeen required ids in order. These
 * are the ad view, the name field, a set of icons and text views, the category selector and the
 * pin-transaction view. A NullPointerException names the first missing id. A complete pass returns
 * a binding with just the root, ivSelectCategory and viewPinTransaction.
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

public final class FragmentHandleSpendingBinding implements ViewBinding {
  @NonNull
  public final InsetsConstraintLayout rootView;

  /**
   * Holds whatever view the layout gives iv_select_category, kept as plain View because no
   * narrower type is required of it.
   */
  @NonNull
  public final View ivSelectCategory;

  @NonNull
  public final View viewPinTransaction;

  public FragmentHandleSpendingBinding(@NonNull InsetsConstraintLayout rootView,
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
  public static FragmentHandleSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandleSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned directly because attachToRoot is false, and the parent only
    // informs layout params during inflation.
    View rootView = inflater.inflate(R.layout.fragment_handle_spending, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The labelled block turns the chain of lookups into one failure path: a null result at any
    // step breaks out with id holding the id that was being checked.
    missingId: {
      // The lookups for the ad view, name field, icons and text labels only decide whether inflate
      // succeeds. The binding that is returned does not keep them.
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

      // Requires the root element to be an InsetsConstraintLayout; otherwise a ClassCastException
      // is thrown here instead of the missing-view error.
      return new FragmentHandleSpendingBinding((InsetsConstraintLayout) rootView, ivSelectCategory,
          viewPinTransaction);
    }
    // Example: if everything resolves except view_pin_transaction, id equals
    // R.id.view_pin_transaction and the message ends with package:id/view_pin_transaction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
