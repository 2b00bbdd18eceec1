// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth): what signInWithCredential and reauthenticate accept.
package com.google.firebase.auth;

/** Made only by {@link EmailAuthProvider}, {@link GoogleAuthProvider} and {@link FacebookAuthProvider}. */
public abstract class AuthCredential {
    static final String PASSWORD = "password";
    static final String GOOGLE = "google.com";
    static final String FACEBOOK = "facebook.com";

    /** One of the provider ids above. */
    final String provider;
    /** Email for PASSWORD; the ID token (Google) or access token (Facebook) otherwise. */
    final String identifier;
    /** The password for PASSWORD; null otherwise. */
    final String secret;

    AuthCredential(String provider, String identifier, String secret) {
        this.provider = provider;
        this.identifier = identifier;
        this.secret = secret;
    }

    /** The one concrete kind: the provider field tells them apart. */
    static final class Of extends AuthCredential {
        Of(String provider, String identifier, String secret) {
            super(provider, identifier, secret);
        }
    }
}
