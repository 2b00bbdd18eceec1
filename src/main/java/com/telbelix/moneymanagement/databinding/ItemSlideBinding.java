package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

/**
 * The type Item slide binding.
 */
public final class ItemSlideBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final LinearLayout rootView;
  
  /**
   * The Iv slide.
   */
  public final ImageView ivSlide;
  
  /**
   * The Tv title.
   */
  public final TextView tvTitle;
  
  /**
   * Stores the given views as they are; nothing here checks that they belong to rootView.
   */
  public ItemSlideBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView ivSlide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSlide = ivSlide;
    this.tvTitle = tvTitle;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate item slide binding.
   *
   * @param inflater the inflater
   *
   * @return the item slide binding
   */
  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate item slide binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item slide binding
   */
  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params for it. Attaching is done below by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return, so control reaches the throw with id set to the first lookup that
    // failed.
    missingId: {
      id = R.id.iv_slide;
      ImageView ivSlide = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivSlide == null) {
        break missingId;
      }
      
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }
      
      return new ItemSlideBinding((LinearLayout) root, ivSlide, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
