/*
 * Inflates the pinned transaction item and binds its LinearLayout container and title text view
 * under a ConstraintLayout root. Both lookups must succeed, in that order, before the binding is
 * returned; otherwise a NullPointerException names the first absent id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemPinnedTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPinnedTransaction;

  @NonNull
  public final TextView tvTitle;

  public LayoutItemPinnedTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPinnedTransaction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPinnedTransaction = llPinnedTransaction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPinnedTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPinnedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_item_pinned_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      LinearLayout llPinnedTransaction = ContextUtils.findChildView(R.id.ll_pinned_transaction, root);
      if (llPinnedTransaction == null) {
        id = R.id.ll_pinned_transaction;
        break missingId;
      }

      // The title is looked up second, so an absent container is reported first even when the
      // title is also absent.
      TextView tvTitle = ContextUtils.findChildView(R.id.tv_title, root);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutItemPinnedTransactionBinding((ConstraintLayout) root,
          llPinnedTransaction, tvTitle);
    }
    // Throwing a NullPointerException rather than returning null keeps the @NonNull promise on the
    // return type.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
