/*
 * Binds the fragment_home_action_bar layout: an app bar with menu, chart and search icons and a
 * title, a dim overlay, a fragment container and a right-side action panel. inflate builds the
 * tree, optionally attaches it, and then requires fifteen ids to resolve in order. The first id
 * not found raises a NullPointerException naming it. Only six child views are kept in fields, so
 * the right-panel views must exist but are not exposed.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsFrameLayout;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsLinearLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeActionBarBinding implements ViewBinding {
  /**
   * Unlike the other bindings, which use inset-aware root types, this root is typed as a plain
   * FrameLayout, so the layout's root element only needs to be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dimView;

  /**
   * Filled from the fragment_container_home_action_bar id, which is the view this field refers to.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvAppBarTitle;

  public FragmentHomeActionBarBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgMenu, @NonNull ImageView ivChart,
      @NonNull ImageView ivSearch, @NonNull TextView tvAppBarTitle) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.fragmentContainer = fragmentContainer;
    this.imgMenu = imgMenu;
    this.ivChart = ivChart;
    this.ivSearch = ivSearch;
    this.tvAppBarTitle = tvAppBarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and attachToParent false, so no addView call happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root and can be cast and stored.
    // Attaching to parent happens only in the branch below.
    View rootView = inflater.inflate(R.layout.fragment_home_action_bar, parent, false);
    // A true attachToParent with a null parent would fail at addView, so the two arguments must be
    // used together.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The lookups run in a fixed order and share id. Breaking out on the first null leaves id
    // naming that view for the error message below.
    missingId: {
      // The action view, the two right-menu buttons, the app-bar container, the bookmark icon, the
      // right dialog and panel, and the two default-detail labels are required here even though
      // the binding keeps no reference to them.
      id = R.id.action_view;
      InsetsLinearLayout actionView = ContextUtils.findChildViewById(id, rootView);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.btn_add_action_right_menu;
      ImageView btnAddActionRightMenu = ContextUtils.findChildViewById(id, rootView);
      if (btnAddActionRightMenu == null) {
        break missingId;
      }

      id = R.id.btn_close_action_right_menu;
      ImageView btnCloseActionRightMenu = ContextUtils.findChildViewById(id, rootView);
      if (btnCloseActionRightMenu == null) {
        break missingId;
      }

      id = R.id.constraintLayout_appBar;
      ConstraintLayout constraintLayoutAppBar = ContextUtils.findChildViewById(id, rootView);
      if (constraintLayoutAppBar == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ContextUtils.findChildViewById(id, rootView);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.fragment_container_home_action_bar;
      FrameLayout fragmentContainer = ContextUtils.findChildViewById(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_bookmark;
      ImageView imgBookmark = ContextUtils.findChildViewById(id, rootView);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ContextUtils.findChildViewById(id, rootView);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ContextUtils.findChildViewById(id, rootView);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ContextUtils.findChildViewById(id, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.right_dialog_action_view;
      InsetsFrameLayout rightDialogActionView = ContextUtils.findChildViewById(id, rootView);
      if (rightDialogActionView == null) {
        break missingId;
      }

      id = R.id.right_view;
      ConstraintLayout rightView = ContextUtils.findChildViewById(id, rootView);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tv_add_default_income_detail;
      TextView tvAddDefaultIncomeDetail = ContextUtils.findChildViewById(id, rootView);
      if (tvAddDefaultIncomeDetail == null) {
        break missingId;
      }

      id = R.id.tv_add_default_spending_detail;
      TextView tvAddDefaultSpendingDetail = ContextUtils.findChildViewById(id, rootView);
      if (tvAddDefaultSpendingDetail == null) {
        break missingId;
      }

      id = R.id.tv_AppBarTitle;
      TextView tvAppBarTitle = ContextUtils.findChildViewById(id, rootView);
      if (tvAppBarTitle == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException before any
      // binding is created.
      return new FragmentHomeActionBarBinding((FrameLayout) rootView, dimView, fragmentContainer,
          imgMenu, ivChart, ivSearch, tvAppBarTitle);
    }
    // Example: with every id resolving except right_view, the exception message is the prefix
    // followed by the resource name ending in id/right_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
