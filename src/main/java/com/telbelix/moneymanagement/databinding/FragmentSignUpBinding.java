/*
 * Binds the sign-up form and holds its start card, four input fields and the sign-up link text.
 * The three-argument inflate inflates the layout and optionally attaches it. It then checks ten
 * children in a fixed order, and four label texts among them must exist but are not kept. If all
 * are present it returns a binding; otherwise the first absent id is reported through a
 * NullPointerException.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsFrameLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  public final InsetsFrameLayout rootView;

  @NonNull
  public final CardView cvStartSignup;

  @NonNull
  public final EditText edtRetypeSignupPassword;

  @NonNull
  public final EditText edtSignupEmail;

  @NonNull
  public final EditText edtSignupName;

  @NonNull
  public final EditText edtSignupPassword;

  @NonNull
  public final TextView tvGotoSignup;

  /**
   * Fields are assigned without checks, so a direct caller must supply non-null views to honour
   * the annotations.
   */
  public FragmentSignUpBinding(@NonNull InsetsFrameLayout rootView,
      @NonNull CardView cvStartSignup, @NonNull EditText edtRetypeSignupPassword,
      @NonNull EditText edtSignupEmail, @NonNull EditText edtSignupName,
      @NonNull EditText edtSignupPassword, @NonNull TextView tvGotoSignup) {
    this.rootView = rootView;
    this.cvStartSignup = cvStartSignup;
    this.edtRetypeSignupPassword = edtRetypeSignupPassword;
    this.edtSignupEmail = edtSignupEmail;
    this.edtSignupName = edtSignupName;
    this.edtSignupPassword = edtSignupPassword;
    this.tvGotoSignup = tvGotoSignup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only decides the root's layout params.
    View rootView = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      // When the flag is true the parent must be non-null, since addView is called on it.
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cv_start_signup;
      CardView cvStartSignup = (CardView) ContextUtils.findChildViewById(id, rootView);
      if (cvStartSignup == null) {
        break missingId;
      }

      id = R.id.edt_retype_signup_password;
      // Each EditText cast throws ClassCastException if the id maps to a view of another type,
      // which ends binding before the null check.
      EditText edtRetypeSignupPassword = (EditText) ContextUtils.findChildViewById(id, rootView);
      if (edtRetypeSignupPassword == null) {
        break missingId;
      }

      id = R.id.edt_signup_email;
      EditText edtSignupEmail = (EditText) ContextUtils.findChildViewById(id, rootView);
      if (edtSignupEmail == null) {
        break missingId;
      }

      id = R.id.edt_signup_name;
      EditText edtSignupName = (EditText) ContextUtils.findChildViewById(id, rootView);
      if (edtSignupName == null) {
        break missingId;
      }

      id = R.id.edt_signup_password;
      EditText edtSignupPassword = (EditText) ContextUtils.findChildViewById(id, rootView);
      if (edtSignupPassword == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      // This label and the three other title texts below are only checked for presence, and none
      // of them reaches the constructor.
      TextView tvFullName = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_gmail;
      TextView tvGmail = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvGmail == null) {
        break missingId;
      }

      id = R.id.tv_goto_signup;
      TextView tvGotoSignup = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvGotoSignup == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_retype_password_title;
      TextView tvRetypePasswordTitle = (TextView) ContextUtils.findChildViewById(id, rootView);
      if (tvRetypePasswordTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an InsetsFrameLayout.
      return new FragmentSignUpBinding((InsetsFrameLayout) rootView, cvStartSignup,
          edtRetypeSignupPassword, edtSignupEmail, edtSignupName, edtSignupPassword,
          tvGotoSignup);
    }
    // With cv_start_signup absent the message names com.telbelix.moneymanagement:id/cv_start_signup,
    // and no later id is examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
