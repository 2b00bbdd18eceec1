/*
 * Adapts sign-in activity results to a GoogleAuthenticator, with one class serving two callbacks
 * selected by mode. Mode 0 matches handleSignInResult, and any other value matches
 * handleSignInLegacyResult. onActivityResult forwards to handleActivityResult, while equals and
 * hashCode come from a function reference to the matching authenticator method. As a result, two
 * adapters for the same authenticator and mode compare equal.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * The sign-in result of a {@link GoogleAuthenticator}: both modes read the picked account's
 * SignInCredential from the result and report through the authenticator's googleLoginSuccess and
 * loginFailed.
 */
public final class SignInResultHandler implements ActivityResultCallback<ActivityResult>, FunctionAdapter {
    /**
     * 0 selects the handleSignInResult path, and every other value selects the legacy path.
     */
    public final int mode;
    public final GoogleAuthenticator handler;

    public SignInResultHandler(GoogleAuthenticator helper, int mode) {
        this.mode = mode;
        this.handler = helper;
    }

    public final void handleActivityResult(ActivityResult activityResult) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "p0");
                GoogleAuthenticator helper = this.handler;
                // The result is discarded, so the call only throws NullPointerException if handler
                // is null.
                helper.getClass();
                // Code 1 goes to loginFailed both for a missing token and for an ApiException.
                int failureCode = 1;
                try {
                    Context context = helper.getFragment().getContext();
                    // With no context, the method returns without calling either callback, so the
                    // caller receives no outcome.
                    if (context != null) {
                        SignInCredential signInCredentialFromIntent = Identity.getSignInClient(context).getSignInCredentialFromIntent(activityResult.getData());
                        Intrinsics.checkNotNullExpressionValue(signInCredentialFromIntent, "getSignInClient(context)\u2026tent(activityResult.data)");
                        String idToken = signInCredentialFromIntent.getGoogleIdToken();
                        if (idToken != null) {
                            // The third callback argument is the account's email.
                            String accountDetail = signInCredentialFromIntent.getId();
                            if (accountDetail == null) {
                                accountDetail = "";
                            }
                            String displayName = signInCredentialFromIntent.getDisplayName();
                            if (displayName == null) {
                                displayName = "";
                            }
                            // Nulls were replaced with empty strings first, so success always
                            // receives three non-null strings, in the order token, display name,
                            // email.
                            helper.getGoogleLoginSuccess().invoke(idToken, displayName, accountDetail);
                            return;
                        }
                        // A credential without an ID token is reported as failure code 1 rather
                        // than success.
                        helper.getLoginFailed().invoke(Integer.valueOf(failureCode), "googleIdToken == null");
                        return;
                    }
                    return;
                } catch (ApiException e) {
                    // The exception is logged before the failure callback runs, so its cause is
                    // recorded.
                    Timber.e(e);
                    helper.getLoginFailed().invoke(Integer.valueOf(failureCode), "Fail to handle handleSignInResult()");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activityResult, "p0");
                GoogleAuthenticator legacyHelper = this.handler;
                // Read once before the try and used on both failure paths. Only ApiException is
                // caught, so any other exception from requireContext or the sign-in client escapes
                // this method.
                Function2 onFailure = legacyHelper.getLoginFailed();
                int legacyFailureCode = 1;
                try {
                    // A result with no account throws ApiException, which the catch below handles.
                    Context legacyContext = legacyHelper.getFragment().requireContext();
                    SignInCredential account = Identity.getSignInClient(legacyContext).getSignInCredentialFromIntent(activityResult.getData());
                    // Success needs only the token; the other two default to "". The third
                    // argument is the email, as in mode 0.
                    String token = account.getGoogleIdToken();
                    if (token != null) {
                        Function3 onSuccess = legacyHelper.getGoogleLoginSuccess();
                        String displayName = account.getDisplayName();
                        if (displayName == null) {
                            displayName = "";
                        }
                        String email = account.getId();
                        if (email == null) {
                            email = "";
                        }
                        onSuccess.invoke(token, displayName, email);
                        return;
                    }
                    onFailure.invoke(legacyFailureCode, "googleIdToken == null");
                    return;
                } catch (ApiException e2) {
                    Timber.e(e2);
                    onFailure.invoke(legacyFailureCode, "Fail to handle handleLegacySignInResult()");
                    return;
                }
        }
    }

    /**
     * Both branches behave the same: the other object is equal when it is both an
     * ActivityResultCallback and a FunctionAdapter whose delegate equals this one's.
     */
    public final boolean equals(Object obj) {
        switch (this.mode) {
            case 0:
                if ((obj instanceof ActivityResultCallback) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof ActivityResultCallback) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.mode) {
            case 0:
                return new FunctionReferenceImpl(1, this.handler, GoogleAuthenticator.class, "handleSignInResult", "handleSignInResult(Landroidx/activity/result/ActivityResult;)V", 0);
            default:
                return new FunctionReferenceImpl(1, this.handler, GoogleAuthenticator.class, "handleSignInLegacyResult", "handleSignInLegacyResult(Landroidx/activity/result/ActivityResult;)V", 0);
        }
    }

    public final int hashCode() {
        switch (this.mode) {
            case 0:
                // Hashes the delegate so hashCode agrees with equals.
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.mode) {
            case 0:
                // Both modes delegate to handleActivityResult, which itself switches on mode.
                handleActivityResult(obj);
                return;
            default:
                handleActivityResult(obj);
                return;
        }
    }
}
