/*
 * Inflates the quick-transaction loading layout and binds its root constraint layout. inflate
 * delegates to bind, which requires a child with the loading ID before it builds the binding. bind
 * can also take a root inflated elsewhere, and it throws a NullPointerException naming the ID if
 * that child is not found.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class LayoutQuickTransactionLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutQuickTransactionLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickTransactionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickTransactionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quick_transaction_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind runs, so a missing child still throws, but the view has
    // already been added to parent.
    return bind(root);
  }

  public static LayoutQuickTransactionLoadingBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The check uses the loading ID for a ConstraintLayout child. Only the root is stored, and it
    // is cast below.
    missingId: {
      id = R.id.loading;
      ConstraintLayout loading = (ConstraintLayout) ContextUtils.findChildViewById(R.id.loading, rootView);
      if (loading == null) {
        break missingId;
      }

      // The root, not the loading child, becomes the binding's rootView, and it must itself be a
      // ConstraintLayout.
      return new LayoutQuickTransactionLoadingBinding((ConstraintLayout) rootView);
    }
    // Uses the resources of the view passed in to name the missing ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
