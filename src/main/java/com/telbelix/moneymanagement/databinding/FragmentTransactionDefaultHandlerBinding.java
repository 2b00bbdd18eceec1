/*
 * Inflates the default transaction entry layout and binds its name field, category images and
 * several result texts into a holder rooted at an insets-aware constraint layout. The
 * three-argument inflate does the work. It inflates without attaching, adds the root to a parent
 * when asked, and looks up thirteen children in a fixed order. Nine of these become fields; the
 * other four must exist but are not exposed. When a lookup returns null, the method throws with
 * that id's resource name; otherwise it builds the binding.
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

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentTransactionDefaultHandlerBinding implements ViewBinding {
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivCategory;

  /**
   * Typed as a plain View despite its iv prefix, and its lookup has no cast, so any view type
   * under iv_select_category is accepted.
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
  public final TextView tvSelectedCategory;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * Takes the root plus the nine exposed views in lookup order and stores each in a final field;
   * inflate calls it only after all thirteen lookups succeeded.
   */
  public FragmentTransactionDefaultHandlerBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull EditText edtName, @NonNull ImageView ivCategory, @NonNull View ivSelectCategory,
      @NonNull ImageView ivTempCategory, @NonNull TextView tvAddTransaction,
      @NonNull TextView tvEnteredBudget, @NonNull TextView tvEnteredNote,
      @NonNull TextView tvSelectedCategory, @NonNull TextView tvTransactionType) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivCategory = ivCategory;
    this.ivSelectCategory = ivSelectCategory;
    this.ivTempCategory = ivTempCategory;
    this.tvAddTransaction = tvAddTransaction;
    this.tvEnteredBudget = tvEnteredBudget;
    this.tvEnteredNote = tvEnteredNote;
    this.tvSelectedCategory = tvSelectedCategory;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDefaultHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDefaultHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed and attaching is done by hand below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_default_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first missing view
    missingId: {
      // Order matters for the error: if edt_name and tv_transaction_type are both absent, the
      // message names edt_name because it is checked first.
      id = R.id.edt_name;
      EditText edtName = (EditText) ContextUtils.findChildViewById(id, root);
      if (edtName == null) {
        break missingId;
      }

      // The budget icon, note icon, title icon and parent category title are required for
      // inflation to succeed, yet none is passed to the constructor.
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

      id = R.id.iv_select_category;
      // No cast here, unlike the image lookups around it, so a type mismatch cannot fail at this
      // id.
      View ivSelectCategory = ContextUtils.findChildViewById(id, root);
      if (ivSelectCategory == null) {
        break missingId;
      }

      id = R.id.iv_temp_category;
      // Cast before the null check, so a non-ImageView under iv_temp_category throws
      // ClassCastException instead of the missing-view error.
      ImageView ivTempCategory = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivTempCategory == null) {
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

      // Another required-but-unexposed lookup; its absence still aborts inflation with this id in
      // the message.
      id = R.id.tv_parent_category_title_top;
      TextView tvParentCategoryTitleTop = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvParentCategoryTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_selected_category;
      TextView tvSelectedCategory = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The layout's top-level view must be an InsetsConstraintLayout for this cast to pass.
      return new FragmentTransactionDefaultHandlerBinding((InsetsConstraintLayout) root,
          edtName, ivCategory, ivSelectCategory, ivTempCategory, tvAddTransaction,
          tvEnteredBudget, tvEnteredNote, tvSelectedCategory, tvTransactionType);
    }
    // id holds the value whose lookup returned null; getResourceName gives the package:type/entry
    // form used in the exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
