/*
 * Inflates the item_home_recent_income_spending layout and binds its root LinearLayout, the inner
 * container_layout and the tv_empty text view. Only tv_empty is checked for presence;
 * container_layout is looked up and stored as returned.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeRecentIncomeSpendingBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final LinearLayout containerLayout;

   public final TextView tvEmpty;

   public ItemHomeRecentIncomeSpendingBinding(final LinearLayout rootView,
                                              final LinearLayout containerLayout,
                                              final TextView tvEmpty) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.tvEmpty = tvEmpty;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHomeRecentIncomeSpendingBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemHomeRecentIncomeSpendingBinding inflate(@NonNull final LayoutInflater inflater,
                                                             @Nullable final ViewGroup parent,
                                                             final boolean attachToParent) {
      // Inflating without attaching keeps the returned view the layout root, so the LinearLayout
      // cast holds; the parent only supplies layout parameters.
      final View root = inflater.inflate(R.layout.item_home_recent_income_spending, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The rows go in container_layout below tv_empty, so rebuilding them keeps tv_empty.
      final LinearLayout containerLayout = (LinearLayout) ContextUtils.findChildViewById(R.id.container_layout, root);
      final int i = R.id.tv_empty;
      final TextView tvEmpty = (TextView) ContextUtils.findChildViewById(i, root);
      // When tv_empty is absent, the exception carries its full resource name, taken from the
      // root's resources.
      if (tvEmpty == null) {
         final String missingId = root.getResources().getResourceName(i);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The root must be a LinearLayout in the layout file, otherwise this cast throws
         // ClassCastException.
         return new ItemHomeRecentIncomeSpendingBinding((LinearLayout) root, containerLayout, tvEmpty);
      }
   }
}
