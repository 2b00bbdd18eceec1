// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth): builds a credential from a Google ID token.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /**
     * The stand-in signs in with the ID token alone (the access token is not used): the token must be
     * one the Google sign-in stand-in issued, which carries the account's id, email and name.
     */
    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential.Of(AuthCredential.GOOGLE, idToken, null);
    }
}
