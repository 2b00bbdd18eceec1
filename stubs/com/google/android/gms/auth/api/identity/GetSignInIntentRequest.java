// Stand-in for com.google.android.gms.auth.api.identity.GetSignInIntentRequest (play-services-auth): the options of a Google sign-in request.
package com.google.android.gms.auth.api.identity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GetSignInIntentRequest {
    private final String serverClientId;

    private GetSignInIntentRequest(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private String serverClientId;

        private Builder() {
        }

        /** The server's OAuth client id; the stand-in only checks that one is given. */
        @NonNull
        public Builder setServerClientId(@NonNull String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        @NonNull
        public GetSignInIntentRequest build() {
            return new GetSignInIntentRequest(serverClientId);
        }
    }
}
