/*
 * Binds the fragment_import_quick_transaction layout: a header with title and import action, a
 * scrollable transaction list and a loading overlay. inflate builds the tree, optionally adds it
 * to a parent, and then checks seven ids in order. A NullPointerException names the first missing
 * one. The loading view is wrapped in its own nested binding. The ScrollView is required but not
 * kept.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentImportQuickTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTransactionList;

  @NonNull
  public final LayoutQuickTransactionLoadingBinding loadingLayout;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * Filled from the view with id view, which is looked up under that generic id.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewHeader;

  public FragmentImportQuickTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTransactionList,
      @NonNull LayoutQuickTransactionLoadingBinding loadingLayout, @NonNull TextView tvImport,
      @NonNull TextView tvTitleHeader, @NonNull View viewDivider, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.llTransactionList = llTransactionList;
    this.loadingLayout = loadingLayout;
    this.tvImport = tvImport;
    this.tvTitleHeader = tvTitleHeader;
    this.viewDivider = viewDivider;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportQuickTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportQuickTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root is returned as is. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View rootView = inflater.inflate(R.layout.fragment_import_quick_transaction, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each step sets id before its lookup, so a null result breaks out of this block with id
    // naming the view that was not found.
    missingId: {
      id = R.id.ll_transaction_list;
      LinearLayout llTransactionList = ContextUtils.findChildViewById(id, rootView);
      if (llTransactionList == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ContextUtils.findChildViewById(id, rootView);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a null view.
      LayoutQuickTransactionLoadingBinding binding_loading = LayoutQuickTransactionLoadingBinding.bind(loading);

      // The transaction ScrollView must be present for inflate to succeed, although callers reach
      // the list through llTransactionList instead.
      id = R.id.sv_transaction_list;
      ScrollView svTransactionList = ContextUtils.findChildViewById(id, rootView);
      if (svTransactionList == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ContextUtils.findChildViewById(id, rootView);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      TextView tvTitleHeader = ContextUtils.findChildViewById(id, rootView);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ContextUtils.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ContextUtils.findChildViewById(id, rootView);
      if (viewHeader == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast. The view with id view is passed
      // in the constructor slot for viewDivider.
      return new FragmentImportQuickTransactionBinding((ConstraintLayout) rootView, llTransactionList,
          binding_loading, tvImport, tvTitleHeader, view, viewHeader);
    }
    // Example: if tv_import resolves but tv_title_header does not, id is R.id.tv_title_header and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
