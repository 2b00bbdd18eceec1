/*
 * Inflates the income calculator item and binds six of its children under a RelativeLayout root.
 * The full inflate overload checks ten children in sequence. The card container and three title
 * labels must be present but are not kept, while the progress bar and five text views are passed
 * to the constructor. The first absent child aborts inflation with a NullPointerException naming
 * it, so removing or renaming any of the ten ids in the layout breaks every caller.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemIncomeCalculatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarIncome;

  @NonNull
  public final TextView tvGoalOfBar;

  @NonNull
  public final TextView tvGoalReachPercent;

  @NonNull
  public final TextView tvIncomeGoal;

  @NonNull
  public final TextView tvRemainingIncome;

  @NonNull
  public final TextView tvTotalIncomeDetail;

  public LayoutItemIncomeCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarIncome, @NonNull TextView tvGoalOfBar,
      @NonNull TextView tvGoalReachPercent, @NonNull TextView tvIncomeGoal,
      @NonNull TextView tvRemainingIncome, @NonNull TextView tvTotalIncomeDetail) {
    this.rootView = rootView;
    this.progressBarIncome = progressBarIncome;
    this.tvGoalOfBar = tvGoalOfBar;
    this.tvGoalReachPercent = tvGoalReachPercent;
    this.tvIncomeGoal = tvIncomeGoal;
    this.tvRemainingIncome = tvRemainingIncome;
    this.tvTotalIncomeDetail = tvTotalIncomeDetail;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemIncomeCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemIncomeCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is a separate step, so the returned view
    // stays the inflated root.
    View root = inflater.inflate(R.layout.layout_item_income_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The card is looked up for validation only; a null here stops inflation before any other
      // child is checked.
      CardView cvIncomeDetailGoal = ContextUtils.findChildView(R.id.cv_incomeDetailGoal, root);
      if (cvIncomeDetailGoal == null) {
        id = R.id.cv_incomeDetailGoal;
        break missingId;
      }

      ProgressBar progressBarIncome = ContextUtils.findChildView(R.id.progressBar_income, root);
      if (progressBarIncome == null) {
        id = R.id.progressBar_income;
        break missingId;
      }

      TextView tvGoalOfBar = ContextUtils.findChildView(R.id.tv_goal_of_bar, root);
      if (tvGoalOfBar == null) {
        id = R.id.tv_goal_of_bar;
        break missingId;
      }

      TextView tvGoalReachPercent = ContextUtils.findChildView(R.id.tv_goal_reach_percent, root);
      if (tvGoalReachPercent == null) {
        id = R.id.tv_goal_reach_percent;
        break missingId;
      }

      TextView tvIncomeGoal = ContextUtils.findChildView(R.id.tv_income_goal, root);
      if (tvIncomeGoal == null) {
        id = R.id.tv_income_goal;
        break missingId;
      }

      TextView tvRemainingIncome = ContextUtils.findChildView(R.id.tv_remaining_income, root);
      if (tvRemainingIncome == null) {
        id = R.id.tv_remaining_income;
        break missingId;
      }

      // This title label and the next two are required by the check but dropped afterwards, so
      // code that needs them has to find them on the root view itself.
      TextView tvTitleIncome = ContextUtils.findChildView(R.id.tv_title_income, root);
      if (tvTitleIncome == null) {
        id = R.id.tv_title_income;
        break missingId;
      }

      TextView tvTitleIncomeGoal = ContextUtils.findChildView(R.id.tv_title_income_goal, root);
      if (tvTitleIncomeGoal == null) {
        id = R.id.tv_title_income_goal;
        break missingId;
      }

      TextView tvTitleRemaining = ContextUtils.findChildView(R.id.tv_title_remaining, root);
      if (tvTitleRemaining == null) {
        id = R.id.tv_title_remaining;
        break missingId;
      }

      TextView tvTotalIncomeDetail = ContextUtils.findChildView(R.id.tv_total_income_detail, root);
      if (tvTotalIncomeDetail == null) {
        id = R.id.tv_total_income_detail;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The five text views share a type,
      // so swapping two of them would still compile and silently bind the wrong views.
      return new LayoutItemIncomeCalculatorBinding((RelativeLayout) root, progressBarIncome,
          tvGoalOfBar, tvGoalReachPercent, tvIncomeGoal, tvRemainingIncome, tvTotalIncomeDetail);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
