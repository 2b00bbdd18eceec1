/*
 * Inflates the item_income_detail_related_income layout, requires that it contains the
 * ll_related_income linear layout, and returns a binding that holds only the root
 * ConstraintLayout.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemIncomeDetailRelatedIncomeBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public ItemIncomeDetailRelatedIncomeBinding(final ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemIncomeDetailRelatedIncomeBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemIncomeDetailRelatedIncomeBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @Nullable final ViewGroup parent,
                                                              final boolean attachToParent) {
      // Attach false keeps the return value the layout root; the parent, which may be null, only
      // shapes layout parameters.
      final View root = inflater.inflate(R.layout.item_income_detail_related_income, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      final int i = R.id.ll_related_income;
      final LinearLayout llRelatedIncome = (LinearLayout) ContextUtils.findChildViewById(i, root);
      // ll_related_income is the only required child; its absence throws with its resource name.
      if (llRelatedIncome == null) {
         final String missingId = root.getResources().getResourceName(i);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The found linear layout is not stored, so callers needing it must look it up on the
         // root.
         return new ItemIncomeDetailRelatedIncomeBinding((ConstraintLayout) root);
      }
   }
}
