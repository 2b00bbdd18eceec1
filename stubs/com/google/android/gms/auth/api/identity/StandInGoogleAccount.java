// Part of the Google sign-in stand-in: the one account it hands out, a clearly fake demo identity.
package com.google.android.gms.auth.api.identity;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The stand-in account. Its ID token is an unsigned JWT-shaped string, "header.payload.", whose payload
 * carries the account's id ("sub"), email and name, so the Firebase Auth stand-in can tell who signs in.
 */
final class StandInGoogleAccount {
    static final String EMAIL = "google.user@example.com";
    static final String DISPLAY_NAME = "Google Stand-in User";
    static final String SUBJECT = "stand-in-google-user";

    private StandInGoogleAccount() {
    }

    static String idToken() {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "google-sign-in-stand-in")
                    .put("sub", SUBJECT)
                    .put("email", EMAIL)
                    .put("name", DISPLAY_NAME);
            return encode(header) + "." + encode(payload) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject json) {
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
