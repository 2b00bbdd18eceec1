// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth): the result of a successful sign-in or sign-up.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    /** The signed-in user. */
    @Nullable
    FirebaseUser getUser();
}
