/*
 * Binds the planning screen's layout to typed fields for its ad banner, sorting icon, list,
 * refresh container and header, so callers need no lookups of their own. The three-argument
 * inflate inflates the layout and attaches it only when asked. It then checks the five children in
 * a fixed order and builds the binding only if all of them are found. The first absent child stops
 * the scan and surfaces as a NullPointerException naming its resource.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentPlanningBinding implements ViewBinding {
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imgSorting;

  @NonNull
  public final RecyclerView rvPlanning;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutHome;

  @NonNull
  public final View viewHeader;

  /**
   * Stores the views exactly as given and checks none of them, so a direct caller must supply
   * non-null views itself.
   */
  public FragmentPlanningBinding(@NonNull InsetsConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView imgSorting, @NonNull RecyclerView rvPlanning,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutHome, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.adView = adView;
    this.imgSorting = imgSorting;
    this.rvPlanning = rvPlanning;
    this.swipeRefreshLayoutHome = swipeRefreshLayoutHome;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; the parent then only
    // supplies layout params, and attaching is done by hand below.
    View rootView = inflater.inflate(R.layout.fragment_planning, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) ContextUtils.findChildViewById(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.img_sorting;
      ImageView imgSorting = (ImageView) ContextUtils.findChildViewById(id, rootView);
      if (imgSorting == null) {
        break missingId;
      }

      id = R.id.rv_planning;
      RecyclerView rvPlanning = (RecyclerView) ContextUtils.findChildViewById(id, rootView);
      if (rvPlanning == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_home;
      SwipeRefreshLayout swipeRefreshLayoutHome =
          (SwipeRefreshLayout) ContextUtils.findChildViewById(id, rootView);
      if (swipeRefreshLayoutHome == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ContextUtils.findChildViewById(id, rootView);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an InsetsConstraintLayout; any other type
      // throws ClassCastException after every child was found.
      return new FragmentPlanningBinding((InsetsConstraintLayout) rootView, adView, imgSorting,
          rvPlanning, swipeRefreshLayoutHome, viewHeader);
    }
    // The name has the form package:id/entry, e.g. com.telbelix.moneymanagement:id/rv_planning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
