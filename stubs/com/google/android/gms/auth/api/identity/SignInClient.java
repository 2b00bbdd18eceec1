// Stand-in for com.google.android.gms.auth.api.identity.SignInClient (play-services-auth): a Google sign-in that always signs in the stand-in account.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * There is no account picker: the intent of {@link #getSignInIntent} names an action no app handles,
 * and any result intent the caller gets back stands for "the user picked the stand-in account".
 */
public final class SignInClient {
    /** The action of the sign-in intent; nothing handles it, so the result must be fed to the caller. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.identity.STAND_IN_SIGN_IN";

    private final Context context;

    SignInClient(Context context) {
        this.context = context;
    }

    /** Nothing to forget: completes on the main looper. */
    @NonNull
    public Task<Void> signOut() {
        return completeOnMain(null, null);
    }

    /** A PendingIntent for the account picker; fails when the request has no server client id. */
    @NonNull
    public Task<PendingIntent> getSignInIntent(@NonNull GetSignInIntentRequest request) {
        String clientId = request.getServerClientId();
        if (clientId == null || clientId.trim().isEmpty()) {
            return completeOnMain(null, new ApiException(
                    new Status(CommonStatusCodes.DEVELOPER_ERROR, "The request has no server client id")));
        }
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        return completeOnMain(pending, null);
    }

    /**
     * The account picked: the stand-in account for any result intent; a null intent (the picker was
     * closed) throws an ApiException with status CANCELED.
     */
    @NonNull
    public SignInCredential getSignInCredentialFromIntent(@Nullable Intent data) throws ApiException {
        if (data == null) {
            throw new ApiException(Status.RESULT_CANCELED);
        }
        return new SignInCredential(StandInGoogleAccount.EMAIL, StandInGoogleAccount.DISPLAY_NAME,
                StandInGoogleAccount.idToken());
    }

    private static <T> Task<T> completeOnMain(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
