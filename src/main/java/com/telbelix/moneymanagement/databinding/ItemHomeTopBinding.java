/*
 * Inflates the item_home_top layout and binds its root ConstraintLayout with two image views and
 * the total balance text view. Four children are required: the inflate method looks them up one
 * after another and throws on the first that is missing, but only three are kept as fields.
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

public final class ItemHomeTopBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ImageView ivCurious;

   public final ImageView ivShowHideTotalBalance;

   public final TextView tvTotalBalance;

   public ItemHomeTopBinding(final ConstraintLayout rootView, final ImageView ivCurious,
                             final ImageView ivShowHideTotalBalance, final TextView tvTotalBalance) {
      this.rootView = rootView;
      this.ivCurious = ivCurious;
      this.ivShowHideTotalBalance = ivShowHideTotalBalance;
      this.tvTotalBalance = tvTotalBalance;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHomeTopBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemHomeTopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                            final boolean attachToParent) {
      // Inflated without attaching, so the cast below gets the layout root rather than the parent.
      final View root = inflater.inflate(R.layout.item_home_top, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // id tracks the ID currently being looked up so the failure message below can name it.
      int id = R.id.iv_curious;
      final ImageView ivCurious = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivCurious != null) {
         id = R.id.iv_show_hide_total_balance;
         final ImageView ivShowHideTotalBalance = (ImageView) ContextUtils.findChildViewById(id, root);
         if (ivShowHideTotalBalance != null) {
            // tv_description_of_total_balance must be present for the binding to be built, yet no
            // field holds it; callers who need it must find it on the root themselves.
            id = R.id.tv_description_of_total_balance;
            final TextView tvDescriptionOfTotalBalance = (TextView) ContextUtils.findChildViewById(id, root);
            if (tvDescriptionOfTotalBalance != null) {
               id = R.id.tv_total_balance;
               final TextView tvTotalBalance = (TextView) ContextUtils.findChildViewById(id, root);
               if (tvTotalBalance != null) {
                  return new ItemHomeTopBinding((ConstraintLayout) root, ivCurious,
                    ivShowHideTotalBalance, tvTotalBalance);
               }
            }
         }
      }

      // Example: with iv_curious found but iv_show_hide_total_balance absent, id equals the second
      // ID here and the message names it.
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
