/*
 * Inflates the add-planning dialog and checks, in a fixed order, that all seventeen required views
 * exist before building the binding. Besides the root RelativeLayout only view_selectTime is kept;
 * the cards, edit texts, images and titles are looked up just to enforce their presence. The first
 * missing ID ends the labeled block and is reported by resource name in a NullPointerException.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class DialogAddPlanningItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class declared under view_selectTime passes the lookup
   * without a cast.
   */
  @NonNull
  public final View viewSelectTime;

  public DialogAddPlanningItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewSelectTime) {
    this.rootView = rootView;
    this.viewSelectTime = viewSelectTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPlanningItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPlanningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. If attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_add_planning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step assigns id before its lookup, so after a break it still names the view that was
    // not found. Swapping those two lines would report the previous ID.
    missingId: {
      id = R.id.cv_addPlanning;
      CardView cvAddPlanning = (CardView) ContextUtils.findChildViewById(R.id.cv_addPlanning, root);
      if (cvAddPlanning == null) {
        break missingId;
      }

      id = R.id.cv_cancel;
      CardView cvCancel = (CardView) ContextUtils.findChildViewById(R.id.cv_cancel, root);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cv_chooseCategory;
      CardView cvChooseCategory = (CardView) ContextUtils.findChildViewById(R.id.cv_chooseCategory, root);
      if (cvChooseCategory == null) {
        break missingId;
      }

      id = R.id.cv_first;
      CardView cvFirst = (CardView) ContextUtils.findChildViewById(R.id.cv_first, root);
      if (cvFirst == null) {
        break missingId;
      }

      id = R.id.edt_getCostPlanning;
      // A cast mismatch, such as a TextView declared under this ID, throws ClassCastException
      // rather than the missing-view error.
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
      ImageView imgGetChoiceCategory =
          (ImageView) ContextUtils.findChildViewById(R.id.img_getChoiceCategory, root);
      if (imgGetChoiceCategory == null) {
        break missingId;
      }

      id = R.id.img_getTimePlanning;
      ImageView imgGetTimePlanning = (ImageView) ContextUtils.findChildViewById(R.id.img_getTimePlanning, root);
      if (imgGetTimePlanning == null) {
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

      id = R.id.txt_showCategory;
      TextView txtShowCategory = (TextView) ContextUtils.findChildViewById(R.id.txt_showCategory, root);
      if (txtShowCategory == null) {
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

      id = R.id.txt_titleName;
      TextView txtTitleName = (TextView) ContextUtils.findChildViewById(R.id.txt_titleName, root);
      if (txtTitleName == null) {
        break missingId;
      }

      id = R.id.view_selectTime;
      View viewSelectTime = ContextUtils.findChildViewById(R.id.view_selectTime, root);
      if (viewSelectTime == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups pass, so a root that is not a
      // RelativeLayout fails last.
      return new DialogAddPlanningItemBinding((RelativeLayout) root, viewSelectTime);
    }
    // getResourceName expands the ID, so a missing cv_first gives a message ending in
    // package:id/cv_first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
