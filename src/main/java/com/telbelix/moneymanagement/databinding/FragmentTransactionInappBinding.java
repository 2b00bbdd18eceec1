/*
 * Binds the fragment_transaction_inapp layout. inflate inflates it, requires a RecyclerView and a
 * SwipeRefreshLayout child by id, and keeps only the root and the swipe-refresh layout. A missing
 * child ends the labeled block early and is reported by its resource name in a
 * NullPointerException.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentTransactionInappBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view found under R.id.srl_transaction_inappp; it is the only child that is
   * kept.
   */
  @NonNull
  public final SwipeRefreshLayout srlTransactionInapp;

  public FragmentTransactionInappBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout srlTransactionInapp) {
    this.rootView = rootView;
    this.srlTransactionInapp = srlTransactionInapp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_transaction_inapp;
      // The list view must be present but is not stored; a layout without it still fails here,
      // before the swipe-refresh lookup runs.
      RecyclerView rvTransactionInapp = (RecyclerView) ContextUtils.findChildViewById(id, root);
      if (rvTransactionInapp == null) {
        break missingId;
      }

      id = R.id.srl_transaction_inappp;
      SwipeRefreshLayout srlTransactionInappp =
          (SwipeRefreshLayout) ContextUtils.findChildViewById(id, root);
      if (srlTransactionInappp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTransactionInappBinding((ConstraintLayout) root,
          srlTransactionInappp);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
