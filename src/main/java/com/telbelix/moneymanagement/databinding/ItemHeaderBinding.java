/*
 * Inflates the item_header layout and wraps its root FrameLayout and the txt_header text view, so
 * callers reach both through fields instead of looking them up again.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView txtHeader;

   public ItemHeaderBinding(final FrameLayout rootView, final TextView txtHeader) {
      this.rootView = rootView;
      this.txtHeader = txtHeader;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                           final boolean attachToParent) {
      // Inflating with attach set to false returns the layout's own root, which the cast below
      // needs; attaching is done by addView afterwards when asked.
      final View root = inflater.inflate(R.layout.item_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      int i = R.id.txt_header;
      final TextView txtHeader = (TextView) ContextUtils.findChildViewById(i, root);
      // A null lookup means the layout lacks txt_header; the resource name of that ID goes into
      // the exception message.
      if (txtHeader == null) {
         final String missingId = root.getResources().getResourceName(i);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ItemHeaderBinding((FrameLayout) root, txtHeader);
      }
   }
}
