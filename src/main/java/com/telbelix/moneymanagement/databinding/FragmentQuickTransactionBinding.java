/*
 * Wraps the quick-transaction layout and holds its dim overlay, two frame containers, the add,
 * close and import icons, and the action bar as typed fields. Here inflate only inflates the
 * layout and optionally attaches it, then hands the root to bind, so bind can also be used on a
 * view tree inflated elsewhere. bind checks seven children in a fixed order. It either returns a
 * fully populated binding or throws a NullPointerException naming the first id not found. When
 * attaching, the root is added to the parent before bind runs, so a failed lookup leaves it
 * attached.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsLinearLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentQuickTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final FrameLayout flContainerQuickTransaction;

  @NonNull
  public final FrameLayout flQuickTransaction;

  @NonNull
  public final ImageView ivAddQuickTransaction;

  @NonNull
  public final ImageView ivCloseQuickTransaction;

  @NonNull
  public final ImageView ivImportQuickTransaction;

  @NonNull
  public final InsetsLinearLayout llActionQuickTransaction;

  /**
   * Assigns the references without checks, so only bind guarantees the non-null annotations hold.
   */
  public FragmentQuickTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dimView, @NonNull FrameLayout flContainerQuickTransaction,
      @NonNull FrameLayout flQuickTransaction, @NonNull ImageView ivAddQuickTransaction,
      @NonNull ImageView ivCloseQuickTransaction, @NonNull ImageView ivImportQuickTransaction,
      @NonNull InsetsLinearLayout llActionQuickTransaction) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.flContainerQuickTransaction = flContainerQuickTransaction;
    this.flQuickTransaction = flQuickTransaction;
    this.ivAddQuickTransaction = ivAddQuickTransaction;
    this.ivCloseQuickTransaction = ivCloseQuickTransaction;
    this.ivImportQuickTransaction = ivImportQuickTransaction;
    this.llActionQuickTransaction = llActionQuickTransaction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off in the inflater call; the parent, if given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_quick_transaction, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, because addView is called on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickTransactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dim_view;
      View dimView = ContextUtils.findChildViewById(id, rootView);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.fl_container_quick_transaction;
      FrameLayout flContainerQuickTransaction =
          (FrameLayout) ContextUtils.findChildViewById(id, rootView);
      if (flContainerQuickTransaction == null) {
        break missingId;
      }

      id = R.id.fl_quick_transaction;
      FrameLayout flQuickTransaction = (FrameLayout) ContextUtils.findChildViewById(id, rootView);
      if (flQuickTransaction == null) {
        break missingId;
      }

      id = R.id.iv_add_quick_transaction;
      ImageView ivAddQuickTransaction = (ImageView) ContextUtils.findChildViewById(id, rootView);
      if (ivAddQuickTransaction == null) {
        break missingId;
      }

      id = R.id.iv_close_quick_transaction;
      ImageView ivCloseQuickTransaction = (ImageView) ContextUtils.findChildViewById(id, rootView);
      if (ivCloseQuickTransaction == null) {
        break missingId;
      }

      id = R.id.iv_import_quick_transaction;
      ImageView ivImportQuickTransaction = (ImageView) ContextUtils.findChildViewById(id, rootView);
      if (ivImportQuickTransaction == null) {
        break missingId;
      }

      id = R.id.ll_action_quick_transaction;
      InsetsLinearLayout llActionQuickTransaction =
          (InsetsLinearLayout) ContextUtils.findChildViewById(id, rootView);
      if (llActionQuickTransaction == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or broke out
      // of the block.
      return new FragmentQuickTransactionBinding((ConstraintLayout) rootView, dimView,
          flContainerQuickTransaction, flQuickTransaction, ivAddQuickTransaction,
          ivCloseQuickTransaction, ivImportQuickTransaction, llActionQuickTransaction);
    }
    // With dim_view absent the message reads "Missing required view with ID:
    // com.telbelix.moneymanagement:id/dim_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
