/*
 * Inflates the tab-action item layout, whose root is a LinearLayout, and binds its icon and label
 * into a binding object. The three-argument inflate attaches the view on request and checks three
 * IDs in order, throwing a NullPointerException that names the first missing one.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class LayoutItemTabActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabAction;

  @NonNull
  public final TextView tvTabAction;

  public LayoutItemTabActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTabAction, @NonNull TextView tvTabAction) {
    this.rootView = rootView;
    this.ivTabAction = ivTabAction;
    this.tvTabAction = tvTabAction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTabActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTabActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null; the view is only added after inflation,
    // never by the inflater itself.
    View root = inflater.inflate(R.layout.layout_item_tab_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The inner constraint layout is checked first, so when it is absent its ID is the one
      // reported even if the icon and label are also missing.
      id = R.id.cl_tab_item_home;
      ConstraintLayout clTabItemHome = (ConstraintLayout) ContextUtils.findChildViewById(R.id.cl_tab_item_home, root);
      if (clTabItemHome == null) {
        break missingId;
      }

      id = R.id.iv_tab_action;
      ImageView ivTabAction = (ImageView) ContextUtils.findChildViewById(R.id.iv_tab_action, root);
      if (ivTabAction == null) {
        break missingId;
      }

      id = R.id.tv_tab_action;
      TextView tvTabAction = (TextView) ContextUtils.findChildViewById(R.id.tv_tab_action, root);
      if (tvTabAction == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other top element fails with
      // ClassCastException after all three lookups pass.
      return new LayoutItemTabActionBinding((LinearLayout) root, ivTabAction, tvTabAction);
    }
    // id still holds the last value assigned before the break, which is the missing view's ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
