/*
 * Inflates the spending statistics layout and binds its list and its swipe-to-refresh container
 * into a holder rooted at a ConstraintLayout. Both static inflate methods end in the
 * three-argument version. It inflates without attaching, adds the root to the parent when asked,
 * and checks the two children in order. It then either builds the binding or throws an exception
 * naming the first id that was not found.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentStatisticSpendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStatisticSpending;

  /**
   * Filled from id srl_statistic_spending; the income screen's matching field uses a different id
   * naming style.
   */
  @NonNull
  public final SwipeRefreshLayout srlStatisticSpending;

  public FragmentStatisticSpendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStatisticSpending,
      @NonNull SwipeRefreshLayout srlStatisticSpending) {
    this.rootView = rootView;
    this.rvStatisticSpending = rvStatisticSpending;
    this.srlStatisticSpending = srlStatisticSpending;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters match it; attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistic_spending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first missing view
    missingId: {
      // Lookup order decides the error: with both children missing, rv_statistic_spending is the
      // id reported.
      id = R.id.rv_statistic_spending;
      RecyclerView rvStatisticSpending = (RecyclerView) ContextUtils.findChildViewById(id, root);
      if (rvStatisticSpending == null) {
        break missingId;
      }

      id = R.id.srl_statistic_spending;
      SwipeRefreshLayout srlStatisticSpending =
          (SwipeRefreshLayout) ContextUtils.findChildViewById(id, root);
      if (srlStatisticSpending == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for this
      // cast to pass.
      return new FragmentStatisticSpendingBinding((ConstraintLayout) root, rvStatisticSpending,
          srlStatisticSpending);
    }
    // Builds the message from the full resource name of the id whose lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
