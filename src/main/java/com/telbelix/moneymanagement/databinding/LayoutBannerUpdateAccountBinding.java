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

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

/**
 * The type Layout banner update account binding.
 */
public final class LayoutBannerUpdateAccountBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  /**
   * The Tv buy premium.
   */
  @NonNull
  public final TextView tvBuyPremium;
  
  /**
   * Keeps only the buy-premium text view. The banner image and greeting text are required in
   * inflate but not stored.
   */
  public LayoutBannerUpdateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBuyPremium) {
    this.rootView = rootView;
    this.tvBuyPremium = tvBuyPremium;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate layout banner update account binding.
   *
   * @param inflater the inflater
   *
   * @return the layout banner update account binding
   */
  @NonNull
  public static LayoutBannerUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate layout banner update account binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the layout banner update account binding
   */
  @NonNull
  public static LayoutBannerUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_banner_update_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if this image is missing its id is the one reported, even when later
      // views are missing too.
      id = R.id.iv_banner_sale_off;
      ImageView ivBannerSaleOff = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivBannerSaleOff == null) {
        break missingId;
      }
      
      id = R.id.tv_buy_premium;
      TextView tvBuyPremium = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvBuyPremium == null) {
        break missingId;
      }
      
      id = R.id.tv_greeting_text;
      TextView tvGreetingText = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvGreetingText == null) {
        break missingId;
      }
      
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutBannerUpdateAccountBinding((ConstraintLayout) root, tvBuyPremium);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
