/*
 * Binds the fragment_transaction_handler layout to typed view references. The static inflate
 * methods inflate the layout, check that each required child id resolves, and pass the found views
 * to the constructor; callers then read its final public fields. Twenty lookups run in a fixed
 * order inside a labeled block. The first null breaks out with its id still held, and that id
 * becomes the resource name in the thrown NullPointerException. The root and thirteen children are
 * kept; the other seven are looked up only so that their absence fails the inflate.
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

public final class FragmentTransactionHandlerBinding implements ViewBinding {
  /**
   * Typed as the custom InsetsConstraintLayout because inflate casts the inflated root to it;
   * getRoot returns this same object.
   */
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivPinTransaction;

  /**
   * Held as a plain View rather than an ImageView, and the lookup for it applies no cast, so any
   * view type under that id is accepted.
   */
  @NonNull
  public final View ivSelectCategory;

  @NonNull
  public final ImageView ivTempCategory;

  @NonNull
  public final TextView tvAddTransaction;

  @NonNull
  public final TextView tvEnteredBudget;

  @NonNull
  public final TextView tvEnteredNote;

  @NonNull
  public final TextView tvEnteredTime;

  @NonNull
  public final TextView tvPinTransactionState;

  @NonNull
  public final TextView tvSelectedCategory;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final View viewPinTransaction;

  /**
   * Stores the references as given, with no checks. Inside this class, inflate is the path that
   * supplies them, and it does so only after a null check on each.
   */
  public FragmentTransactionHandlerBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull EditText edtName, @NonNull ImageView ivCategory,
      @NonNull ImageView ivPinTransaction, @NonNull View ivSelectCategory,
      @NonNull ImageView ivTempCategory, @NonNull TextView tvAddTransaction,
      @NonNull TextView tvEnteredBudget, @NonNull TextView tvEnteredNote,
      @NonNull TextView tvEnteredTime, @NonNull TextView tvPinTransactionState,
      @NonNull TextView tvSelectedCategory, @NonNull TextView tvTransactionType,
      @NonNull View viewPinTransaction) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivCategory = ivCategory;
    this.ivPinTransaction = ivPinTransaction;
    this.ivSelectCategory = ivSelectCategory;
    this.ivTempCategory = ivTempCategory;
    this.tvAddTransaction = tvAddTransaction;
    this.tvEnteredBudget = tvEnteredBudget;
    this.tvEnteredNote = tvEnteredNote;
    this.tvEnteredTime = tvEnteredTime;
    this.tvPinTransactionState = tvPinTransactionState;
    this.tvSelectedCategory = tvSelectedCategory;
    this.tvTransactionType = tvTransactionType;
    this.viewPinTransaction = viewPinTransaction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. With a null parent, LayoutInflater does not
    // apply the root's layout_ attributes, so the caller provides layout params when adding the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while the explicit addView below does the attaching. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_handler, parent, false);
    if (attachToParent) {
      // The root is attached before any child is checked, so a missing child throws while root is
      // already inside parent.
      parent.addView(root);
    }
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores the id before looking it up, so after a break, id names the child that was
    // null. For example, if adView and edt_name are found but iv_budget_icon is not, id holds
    // R.id.iv_budget_icon and the message names that entry.
    missingId: {
      id = R.id.adView;
      // The ad view is required but not kept in a field; this check only makes a layout without it
      // fail here.
      AdView adView = (AdView) ContextUtils.findChildViewById(id, root);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = (EditText) ContextUtils.findChildViewById(id, root);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_budget_icon;
      ImageView ivBudgetIcon = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivBudgetIcon == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_note_icon;
      ImageView ivNoteIcon = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivNoteIcon == null) {
        break missingId;
      }

      id = R.id.iv_pin_transaction;
      ImageView ivPinTransaction = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivPinTransaction == null) {
        break missingId;
      }

      id = R.id.iv_select_category;
      View ivSelectCategory = ContextUtils.findChildViewById(id, root);
      if (ivSelectCategory == null) {
        break missingId;
      }

      id = R.id.iv_temp_category;
      ImageView ivTempCategory = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivTempCategory == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      ImageView ivTimeIcon = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_transaction;
      TextView tvAddTransaction = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvAddTransaction == null) {
        break missingId;
      }

      id = R.id.tv_entered_budget;
      TextView tvEnteredBudget = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvEnteredBudget == null) {
        break missingId;
      }

      id = R.id.tv_entered_note;
      TextView tvEnteredNote = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvEnteredNote == null) {
        break missingId;
      }

      id = R.id.tv_entered_time;
      TextView tvEnteredTime = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvEnteredTime == null) {
        break missingId;
      }

      id = R.id.tv_parent_category_title_top;
      TextView tvParentCategoryTitleTop = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvParentCategoryTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_pin_transaction_state;
      TextView tvPinTransactionState = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvPinTransactionState == null) {
        break missingId;
      }

      id = R.id.tv_selected_category;
      TextView tvSelectedCategory = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_pin_transaction;
      TextView tvTitlePinTransaction = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTitlePinTransaction == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = R.id.view_pin_transaction;
      View viewPinTransaction = ContextUtils.findChildViewById(id, root);
      if (viewPinTransaction == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if the layout's root is not an InsetsConstraintLayout.
      return new FragmentTransactionHandlerBinding((InsetsConstraintLayout) root, edtName,
          ivCategory, ivPinTransaction, ivSelectCategory, ivTempCategory, tvAddTransaction,
          tvEnteredBudget, tvEnteredNote, tvEnteredTime, tvPinTransactionState,
          tvSelectedCategory, tvTransactionType, viewPinTransaction);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. This
    // line is reached only through a break, so id is always assigned.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
