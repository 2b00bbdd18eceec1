// Stand-in for com.google.firebase.database.DatabaseError (firebase-database): the reason handed to onCancelled.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/**
 * Message only; Firebase's class also carries a code and details.
 */
public final class DatabaseError {
    private final String message;

    DatabaseError(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
