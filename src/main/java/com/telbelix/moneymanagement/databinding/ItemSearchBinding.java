/*
 * Inflates item_search and binds its tv_search text view as search, with the FrameLayout root
 * returned by getRoot.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView search;

  public ItemSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    String missingId;
    missingId: {
      TextView search = (TextView) ContextUtils.findChildViewById(R.id.tv_search, root);
      if (search == null) {
        // Computed only on this failure path, so missingId is set whenever the throw below runs.
        missingId = root.getResources().getResourceName(R.id.tv_search);
        break missingId;
      }
      // Requires the layout's root to be a FrameLayout, or the cast throws ClassCastException.
      return new ItemSearchBinding((FrameLayout) root, search);
    }
    // The message is the fixed prefix followed by the resource name of R.id.tv_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
