/*
 * Inflates the main activity layout and binds its required child views into one holder with final
 * fields. inflate(inflater) delegates with no parent. The three-argument inflate inflates
 * activity_main, optionally attaches it, then looks up each required ID in a fixed order inside a
 * labeled block. The first absent view breaks out of the block, and the ID recorded just before
 * that lookup becomes a resource name in a NullPointerException. The constructor runs only when
 * all lookups succeed, and the quick-transaction and loading views are wrapped in their own
 * bindings rather than kept as raw views.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.HomeTabViewV2;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsFrameLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of activity_main that callers use, and getRoot() returns the root. drawer_menu must
 * exist but is not kept.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FragmentQuickTransactionBinding quickTransaction;

  @NonNull
  public final InsetsConstraintLayout llBottomBar;

  @NonNull
  public final LayoutQuickTransactionLoadingBinding loading;

  @NonNull
  public final InsetsFrameLayout rightMenuQuickTransaction;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final HomeTabViewV2 tabAccount;

  @NonNull
  public final ImageView tabAction;

  @NonNull
  public final HomeTabViewV2 tabHome;

  @NonNull
  public final HomeTabViewV2 tabNote;

  @NonNull
  public final HomeTabViewV2 tabTransaction;

  /**
   * Stores the references as given, with no checks. inflate passes the root cast to
   * ConstraintLayout, plus nested bindings built from the found include roots.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull FragmentQuickTransactionBinding quickTransaction,
      @NonNull InsetsConstraintLayout llBottomBar, @NonNull LayoutQuickTransactionLoadingBinding loading,
      @NonNull InsetsFrameLayout rightMenuQuickTransaction,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull HomeTabViewV2 tabAccount,
      @NonNull ImageView tabAction, @NonNull HomeTabViewV2 tabHome, @NonNull HomeTabViewV2 tabNote,
      @NonNull HomeTabViewV2 tabTransaction) {
    this.rootView = rootView;
    this.container = container;
    this.quickTransaction = quickTransaction;
    this.llBottomBar = llBottomBar;
    this.loading = loading;
    this.rightMenuQuickTransaction = rightMenuQuickTransaction;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabAccount = tabAccount;
    this.tabAction = tabAction;
    this.tabHome = tabHome;
    this.tabNote = tabNote;
    this.tabTransaction = tabTransaction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which is cast later. A
    // non-null parent still supplies layout params, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it names the missing view.
    int id;
    missingId: {
      id = R.id.container;
      // Each cast assumes the layout declares that view type. A mismatch throws ClassCastException
      // instead of the missing-view error.
      FrameLayout container = (FrameLayout) ContextUtils.findChildViewById(R.id.container, root);
      if (container == null) {
        break missingId;
      }

      id = R.id.drawer_menu;
      DrawerLayout drawerMenu = (DrawerLayout) ContextUtils.findChildViewById(R.id.drawer_menu, root);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.layout_quick_transaction;
      View layoutQuickTransaction = ContextUtils.findChildViewById(R.id.layout_quick_transaction, root);
      if (layoutQuickTransaction == null) {
        break missingId;
      }
      // bind is called as soon as the include root is found, before the remaining IDs are checked,
      // so it runs even when a later view turns out to be missing.
      FragmentQuickTransactionBinding quickTransaction = FragmentQuickTransactionBinding.bind(layoutQuickTransaction);

      id = R.id.ll_bottom_bar;
      InsetsConstraintLayout llBottomBar =
          (InsetsConstraintLayout) ContextUtils.findChildViewById(R.id.ll_bottom_bar, root);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ContextUtils.findChildViewById(R.id.loading, root);
      if (loading == null) {
        break missingId;
      }
      LayoutQuickTransactionLoadingBinding loadingBinding = LayoutQuickTransactionLoadingBinding.bind(loading);

      id = R.id.right_menu_quick_transaction;
      InsetsFrameLayout rightMenuQuickTransaction =
          (InsetsFrameLayout) ContextUtils.findChildViewById(R.id.right_menu_quick_transaction, root);
      if (rightMenuQuickTransaction == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ContextUtils.findChildViewById(R.id.shimmer_view_container, root);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tab_account;
      HomeTabViewV2 tabAccount = (HomeTabViewV2) ContextUtils.findChildViewById(R.id.tab_account, root);
      if (tabAccount == null) {
        break missingId;
      }

      id = R.id.tab_action;
      ImageView tabAction = (ImageView) ContextUtils.findChildViewById(R.id.tab_action, root);
      if (tabAction == null) {
        break missingId;
      }

      id = R.id.tab_home;
      HomeTabViewV2 tabHome = (HomeTabViewV2) ContextUtils.findChildViewById(R.id.tab_home, root);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_note;
      HomeTabViewV2 tabNote = (HomeTabViewV2) ContextUtils.findChildViewById(R.id.tab_note, root);
      if (tabNote == null) {
        break missingId;
      }

      id = R.id.tab_transaction;
      HomeTabViewV2 tabTransaction = (HomeTabViewV2) ContextUtils.findChildViewById(R.id.tab_transaction, root);
      if (tabTransaction == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so activity_main's root must be a
      // ConstraintLayout or this throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) root, container, quickTransaction,
          llBottomBar, loadingBinding, rightMenuQuickTransaction, shimmerViewContainer, tabAccount,
          tabAction, tabHome, tabNote, tabTransaction);
    }
    // Reached only through a break. getResourceName expands the recorded ID into its full name, so
    // a missing tab_note gives a message ending in package:id/tab_note.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
