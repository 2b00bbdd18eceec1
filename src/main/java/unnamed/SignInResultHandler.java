package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.auth_api.zbap;
import com.google.android.gms.tasks.Task;

/**
 * Mode 0 reads a SignInCredential from the result; any other mode reads a GoogleSignInAccount.
 * Both report through the helper's onSuccess and onFailure.
 */
public final class SignInResultHandler implements ActivityResultCallback, FunctionAdapter {
    public final int mode;
    public final GoogleSignInHelper handler;

    public SignInResultHandler(GoogleSignInHelper helper, int i) {
        this.mode = i;
        this.handler = helper;
    }

    public final void handleActivityResult(ActivityResult activityResult) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "p0");
                GoogleSignInHelper helper = this.handler;
                helper.getClass();
                // Every failure in this mode reports code 1.
                int i = 1;
                try {
                    Context context = helper.host.getContext();
                    // A null context ends here with neither callback invoked.
                    if (context != null) {
                        SignInCredential signInCredentialFromIntent = new zbap(context, new SignInClientOptions()).getSignInCredentialFromIntent(activityResult.data);
                        Intrinsics.checkNotNullExpressionValue(signInCredentialFromIntent, "getSignInClient(context)\u2026tent(activityResult.data)");
                        String idToken = signInCredentialFromIntent.googleIdToken;
                        if (idToken != null) {
                            // The third callback argument comes from the stored account, read
                            // under the store's lock, not from the credential; it is empty when no
                            // account is stored.
                            SignInAccountStore store = SignInAccountStore.getInstance(context);
                            GoogleSignInAccount googleSignInAccount;
                            synchronized (store) {
                                googleSignInAccount = store.account;
                            }
                            String accountDetail = googleSignInAccount != null ? googleSignInAccount.d : null;
                            // Missing values become "" so onSuccess never receives null.
                            if (accountDetail == null) {
                                accountDetail = "";
                            }
                            String displayName = signInCredentialFromIntent.displayName;
                            if (displayName == null) {
                                displayName = "";
                            }
                            helper.onSuccess.invoke(idToken, displayName, accountDetail);
                            return;
                        }
                        helper.onFailure.invoke(Integer.valueOf(i), "googleIdToken == null");
                        return;
                    }
                    return;
                } catch (ApiException e) {
                    AppLogger.instance.error(e);
                    helper.onFailure.invoke(Integer.valueOf(i), "Fail to handle handleSignInResult()");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activityResult, "p0");
                GoogleSignInHelper legacyHelper = this.handler;
                Function2 onFailure = legacyHelper.onFailure;
                // Every failure in this mode also reports code 1.
                int i2 = 1;
                try {
                    Task<GoogleSignInAccount> task = SignInUtils.getSignedInAccountFromIntent(activityResult.data);
                    Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(activityResult.data)");
                    // getResult rethrows a failed task's ApiException so the catch below handles
                    // it.
                    Object result = task.getResult(ApiException.class);
                    Intrinsics.checkNotNullExpressionValue(result, "task.getResult(ApiException::class.java)");
                    GoogleSignInAccount account = (GoogleSignInAccount) result;
                    // Success needs only this field; the other two default to "". The third
                    // argument comes from d, as in mode 0.
                    String token = account.c;
                    if (token != null) {
                        Function3 onSuccess = legacyHelper.onSuccess;
                        String second = account.e;
                        if (second == null) {
                            second = "";
                        }
                        String third = account.d;
                        if (third == null) {
                            third = "";
                        }
                        onSuccess.invoke(token, second, third);
                        return;
                    }
                    onFailure.invoke(i2, "googleIdToken == null");
                    return;
                } catch (ApiException e2) {
                    AppLogger.instance.error(e2);
                    onFailure.invoke(i2, "Fail to handle handleLegacySignInResult()");
                    return;
                }
        }
    }

    /**
     * Equality and hash both go through getFunctionDelegate, so two adapters match when they name
     * the same helper method on the same helper.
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
                return new FunctionReferenceImpl(1, this.handler, GoogleSignInHelper.class, "handleSignInResult", "handleSignInResult(Landroidx/activity/result/ActivityResult;)V");
            default:
                return new FunctionReferenceImpl(1, this.handler, GoogleSignInHelper.class, "handleSignInLegacyResult", "handleSignInLegacyResult(Landroidx/activity/result/ActivityResult;)V");
        }
    }

    public final int hashCode() {
        switch (this.mode) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                handleActivityResult((ActivityResult) obj);
                return;
            default:
                handleActivityResult((ActivityResult) obj);
                return;
        }
    }
}
