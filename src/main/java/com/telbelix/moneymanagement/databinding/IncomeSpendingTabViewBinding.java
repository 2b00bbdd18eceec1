/*
 * Binds the income_spending_tab_view layout to its ConstraintLayout root, a tab icon and a tab
 * title. inflate inflates the layout and delegates to bind, which can also wrap a view inflated
 * elsewhere. bind throws a NullPointerException naming the first missing child's resource.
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

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class IncomeSpendingTabViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTabTitle;

  public IncomeSpendingTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabIcon, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeSpendingTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeSpendingTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.income_spending_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the view after any attach, so both entry points go through the same checks.
    return bind(root);
  }

  /**
   * rootView must be this layout's root: it is cast to ConstraintLayout and searched for
   * iv_tab_icon, then tv_tab_title. For example, if only the title is missing, id holds
   * R.id.tv_tab_title when the block is left.
   */
  @NonNull
  public static IncomeSpendingTabViewBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = (ImageView) ContextUtils.findChildViewById(id, rootView);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new IncomeSpendingTabViewBinding((ConstraintLayout) rootView, ivTabIcon, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
