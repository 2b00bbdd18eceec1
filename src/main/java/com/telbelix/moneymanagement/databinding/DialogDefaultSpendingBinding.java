/*
 * Inflates the default spending dialog and checks for its cancel and import images, spending list,
 * title text and header in that order. Only the root LinearLayout and the header view are kept.
 * The first missing ID breaks out of the labeled block and is reported by resource name in a
 * NullPointerException, so a returned binding always had all five views present.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class DialogDefaultSpendingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, so whatever class the layout declares under view_header is accepted.
   */
  @NonNull
  public final View viewHeader;

  public DialogDefaultSpendingBinding(@NonNull LinearLayout rootView, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and attaching is done manually. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_default_spending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Assigning id first means a break reports this ID rather than the one checked before it.
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ContextUtils.findChildViewById(R.id.iv_cancel, root);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_import;
      ImageView ivImport = (ImageView) ContextUtils.findChildViewById(R.id.iv_import, root);
      if (ivImport == null) {
        break missingId;
      }

      // A RecyclerView is required here, and a different class under this ID throws
      // ClassCastException rather than the missing-view message.
      id = R.id.rv_default_spending;
      RecyclerView rvDefaultSpending =
          (RecyclerView) ContextUtils.findChildViewById(R.id.rv_default_spending, root);
      if (rvDefaultSpending == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      TextView tvTitleHeader = (TextView) ContextUtils.findChildViewById(R.id.tv_title_header, root);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ContextUtils.findChildViewById(R.id.view_header, root);
      if (viewHeader == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so it must be a LinearLayout.
      return new DialogDefaultSpendingBinding((LinearLayout) root, viewHeader);
    }
    String missingId = root.getResources().getResourceName(id);
    // If tv_title_header were absent, the message would end in package:id/tv_title_header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
