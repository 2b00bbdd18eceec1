package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;

/**
 * The type Layout ads text binding.
 */
public final class LayoutAdsTextBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final CardView rootView;
  
  /**
   * Wraps only the root card; no child views are looked up.
   */
  public LayoutAdsTextBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate layout ads text binding.
   *
   * @param inflater the inflater
   *
   * @return the layout ads text binding
   */
  @NonNull
  public static LayoutAdsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate layout ads text binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the layout ads text binding
   */
  @NonNull
  public static LayoutAdsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ads_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Bind layout ads text binding.
   *
   * @param rootView the root view
   *
   * @return the layout ads text binding
   */
  public static LayoutAdsTextBinding bind(View rootView) {
    // This is the only check: a null root throws at once, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Any non-null view gets this far; the cast throws ClassCastException unless it is a CardView.
    return new LayoutAdsTextBinding((CardView) rootView);
  }
}
