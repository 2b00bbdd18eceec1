/*
 * Binds the search layout and exposes only its results list besides the root. The three-argument
 * inflate inflates the layout and optionally attaches it. It then requires an ad view and the
 * list, in that order, and throws a NullPointerException with the resource name of the first one
 * not found.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  public FragmentSearchBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.adView;
      // The ad view must exist for binding to succeed, yet it is not passed to the constructor, so
      // callers cannot reach it through this binding.
      AdView adView = (AdView) ContextUtils.findChildViewById(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = (RecyclerView) ContextUtils.findChildViewById(id, rootView);
      if (rvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an InsetsConstraintLayout.
      return new FragmentSearchBinding((InsetsConstraintLayout) rootView, rvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
