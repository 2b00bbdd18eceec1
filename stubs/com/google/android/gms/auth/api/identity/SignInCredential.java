// Stand-in for com.google.android.gms.auth.api.identity.SignInCredential (play-services-auth): the signed-in Google account read from a sign-in result.
package com.google.android.gms.auth.api.identity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SignInCredential {
    private final String id;
    private final String displayName;
    private final String googleIdToken;

    SignInCredential(String id, String displayName, String googleIdToken) {
        this.id = id;
        this.displayName = displayName;
        this.googleIdToken = googleIdToken;
    }

    /** The account's email address. */
    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    /** The token to hand to GoogleAuthProvider.getCredential. */
    @Nullable
    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
