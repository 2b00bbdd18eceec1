/*
 * Wraps the views of the dialog_delete layout in typed fields. Both inflate overloads end in the
 * three-argument one. That overload inflates the layout, attaches it when asked, then checks four
 * child ids in a fixed order inside a labeled block. The first missing id breaks out to a
 * NullPointerException that names it, and only the root and the two card views are kept in the
 * binding.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class DialogDeleteBinding implements ViewBinding {
  /**
   * inflate casts the inflated root to this type, so a layout whose top element is not a
   * RelativeLayout fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final CardView cvDelete;

  public DialogDeleteBinding(@NonNull RelativeLayout root, @NonNull CardView cvCancel,
      @NonNull CardView cvDelete) {
    this.root = root;
    this.cvCancel = cvCancel;
    this.cvDelete = cvDelete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root without adding
    // it; adding is done separately just below.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.cv_cancel;
      CardView cvCancel = (CardView) ContextUtils.findChildViewById(R.id.cv_cancel, root);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cv_delete;
      CardView cvDelete = (CardView) ContextUtils.findChildViewById(R.id.cv_delete, root);
      if (cvDelete == null) {
        break missingId;
      }

      // cv_first and tv_delete_title must be present for inflation to succeed, though no field
      // keeps them.
      id = R.id.cv_first;
      CardView cvFirst = (CardView) ContextUtils.findChildViewById(R.id.cv_first, root);
      if (cvFirst == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      TextView tvDeleteTitle = (TextView) ContextUtils.findChildViewById(R.id.tv_delete_title, root);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      return new DialogDeleteBinding((RelativeLayout) root, cvCancel, cvDelete);
    }
    // Reached only through a break. For example, if cv_cancel is found but cv_delete is not, id is
    // left at R.id.cv_delete and the message carries that id's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
