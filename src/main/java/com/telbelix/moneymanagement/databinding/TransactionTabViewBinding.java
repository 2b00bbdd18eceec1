/*
 * Inflates the transaction tab view and binds its root constraint layout and title text view.
 * inflate delegates to bind, which casts the root and then requires the title ID. bind can also be
 * used on a root inflated elsewhere, and it throws a NullPointerException naming the title ID when
 * it is absent.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class TransactionTabViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  public TransactionTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so on a failed lookup the view stays attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  public static TransactionTabViewBinding bind(View rootView) {
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException even
    // when the title view exists.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_tab_title;
      // The lookup is given the original rootView, not the cast layout; both refer to the same
      // object.
      TextView tvTabTitle = (TextView) ContextUtils.findChildViewById(R.id.tv_tab_title, rootView);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The binding keeps both the cast root and the found title view.
      return new TransactionTabViewBinding(layout, tvTabTitle);
    }
    // The only ID checked is tv_tab_title, so that is always the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
