// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database): a location in the in-process tree that can be written.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public class DatabaseReference extends Query {
    DatabaseReference(LocalServer server, DbPath path) {
        super(server, path, null, false, null);
    }

    /** The reference at a child path: "key" or "a/b/c". */
    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        return new DatabaseReference(server, path.child(pathString));
    }

    /** The last key of the location; null at the root. */
    @Nullable
    public String getKey() {
        return path.lastKey();
    }

    /**
     * Replaces the value at this location. An object is stored as its properties (public getters and
     * fields), a map as children, a list as children "0", "1", ...; null, or something with nothing
     * to store, deletes the location. Listeners see the change first; the task then completes on the
     * main looper.
     */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        return server.write(path, ValueMapper.toStored(value));
    }

    /** Deletes this location and everything under it. */
    @NonNull
    public Task<Void> removeValue() {
        return server.write(path, null);
    }

    @Override
    public String toString() {
        return "DatabaseReference(" + path + ")";
    }
}
