// Stand-in for com.google.firebase.database.DatabaseException (firebase-database): thrown for a bad path, or a value that cannot be stored or read back as the asked type.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }

    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
