package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

/**
 * The type Layout empty data binding.
 */
public final class LayoutEmptyDataBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final LinearLayout rootView;
  
  /**
   * The Tv title empty data.
   */
  @NonNull
  public final TextView tvTitleEmptyData;
  
  /**
   * Keeps the root and the title text; the empty-list image is required by bind but not stored.
   */
  public LayoutEmptyDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleEmptyData) {
    this.rootView = rootView;
    this.tvTitleEmptyData = tvTitleEmptyData;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate layout empty data binding.
   *
   * @param inflater the inflater
   *
   * @return the layout empty data binding
   */
  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate layout empty data binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the layout empty data binding
   */
  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation lives in bind, so a view inflated here and a view passed to bind directly go
    // through the same checks.
    return bind(root);
  }
  
  /**
   * Bind layout empty data binding.
   *
   * @param rootView the root view
   *
   * @return the layout empty data binding
   */
  public static LayoutEmptyDataBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Unlike inflate, bind takes any view. That view must contain both ids below and must itself
    // be a LinearLayout, or this method throws.
    missingId: {
      id = R.id.img_empty_list;
      AppCompatImageView imgEmptyList = (AppCompatImageView) ContextUtils.findChildViewById(id, rootView);
      if (imgEmptyList == null) {
        break missingId;
      }
      
      id = R.id.tv_title_empty_data;
      TextView tvTitleEmptyData = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvTitleEmptyData == null) {
        break missingId;
      }
      
      return new LayoutEmptyDataBinding((LinearLayout) rootView, tvTitleEmptyData);
    }
    // Reached only via break. Names the first missing id, for example
    // com.telbelix.moneymanagement:id/img_empty_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
