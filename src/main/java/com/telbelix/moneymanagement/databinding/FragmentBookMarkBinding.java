/*
 * Binds the fragment_book_mark layout, keeping its InsetsConstraintLayout root, a TabLayout, a
 * total-amount TextView and a ViewPager2. The three-argument inflate checks the three child ids in
 * order inside a labeled block. The first missing one ends in a NullPointerException that names
 * it. Every looked-up view is stored in the binding. The one-argument inflate delegates with no
 * parent and no attaching.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentBookMarkBinding implements ViewBinding {
  /**
   * inflate casts the inflated root to this type, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  public final InsetsConstraintLayout rootView;

  /**
   * Cast to TabLayout in inflate, so the view with id tabLayout_book_bark must be a TabLayout or a
   * subclass.
   */
  @NonNull
  public final TabLayout tabLayoutBookBark;

  @NonNull
  public final TextView tvTotalAmountIncomeOrSpending;

  /**
   * Cast to ViewPager2, so the view with id viewPager_book_mark must be of that type.
   */
  @NonNull
  public final ViewPager2 viewPagerBookMark;

  /**
   * All three child arguments must be non-null; inflate calls this only after each lookup passes.
   */
  public FragmentBookMarkBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull TabLayout tabLayoutBookBark, @NonNull TextView tvTotalAmountIncomeOrSpending,
      @NonNull ViewPager2 viewPagerBookMark) {
    this.rootView = rootView;
    this.tabLayoutBookBark = tabLayoutBookBark;
    this.tvTotalAmountIncomeOrSpending = tvTotalAmountIncomeOrSpending;
    this.viewPagerBookMark = viewPagerBookMark;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without adding it; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.fragment_book_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // First check in the order, so a layout missing this tab view reports it even if the other
      // two are absent too.
      id = R.id.tabLayout_book_bark;
      TabLayout tabLayoutBookBark = (TabLayout) ContextUtils.findChildViewById(R.id.tabLayout_book_bark, root);
      if (tabLayoutBookBark == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_income_or_spending;
      TextView tvTotalAmountIncomeOrSpending = (TextView) ContextUtils.findChildViewById(R.id.tv_total_amount_income_or_spending, root);
      if (tvTotalAmountIncomeOrSpending == null) {
        break missingId;
      }

      id = R.id.viewPager_book_mark;
      ViewPager2 viewPagerBookMark = (ViewPager2) ContextUtils.findChildViewById(R.id.viewPager_book_mark, root);
      if (viewPagerBookMark == null) {
        break missingId;
      }

      return new FragmentBookMarkBinding((InsetsConstraintLayout) root, tabLayoutBookBark,
          tvTotalAmountIncomeOrSpending, viewPagerBookMark);
    }
    // For example, if only viewPager_book_mark is missing, id holds R.id.viewPager_book_mark when
    // the block breaks, and its resource name fills the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
