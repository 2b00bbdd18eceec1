/*
 * Inflates the item_load_more layout, which has no looked-up children, and wraps its root
 * FrameLayout.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLoadMoreBinding implements ViewBinding {
   public final FrameLayout rootView;

   public ItemLoadMoreBinding(final FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemLoadMoreBinding inflate(@NonNull final LayoutInflater inflater) {
      // Passes no parent and no attach, so the inflater creates no parent layout parameters for
      // the root.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemLoadMoreBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                             final boolean attachToParent) {
      // Inflated unattached so the result is the layout root; attachToParent adds it to parent
      // right after.
      final View root = inflater.inflate(R.layout.item_load_more, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      if (root == null) {
         throw new NullPointerException("rootView");
      }
      // The cast requires the layout's root element to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ItemLoadMoreBinding((FrameLayout) root);
   }
}
