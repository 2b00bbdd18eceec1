/*
 * Inflates item_note_simple and binds three text children, content, created time and title, looked
 * up in that order, to final fields alongside the LinearLayout root. If any is missing, the first
 * absent id is reported through a NullPointerException and no binding is built.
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

public final class ItemNoteSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Bound from R.id.tv_note_created_time; this class only holds the view and sets no text on it.
   */
  @NonNull
  public final TextView createdTime;

  @NonNull
  public final TextView title;

  public ItemNoteSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView createdTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.createdTime = createdTime;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order matters only for the error: with content and title both absent, the
      // message names R.id.tv_note_content.
      id = R.id.tv_note_content;
      TextView content = (TextView) ContextUtils.findChildViewById(id, root);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_note_created_time;
      TextView createdTime = (TextView) ContextUtils.findChildViewById(id, root);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView title = (TextView) ContextUtils.findChildViewById(id, root);
      if (title == null) {
        break missingId;
      }

      return new ItemNoteSimpleBinding((LinearLayout) root, content, createdTime, title);
    }
    // Turns the int id into its resource name so the exception message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
