/*
 * Binds the fragment_utilities layout. inflate looks up seventeen children in a fixed order and
 * aborts on the first null with a NullPointerException naming that id's resource. Otherwise it
 * constructs the binding from the ConstraintLayout root and thirteen of those children. Ten of the
 * kept fields are AccountItemView rows, including tvCategories despite its prefix, and three are
 * TextViews. The banner image, scroll view, premium label and hint row must exist but are not
 * kept.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.AccountItemView;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentUtilitiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each switchButton field holds the AccountItemView found under the matching switch_button_ id.
   */
  @NonNull
  public final AccountItemView switchButtonChangePassword;

  @NonNull
  public final AccountItemView switchButtonDarkMode;

  @NonNull
  public final AccountItemView switchButtonLanguageChanges;

  @NonNull
  public final AccountItemView switchButtonReceiveNotification;

  @NonNull
  public final AccountItemView switchButtonReceiveNotificationWithSound;

  @NonNull
  public final AccountItemView switchButtonReceiveNotificationWithVibrate;

  @NonNull
  public final AccountItemView switchButtonReview;

  @NonNull
  public final AccountItemView switchButtonShareApp;

  @NonNull
  public final AccountItemView switchButtonTouchId;

  @NonNull
  public final TextView tvAccountEmail;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Typed AccountItemView, not TextView. inflate casts the view under R.id.tv_categories to that
   * type, so it throws ClassCastException if the layout holds a different view class there.
   */
  @NonNull
  public final AccountItemView tvCategories;

  @NonNull
  public final TextView tvSignOuts;

  /**
   * Takes the thirteen children in the same order inflate passes them and stores them unchecked; a
   * caller building it directly gets no null checks.
   */
  public FragmentUtilitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountItemView switchButtonChangePassword,
      @NonNull AccountItemView switchButtonDarkMode,
      @NonNull AccountItemView switchButtonLanguageChanges,
      @NonNull AccountItemView switchButtonReceiveNotification,
      @NonNull AccountItemView switchButtonReceiveNotificationWithSound,
      @NonNull AccountItemView switchButtonReceiveNotificationWithVibrate,
      @NonNull AccountItemView switchButtonReview,
      @NonNull AccountItemView switchButtonShareApp,
      @NonNull AccountItemView switchButtonTouchId, @NonNull TextView tvAccountEmail,
      @NonNull TextView tvAccountName, @NonNull AccountItemView tvCategories,
      @NonNull TextView tvSignOuts) {
    this.rootView = rootView;
    this.switchButtonChangePassword = switchButtonChangePassword;
    this.switchButtonDarkMode = switchButtonDarkMode;
    this.switchButtonLanguageChanges = switchButtonLanguageChanges;
    this.switchButtonReceiveNotification = switchButtonReceiveNotification;
    this.switchButtonReceiveNotificationWithSound = switchButtonReceiveNotificationWithSound;
    this.switchButtonReceiveNotificationWithVibrate = switchButtonReceiveNotificationWithVibrate;
    this.switchButtonReview = switchButtonReview;
    this.switchButtonShareApp = switchButtonShareApp;
    this.switchButtonTouchId = switchButtonTouchId;
    this.tvAccountEmail = tvAccountEmail;
    this.tvAccountName = tvAccountName;
    this.tvCategories = tvCategories;
    this.tvSignOuts = tvSignOuts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes from the XML are
    // not applied until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the explicit addView below controls attachment; a true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_utilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // The assignment to id comes before each lookup, so a break leaves id on the failing child.
    // For example, if every view up to switch_button_review resolves but switch_button_share_app
    // does not, that id is reported and the later children are never looked up.
    missingId: {
      // Looked up first; the banner is required but not kept in a field.
      id = R.id.iv_banner_sale_off;
      ImageView ivBannerSaleOff = (ImageView) ContextUtils.findChildViewById(id, root);
      if (ivBannerSaleOff == null) {
        break missingId;
      }

      // The scroll view is required but not stored; the rows are looked up from root directly, not
      // through it.
      id = R.id.sv_account;
      ScrollView svAccount = (ScrollView) ContextUtils.findChildViewById(id, root);
      if (svAccount == null) {
        break missingId;
      }

      id = R.id.switch_button_change_password;
      AccountItemView switchButtonChangePassword =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (switchButtonChangePassword == null) {
        break missingId;
      }

      id = R.id.switch_button_dark_mode;
      AccountItemView switchButtonDarkMode =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (switchButtonDarkMode == null) {
        break missingId;
      }

      id = R.id.switch_button_language_changes;
      AccountItemView switchButtonLanguageChanges =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (switchButtonLanguageChanges == null) {
        break missingId;
      }

      id = R.id.switch_button_receive_notification;
      AccountItemView switchButtonReceiveNotification =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (switchButtonReceiveNotification == null) {
        break missingId;
      }

      id = R.id.switch_button_receive_notification_with_sound;
      AccountItemView switchButtonReceiveNotificationWithSound =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (switchButtonReceiveNotificationWithSound == null) {
        break missingId;
      }

      id = R.id.switch_button_receive_notification_with_vibrate;
      AccountItemView switchButtonReceiveNotificationWithVibrate =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (switchButtonReceiveNotificationWithVibrate == null) {
        break missingId;
      }

      id = R.id.switch_button_review;
      AccountItemView switchButtonReview =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (switchButtonReview == null) {
        break missingId;
      }

      id = R.id.switch_button_share_app;
      AccountItemView switchButtonShareApp =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (switchButtonShareApp == null) {
        break missingId;
      }

      id = R.id.switch_button_touch_id;
      AccountItemView switchButtonTouchId =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (switchButtonTouchId == null) {
        break missingId;
      }

      id = R.id.tv_account_email;
      TextView tvAccountEmail = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvAccountEmail == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvAccountName == null) {
        break missingId;
      }

      // Checked for presence only; it is not passed to the constructor.
      id = R.id.tv_buy_premium;
      TextView tvBuyPremium = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvBuyPremium == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      AccountItemView tvCategories = (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (tvCategories == null) {
        break missingId;
      }

      // Cast to AccountItemView, like tvCategories, despite its tv prefix; it is only checked, not
      // stored.
      id = R.id.tv_hint_dont_receive_notification;
      AccountItemView tvHintDontReceiveNotification =
          (AccountItemView) ContextUtils.findChildViewById(id, root);
      if (tvHintDontReceiveNotification == null) {
        break missingId;
      }

      id = R.id.tv_sign_outs;
      TextView tvSignOuts = (TextView) ContextUtils.findChildViewById(id, root);
      if (tvSignOuts == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentUtilitiesBinding((ConstraintLayout) root, switchButtonChangePassword,
          switchButtonDarkMode, switchButtonLanguageChanges, switchButtonReceiveNotification,
          switchButtonReceiveNotificationWithSound, switchButtonReceiveNotificationWithVibrate,
          switchButtonReview, switchButtonShareApp, switchButtonTouchId, tvAccountEmail,
          tvAccountName, tvCategories, tvSignOuts);
    }
    // getResourceName turns the failing id into its package:type/entry name; this line is reached
    // only through a break.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
