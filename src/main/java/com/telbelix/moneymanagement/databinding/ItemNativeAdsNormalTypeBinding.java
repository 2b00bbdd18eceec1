/*
 * Inflates the item_native_ads_normal_type layout, whose root is a NativeAdView, and exposes the
 * ad image and the action, advertiser, rating and title text views. Eight children must be
 * present, looked up in this order: the planning card, the budget icon, the ad image, the included
 * layout_ads_text and the four text views. The first absent one stops the walk and is named in a
 * NullPointerException. The card, the icon and the included layout are only checked, so no field
 * refers to them.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemNativeAdsNormalTypeBinding implements ViewBinding {
   public final NativeAdView rootView;

   public final ImageView ivImageAds;

   public final TextView tvAdsAction;

   public final TextView tvAdsAdvertiser;

   public final TextView tvAdsRating;

   public final TextView tvAdsTitle;

   public ItemNativeAdsNormalTypeBinding(final NativeAdView rootView, final ImageView ivImageAds,
                                         final TextView tvAdsAction,
                                         final TextView tvAdsAdvertiser,
                                         final TextView tvAdsRating, final TextView tvAdsTitle) {
      this.rootView = rootView;
      this.ivImageAds = ivImageAds;
      this.tvAdsAction = tvAdsAction;
      this.tvAdsAdvertiser = tvAdsAdvertiser;
      this.tvAdsRating = tvAdsRating;
      this.tvAdsTitle = tvAdsTitle;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemNativeAdsNormalTypeBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemNativeAdsNormalTypeBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent,
                                                        final boolean attachToParent) {
      // Inflated with attach false so the return value is the NativeAdView root itself and not the
      // parent; addView attaches it afterwards on request.
      final View root = inflater.inflate(R.layout.item_native_ads_normal_type, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // typeId is overwritten before each lookup, so at the throw it names the view that came back
      // null.
      int typeId = R.id.container_planning_item;
      final CardView containerPlanningItem = (CardView) ContextUtils.findChildViewById(typeId, root);
      if (containerPlanningItem != null) {
         typeId = R.id.iv_iconBudget;
         final ImageView ivIconBudget = (ImageView) ContextUtils.findChildViewById(typeId, root);
         if (ivIconBudget != null) {
            typeId = R.id.iv_image_ads;
            final ImageView ivImageAds = (ImageView) ContextUtils.findChildViewById(typeId, root);
            if (ivImageAds != null) {
               typeId = R.id.layout_ads_text;
               // The included layout is looked up untyped and, once found, given to
               // LayoutAdsTextBinding.bind before the text view lookups continue on root.
               final View layoutAdsText = ContextUtils.findChildViewById(typeId, root);
               if (layoutAdsText != null) {
                  LayoutAdsTextBinding.bind(layoutAdsText);
                  typeId = R.id.tv_ads_action;
                  final TextView tvAdsAction = (TextView) ContextUtils.findChildViewById(typeId, root);
                  if (tvAdsAction != null) {
                     typeId = R.id.tv_ads_advertiser;
                     final TextView tvAdsAdvertiser = (TextView) ContextUtils.findChildViewById(typeId, root);
                     if (tvAdsAdvertiser != null) {
                        typeId = R.id.tv_ads_rating;
                        final TextView tvAdsRating = (TextView) ContextUtils.findChildViewById(typeId, root);
                        if (tvAdsRating != null) {
                           typeId = R.id.tv_ads_title;
                           final TextView tvAdsTitle = (TextView) ContextUtils.findChildViewById(typeId, root);
                           if (tvAdsTitle != null) {
                              // Five views go to the constructor; they must be passed in the order
                              // image, action, advertiser, rating, title, matching its parameters.
                              return new ItemNativeAdsNormalTypeBinding((NativeAdView) root, ivImageAds, tvAdsAction, tvAdsAdvertiser, tvAdsRating, tvAdsTitle);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: a layout that has the card but lacks iv_iconBudget leaves typeId at
      // iv_iconBudget, and the message carries that entry's resource name.
      final String missingId = root.getResources().getResourceName(typeId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
