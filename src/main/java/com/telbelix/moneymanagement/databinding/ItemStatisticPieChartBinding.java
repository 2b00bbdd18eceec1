package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

/**
 * The type Item statistic pie chart binding.
 */
public final class ItemStatisticPieChartBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  /**
   * The Pie chart.
   */
  @NonNull
  public final PieChart pieChart;
  
  /**
   * The Tv piechart money.
   */
  @NonNull
  public final TextView tvPiechartMoney;
  
  /**
   * The Tv piechart title.
   */
  @NonNull
  public final TextView tvPiechartTitle;
  
  /**
   * The Tv see detail.
   */
  @NonNull
  public final TextView tvSeeDetail;
  
  /**
   * Holds the chart and three text views; inflate supplies each only after its lookup succeeded.
   */
  public ItemStatisticPieChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart pieChart, @NonNull TextView tvPiechartMoney,
      @NonNull TextView tvPiechartTitle, @NonNull TextView tvSeeDetail) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.tvPiechartMoney = tvPiechartMoney;
    this.tvPiechartTitle = tvPiechartTitle;
    this.tvSeeDetail = tvSeeDetail;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate item statistic pie chart binding.
   *
   * @param inflater the inflater
   *
   * @return the item statistic pie chart binding
   */
  @NonNull
  public static ItemStatisticPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate item statistic pie chart binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item statistic pie chart binding
   */
  @NonNull
  public static ItemStatisticPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params based on that parent. The
    // addView below then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistic_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view, which is the id the error
    // names.
    missingId: {
      id = R.id.pieChart;
      PieChart pieChart = (PieChart) ContextUtils.findChildViewById(id, root);
      if (pieChart == null) {
        break missingId;
      }
      
      id = R.id.tv_piechart_money;
      TextView tvPiechartMoney = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvPiechartMoney == null) {
        break missingId;
      }
      
      id = R.id.tv_piechart_title;
      TextView tvPiechartTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvPiechartTitle == null) {
        break missingId;
      }
      
      id = R.id.tv_see_detail;
      TextView tvSeeDetail = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSeeDetail == null) {
        break missingId;
      }
      
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStatisticPieChartBinding((ConstraintLayout) root, pieChart,
          tvPiechartMoney, tvPiechartTitle, tvSeeDetail);
    }
    // getResourceName yields package:type/entry, for example com.telbelix.moneymanagement:id/pieChart.
    // An id unknown to these resources raises Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
