/*
 * Binds the fragment_first layout by inflating it, optionally adding it to a parent, and then
 * looking up child views by id under the root. Three ids (img_main_icon, indicators_container and
 * tv_app_name) are required. A NullPointerException names the first of them, in check order, that
 * is not found. The other lookups are not checked, so the login, sign-up and slider fields can be
 * null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsFrameLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  public final InsetsFrameLayout rootView;

  /**
   * Null when the layout has no tv_goto_login view, so callers must check it before use, as with
   * tvGotoSignUp and sliderViewPager.
   */
  @Nullable
  public final TextView tvGotoLogin;

  @Nullable
  public final TextView tvGotoSignUp;

  @Nullable
  public final ViewPager2 sliderViewPager;

  public FragmentFirstBinding(@NonNull InsetsFrameLayout rootView, @Nullable TextView tvGotoLogin,
      @Nullable TextView tvGotoSignUp, @Nullable ViewPager2 sliderViewPager) {
    this.rootView = rootView;
    this.tvGotoLogin = tvGotoLogin;
    this.tvGotoSignUp = tvGotoSignUp;
    this.sliderViewPager = sliderViewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_first, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each required lookup stores its id in id before the null check. Breaking out of this
    // labelled block skips the return and reaches the error path, with id still holding the view
    // that was not found.
    missingId: {
      id = R.id.img_main_icon;
      ImageView imgMainIcon = ContextUtils.findChildViewById(id, rootView);
      if (imgMainIcon == null) {
        break missingId;
      }

      id = R.id.indicators_container;
      LinearLayout indicatorsContainer = ContextUtils.findChildViewById(id, rootView);
      if (indicatorsContainer == null) {
        break missingId;
      }

      // The following views are optional and are not required to be present.
      ViewPager2 introSliderViewpager = ContextUtils.findChildViewById(R.id.intro_slider_viewpager, rootView);

      id = R.id.tv_app_name;
      TextView tvAppName = ContextUtils.findChildViewById(id, rootView);
      if (tvAppName == null) {
        break missingId;
      }

      TextView tvGotoLogin = ContextUtils.findChildViewById(R.id.tv_goto_login, rootView);
      TextView tvGotoSignUp = ContextUtils.findChildViewById(R.id.tv_goto_signUp, rootView);
      TextView txtGotoLogin = ContextUtils.findChildViewById(R.id.txt_goto_login, rootView);
      TextView txtGotoSignUp = ContextUtils.findChildViewById(R.id.txt_goto_signUp, rootView);
      ViewPager2 vpSliderIntroduction = ContextUtils.findChildViewById(R.id.vp_slider_introduction, rootView);

      return new FragmentFirstBinding((InsetsFrameLayout) rootView, tvGotoLogin, tvGotoSignUp,
          vpSliderIntroduction);
    }
    // Example: if img_main_icon and indicators_container resolve but tv_app_name does not, id is
    // R.id.tv_app_name and the message ends with its resource name in package:id/tv_app_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
