/*
 * Inflates the income/spending selection popup, whose root element is a RecyclerView, and returns
 * a binding that exposes the same list under both of its fields. No child IDs are looked up, so
 * the only failures are a null root or a root of another type.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;

public final class PopupWindowIncomeSpendingSelectionBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both parameters are kept as given, and inflate passes the same object for both.
   */
  public PopupWindowIncomeSpendingSelectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowIncomeSpendingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowIncomeSpendingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_income_spending_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // Checked after attaching, so this guard runs even when the view was already added to parent.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the recycler view.
    RecyclerView recyclerView = (RecyclerView) root;
    // rootView and recyclerView refer to one object, so changes made through either field affect
    // the same list.
    return new PopupWindowIncomeSpendingSelectionBinding(recyclerView, recyclerView);
  }
}
