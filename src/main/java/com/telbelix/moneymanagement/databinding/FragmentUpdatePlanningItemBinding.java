/*
 * Binds the fragment_update_planning_item layout to an InsetsConstraintLayout root and eight
 * children: a category card and image, three text inputs, two text displays and a time-selection
 * view. inflate runs fifteen id lookups in order inside a labeled block. Any null result breaks
 * out, and the id left in the variable becomes the resource name in the thrown
 * NullPointerException. Seven looked-up views are required but not stored: the ad view, a time
 * image and five title labels.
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

public final class FragmentUpdatePlanningItemBinding implements ViewBinding {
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
   * A plain View field; no cast is applied when it is found, so any view type under
   * R.id.view_selectTime fits.
   */
  @NonNull
  public final View viewSelectTime;

  /**
   * Copies the references with no null checks; inflate only calls it after every lookup has
   * returned non-null.
   */
  public FragmentUpdatePlanningItemBinding(@NonNull InsetsConstraintLayout rootView,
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePlanningItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePlanningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params, with attaching left to
    // addView. When attachToParent is true, parent must be non-null, and root is already attached
    // if a later lookup throws.
    View root = inflater.inflate(R.layout.fragment_update_planning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // id is written before each lookup and never after a failed one. For example, if the first six
    // views resolve but img_getTimePlanning does not, the break leaves id equal to
    // R.id.img_getTimePlanning, and that entry's name appears in the message.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) ContextUtils.findChildViewById(id, root);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cv_chooseCategory;
      CardView cvChooseCategory = (CardView) ContextUtils.findChildViewById(id, root);
      if (cvChooseCategory == null) {
        break missingId;
      }

      id = R.id.edt_getCostPlanning;
      EditText edtGetCostPlanning = (EditText) ContextUtils.findChildViewById(id, root);
      if (edtGetCostPlanning == null) {
        break missingId;
      }

      id = R.id.edt_getNamePlanning;
      EditText edtGetNamePlanning = (EditText) ContextUtils.findChildViewById(id, root);
      if (edtGetNamePlanning == null) {
        break missingId;
      }

      id = R.id.edt_getNotePlanning;
      EditText edtGetNotePlanning = (EditText) ContextUtils.findChildViewById(id, root);
      if (edtGetNotePlanning == null) {
        break missingId;
      }

      id = R.id.img_getChoiceCategory;
      ImageView imgGetChoiceCategory = (ImageView) ContextUtils.findChildViewById(id, root);
      if (imgGetChoiceCategory == null) {
        break missingId;
      }

      // Checked for presence only; unlike imgGetChoiceCategory, it is not passed to the
      // constructor.
      id = R.id.img_getTimePlanning;
      ImageView imgGetTimePlanning = (ImageView) ContextUtils.findChildViewById(id, root);
      if (imgGetTimePlanning == null) {
        break missingId;
      }

      id = R.id.tv_showCategory;
      TextView tvShowCategory = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvShowCategory == null) {
        break missingId;
      }

      id = R.id.txt_budgetTitle;
      TextView txtBudgetTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (txtBudgetTitle == null) {
        break missingId;
      }

      id = R.id.txt_categoryTitle;
      TextView txtCategoryTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txt_noteTitle;
      TextView txtNoteTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (txtNoteTitle == null) {
        break missingId;
      }

      id = R.id.txt_showPlanningTime;
      TextView txtShowPlanningTime = (TextView) ContextUtils.findChildViewById(id, root);
      if (txtShowPlanningTime == null) {
        break missingId;
      }

      id = R.id.txt_timeTitle;
      TextView txtTimeTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (txtTimeTitle == null) {
        break missingId;
      }

      id = R.id.txt_titleName;
      TextView txtTitleName = (TextView) ContextUtils.findChildViewById(id, root);
      if (txtTitleName == null) {
        break missingId;
      }

      id = R.id.view_selectTime;
      View viewSelectTime = ContextUtils.findChildViewById(id, root);
      if (viewSelectTime == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not an InsetsConstraintLayout.
      return new FragmentUpdatePlanningItemBinding((InsetsConstraintLayout) root,
          cvChooseCategory, edtGetCostPlanning, edtGetNamePlanning, edtGetNotePlanning,
          imgGetChoiceCategory, tvShowCategory, txtShowPlanningTime, viewSelectTime);
    }
    // Runs only after a break, with id holding the first missing child; getResourceName gives it
    // in package:type/entry form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
