/*
 * Binds the dialog_fragment_date_statistic layout, keeping its InsetsConstraintLayout root and the
 * date list RecyclerView as fields. Inflation runs four id checks in a fixed order: adView,
 * guideline_vertical, ll_layout_date_statistic, then rv_date_list. Any miss jumps out of the
 * labeled block to a NullPointerException naming the absent id. The single-argument inflate is the
 * same path with no parent and no attaching.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentDateStatisticBinding implements ViewBinding {
  /**
   * inflate casts the layout root to InsetsConstraintLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDateList;

  public DialogFragmentDateStatisticBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull RecyclerView rvDateList) {
    this.rootView = rootView;
    this.rvDateList = rvDateList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDateStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDateStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; actual attachment waits
    // for the attachToParent check.
    View root = inflater.inflate(R.layout.dialog_fragment_date_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // adView, guideline_vertical and ll_layout_date_statistic must exist for binding to succeed,
      // but are looked up only to confirm they are there.
      id = R.id.adView;
      AdView adView = (AdView) ContextUtils.findChildViewById(R.id.adView, root);
      if (adView == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = (Guideline) ContextUtils.findChildViewById(R.id.guideline_vertical, root);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.ll_layout_date_statistic;
      LinearLayout llLayoutDateStatistic = (LinearLayout) ContextUtils.findChildViewById(R.id.ll_layout_date_statistic, root);
      if (llLayoutDateStatistic == null) {
        break missingId;
      }

      // Last check in the order, so it is reported only when all three earlier views were found.
      id = R.id.rv_date_list;
      RecyclerView rvDateList = (RecyclerView) ContextUtils.findChildViewById(R.id.rv_date_list, root);
      if (rvDateList == null) {
        break missingId;
      }

      return new DialogFragmentDateStatisticBinding((InsetsConstraintLayout) root, rvDateList);
    }
    // The break leaves id at the first id that failed, and getResourceName turns it into the
    // readable resource name used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
