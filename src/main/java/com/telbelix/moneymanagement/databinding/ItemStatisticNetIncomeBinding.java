package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

/**
 * The type Item statistic net income binding.
 */
public final class ItemStatisticNetIncomeBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  /**
   * The Bar chart.
   */
  @NonNull
  public final BarChart barChart;
  
  /**
   * The Line chart.
   */
  @NonNull
  public final LineChart lineChart;
  
  /**
   * The Tv barchart money.
   */
  @NonNull
  public final TextView tvBarchartMoney;
  
  /**
   * The Tv barchart title.
   */
  @NonNull
  public final TextView tvBarchartTitle;
  
  /**
   * The Tv see detail.
   */
  @NonNull
  public final TextView tvSeeDetail;
  
  /**
   * Stores all five child views with the root. Each one is a required lookup in inflate, so a
   * binding built by inflate never holds a null.
   */
  public ItemStatisticNetIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull LineChart lineChart,
      @NonNull TextView tvBarchartMoney, @NonNull TextView tvBarchartTitle,
      @NonNull TextView tvSeeDetail) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.lineChart = lineChart;
    this.tvBarchartMoney = tvBarchartMoney;
    this.tvBarchartTitle = tvBarchartTitle;
    this.tvSeeDetail = tvSeeDetail;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate item statistic net income binding.
   *
   * @param inflater the inflater
   *
   * @return the item statistic net income binding
   */
  @NonNull
  public static ItemStatisticNetIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate item statistic net income binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item statistic net income binding
   */
  @NonNull
  public static ItemStatisticNetIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only. Adding it by hand below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistic_net_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so when several views are absent only
    // the first one's id is reported.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = (BarChart) ContextUtils.findChildViewById(id, root);
      if (barChart == null) {
        break missingId;
      }
      
      id = R.id.lineChart;
      LineChart lineChart = (LineChart) ContextUtils.findChildViewById(id, root);
      if (lineChart == null) {
        break missingId;
      }
      
      id = R.id.tv_barchart_money;
      TextView tvBarchartMoney = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvBarchartMoney == null) {
        break missingId;
      }
      
      id = R.id.tv_barchart_title;
      TextView tvBarchartTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvBarchartTitle == null) {
        break missingId;
      }
      
      id = R.id.tv_see_detail;
      TextView tvSeeDetail = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSeeDetail == null) {
        break missingId;
      }
      
      // The root cast expects a ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new ItemStatisticNetIncomeBinding((ConstraintLayout) root, barChart, lineChart,
          tvBarchartMoney, tvBarchartTitle, tvSeeDetail);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
