// Stand-in for com.google.firebase.auth.EmailAuthProvider (firebase-auth): builds an email-and-password credential.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider {
    private EmailAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        return new AuthCredential.Of(AuthCredential.PASSWORD, email, password);
    }
}
