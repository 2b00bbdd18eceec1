// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database): one in-process database, kept for the life of the process.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/**
 * The entry point. There is no server: {@link LocalServer} keeps the tree of values in memory,
 * and every reference of the process reads and writes that one tree.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final LocalServer server = new LocalServer();

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The root of the tree. */
    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(server, DbPath.ROOT);
    }
}
