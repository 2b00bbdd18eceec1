/*
 * Binds the dialog_fragment_date layout and exposes only its InsetsConstraintLayout root and the
 * date list RecyclerView. The three-argument inflate checks adView, guideline_vertical,
 * ll_date_popup and rv_date_list in that order. Because the check stops at the first absent view,
 * only that view is reported even when later ones are also missing. The one-argument overload
 * delegates with no parent and no attach.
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

public final class DialogFragmentDateBinding implements ViewBinding {
  /**
   * Cast from the inflated root, so the layout's top element must be an InsetsConstraintLayout or
   * inflate throws ClassCastException.
   */
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDateList;

  public DialogFragmentDateBinding(@NonNull InsetsConstraintLayout rootView,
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
  public static DialogFragmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted; the parent only supplies layout params,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_fragment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // The ad view, guideline and popup container are presence checks only: a layout without them
      // cannot be bound, yet no field holds them.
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

      id = R.id.ll_date_popup;
      LinearLayout llDatePopup = (LinearLayout) ContextUtils.findChildViewById(R.id.ll_date_popup, root);
      if (llDatePopup == null) {
        break missingId;
      }

      id = R.id.rv_date_list;
      RecyclerView rvDateList = (RecyclerView) ContextUtils.findChildViewById(R.id.rv_date_list, root);
      if (rvDateList == null) {
        break missingId;
      }

      return new DialogFragmentDateBinding((InsetsConstraintLayout) root, rvDateList);
    }
    // For example, if only rv_date_list is missing, the first three checks pass, id ends as
    // R.id.rv_date_list, and the message carries its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
