/*
 * Inflates the account item layout and holds typed references to its two switches and two text
 * views next to the ConstraintLayout root. The short inflate overload delegates to the full one
 * with no parent. The full one inflates, optionally attaches, then looks up each required child in
 * a fixed order and builds the binding only if all four are found. Any absent child ends in a
 * NullPointerException naming that child's resource.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchButtonLanguage;

  @NonNull
  public final SwitchCompat switchButtonSimple;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public LayoutItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchButtonLanguage, @NonNull SwitchCompat switchButtonSimple,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchButtonLanguage = switchButtonLanguage;
    this.switchButtonSimple = switchButtonSimple;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The caller must add the view returned by getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view
    // equal to the layout's own root, which the ConstraintLayout cast below relies on.
    View root = inflater.inflate(R.layout.layout_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in field order, and the first null sets id and breaks out. When several children
    // are absent, only the earliest is reported, e.g. switch_button_language before tv_title.
    missingId: {
      SwitchCompat switchButtonLanguage = ContextUtils.findChildView(R.id.switch_button_language, root);
      if (switchButtonLanguage == null) {
        id = R.id.switch_button_language;
        break missingId;
      }

      SwitchCompat switchButtonSimple = ContextUtils.findChildView(R.id.switch_button_simple, root);
      if (switchButtonSimple == null) {
        id = R.id.switch_button_simple;
        break missingId;
      }

      TextView tvSubTitle = ContextUtils.findChildView(R.id.tv_sub_title, root);
      if (tvSubTitle == null) {
        id = R.id.tv_sub_title;
        break missingId;
      }

      TextView tvTitle = ContextUtils.findChildView(R.id.tv_title, root);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutItemAccountBinding((ConstraintLayout) root, switchButtonLanguage,
          switchButtonSimple, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
