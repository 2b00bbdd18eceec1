/*
 * Inflates item_planning, whose root must be a CardView, and checks four children in order: the
 * budget icon, the category image, the name text and the budget text. The root is stored twice, as
 * rootView and layout, along with the last three children; the budget icon is only checked and its
 * reference is dropped. The first missing child is reported by resource name in a
 * NullPointerException.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemPlanningBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView, since inflate passes the root cast to CardView for both arguments.
   */
  @NonNull
  public final CardView layout;

  @NonNull
  public final ImageView showCategory;

  @NonNull
  public final TextView namePlanning;

  @NonNull
  public final TextView showBudgetPlanning;

  public ItemPlanningBinding(@NonNull CardView rootView, @NonNull CardView layout,
      @NonNull ImageView showCategory, @NonNull TextView namePlanning,
      @NonNull TextView showBudgetPlanning) {
    this.rootView = rootView;
    this.layout = layout;
    this.showCategory = showCategory;
    this.namePlanning = namePlanning;
    this.showBudgetPlanning = showBudgetPlanning;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToParent set to true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      CardView layout = (CardView) root;

      id = R.id.img_iconBudget;
      // Required for the binding to be built even though it is not stored.
      ImageView iconBudget = (ImageView) ContextUtils.findChildViewById(id, root);
      if (iconBudget == null) {
        break missingId;
      }

      id = R.id.img_showCategory;
      ImageView showCategory = (ImageView) ContextUtils.findChildViewById(id, root);
      if (showCategory == null) {
        break missingId;
      }

      id = R.id.txt_namePlanningItem;
      TextView namePlanning = (TextView) ContextUtils.findChildViewById(id, root);
      if (namePlanning == null) {
        break missingId;
      }

      id = R.id.txt_showBudgetPlanning;
      TextView showBudgetPlanning = (TextView) ContextUtils.findChildViewById(id, root);
      if (showBudgetPlanning == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ItemPlanningBinding((CardView) root, layout, showCategory, namePlanning,
          showBudgetPlanning);
    }
    // id still holds the failed lookup's id, for example R.id.txt_namePlanningItem if the name
    // text is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
