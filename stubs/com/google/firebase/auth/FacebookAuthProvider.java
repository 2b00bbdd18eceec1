// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth): builds a credential from a Facebook access token.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FacebookAuthProvider {
    private FacebookAuthProvider() {
    }

    /** The token must be one the Facebook login stand-in issued, which carries the account's id, email and name. */
    @NonNull
    public static AuthCredential getCredential(@NonNull String accessToken) {
        return new AuthCredential.Of(AuthCredential.FACEBOOK, accessToken, null);
    }
}
