/*
 * Inflates a layout holding only a tab strip and a pager under a ConstraintLayout, and binds those
 * two views into a holder. The one-argument inflate delegates to the three-argument one. That
 * method inflates without attaching, adds the root to the parent when asked, and looks up the tab
 * strip and then the pager. It returns the binding when both are found, and otherwise throws an
 * exception naming the missing id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentStatisticV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under id tabLayout_statistic, the same id name FragmentStatisticBinding uses, but
   * inside a different layout file.
   */
  @NonNull
  public final TabLayout tabLayoutStatistic;

  @NonNull
  public final ViewPager2 viewPagerStatistic;

  public FragmentStatisticV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutStatistic, @NonNull ViewPager2 viewPagerStatistic) {
    this.rootView = rootView;
    this.tabLayoutStatistic = tabLayoutStatistic;
    this.viewPagerStatistic = viewPagerStatistic;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is not attached anywhere yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistic_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first missing view
    missingId: {
      // The tab strip is checked first; if both views are absent the error names
      // tabLayout_statistic.
      id = R.id.tabLayout_statistic;
      TabLayout tabLayoutStatistic = (TabLayout) ContextUtils.findChildViewById(id, root);
      if (tabLayoutStatistic == null) {
        break missingId;
      }

      id = R.id.viewPager_statistic;
      ViewPager2 viewPagerStatistic = (ViewPager2) ContextUtils.findChildViewById(id, root);
      if (viewPagerStatistic == null) {
        break missingId;
      }

      // The cast requires this layout's top-level view to be a ConstraintLayout, unlike the
      // CoordinatorLayout root of the other statistic layout.
      return new FragmentStatisticV2Binding((ConstraintLayout) root, tabLayoutStatistic,
          viewPagerStatistic);
    }
    // id holds the value whose lookup returned null, and the full resource name goes into the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
