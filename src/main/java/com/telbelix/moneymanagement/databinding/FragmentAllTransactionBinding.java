/*
 * Binds the fragment_all_transaction layout, keeping the list, its swipe-refresh container, the
 * total text and a nested binding for the included empty-data layout. The three-argument inflate
 * checks four ids in order. The empty-data view is wrapped with LayoutEmptyDataBinding.bind as
 * soon as it is found, before the other checks. The first missing id ends the labeled block with a
 * NullPointerException naming it. The one-argument inflate delegates with no parent and no
 * attaching.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentAllTransactionBinding implements ViewBinding {
  /**
   * inflate casts the inflated root to ConstraintLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding rather than a View, giving typed access to the included layout's own children.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final RecyclerView rvAllTransaction;

  @NonNull
  public final SwipeRefreshLayout srlAllTransaction;

  @NonNull
  public final TextView tvTotalTransaction;

  /**
   * All four view arguments must be non-null; inflate only reaches this call after every lookup
   * succeeds.
   */
  public FragmentAllTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyDataBinding layoutEmptyData, @NonNull RecyclerView rvAllTransaction,
      @NonNull SwipeRefreshLayout srlAllTransaction, @NonNull TextView tvTotalTransaction) {
    this.rootView = rootView;
    this.layoutEmptyData = layoutEmptyData;
    this.rvAllTransaction = rvAllTransaction;
    this.srlAllTransaction = srlAllTransaction;
    this.tvTotalTransaction = tvTotalTransaction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_all_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.layout_empty_data;
      // Looked up as a plain View because it is passed on to bind rather than stored directly.
      View layoutEmptyData = ContextUtils.findChildViewById(R.id.layout_empty_data, root);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // Runs only after the null check above, so bind never receives null; it happens before the
      // remaining lookups.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.rv_all_transaction;
      RecyclerView rvAllTransaction = (RecyclerView) ContextUtils.findChildViewById(R.id.rv_all_transaction, root);
      if (rvAllTransaction == null) {
        break missingId;
      }

      id = R.id.srl_all_transaction;
      SwipeRefreshLayout srlAllTransaction = (SwipeRefreshLayout) ContextUtils.findChildViewById(R.id.srl_all_transaction, root);
      if (srlAllTransaction == null) {
        break missingId;
      }

      id = R.id.tv_total_transaction;
      TextView tvTotalTransaction = (TextView) ContextUtils.findChildViewById(R.id.tv_total_transaction, root);
      if (tvTotalTransaction == null) {
        break missingId;
      }

      return new FragmentAllTransactionBinding((ConstraintLayout) root,
          binding_layoutEmptyData, rvAllTransaction, srlAllTransaction, tvTotalTransaction);
    }
    // For example, with layout_empty_data found but rv_all_transaction missing, id is
    // R.id.rv_all_transaction, and that resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
