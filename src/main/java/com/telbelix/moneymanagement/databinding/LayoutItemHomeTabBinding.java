/*
 * Inflates the home tab item layout, whose root is a LinearLayout, and binds a ConstraintLayout
 * container, two image views and a title text view inside it. The one-argument inflate supplies a
 * null parent and no attach. The three-argument form inflates, attaches when asked, then resolves
 * each child in turn and hands all four to the constructor.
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

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemHomeTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTabItemHome;

  @NonNull
  public final ImageView ivHomeTabIcon;

  @NonNull
  public final ImageView ivTabSubImage;

  @NonNull
  public final TextView tvHomeTabTitle;

  public LayoutItemHomeTabBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTabItemHome, @NonNull ImageView ivHomeTabIcon,
      @NonNull ImageView ivTabSubImage, @NonNull TextView tvHomeTabTitle) {
    this.rootView = rootView;
    this.clTabItemHome = clTabItemHome;
    this.ivHomeTabIcon = ivHomeTabIcon;
    this.ivTabSubImage = ivTabSubImage;
    this.tvHomeTabTitle = tvHomeTabTitle;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The labeled block holds the success path: reaching its end means every lookup succeeded and
    // the method returns. Any break jumps to the error handling after it, with id set to the first
    // absent child.
    missingId: {
      ConstraintLayout clTabItemHome = ContextUtils.findChildView(R.id.cl_tab_item_home, root);
      if (clTabItemHome == null) {
        id = R.id.cl_tab_item_home;
        break missingId;
      }

      ImageView ivHomeTabIcon = ContextUtils.findChildView(R.id.iv_home_tab_icon, root);
      if (ivHomeTabIcon == null) {
        id = R.id.iv_home_tab_icon;
        break missingId;
      }

      ImageView ivTabSubImage = ContextUtils.findChildView(R.id.iv_tab_sub_image, root);
      if (ivTabSubImage == null) {
        id = R.id.iv_tab_sub_image;
        break missingId;
      }

      TextView tvHomeTabTitle = ContextUtils.findChildView(R.id.tv_home_tab_title, root);
      if (tvHomeTabTitle == null) {
        id = R.id.tv_home_tab_title;
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a different root type fails
      // with ClassCastException.
      return new LayoutItemHomeTabBinding((LinearLayout) root, clTabItemHome, ivHomeTabIcon,
          ivTabSubImage, tvHomeTabTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
