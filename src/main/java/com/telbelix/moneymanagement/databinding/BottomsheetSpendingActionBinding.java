/*
 * Inflates the spending action bottom sheet, requires its add-detail and import-default text
 * options, and keeps only the root LinearLayout. A missing view stops the labeled block and is
 * reported by resource name in a NullPointerException.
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

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class BottomsheetSpendingActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BottomsheetSpendingActionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSpendingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSpendingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_spending_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast comes before the lookups, so a root that is not a LinearLayout throws
    // ClassCastException before any missing-view check.
    LinearLayout rootLayout = (LinearLayout) root;
    int id;
    missingId: {
      // id always holds the ID being searched, which is the value the error path reports after a
      // break.
      id = R.id.tv_add_spending_detail;
      TextView tvAddSpendingDetail = (TextView) ContextUtils.findChildViewById(R.id.tv_add_spending_detail, root);
      if (tvAddSpendingDetail == null) {
        break missingId;
      }

      id = R.id.tv_import_default_spending;
      TextView tvImportDefaultSpending =
          (TextView) ContextUtils.findChildViewById(R.id.tv_import_default_spending, root);
      if (tvImportDefaultSpending == null) {
        break missingId;
      }

      return new BottomsheetSpendingActionBinding(rootLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    // For example, an absent tv_import_default_spending gives a message ending in
    // package:id/tv_import_default_spending.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
