/*
 * Inflates item_note_history and checks, in order, that the divider, latest-access-time,
 * note-content and note-title children are all present. Only the divider and the LinearLayout root
 * are kept in the binding; the three text views are looked up solely as a presence check and their
 * references are dropped. A missing child ends the check with a NullPointerException naming its
 * resource.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemNoteHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  public ItemNoteHistoryBinding(@NonNull LinearLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_note_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ContextUtils.findChildViewById(id, root);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_latest_access_time;
      TextView tvLatestAccessTime = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvLatestAccessTime == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvNoteTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast requires the layout's
      // root to be a LinearLayout.
      return new ItemNoteHistoryBinding((LinearLayout) root, divider);
    }
    // id holds the last id assigned, which is the one whose lookup failed, for example
    // R.id.tv_note_content when that view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
