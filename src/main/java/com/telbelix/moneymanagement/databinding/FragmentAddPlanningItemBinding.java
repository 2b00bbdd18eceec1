/*
 * Binds the fragment_add_planning_item layout: three text inputs, the category card, its image and
 * text, the time text and the time-selection view. The three-argument inflate walks fifteen ids in
 * a fixed order inside a labeled block. Each id is stored in id before its lookup, so a miss
 * breaks out with the failing id ready for the NullPointerException message. Seven of the
 * looked-up views, among them the ad view and the title texts, must exist but are not kept. The
 * one-argument inflate uses the same path with no parent.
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

public final class FragmentAddPlanningItemBinding implements ViewBinding {
  /**
   * The root is cast from the inflated view, so the layout must start with an
   * InsetsConstraintLayout or inflate throws ClassCastException.
   */
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final CardView cvChooseCategory;

  @NonNull
  public final EditText edtGetCostPlanning;

  @NonNull
  public final EditText edtGetNamePlanning;

  @NonNull
  public final EditText edtGetNotePlanning;

  @NonNull
  public final ImageView imgGetChoiceCategory;

  @NonNull
  public final TextView tvShowCategory;

  @NonNull
  public final TextView txtShowPlanningTime;

  /**
   * Plain View with no cast in its lookup, so any view type carrying id view_selectTime satisfies
   * the check.
   */
  @NonNull
  public final View viewSelectTime;

  /**
   * Eight views plus the root; argument order matches the final call in inflate, so adding a field
   * means updating both places.
   */
  public FragmentAddPlanningItemBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull CardView cvChooseCategory, @NonNull EditText edtGetCostPlanning,
      @NonNull EditText edtGetNamePlanning, @NonNull EditText edtGetNotePlanning,
      @NonNull ImageView imgGetChoiceCategory, @NonNull TextView tvShowCategory,
      @NonNull TextView txtShowPlanningTime, @NonNull View viewSelectTime) {
    this.rootView = rootView;
    this.cvChooseCategory = cvChooseCategory;
    this.edtGetCostPlanning = edtGetCostPlanning;
    this.edtGetNamePlanning = edtGetNamePlanning;
    this.edtGetNotePlanning = edtGetNotePlanning;
    this.imgGetChoiceCategory = imgGetChoiceCategory;
    this.tvShowCategory = tvShowCategory;
    this.txtShowPlanningTime = txtShowPlanningTime;
    this.viewSelectTime = viewSelectTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPlanningItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPlanningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not add the root; the parent, if any, only supplies layout
    // params until addView below.
    View root = inflater.inflate(R.layout.fragment_add_planning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Presence checks only: adView here, and likewise img_getTimePlanning and the five title
      // texts further down, must exist for binding to succeed but are dropped afterwards.
      id = R.id.adView;
      AdView adView = (AdView) ContextUtils.findChildViewById(R.id.adView, root);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cv_chooseCategory;
      CardView cvChooseCategory = (CardView) ContextUtils.findChildViewById(R.id.cv_chooseCategory, root);
      if (cvChooseCategory == null) {
        break missingId;
      }

      // The three EditText lookups run cost, name, then note; a layout missing both cost and note
      // reports only cost.
      id = R.id.edt_getCostPlanning;
      EditText edtGetCostPlanning = (EditText) ContextUtils.findChildViewById(R.id.edt_getCostPlanning, root);
      if (edtGetCostPlanning == null) {
        break missingId;
      }

      id = R.id.edt_getNamePlanning;
      EditText edtGetNamePlanning = (EditText) ContextUtils.findChildViewById(R.id.edt_getNamePlanning, root);
      if (edtGetNamePlanning == null) {
        break missingId;
      }

      id = R.id.edt_getNotePlanning;
      EditText edtGetNotePlanning = (EditText) ContextUtils.findChildViewById(R.id.edt_getNotePlanning, root);
      if (edtGetNotePlanning == null) {
        break missingId;
      }

      id = R.id.img_getChoiceCategory;
      ImageView imgGetChoiceCategory = (ImageView) ContextUtils.findChildViewById(R.id.img_getChoiceCategory, root);
      if (imgGetChoiceCategory == null) {
        break missingId;
      }

      // Required in the layout, yet unlike img_getChoiceCategory it is not passed to the
      // constructor.
      id = R.id.img_getTimePlanning;
      ImageView imgGetTimePlanning = (ImageView) ContextUtils.findChildViewById(R.id.img_getTimePlanning, root);
      if (imgGetTimePlanning == null) {
        break missingId;
      }

      id = R.id.tv_showCategory;
      TextView tvShowCategory = (TextView) ContextUtils.findChildViewById(R.id.tv_showCategory, root);
      if (tvShowCategory == null) {
        break missingId;
      }

      id = R.id.txt_budgetTitle;
      TextView txtBudgetTitle = (TextView) ContextUtils.findChildViewById(R.id.txt_budgetTitle, root);
      if (txtBudgetTitle == null) {
        break missingId;
      }

      id = R.id.txt_categoryTitle;
      TextView txtCategoryTitle = (TextView) ContextUtils.findChildViewById(R.id.txt_categoryTitle, root);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txt_noteTitle;
      TextView txtNoteTitle = (TextView) ContextUtils.findChildViewById(R.id.txt_noteTitle, root);
      if (txtNoteTitle == null) {
        break missingId;
      }

      id = R.id.txt_showPlanningTime;
      TextView txtShowPlanningTime = (TextView) ContextUtils.findChildViewById(R.id.txt_showPlanningTime, root);
      if (txtShowPlanningTime == null) {
        break missingId;
      }

      id = R.id.txt_timeTitle;
      TextView txtTimeTitle = (TextView) ContextUtils.findChildViewById(R.id.txt_timeTitle, root);
      if (txtTimeTitle == null) {
        break missingId;
      }

      // The last title check; once it passes, only view_selectTime remains before the binding is
      // built.
      id = R.id.txt_titleName;
      TextView txtTitleName = (TextView) ContextUtils.findChildViewById(R.id.txt_titleName, root);
      if (txtTitleName == null) {
        break missingId;
      }

      id = R.id.view_selectTime;
      // No cast, so this check confirms presence only, not type.
      View viewSelectTime = ContextUtils.findChildViewById(R.id.view_selectTime, root);
      if (viewSelectTime == null) {
        break missingId;
      }

      return new FragmentAddPlanningItemBinding((InsetsConstraintLayout) root, cvChooseCategory,
          edtGetCostPlanning, edtGetNamePlanning, edtGetNotePlanning, imgGetChoiceCategory,
          tvShowCategory, txtShowPlanningTime, viewSelectTime);
    }
    // For example, if adView is found but cv_chooseCategory is not, the break leaves id at
    // R.id.cv_chooseCategory, and later missing views go unreported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
