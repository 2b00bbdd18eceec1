// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): an account of the in-memory auth stand-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final FirebaseAuth auth;
    /** The account's uid, fixed for the life of the process. */
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return auth.accountOf(uid).email;
    }

    @Nullable
    public String getDisplayName() {
        return auth.accountOf(uid).displayName;
    }

    /** Sets a new password (fails under 6 characters); the account can then sign in with it. */
    @NonNull
    public Task<Void> updatePassword(@NonNull String password) {
        return auth.updatePassword(uid, password);
    }

    /**
     * Checks the credential against this account: an email credential must name this account's email
     * with its password; a Google or Facebook credential must carry the identity linked to it.
     */
    @NonNull
    public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        return auth.reauthenticate(uid, credential);
    }

    @Override
    public String toString() {
        return "FirebaseUser(" + uid + ")";
    }
}
