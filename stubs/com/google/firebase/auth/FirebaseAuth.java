// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth): a sign-in service whose accounts live in memory for the life of the process.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Accounts are made by email sign-up or by a first Google or Facebook sign-in and kept until the
 * process ends. Every call returns a Task that completes on the main looper, where the work is done,
 * in call order. No email is ever sent.
 */
public class FirebaseAuth {
    static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * The single instance is made on first call with no FirebaseApp needed, unlike Firebase, where
     * getInstance requires the default app to be initialized.
     */
    private static FirebaseAuth instance;

    /** One account; its email and name may be null for a provider that gave none. */
    static final class Account {
        final String uid;
        String email;
        String displayName;
        /** Null while the account has no password (provider sign-in only). */
        String passwordHash;
        final FirebaseUser user;

        Account(FirebaseAuth auth, String uid) {
            this.uid = uid;
            this.user = new FirebaseUser(auth, uid);
        }
    }

    /**
     * Accounts and the signed-in user live only in these maps and fields, so they are lost when
     * the process ends, whereas Firebase keeps accounts on its servers and restores the signed-in
     * user across restarts.
     */
    private final Map<String, Account> accountsByUid = new HashMap<>();
    /** Lower-cased email -> account. */
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    /** "provider:provider user id" -> account. */
    private final Map<String, Account> accountsByProviderId = new HashMap<>();
    private Account current;
    private final SecureRandom random = new SecureRandom();

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null. */
    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return current == null ? null : current.user;
    }

    /** Fails for a malformed or taken email, or a password under 6 characters; else signs the new account in. */
    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return onMain(() -> {
            checkEmailFormat(email);
            if (accountsByEmail.containsKey(normalize(email))) {
                // A taken email fails with the plain FirebaseAuthException here, where Firebase
                // gives its FirebaseAuthUserCollisionException subclass.
                throw new FirebaseAuthException("The email address " + email + " is already used by another account.");
            }
            checkPasswordLength(password);
            Account account = newAccount();
            account.email = email.trim();
            account.passwordHash = hash(account.uid, password);
            accountsByEmail.put(normalize(email), account);
            return signIn(account);
        });
    }

    /** Fails for an unknown email or a wrong password. */
    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return onMain(() -> signIn(checkPassword(email, password)));
    }

    /**
     * Email credential: as signInWithEmailAndPassword. Google or Facebook credential: signs in the
     * account of that identity, making it on first use, or joining the account that already has its email.
     */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        return onMain(() -> {
            if (AuthCredential.PASSWORD.equals(credential.provider)) {
                return signIn(checkPassword(credential.identifier, credential.secret));
            }
            ProviderIdentity identity = identityOf(credential);
            String providerKey = credential.provider + ":" + identity.subject;
            Account account = accountsByProviderId.get(providerKey);
            if (account == null && identity.email != null) {
                account = accountsByEmail.get(normalize(identity.email));
            }
            if (account == null) {
                account = newAccount();
                account.email = identity.email;
                if (identity.email != null) {
                    accountsByEmail.put(normalize(identity.email), account);
                }
            }
            if (account.displayName == null) {
                account.displayName = identity.name;
            }
            accountsByProviderId.put(providerKey, account);
            return signIn(account);
        });
    }

    /**
     * Only clears the current account; this stub has no auth-state listeners to notify, unlike
     * Firebase, whose signOut tells registered AuthStateListeners.
     */
    public synchronized void signOut() {
        current = null;
    }

    /** Fails for a malformed or unknown email; otherwise succeeds without sending anything. */
    @NonNull
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        return onMain(() -> {
            checkEmailFormat(email);
            if (!accountsByEmail.containsKey(normalize(email))) {
                throw new FirebaseAuthException("There is no account with the email address " + email + ".");
            }
            return null;
        });
    }

    // ----- for FirebaseUser -----

    synchronized Account accountOf(String uid) {
        return accountsByUid.get(uid);
    }

    Task<Void> updatePassword(String uid, String password) {
        return onMain(() -> {
            checkPasswordLength(password);
            Account account = accountsByUid.get(uid);
            account.passwordHash = hash(uid, password);
            return null;
        });
    }

    Task<Void> reauthenticate(String uid, AuthCredential credential) {
        return onMain(() -> {
            Account account = accountsByUid.get(uid);
            if (AuthCredential.PASSWORD.equals(credential.provider)) {
                if (checkPassword(credential.identifier, credential.secret) != account) {
                    throw new FirebaseAuthException("The credential belongs to another account.");
                }
                return null;
            }
            ProviderIdentity identity = identityOf(credential);
            if (accountsByProviderId.get(credential.provider + ":" + identity.subject) != account) {
                throw new FirebaseAuthException("The credential belongs to another account.");
            }
            return null;
        });
    }

    // ----- rules -----

    private AuthResult signIn(Account account) {
        current = account;
        FirebaseUser user = account.user;
        return () -> user;
    }

    private Account checkPassword(String email, String password) throws FirebaseAuthException {
        checkEmailFormat(email);
        Account account = accountsByEmail.get(normalize(email));
        if (account == null) {
            throw new FirebaseAuthException("There is no account with the email address " + email + ".");
        }
        if (account.passwordHash == null || password == null
                || !account.passwordHash.equals(hash(account.uid, password))) {
            // Both cases fail with the base exception, where Firebase reports a wrong password
            // with FirebaseAuthInvalidCredentialsException.
            throw new FirebaseAuthException(account.passwordHash == null
                    ? "This account has no password: it signs in with Google or Facebook."
                    : "The password is wrong.");
        }
        return account;
    }

    private static void checkEmailFormat(String email) throws FirebaseAuthException {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            throw new FirebaseAuthException("The email address \"" + email + "\" is not well formed.");
        }
    }

    private static void checkPasswordLength(String password) throws FirebaseAuthException {
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            // Firebase fails a short password with FirebaseAuthWeakPasswordException; this stub
            // throws the base class.
            throw new FirebaseAuthException("The password is too short: it needs at least "
                    + MIN_PASSWORD_LENGTH + " characters.");
        }
    }

    private static ProviderIdentity identityOf(AuthCredential credential) throws FirebaseAuthException {
        ProviderIdentity identity = ProviderIdentity.decode(credential.identifier);
        if (identity == null) {
            throw new FirebaseAuthException(AuthCredential.GOOGLE.equals(credential.provider)
                    ? "The Google ID token is missing or not valid."
                    : "The Facebook access token is missing or not valid.");
        }
        return identity;
    }

    private Account newAccount() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        String uid;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 28; i++) {
                sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            uid = sb.toString();
        } while (accountsByUid.containsKey(uid));
        Account account = new Account(this, uid);
        accountsByUid.put(uid, account);
        return account;
    }

    private static String normalize(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String hash(String uid, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ----- tasks -----

    private interface Step<T> {
        T run() throws FirebaseAuthException;
    }

    /** Runs the step on the main looper, under this object's lock, and completes the task with its outcome. */
    private <T> Task<T> onMain(Step<T> step) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                synchronized (this) {
                    result = step.run();
                }
            } catch (FirebaseAuthException e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }
}
