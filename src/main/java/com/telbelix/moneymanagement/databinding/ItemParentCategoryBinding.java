/*
 * Inflates item_parent_category and looks up six children in order: icon, categories container,
 * ll_parent_category, title, left divider and view_parent_category. Five are stored with the
 * ConstraintLayout root; ll_parent_category is only checked for presence and its reference is
 * dropped. The first absent child stops the lookups and is reported by resource name in a
 * NullPointerException.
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

public final class ItemParentCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * LinearLayout from R.id.ll_categories, distinct from the R.id.ll_parent_category container,
   * which is checked but not stored.
   */
  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * Plain View bound from R.id.view_parent_category, not from ll_parent_category.
   */
  @NonNull
  public final View parentCategory;

  public ItemParentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout categories, @NonNull TextView title, @NonNull View divider,
      @NonNull View parentCategory) {
    this.rootView = rootView;
    this.icon = icon;
    this.categories = categories;
    this.title = title;
    this.divider = divider;
    this.parentCategory = parentCategory;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToParent set to true calls addView on it, so
    // it must then be non-null.
    View root = inflater.inflate(R.layout.item_parent_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_parent_category_icon;
      ImageView icon = (ImageView) ContextUtils.findChildViewById(id, root);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      LinearLayout categories = (LinearLayout) ContextUtils.findChildViewById(id, root);
      if (categories == null) {
        break missingId;
      }

      id = R.id.ll_parent_category;
      // Required even though it is not passed to the constructor: its absence still throws.
      LinearLayout llParentCategory = (LinearLayout) ContextUtils.findChildViewById(id, root);
      if (llParentCategory == null) {
        break missingId;
      }

      id = R.id.tv_parent_category_title;
      TextView title = (TextView) ContextUtils.findChildViewById(id, root);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_divider_left;
      View divider = ContextUtils.findChildViewById(id, root);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_parent_category;
      View viewParentCategory = ContextUtils.findChildViewById(id, root);
      if (viewParentCategory == null) {
        break missingId;
      }

      // The argument order matches the constructor: icon, categories, title, divider, then the
      // view_parent_category view.
      return new ItemParentCategoryBinding((ConstraintLayout) root, icon, categories, title, divider, viewParentCategory);
    }
    // id is whichever lookup failed, for example R.id.view_divider_left if only the divider is
    // absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
