/*
 * Inflates the planning detail bottom sheet and binds its close card, its delete, edit and
 * category images, and its budget, note, time and name texts. The three-argument inflate looks up
 * each required ID in a fixed order inside a labeled block. The first absent view breaks out, and
 * the ID recorded just before it becomes a resource name in a NullPointerException. btn_bar and
 * scrollView_note are looked up only to require their presence and are not passed to the
 * constructor.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class BottomsheetPlanningDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCloseBottomSheet;

  @NonNull
  public final ImageView imgDeletePlanning;

  @NonNull
  public final ImageView imgEditPlanning;

  @NonNull
  public final ImageView imgPlanningCategory;

  @NonNull
  public final TextView txtBudgetPlanningItem;

  @NonNull
  public final TextView txtDetailNotePlanning;

  @NonNull
  public final TextView txtDetailTimePlanning;

  @NonNull
  public final TextView txtNamePlanningItem;

  /**
   * Assigns the references without checks. inflate supplies them only after all lookups have
   * succeeded.
   */
  public BottomsheetPlanningDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCloseBottomSheet, @NonNull ImageView imgDeletePlanning,
      @NonNull ImageView imgEditPlanning, @NonNull ImageView imgPlanningCategory,
      @NonNull TextView txtBudgetPlanningItem, @NonNull TextView txtDetailNotePlanning,
      @NonNull TextView txtDetailTimePlanning, @NonNull TextView txtNamePlanningItem) {
    this.rootView = rootView;
    this.cvCloseBottomSheet = cvCloseBottomSheet;
    this.imgDeletePlanning = imgDeletePlanning;
    this.imgEditPlanning = imgEditPlanning;
    this.imgPlanningCategory = imgPlanningCategory;
    this.txtBudgetPlanningItem = txtBudgetPlanningItem;
    this.txtDetailNotePlanning = txtDetailNotePlanning;
    this.txtDetailTimePlanning = txtDetailTimePlanning;
    this.txtNamePlanningItem = txtNamePlanningItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPlanningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPlanningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching is done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_planning_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is assigned before each lookup so the error path after a break reports the view that was
    // absent.
    missingId: {
      id = R.id.btn_bar;
      // Each cast assumes the declared view type. A mismatched type throws ClassCastException
      // instead of the missing-view message.
      Button btnBar = (Button) ContextUtils.findChildViewById(R.id.btn_bar, root);
      if (btnBar == null) {
        break missingId;
      }

      id = R.id.cv_closeBottomSheet;
      CardView cvCloseBottomSheet = (CardView) ContextUtils.findChildViewById(R.id.cv_closeBottomSheet, root);
      if (cvCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.img_delete_planning;
      ImageView imgDeletePlanning = (ImageView) ContextUtils.findChildViewById(R.id.img_delete_planning, root);
      if (imgDeletePlanning == null) {
        break missingId;
      }

      id = R.id.img_edit_planning;
      ImageView imgEditPlanning = (ImageView) ContextUtils.findChildViewById(R.id.img_edit_planning, root);
      if (imgEditPlanning == null) {
        break missingId;
      }

      id = R.id.img_planning_category;
      ImageView imgPlanningCategory =
          (ImageView) ContextUtils.findChildViewById(R.id.img_planning_category, root);
      if (imgPlanningCategory == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type fails here only after the first
      // five views have been found.
      ConstraintLayout rootView2 = (ConstraintLayout) root;
      id = R.id.scrollView_note;
      ScrollView scrollViewNote = (ScrollView) ContextUtils.findChildViewById(R.id.scrollView_note, root);
      if (scrollViewNote == null) {
        break missingId;
      }

      id = R.id.txt_budget_planning_item;
      TextView txtBudgetPlanningItem =
          (TextView) ContextUtils.findChildViewById(R.id.txt_budget_planning_item, root);
      if (txtBudgetPlanningItem == null) {
        break missingId;
      }

      id = R.id.txt_detail_note_planning;
      TextView txtDetailNotePlanning =
          (TextView) ContextUtils.findChildViewById(R.id.txt_detail_note_planning, root);
      if (txtDetailNotePlanning == null) {
        break missingId;
      }

      id = R.id.txt_detailTimePlanning;
      TextView txtDetailTimePlanning =
          (TextView) ContextUtils.findChildViewById(R.id.txt_detailTimePlanning, root);
      if (txtDetailTimePlanning == null) {
        break missingId;
      }

      id = R.id.txt_name_planning_item;
      TextView txtNamePlanningItem = (TextView) ContextUtils.findChildViewById(R.id.txt_name_planning_item, root);
      if (txtNamePlanningItem == null) {
        break missingId;
      }

      return new BottomsheetPlanningDetailBinding(rootView2, cvCloseBottomSheet,
          imgDeletePlanning, imgEditPlanning, imgPlanningCategory, txtBudgetPlanningItem,
          txtDetailNotePlanning, txtDetailTimePlanning, txtNamePlanningItem);
    }
    // Reached only via break. getResourceName gives the full name, for example
    // package:id/img_edit_planning when that image is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
