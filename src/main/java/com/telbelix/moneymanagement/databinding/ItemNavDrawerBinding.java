/*
 * Wraps the item_nav_drawer layout in typed fields: inflate inflates it, optionally adds it to a
 * parent, then looks up the icon, title and view_selectStatus children by id in that order. Only
 * if all three lookups return non-null does it build the binding; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemNavDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: inflate casts the inflated root to ConstraintLayout for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView leftMenuIcon;

  @NonNull
  public final TextView leftMenuTitle;

  @NonNull
  public final View selectStatus;

  public ItemNavDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView leftMenuIcon,
      @NonNull TextView leftMenuTitle, @NonNull View selectStatus) {
    this.rootView = rootView;
    this.layout = layout;
    this.leftMenuIcon = leftMenuIcon;
    this.leftMenuTitle = leftMenuTitle;
    this.selectStatus = selectStatus;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, and attaching is done by hand below;
    // attachToParent set to true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root directly means a layout whose root is not a ConstraintLayout fails with
      // ClassCastException before any child lookup runs.
      ConstraintLayout layout = (ConstraintLayout) root;

      id = R.id.iv_left_menu_icon;
      ImageView leftMenuIcon = (ImageView) ContextUtils.findChildViewById(id, root);
      if (leftMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_left_menu_title;
      TextView leftMenuTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (leftMenuTitle == null) {
        break missingId;
      }

      id = R.id.view_selectStatus;
      View selectStatus = ContextUtils.findChildViewById(id, root);
      if (selectStatus == null) {
        break missingId;
      }

      return new ItemNavDrawerBinding((ConstraintLayout) root, layout, leftMenuIcon,
          leftMenuTitle, selectStatus);
    }
    // For example, if only the title is absent, id still holds R.id.tv_left_menu_title, so the
    // message carries that resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
