// Part of the Firebase Auth stand-in: reads the identity carried by a token from the Google or Facebook stand-in.
package com.google.firebase.auth;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The sign-in stand-ins issue unsigned JWT-shaped tokens, "header.payload." with a base64url JSON
 * payload holding "sub" (the provider's user id), "email" and "name". Nothing is verified: there is no
 * provider to ask.
 */
final class ProviderIdentity {
    final String subject;
    final String email;
    final String name;

    private ProviderIdentity(String subject, String email, String name) {
        this.subject = subject;
        this.email = email;
        this.name = name;
    }

    /** The identity in {@code token}, or null when the token is not one the stand-ins issued. */
    static ProviderIdentity decode(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JSONObject payload = new JSONObject(json);
            String subject = payload.optString("sub", "");
            if (subject.isEmpty()) {
                return null;
            }
            String email = payload.optString("email", "");
            String name = payload.optString("name", "");
            return new ProviderIdentity(subject, email.isEmpty() ? null : email, name.isEmpty() ? null : name);
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
