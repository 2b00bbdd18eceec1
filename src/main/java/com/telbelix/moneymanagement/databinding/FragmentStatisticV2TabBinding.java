/*
 * Inflates a single statistics tab page layout and binds its list and its swipe-to-refresh
 * container into a holder rooted at a ConstraintLayout. Both static inflate methods end in the
 * three-argument version. It inflates without attaching, adds the root to a parent when asked, and
 * checks the two children in order. It then returns the binding, or throws an exception naming the
 * first missing id.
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

public final class FragmentStatisticV2TabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStatisticTab;

  @NonNull
  public final SwipeRefreshLayout srlStatisticTab;

  public FragmentStatisticV2TabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStatisticTab, @NonNull SwipeRefreshLayout srlStatisticTab) {
    this.rootView = rootView;
    this.rvStatisticTab = rvStatisticTab;
    this.srlStatisticTab = srlStatisticTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticV2TabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticV2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater; parent only shapes the root's layout parameters, and
    // attaching with true needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_statistic_v2_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first missing view
    missingId: {
      // Checked before the refresh layout, so with both absent the message names rv_statistic_tab.
      id = R.id.rv_statistic_tab;
      RecyclerView rvStatisticTab = (RecyclerView) ContextUtils.findChildViewById(id, root);
      if (rvStatisticTab == null) {
        break missingId;
      }

      id = R.id.srl_statistic_tab;
      SwipeRefreshLayout srlStatisticTab =
          (SwipeRefreshLayout) ContextUtils.findChildViewById(id, root);
      if (srlStatisticTab == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null; the root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentStatisticV2TabBinding((ConstraintLayout) root, rvStatisticTab,
          srlStatisticTab);
    }
    // getResourceName expands the failed id into its full name for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
