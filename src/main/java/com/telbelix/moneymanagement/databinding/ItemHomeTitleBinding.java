/*
 * Inflates the item_home_title layout and binds its root ConstraintLayout with a title and a
 * subtitle text view, throwing if either text view is absent.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeTitleBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final TextView tvSubTitle;

   public final TextView tvTitle;

   public ItemHomeTitleBinding(final ConstraintLayout rootView, final TextView tvSubTitle,
                               final TextView tvTitle) {
      this.rootView = rootView;
      this.tvSubTitle = tvSubTitle;
      this.tvTitle = tvTitle;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHomeTitleBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemHomeTitleBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent, final boolean attachToParent) {
      // Attach is false so the returned view is the layout root; addView below attaches it when
      // attachToParent is true, which needs a non-null parent.
      final View root = inflater.inflate(R.layout.item_home_title, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The subtitle is looked up before the title, so when both are missing the message names
      // tv_sub_title.
      int i = R.id.tv_sub_title;
      final TextView tvSubTitle = (TextView) ContextUtils.findChildViewById(i, root);
      if (tvSubTitle != null) {
         i = R.id.tv_title;
         final TextView tvTitle = (TextView) ContextUtils.findChildViewById(i, root);
         if (tvTitle != null) {
            return new ItemHomeTitleBinding((ConstraintLayout) root, tvSubTitle, tvTitle);
         }
      }

      // Reached only when a lookup returned null; i then holds that view's ID, for example
      // tv_title when only the title is missing.
      final String missingId = root.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
