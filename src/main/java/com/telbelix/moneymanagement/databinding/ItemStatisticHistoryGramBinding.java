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
 * The type Item statistic history gram binding.
 */
public final class ItemStatisticHistoryGramBinding implements ViewBinding {
  
  /**
   * The Root view.
   */
  @NonNull
  public final LinearLayout rootView;
  
  /**
   * Exposes only the root; the note title view is not kept as a field.
   */
  public ItemStatisticHistoryGramBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }
  
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflate item statistic history gram binding.
   *
   * @param inflater the inflater
   *
   * @return the item statistic history gram binding
   */
  @NonNull
  public static ItemStatisticHistoryGramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_ attributes
    // are dropped until a parent sets them.
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate item statistic history gram binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item statistic history gram binding
   */
  @NonNull
  public static ItemStatisticHistoryGramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_statistic_history_gram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Required although unused: a layout lacking this view makes inflation throw.
      id = R.id.tv_note_title;
      TextView tvNoteTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvNoteTitle == null) {
        break missingId;
      }
      
      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemStatisticHistoryGramBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
