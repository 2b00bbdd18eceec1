/*
 * Binds the fragment_back_action_bar layout: an app bar with back, calendar, delete, finished,
 * positive-action and process icons, a progress indicator and a title, plus a FrameLayout
 * container below it. The three-argument inflate checks ten ids in a fixed order inside a labeled
 * block. Each id is recorded before its lookup, so the first miss is named in a
 * NullPointerException. The app bar's ConstraintLayout must be present but is not kept. The
 * one-argument inflate runs the same path with no parent.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentBackActionBarBinding implements ViewBinding {
  /**
   * Cast from the inflated root, so the layout must start with a LinearLayout or inflate throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * FrameLayout found by id fragment_container_back_action_bar; only its presence and type are
   * checked here.
   */
  @NonNull
  public final FrameLayout fragmentContainerBackActionBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivPositiveAction;

  @NonNull
  public final ImageView ivProcess;

  /**
   * Cast to CircularProgressIndicator in inflate, so a plain ProgressBar with this id would fail
   * with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator progressBarAction;

  @NonNull
  public final TextView tvAppBarTitle;

  /**
   * The ten arguments follow the same order as the final call in inflate; a new field must be
   * added in both places.
   */
  public FragmentBackActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerBackActionBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivDelete, @NonNull ImageView ivFinished,
      @NonNull ImageView ivPositiveAction, @NonNull ImageView ivProcess,
      @NonNull CircularProgressIndicator progressBarAction, @NonNull TextView tvAppBarTitle) {
    this.rootView = rootView;
    this.fragmentContainerBackActionBar = fragmentContainerBackActionBar;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.ivDelete = ivDelete;
    this.ivFinished = ivFinished;
    this.ivPositiveAction = ivPositiveAction;
    this.ivProcess = ivProcess;
    this.progressBarAction = progressBarAction;
    this.tvAppBarTitle = tvAppBarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from adding the root; the parent, if given, still supplies layout
    // params, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_back_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Must exist for binding to succeed, but the constructor has no parameter for it, so it is
      // checked and then dropped.
      id = R.id.constraintLayout_appBar;
      ConstraintLayout constraintLayoutAppBar = (ConstraintLayout) ContextUtils.findChildViewById(R.id.constraintLayout_appBar, root);
      if (constraintLayoutAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_container_back_action_bar;
      FrameLayout fragmentContainerBackActionBar = (FrameLayout) ContextUtils.findChildViewById(R.id.fragment_container_back_action_bar, root);
      if (fragmentContainerBackActionBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ContextUtils.findChildViewById(R.id.iv_back, root);
      if (ivBack == null) {
        break missingId;
      }

      // The four optional-looking action icons after iv_back are all required: a layout lacking
      // any of them cannot be bound.
      id = R.id.iv_calendar;
      ImageView ivCalendar = (ImageView) ContextUtils.findChildViewById(R.id.iv_calendar, root);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ContextUtils.findChildViewById(R.id.iv_delete, root);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = (ImageView) ContextUtils.findChildViewById(R.id.iv_finished, root);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_positive_action;
      ImageView ivPositiveAction = (ImageView) ContextUtils.findChildViewById(R.id.iv_positive_action, root);
      if (ivPositiveAction == null) {
        break missingId;
      }

      id = R.id.iv_process;
      ImageView ivProcess = (ImageView) ContextUtils.findChildViewById(R.id.iv_process, root);
      if (ivProcess == null) {
        break missingId;
      }

      // Checked after all six icons, so a layout missing both an icon and this indicator reports
      // only the icon.
      id = R.id.progress_bar_action;
      CircularProgressIndicator progressBarAction = (CircularProgressIndicator) ContextUtils.findChildViewById(R.id.progress_bar_action, root);
      if (progressBarAction == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means every one of the ten ids was found.
      id = R.id.tv_AppBarTitle;
      TextView tvAppBarTitle = (TextView) ContextUtils.findChildViewById(R.id.tv_AppBarTitle, root);
      if (tvAppBarTitle == null) {
        break missingId;
      }

      return new FragmentBackActionBarBinding((LinearLayout) root,
          fragmentContainerBackActionBar, ivBack, ivCalendar, ivDelete, ivFinished,
          ivPositiveAction, ivProcess, progressBarAction, tvAppBarTitle);
    }
    // For example, if constraintLayout_appBar is found but fragment_container_back_action_bar is
    // not, the break leaves id at the container's id, and getResourceName turns it into the
    // message text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
