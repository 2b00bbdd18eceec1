/*
 * Inflates the second home tab item layout and binds its icon and title. The full inflate overload
 * requires three children, including a number badge. The binding keeps only the icon and title, so
 * callers cannot reach the badge through this object.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemHomeTabV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  public LayoutItemHomeTabV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so the returned view is always the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_home_tab_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      ImageView tabIcon = ContextUtils.findChildView(R.id.tab_icon, root);
      if (tabIcon == null) {
        id = R.id.tab_icon;
        break missingId;
      }

      TextView tabTitle = ContextUtils.findChildView(R.id.tab_title, root);
      if (tabTitle == null) {
        id = R.id.tab_title;
        break missingId;
      }

      // The badge lookup acts only as a presence check: if tv_number_badge is absent, inflation
      // fails even though the view is never stored.
      AppCompatTextView tvNumberBadge = ContextUtils.findChildView(R.id.tv_number_badge, root);
      if (tvNumberBadge == null) {
        id = R.id.tv_number_badge;
        break missingId;
      }

      return new LayoutItemHomeTabV2Binding((ConstraintLayout) root, tabIcon, tabTitle);
    }
    // Reached only through a break. id then holds the first absent child in lookup order, e.g.
    // tab_icon when both the icon and the badge are absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
