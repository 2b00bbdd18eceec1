// Stand-in for com.google.android.gms.auth.api.identity.Identity (play-services-auth): hands out the Google sign-in client.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Identity {
    private Identity() {
    }

    @NonNull
    public static SignInClient getSignInClient(@NonNull Context context) {
        return new SignInClient(context);
    }
}
