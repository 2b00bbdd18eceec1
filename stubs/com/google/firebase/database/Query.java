// Stand-in for com.google.firebase.database.Query (firebase-database): a location, optionally ordered by a child and filtered by equalTo, that listeners attach to.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public class Query {
    final LocalServer server;
    final DbPath path;
    /** The child path whose value orders (and filters) the children, or null for no ordering. */
    final List<String> orderByChild;
    final boolean hasEqualTo;
    final String equalTo;

    Query(LocalServer server, DbPath path, List<String> orderByChild, boolean hasEqualTo, String equalTo) {
        this.server = server;
        this.path = path;
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
    }

    /** Orders the children by the value stored at {@code path} under each child. */
    @NonNull
    public Query orderByChild(@NonNull String path) {
        if (orderByChild != null) {
            throw new IllegalArgumentException("orderByChild was already called on this query");
        }
        List<String> segments = DbPath.segments(path);
        if (segments.isEmpty()) {
            throw new IllegalArgumentException("orderByChild needs a child path, not \"" + path + "\"");
        }
        return new Query(server, this.path, segments, hasEqualTo, equalTo);
    }

    /** Keeps only the children whose ordering child holds exactly {@code value} (null: holds nothing). */
    @NonNull
    public Query equalTo(@Nullable String value) {
        if (orderByChild == null) {
            throw new IllegalArgumentException("equalTo needs orderByChild first (the stand-in has no other ordering)");
        }
        if (hasEqualTo) {
            throw new IllegalArgumentException("equalTo was already called on this query");
        }
        return new Query(server, path, orderByChild, true, value);
    }

    /**
     * Delivers the current value on the main looper, then every later change under this location,
     * until {@link #removeEventListener} is called.
     */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        server.addListener(this, listener, false);
        return listener;
    }

    /** Delivers the current value once, on the main looper. */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        server.addListener(this, listener, true);
    }

    /** Removes the listener from this location and query; values not yet delivered to it are dropped. */
    public void removeEventListener(@NonNull ValueEventListener listener) {
        server.removeListener(this, listener);
    }

    /** Same location and same ordering and filter. */
    boolean sameSpec(Query other) {
        return path.equals(other.path)
                && Objects.equals(orderByChild, other.orderByChild)
                && hasEqualTo == other.hasEqualTo
                && Objects.equals(equalTo, other.equalTo);
    }
}
