/*
 * Inflates the item_native_ads_with_video_img layout and checks for six children, throwing on the
 * first one missing: the ad media view, the action button, the ad icon, the included
 * layout_ads_text, and the content and title text views. The returned binding holds only the
 * NativeAdView root, so the children must be found again on it.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemNativeAdsWithVideoImgBinding implements ViewBinding {
   public final NativeAdView rootView;

   public ItemNativeAdsWithVideoImgBinding(final NativeAdView rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemNativeAdsWithVideoImgBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemNativeAdsWithVideoImgBinding inflate(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent,
                                                          final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_native_ads_with_video_img, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // id follows each lookup in order, media first and title last, so the final throw names the
      // first missing view.
      int id = R.id.ad_media;
      final MediaView adMedia = (MediaView) ContextUtils.findChildViewById(id, root);
      if (adMedia != null) {
         id = R.id.btn_ad_action;
         final Button btnAdAction = (Button) ContextUtils.findChildViewById(id, root);
         if (btnAdAction != null) {
            id = R.id.iv_ads_icon;
            final ImageView ivAdsIcon = (ImageView) ContextUtils.findChildViewById(id, root);
            if (ivAdsIcon != null) {
               id = R.id.layout_ads_text;
               // The include is found as a plain View and passed to LayoutAdsTextBinding.bind
               // before the two text views are checked.
               final View layoutAdsText = ContextUtils.findChildViewById(id, root);
               if (layoutAdsText != null) {
                  LayoutAdsTextBinding.bind(layoutAdsText);
                  id = R.id.tv_ad_content;
                  final TextView tvAdContent = (TextView) ContextUtils.findChildViewById(id, root);
                  if (tvAdContent != null) {
                     id = R.id.tv_ad_title;
                     final TextView tvAdTitle = (TextView) ContextUtils.findChildViewById(id, root);
                     if (tvAdTitle != null) {
                        // Only the root, cast to NativeAdView, is stored; the six found views go
                        // out of scope.
                        return new ItemNativeAdsWithVideoImgBinding((NativeAdView) root);
                     }
                  }
               }
            }
         }
      }

      // Example: if the media view and the button exist but iv_ads_icon does not, id is
      // iv_ads_icon and its resource name ends the message.
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
