package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

/**
 * The type Item statistic title binding.
 */
public final class ItemStatisticTitleBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final LinearLayout rootView;
  
  /**
   * The Tv statistic title.
   */
  @NonNull
  public final TextView tvStatisticTitle;
  
  /**
   * Keeps the root and the title view; both come from inflate after the lookup below succeeded.
   */
  public ItemStatisticTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStatisticTitle) {
    this.rootView = rootView;
    this.tvStatisticTitle = tvStatisticTitle;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate item statistic title binding.
   *
   * @param inflater the inflater
   *
   * @return the item statistic title binding
   */
  @NonNull
  public static ItemStatisticTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate item statistic title binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item statistic title binding
   */
  @NonNull
  public static ItemStatisticTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. Attaching is separate and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only one view is required. If it is missing, break leaves id on it and the code below
    // throws.
    missingId: {
      id = R.id.tv_statistic_title;
      TextView tvStatisticTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvStatisticTitle == null) {
        break missingId;
      }
      
      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ItemStatisticTitleBinding((LinearLayout) root, tvStatisticTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
