// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth): the failure of an auth task; its message says why.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    FirebaseAuthException(@NonNull String message) {
        super(message);
    }
}
