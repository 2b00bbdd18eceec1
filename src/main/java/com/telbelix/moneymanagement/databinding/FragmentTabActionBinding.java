/*
 * Inflates the action sheet layout and binds its background, its main action image and four custom
 * TabAction entries into a holder rooted at a ConstraintLayout. Callers go through one of the two
 * static inflate methods. They inflate without attaching and add the root to the parent when
 * asked. They then look up eight children in a fixed order. If all are found the binding is built;
 * otherwise an exception names the first missing id. Two of the looked-up containers are required
 * to exist but are not exposed as fields.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.TabAction;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsLinearLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, and its lookup has no cast, so any view type under id background is
   * accepted.
   */
  @NonNull
  public final View background;

  /**
   * An ImageView, not a TabAction, despite sharing its name with the custom TabAction type used by
   * the four fields below.
   */
  @NonNull
  public final ImageView tabAction;

  /**
   * This and the next three fields have the custom TabAction type, so the view under each of their
   * ids must be a TabAction or the cast during lookup throws.
   */
  @NonNull
  public final TabAction tabAddNote;

  @NonNull
  public final TabAction tabAddTransaction;

  @NonNull
  public final TabAction tabQuickTransaction;

  @NonNull
  public final TabAction tabSetIncomeGoal;

  /**
   * Receives the six exposed views and stores each in a final field; inflate calls it only after
   * all eight lookups succeeded.
   */
  public FragmentTabActionBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ImageView tabAction, @NonNull TabAction tabAddNote,
      @NonNull TabAction tabAddTransaction, @NonNull TabAction tabQuickTransaction,
      @NonNull TabAction tabSetIncomeGoal) {
    this.rootView = rootView;
    this.background = background;
    this.tabAction = tabAction;
    this.tabAddNote = tabAddNote;
    this.tabAddTransaction = tabAddTransaction;
    this.tabQuickTransaction = tabQuickTransaction;
    this.tabSetIncomeGoal = tabSetIncomeGoal;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed and attaching is done on the next lines; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first missing view
    missingId: {
      // First in the lookup order, so if background and any later view are both missing, the
      // message names background.
      id = R.id.background;
      View background = ContextUtils.findChildViewById(id, root);
      if (background == null) {
        break missingId;
      }

      // This insets container and the one after it must be present for inflation to succeed,
      // though the constructor takes no reference to them.
      id = R.id.cl_main_bottom_sheet;
      InsetsConstraintLayout clMainBottomSheet =
          (InsetsConstraintLayout) ContextUtils.findChildViewById(id, root);
      if (clMainBottomSheet == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_temp;
      InsetsLinearLayout llBottomBarTemp =
          (InsetsLinearLayout) ContextUtils.findChildViewById(id, root);
      if (llBottomBarTemp == null) {
        break missingId;
      }

      // Cast to ImageView before the null check, so a view of another type here fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.tab_action;
      ImageView tabAction = (ImageView) ContextUtils.findChildViewById(id, root);
      if (tabAction == null) {
        break missingId;
      }

      id = R.id.tab_add_note;
      TabAction tabAddNote = (TabAction) ContextUtils.findChildViewById(id, root);
      if (tabAddNote == null) {
        break missingId;
      }

      id = R.id.tab_add_transaction;
      TabAction tabAddTransaction = (TabAction) ContextUtils.findChildViewById(id, root);
      if (tabAddTransaction == null) {
        break missingId;
      }

      id = R.id.tab_quick_transaction;
      TabAction tabQuickTransaction = (TabAction) ContextUtils.findChildViewById(id, root);
      if (tabQuickTransaction == null) {
        break missingId;
      }

      id = R.id.tab_set_income_goal;
      TabAction tabSetIncomeGoal = (TabAction) ContextUtils.findChildViewById(id, root);
      if (tabSetIncomeGoal == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout for this cast to succeed.
      return new FragmentTabActionBinding((ConstraintLayout) root, background, tabAction,
          tabAddNote, tabAddTransaction, tabQuickTransaction, tabSetIncomeGoal);
    }
    // id is the last value assigned before the break, which is the id whose lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
