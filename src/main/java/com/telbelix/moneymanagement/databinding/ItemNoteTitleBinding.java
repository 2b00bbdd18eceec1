/*
 * Inflates item_note_title and binds its tv_note_title child into title, with the LinearLayout
 * root returned by getRoot.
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

public final class ItemNoteTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  public ItemNoteTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below; attachToParent set to true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_note_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    String missingId;
    missingId: {
      TextView title = (TextView) ContextUtils.findChildViewById(R.id.tv_note_title, root);
      // The name is resolved at the failure point, so missingId is set on every path that reaches
      // the throw.
      if (title == null) {
        missingId = root.getResources().getResourceName(R.id.tv_note_title);
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ItemNoteTitleBinding((LinearLayout) root, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
