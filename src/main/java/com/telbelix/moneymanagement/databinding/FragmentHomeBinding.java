/*
 * Binds the fragment_home layout, made of an empty-data include and the rv_home RecyclerView.
 * inflate inflates the layout, optionally adds it to a parent, and then requires both ids to
 * resolve. The include is wrapped in its own LayoutEmptyDataBinding. A NullPointerException names
 * whichever id is missing first.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final RecyclerView rvHome;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyDataBinding layoutEmptyData, @NonNull RecyclerView rvHome) {
    this.rootView = rootView;
    this.layoutEmptyData = layoutEmptyData;
    this.rvHome = rvHome;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.layout_empty_data;
      View layoutEmptyData = ContextUtils.findChildViewById(id, rootView);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // The included layout is looked up as a plain View and then bound separately. The home
      // binding therefore exposes the include's own binding rather than the raw view.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.rv_home;
      RecyclerView rvHome = ContextUtils.findChildViewById(id, rootView);
      if (rvHome == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, binding_layoutEmptyData, rvHome);
    }
    // Example: if layout_empty_data resolves but rv_home does not, id is R.id.rv_home and the
    // message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
