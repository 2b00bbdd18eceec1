/*
 * Inflates the statistic screen layout and wraps it in a holder with direct references to its
 * month navigation arrows, tab strip, pager, summary texts and top bar. Callers use one of the two
 * static inflate methods. They inflate the layout, optionally attach it to a parent, and look up
 * fifteen children by id in a fixed order. If every lookup succeeds they build the binding;
 * otherwise they throw an exception naming the first id that was not found. The constructor only
 * stores the views it is given, and getRoot hands back the top-level view for the caller to place
 * on screen.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentStatisticBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from the view with id img_next_month_year, so the field name and the layout id differ;
   * ivPreviousMonthYear likewise comes from img_previous_month_year.
   */
  @NonNull
  public final ImageView ivNextMonthYear;

  @NonNull
  public final ImageView ivPreviousMonthYear;

  @NonNull
  public final TabLayout tabLayoutStatistic;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvStatisticIncome;

  @NonNull
  public final TextView tvStatisticSpending;

  @NonNull
  public final TextView tvStatisticTotal;

  @NonNull
  public final ViewPager2 viewPagerStatistic;

  /**
   * Typed as a plain View, and its lookup has no cast, so any view type under view_top_bar is
   * accepted.
   */
  @NonNull
  public final View viewTopBar;

  /**
   * Stores each argument in a final field, so a binding points at one view tree for its whole
   * life; inflate calls this only after every lookup returned non-null.
   */
  public FragmentStatisticBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivNextMonthYear, @NonNull ImageView ivPreviousMonthYear,
      @NonNull TabLayout tabLayoutStatistic, @NonNull TextView tvMonthYear,
      @NonNull TextView tvStatisticIncome, @NonNull TextView tvStatisticSpending,
      @NonNull TextView tvStatisticTotal, @NonNull ViewPager2 viewPagerStatistic,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.ivNextMonthYear = ivNextMonthYear;
    this.ivPreviousMonthYear = ivPreviousMonthYear;
    this.tabLayoutStatistic = tabLayoutStatistic;
    this.tvMonthYear = tvMonthYear;
    this.tvStatisticIncome = tvStatisticIncome;
    this.tvStatisticSpending = tvStatisticSpending;
    this.tvStatisticTotal = tvStatisticTotal;
    this.viewPagerStatistic = viewPagerStatistic;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same CoordinatorLayout given to the constructor on every call.
    return rootView;
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; parent is still passed so the inflater
    // can build the root's layout parameters for that container type.
    View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first missing view
    missingId: {
      // Lookups stop at the first null, so if both img_next_month_year and tv_month_year are
      // absent the error names img_next_month_year because it is checked earlier.
      id = R.id.cl_statistic_income;
      // The cast runs before the null check, so a view of the wrong type under this id fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clStatisticIncome = (ConstraintLayout) ContextUtils.findChildViewById(id, root);
      if (clStatisticIncome == null) {
        break missingId;
      }

      id = R.id.cl_statistic_total;
      ConstraintLayout clStatisticTotal = (ConstraintLayout) ContextUtils.findChildViewById(id, root);
      if (clStatisticTotal == null) {
        break missingId;
      }

      // These two containers and this guideline must be present for inflation to succeed, even
      // though the constructor receives no reference to them.
      id = R.id.guideline_vertical_half;
      Guideline guidelineVerticalHalf = (Guideline) ContextUtils.findChildViewById(id, root);
      if (guidelineVerticalHalf == null) {
        break missingId;
      }

      id = R.id.img_next_month_year;
      ImageView ivNextMonthYear = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivNextMonthYear == null) {
        break missingId;
      }

      id = R.id.img_previous_month_year;
      ImageView ivPreviousMonthYear = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivPreviousMonthYear == null) {
        break missingId;
      }

      // The three summary icons are likewise required to exist but are not passed to the
      // constructor.
      id = R.id.iv_statistic_income;
      ImageView ivStatisticIncome = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivStatisticIncome == null) {
        break missingId;
      }

      id = R.id.iv_statistic_spending;
      ImageView ivStatisticSpending = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivStatisticSpending == null) {
        break missingId;
      }

      id = R.id.iv_statistic_total;
      ImageView ivStatisticTotal = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivStatisticTotal == null) {
        break missingId;
      }

      id = R.id.tabLayout_statistic;
      TabLayout tabLayoutStatistic = (TabLayout) ContextUtils.findChildViewById(id, root);
      if (tabLayoutStatistic == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_statistic_income;
      TextView tvStatisticIncome = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvStatisticIncome == null) {
        break missingId;
      }

      id = R.id.tv_statistic_spending;
      TextView tvStatisticSpending = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvStatisticSpending == null) {
        break missingId;
      }

      id = R.id.tv_statistic_total;
      TextView tvStatisticTotal = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvStatisticTotal == null) {
        break missingId;
      }

      id = R.id.viewPager_statistic;
      ViewPager2 viewPagerStatistic = (ViewPager2) ContextUtils.findChildViewById(id, root);
      if (viewPagerStatistic == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = ContextUtils.findChildViewById(id, root);
      if (viewTopBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast requires the layout's
      // top-level view to be a CoordinatorLayout.
      return new FragmentStatisticBinding((CoordinatorLayout) root, ivNextMonthYear,
          ivPreviousMonthYear, tabLayoutStatistic, tvMonthYear, tvStatisticIncome,
          tvStatisticSpending, tvStatisticTotal, viewPagerStatistic, viewTopBar);
    }
    // After a break, id still holds the id whose lookup returned null; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    // A missing child surfaces as an unchecked NullPointerException carrying that name, never as a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
