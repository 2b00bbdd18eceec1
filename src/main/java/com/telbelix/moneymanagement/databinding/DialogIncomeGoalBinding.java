/*
 * Binds the dialog_income_goal layout to typed fields for its add card, income goal input, cancel
 * and date texts, and header view. The three-argument inflate checks seven ids in order; the first
 * missing one breaks out of the labeled block and is named in a NullPointerException. The two
 * title text views are required in the layout but are not kept. The one-argument inflate uses the
 * same path with no parent and no attaching.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class DialogIncomeGoalBinding implements ViewBinding {
  /**
   * The inflated root is cast to ConstraintLayout, so the layout must have that root type or
   * inflate throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAdd;

  @NonNull
  public final EditText edtIncomeGoal;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIncomeDate;

  /**
   * Typed as plain View because its lookup below has no cast; any view type with id view_header is
   * accepted.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Each argument must be non-null; inflate only reaches this call once every lookup has
   * succeeded.
   */
  public DialogIncomeGoalBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvAdd,
      @NonNull EditText edtIncomeGoal, @NonNull TextView tvCancel, @NonNull TextView tvIncomeDate,
      @NonNull View viewHeader) {
    this.rootView = rootView;
    this.cvAdd = cvAdd;
    this.edtIncomeGoal = edtIncomeGoal;
    this.tvCancel = tvCancel;
    this.tvIncomeDate = tvIncomeDate;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncomeGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomeGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root itself; the parent still supplies layout
    // params, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.dialog_income_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.cv_add;
      CardView cvAdd = (CardView) ContextUtils.findChildViewById(R.id.cv_add, root);
      if (cvAdd == null) {
        break missingId;
      }

      id = R.id.edt_income_goal;
      EditText edtIncomeGoal = (EditText) ContextUtils.findChildViewById(R.id.edt_income_goal, root);
      if (edtIncomeGoal == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ContextUtils.findChildViewById(R.id.tv_cancel, root);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_income_date;
      TextView tvIncomeDate = (TextView) ContextUtils.findChildViewById(R.id.tv_income_date, root);
      if (tvIncomeDate == null) {
        break missingId;
      }

      // tv_title_header and tv_title_income_goal must be present in the layout, though the binding
      // has no field for either.
      id = R.id.tv_title_header;
      TextView tvTitleHeader = (TextView) ContextUtils.findChildViewById(R.id.tv_title_header, root);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.tv_title_income_goal;
      TextView tvTitleIncomeGoal = (TextView) ContextUtils.findChildViewById(R.id.tv_title_income_goal, root);
      if (tvTitleIncomeGoal == null) {
        break missingId;
      }

      id = R.id.view_header;
      // No cast here, unlike the other lookups, so only presence is checked, not the view's type.
      View viewHeader = ContextUtils.findChildViewById(R.id.view_header, root);
      if (viewHeader == null) {
        break missingId;
      }

      return new DialogIncomeGoalBinding((ConstraintLayout) root, cvAdd, edtIncomeGoal, tvCancel,
          tvIncomeDate, viewHeader);
    }
    // For example, if edt_income_goal is missing, id was set to R.id.edt_income_goal just before
    // the failed check, and its resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
