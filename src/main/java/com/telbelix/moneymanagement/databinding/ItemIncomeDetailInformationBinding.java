/*
 * Inflates the item_income_detail_information layout and checks that it contains iv_avatar,
 * iv_background and tv_title, but the binding it returns exposes only the root ConstraintLayout.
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

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemIncomeDetailInformationBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public ItemIncomeDetailInformationBinding(final ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemIncomeDetailInformationBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemIncomeDetailInformationBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup parent,
                                                            final boolean attachToParent) {
      // Not attached here, so the returned view is the layout root that gets cast.
      final View root = inflater.inflate(R.layout.item_income_detail_information, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The three lookups run in a fixed order (avatar, background, title), and i is updated
      // before each so a failure reports the right ID.
      int i = R.id.iv_avatar;
      final ImageView ivAvatar = (ImageView) ContextUtils.findChildViewById(i, root);
      if (ivAvatar != null) {
         i = R.id.iv_background;
         final ImageView ivBackground = (ImageView) ContextUtils.findChildViewById(i, root);
         if (ivBackground != null) {
            i = R.id.tv_title;
            final TextView tvTitle = (TextView) ContextUtils.findChildViewById(i, root);
            if (tvTitle != null) {
               // Only the root is passed on; the found child views are dropped after these checks.
               return new ItemIncomeDetailInformationBinding((ConstraintLayout) root);
            }
         }
      }

      // Getting the name from the root's resources turns the numeric ID into a readable
      // package:id/entry string for the message.
      final String missingId = root.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
