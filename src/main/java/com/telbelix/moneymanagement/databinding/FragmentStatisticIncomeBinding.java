/*
 * Inflates the income statistics layout and binds its list and its pull-to-refresh container into
 * a small holder whose top-level view is an insets-aware constraint layout. The one-argument
 * inflate delegates to the three-argument one. That method inflates the layout, optionally
 * attaches it, and checks both children in order. It then returns the binding, or throws an
 * exception naming the first missing id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentStatisticIncomeBinding implements ViewBinding {
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStatisticIncome;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutIncome;

  public FragmentStatisticIncomeBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull RecyclerView rvStatisticIncome,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutIncome) {
    this.rootView = rootView;
    this.rvStatisticIncome = rvStatisticIncome;
    this.swipeRefreshLayoutIncome = swipeRefreshLayoutIncome;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching happens on the next lines; attachToParent true requires a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_statistic_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first missing view
    missingId: {
      // Checked before the refresh layout, so if both are absent the message names
      // rv_statistic_income.
      id = R.id.rv_statistic_income;
      RecyclerView rvStatisticIncome = (RecyclerView) ContextUtils.findChildViewById(id, root);
      if (rvStatisticIncome == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_income;
      SwipeRefreshLayout swipeRefreshLayoutIncome =
          (SwipeRefreshLayout) ContextUtils.findChildViewById(id, root);
      if (swipeRefreshLayoutIncome == null) {
        break missingId;
      }

      // The layout's top-level view must be an InsetsConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentStatisticIncomeBinding((InsetsConstraintLayout) root,
          rvStatisticIncome, swipeRefreshLayoutIncome);
    }
    // id is the one whose lookup returned null; getResourceName expands it to the full resource
    // name used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
