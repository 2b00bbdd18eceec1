/*
 * Validates the spending detail form layout and exposes its root and the time-selection view. The
 * three-argument inflate inflates the layout and optionally attaches it. It then checks fifteen
 * children in a fixed order: the ad view, a category card, three edit fields, two images, seven
 * texts and the time-selection view. Only the last of them is kept, and all the others are
 * presence checks. A missing child throws a NullPointerException with its resource name and stops
 * the scan.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentSpendingDetailBinding implements ViewBinding {
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final View viewSelectTime;

  /**
   * Stores the root and the time-selection view without checking either.
   */
  public FragmentSpendingDetailBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull View viewSelectTime) {
    this.rootView = rootView;
    this.viewSelectTime = viewSelectTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and a given parent only supplies layout params for the root.
    View rootView = inflater.inflate(R.layout.fragment_spending_detail, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it.
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) ContextUtils.findChildViewById(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cv_chooseCategory;
      // Typed lookups cast before the null check, so an id bound to a view of another class throws
      // ClassCastException instead of the missing-view error.
      CardView cvChooseCategory = (CardView) ContextUtils.findChildViewById(id, rootView);
      if (cvChooseCategory == null) {
        break missingId;
      }

      id = R.id.edt_budget;
      EditText edtBudget = (EditText) ContextUtils.findChildViewById(id, rootView);
      if (edtBudget == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = (EditText) ContextUtils.findChildViewById(id, rootView);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_note;
      EditText edtNote = (EditText) ContextUtils.findChildViewById(id, rootView);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.img_getChoiceCategory;
      ImageView imgGetChoiceCategory = (ImageView) ContextUtils.findChildViewById(id, rootView);
      if (imgGetChoiceCategory == null) {
        break missingId;
      }

      id = R.id.img_select_time;
      ImageView imgSelectTime = (ImageView) ContextUtils.findChildViewById(id, rootView);
      if (imgSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_show_date;
      TextView tvShowDate = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvShowDate == null) {
        break missingId;
      }

      id = R.id.txt_budgetTitle;
      TextView txtBudgetTitle = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (txtBudgetTitle == null) {
        break missingId;
      }

      id = R.id.txt_categoryTitle;
      TextView txtCategoryTitle = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txt_noteTitle;
      TextView txtNoteTitle = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (txtNoteTitle == null) {
        break missingId;
      }

      id = R.id.txt_timeTitle;
      TextView txtTimeTitle = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (txtTimeTitle == null) {
        break missingId;
      }

      id = R.id.txt_titleName;
      TextView txtTitleName = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (txtTitleName == null) {
        break missingId;
      }

      id = R.id.view_selectTime;
      // Taken as a plain View, so a view of any type under this id satisfies the check.
      View viewSelectTime = ContextUtils.findChildViewById(id, rootView);
      if (viewSelectTime == null) {
        break missingId;
      }

      // The root must be an InsetsConstraintLayout, and only viewSelectTime is handed over after
      // all fifteen checks pass.
      return new FragmentSpendingDetailBinding((InsetsConstraintLayout) rootView, viewSelectTime);
    }
    // Entry names keep their layout case, e.g. com.telbelix.moneymanagement:id/view_selectTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
