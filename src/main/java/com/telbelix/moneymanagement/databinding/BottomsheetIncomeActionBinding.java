/*
 * Inflates the income action bottom sheet and checks that its four text options exist before
 * wrapping the root LinearLayout. The labeled block walks the IDs in order, and the first missing
 * one is reported by resource name in a NullPointerException. The found TextViews are not stored,
 * so the binding exposes only the root.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class BottomsheetIncomeActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BottomsheetIncomeActionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetIncomeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetIncomeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned. When attachToParent is true,
    // parent must be non-null for the manual addView below.
    View root = inflater.inflate(R.layout.bottomsheet_income_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every child is present.
    LinearLayout rootLayout = (LinearLayout) root;
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.tv_add_income_detail;
      TextView tvAddIncomeDetail = (TextView) ContextUtils.findChildViewById(R.id.tv_add_income_detail, root);
      if (tvAddIncomeDetail == null) {
        break missingId;
      }

      id = R.id.tv_estimated_income;
      TextView tvEstimatedIncome = (TextView) ContextUtils.findChildViewById(R.id.tv_estimated_income, root);
      if (tvEstimatedIncome == null) {
        break missingId;
      }

      id = R.id.tv_import_detail_income;
      TextView tvImportDetailIncome =
          (TextView) ContextUtils.findChildViewById(R.id.tv_import_detail_income, root);
      if (tvImportDetailIncome == null) {
        break missingId;
      }

      id = R.id.tv_set_income_goal;
      TextView tvSetIncomeGoal = (TextView) ContextUtils.findChildViewById(R.id.tv_set_income_goal, root);
      if (tvSetIncomeGoal == null) {
        break missingId;
      }

      return new BottomsheetIncomeActionBinding(rootLayout);
    }
    // For example, an absent tv_set_income_goal gives a message ending in
    // package:id/tv_set_income_goal.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
