/*
 * Binds the fragment_transaction_pager layout. inflate looks up six children in order and stops at
 * the first missing one, throwing a NullPointerException that names its resource. Otherwise it
 * builds the binding from the ConstraintLayout root and five of those children: a date tab layout,
 * three sub-tab labels and a ViewPager2. The date container is checked but not kept.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.DateTransactionTabLayout;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentTransactionPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DateTransactionTabLayout tabLayoutTransactionDate;

  @NonNull
  public final TextView tvSubTabAll;

  @NonNull
  public final TextView tvSubTabIncome;

  @NonNull
  public final TextView tvSubTabSpending;

  @NonNull
  public final ViewPager2 vpTransaction;

  /**
   * Assigns references without checks; inflate's lookups are what establish that each one is
   * non-null.
   */
  public FragmentTransactionPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTransactionTabLayout tabLayoutTransactionDate,
      @NonNull TextView tvSubTabAll, @NonNull TextView tvSubTabIncome,
      @NonNull TextView tvSubTabSpending, @NonNull ViewPager2 vpTransaction) {
    this.rootView = rootView;
    this.tabLayoutTransactionDate = tabLayoutTransactionDate;
    this.tvSubTabAll = tvSubTabAll;
    this.tvSubTabIncome = tvSubTabIncome;
    this.tvSubTabSpending = tvSubTabSpending;
    this.vpTransaction = vpTransaction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout_ attributes are not applied
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach; the explicit addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaction_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The InsetsConstraintLayout container is required but dropped after the check. It is looked
      // up first, so if it and a later child are both missing, only its name is reported.
      id = R.id.cl_transaction_date;
      InsetsConstraintLayout clTransactionDate =
          (InsetsConstraintLayout) ContextUtils.findChildViewById(id, root);
      if (clTransactionDate == null) {
        break missingId;
      }

      id = R.id.tabLayout_transaction_date;
      DateTransactionTabLayout tabLayoutTransactionDate =
          (DateTransactionTabLayout) ContextUtils.findChildViewById(id, root);
      if (tabLayoutTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_tab_all;
      TextView tvSubTabAll = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSubTabAll == null) {
        break missingId;
      }

      id = R.id.tv_sub_tab_income;
      TextView tvSubTabIncome = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSubTabIncome == null) {
        break missingId;
      }

      id = R.id.tv_sub_tab_spending;
      TextView tvSubTabSpending = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSubTabSpending == null) {
        break missingId;
      }

      id = R.id.vp_transaction;
      ViewPager2 vpTransaction = (ViewPager2) ContextUtils.findChildViewById(id, root);
      if (vpTransaction == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast to ConstraintLayout, so a different root type
      // throws ClassCastException.
      return new FragmentTransactionPagerBinding((ConstraintLayout) root,
          tabLayoutTransactionDate, tvSubTabAll, tvSubTabIncome, tvSubTabSpending, vpTransaction);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
