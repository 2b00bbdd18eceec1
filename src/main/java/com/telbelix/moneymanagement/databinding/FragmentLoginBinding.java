/*
 * Inflates the fragment_login layout, checks twelve views by ID in a fixed order, and returns a
 * binding that holds the root InsetsFrameLayout plus eight of those views as public fields. The
 * checks are nested: each success opens the next level, and each level's failure branch, further
 * down, throws a NullPointerException naming the ID that failed. The first null lookup ends
 * inflation, so later IDs are never examined. The one-argument inflate delegates to the
 * three-argument form with no parent and no attaching.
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

public final class FragmentLoginBinding implements ViewBinding
{
    @NonNull
    public final CardView cvStartLogin;
    @NonNull
    public final EditText edtLoginEmail;
    @NonNull
    public final EditText edtLoginPassword;
    /**
     * The root is typed as InsetsFrameLayout, so fragment_login's root element must be that class,
     * or the cast in inflate throws ClassCastException.
     */
    @NonNull
    public final InsetsFrameLayout rootView;
    @NonNull
    public final TextView tvForgotPassword;
    @NonNull
    public final TextView tvGotoSignup;
    @NonNull
    public final TextView tvLoginWithFacebook;
    @NonNull
    public final TextView tvLoginWithGoogle;
    /**
     * viewSeparate is kept as a plain View, so any view class placed under view_separate is
     * accepted.
     */
    @NonNull
    public final View viewSeparate;
    
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // A null parent leaves the root without parent-derived LayoutParams until the caller adds
        // it somewhere.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent is passed only to supply LayoutParams; adding happens in the explicit addView
        // below, which needs a non-null viewGroup when attachToParent is true.
        final View inflate = layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Each ID is captured before its lookup, because its failure branch sits far below; the
        // else blocks pair with the ifs by nesting depth, innermost first.
        final int cv_start_login = R.id.cv_start_login;
        // The cast runs before the null test, so a view of another class under cv_start_login
        // throws ClassCastException instead of the missing-view message.
        final CardView cvStartLogin = (CardView)ContextUtils.findViewById(R.id.cv_start_login, inflate);
        if (cvStartLogin != null) {
            final int edt_login_email = R.id.edt_login_email;
            final EditText edtLoginEmail = (EditText)ContextUtils.findViewById(R.id.edt_login_email, inflate);
            if (edtLoginEmail != null) {
                final int edt_login_password = R.id.edt_login_password;
                final EditText edtLoginPassword = (EditText)ContextUtils.findViewById(R.id.edt_login_password, inflate);
                if (edtLoginPassword != null) {
                    final int tv_forgotPassword = R.id.tv_forgotPassword;
                    final TextView tvForgotPassword = (TextView)ContextUtils.findViewById(R.id.tv_forgotPassword, inflate);
                    if (tvForgotPassword != null) {
                        final int tv_get_more_login_method = R.id.tv_get_more_login_method;
                        // tv_get_more_login_method is checked for presence only; no field refers
                        // to it, so callers must find it through getRoot().
                        if (((TextView)ContextUtils.findViewById(R.id.tv_get_more_login_method, inflate)) != null) {
                            final int tv_gmail = R.id.tv_gmail;
                            // tv_gmail is likewise required but not stored in any field.
                            if (((TextView)ContextUtils.findViewById(R.id.tv_gmail, inflate)) != null) {
                                final int tv_goto_signup = R.id.tv_goto_signup;
                                final TextView tvGotoSignup = (TextView)ContextUtils.findViewById(R.id.tv_goto_signup, inflate);
                                if (tvGotoSignup != null) {
                                    final int tv_login_with_facebook = R.id.tv_login_with_facebook;
                                    final TextView tvLoginWithFacebook = (TextView)ContextUtils.findViewById(R.id.tv_login_with_facebook, inflate);
                                    if (tvLoginWithFacebook != null) {
                                        final int tv_login_with_google = R.id.tv_login_with_google;
                                        final TextView tvLoginWithGoogle = (TextView)ContextUtils.findViewById(R.id.tv_login_with_google, inflate);
                                        if (tvLoginWithGoogle != null) {
                                            final int tv_login_with_x = R.id.tv_login_with_x;
                                            // tv_login_with_x is required here, yet it has no
                                            // field, unlike the Facebook and Google text views
                                            // checked just before it.
                                            if (((TextView)ContextUtils.findViewById(R.id.tv_login_with_x, inflate)) != null) {
                                                final int tv_password_title = R.id.tv_password_title;
                                                // tv_password_title is the last presence-only check
                                                // before view_separate.
                                                if (((TextView)ContextUtils.findViewById(R.id.tv_password_title, inflate)) != null) {
                                                    final int view_separate = R.id.view_separate;
                                                    final View viewSeparate = ContextUtils.findViewById(R.id.view_separate, inflate);
                                                    if (viewSeparate != null) {
                                                        // The arguments are positional, and four of them are
                                                        // TextViews, so swapping two of them would still
                                                        // compile and bind the wrong views to the fields.
                                                        return new FragmentLoginBinding((InsetsFrameLayout)inflate, cvStartLogin, edtLoginEmail, edtLoginPassword, tvForgotPassword, tvGotoSignup, tvLoginWithFacebook, tvLoginWithGoogle, viewSeparate);
                                                    }
                                                    else {
                                                        // This is the innermost failure. Example: with every
                                                        // view except view_separate present, all eleven
                                                        // earlier checks pass and this branch throws with
                                                        // view_separate's name.
                                                        final int missingId = view_separate;
                                                        final String resourceName = inflate.getResources().getResourceName(missingId);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                    }
                                                }
                                                else {
                                                    final int missingId = tv_password_title;
                                                    final String resourceName = inflate.getResources().getResourceName(missingId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                            }
                                            else {
                                                // tv_login_with_x is reported here only when every
                                                // view before it in the order exists.
                                                final int missingId = tv_login_with_x;
                                                final String resourceName = inflate.getResources().getResourceName(missingId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                        }
                                        else {
                                            final int missingId = tv_login_with_google;
                                            final String resourceName = inflate.getResources().getResourceName(missingId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                    }
                                    else {
                                        final int missingId = tv_login_with_facebook;
                                        final String resourceName = inflate.getResources().getResourceName(missingId);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                }
                                else {
                                    final int missingId = tv_goto_signup;
                                    final String resourceName = inflate.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                            else {
                                final int missingId = tv_gmail;
                                final String resourceName = inflate.getResources().getResourceName(missingId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                        else {
                            final int missingId = tv_get_more_login_method;
                            final String resourceName = inflate.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                    else {
                        // This runs when the email and password fields exist but tv_forgotPassword
                        // does not.
                        final int missingId = tv_forgotPassword;
                        final String resourceName = inflate.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                else {
                    final int missingId = edt_login_password;
                    final String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            else {
                final int missingId = edt_login_email;
                final String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        else {
            final int missingId = cv_start_login;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            // This is the outermost failure. A layout without cv_start_login is reported here even
            // if other views are also absent, because no deeper check runs.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    /**
     * The constructor stores the references as given; any caller that builds a binding this way
     * skips every check that inflate performs.
     */
    public FragmentLoginBinding(@NonNull final InsetsFrameLayout rootView, @NonNull final CardView cvStartLogin, @NonNull final EditText edtLoginEmail, @NonNull final EditText edtLoginPassword, @NonNull final TextView tvForgotPassword, @NonNull final TextView tvGotoSignup, @NonNull final TextView tvLoginWithFacebook, @NonNull final TextView tvLoginWithGoogle, @NonNull final View viewSeparate) {
        this.rootView = rootView;
        this.cvStartLogin = cvStartLogin;
        this.edtLoginEmail = edtLoginEmail;
        this.edtLoginPassword = edtLoginPassword;
        this.tvForgotPassword = tvForgotPassword;
        this.tvGotoSignup = tvGotoSignup;
        this.tvLoginWithFacebook = tvLoginWithFacebook;
        this.tvLoginWithGoogle = tvLoginWithGoogle;
        this.viewSeparate = viewSeparate;
    }
}
