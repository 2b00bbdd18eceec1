/*
 * Inflates the transaction screen layout and binds its single FrameLayout container into a holder
 * rooted at a ConstraintLayout. The three-argument inflate does the work. It inflates without
 * attaching, adds the root to the parent when asked, and checks that container. It either builds
 * the binding or throws an exception naming the container id.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id container_transaction; it is the only child this binding exposes or checks.
   */
  @NonNull
  public final FrameLayout containerTransaction;

  public FragmentTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerTransaction) {
    this.rootView = rootView;
    this.containerTransaction = containerTransaction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only affects the root's layout parameters here; attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first missing view
    missingId: {
      // Only one lookup, so a failure here always reports container_transaction.
      id = R.id.container_transaction;
      FrameLayout containerTransaction = (FrameLayout) ContextUtils.findChildViewById(id, root);
      if (containerTransaction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentTransactionBinding((ConstraintLayout) root, containerTransaction);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
