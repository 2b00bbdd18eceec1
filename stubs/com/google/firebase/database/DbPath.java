// Part of the Firebase Realtime Database stand-in: parsing and comparing slash-separated paths.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An immutable path: the list of child keys from the root. */
final class DbPath {
    static final DbPath ROOT = new DbPath(Collections.emptyList());

    final List<String> keys;

    private DbPath(List<String> keys) {
        this.keys = keys;
    }

    /** This path extended by a child path such as "a" or "a/b/c" (empty segments are skipped). */
    DbPath child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("child path is null");
        }
        List<String> out = new ArrayList<>(keys);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            checkKey(segment);
            out.add(segment);
        }
        return new DbPath(Collections.unmodifiableList(out));
    }

    /** The segments of a relative path such as "a/b" (used by orderByChild and snapshot.child). */
    static List<String> segments(String pathString) {
        return ROOT.child(pathString).keys;
    }

    /** The last key, or null at the root. */
    String lastKey() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** True when one path contains the other: a write at one can change the value seen at the other. */
    boolean overlaps(DbPath other) {
        int n = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, n).equals(other.keys.subList(0, n));
    }

    static void checkKey(String key) {
        if (key.isEmpty()) {
            throw new DatabaseException("A key is empty");
        }
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 0x20 || c == 0x7f) {
                throw new DatabaseException(
                        "Invalid key \"" + key + "\": keys may not contain '.', '#', '$', '[', ']' or control characters");
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DbPath && ((DbPath) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
