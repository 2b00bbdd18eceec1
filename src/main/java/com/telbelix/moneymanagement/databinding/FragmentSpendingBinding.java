/*
 * Checks that the spending layout contains its empty-state include, detail list, refresh container
 * and total text, then returns a binding that exposes only the root. The three-argument inflate
 * inflates the layout, optionally attaches it, and runs these checks in order. The first missing
 * id becomes a NullPointerException naming it.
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

public final class FragmentSpendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentSpendingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in the inflater, and a given parent only sets the root's layout params.
    View rootView = inflater.inflate(R.layout.fragment_spending, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_empty_data;
      View layoutEmptyData = ContextUtils.findChildViewById(id, rootView);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // The include's root is passed to LayoutEmptyDataBinding.bind and the returned binding is
      // discarded, so only an exception from that call can change the outcome.
      LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.rv_spending_detail;
      RecyclerView rvSpendingDetail = (RecyclerView) ContextUtils.findChildViewById(id, rootView);
      if (rvSpendingDetail == null) {
        break missingId;
      }

      id = R.id.srl_spending;
      SwipeRefreshLayout srlSpending = (SwipeRefreshLayout) ContextUtils.findChildViewById(id, rootView);
      if (srlSpending == null) {
        break missingId;
      }

      id = R.id.tv_total_spending;
      TextView tvTotalSpending = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvTotalSpending == null) {
        break missingId;
      }

      // Only the root is stored, so callers must look up the list, refresh layout and total text
      // again themselves.
      return new FragmentSpendingBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
