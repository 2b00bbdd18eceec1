/*
 * Inflates item_note_history_list and requires three children in order: the horizontal scroll
 * view, the ll_note_history_list container and the empty-list text. The scroll view is only
 * checked, not kept; the container and the empty text are stored with the ConstraintLayout root.
 * Any absent child yields a NullPointerException naming that id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemNoteHistoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoteHistoryList;

  @NonNull
  public final TextView tvEmptyList;

  public ItemNoteHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoteHistoryList, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.llNoteHistoryList = llNoteHistoryList;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; attaching is done by addView below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_note_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hsv_note_history;
      // Checked first, so if both it and the container are missing the error names
      // R.id.hsv_note_history.
      HorizontalScrollView hsvNoteHistory = (HorizontalScrollView) ContextUtils.findChildViewById(id, root);
      if (hsvNoteHistory == null) {
        break missingId;
      }

      id = R.id.ll_note_history_list;
      LinearLayout llNoteHistoryList = (LinearLayout) ContextUtils.findChildViewById(id, root);
      if (llNoteHistoryList == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemNoteHistoryListBinding((ConstraintLayout) root, llNoteHistoryList,
          tvEmptyList);
    }
    // id is left at the failed lookup's id; getResourceName turns it into a readable name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
