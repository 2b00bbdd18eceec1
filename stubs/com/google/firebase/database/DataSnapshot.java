// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database): an immutable copy of the value at a location when it was read.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    /** The stored form (see {@link ValueMapper}); never changed once the snapshot exists. */
    private final Object stored;

    DataSnapshot(String key, Object stored) {
        this.key = key;
        this.stored = stored;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    /** True when something is stored here. */
    public boolean exists() {
        return stored != null;
    }

    /**
     * The value as plain Java: String, Long, Double, Boolean, a Map of children, or a List when the
     * keys are exactly 0..n-1; null when nothing is stored.
     */
    @Nullable
    public Object getValue() {
        return ValueMapper.toPlainJava(stored);
    }

    /**
     * The value converted to {@code valueType}: a model class is created with its no-argument
     * constructor and filled from the stored children (setters, else fields); numbers are converted to
     * the field's type. Throws {@link DatabaseException} when the stored value does not fit the type.
     */
    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return ValueMapper.convert(stored, valueType);
    }

    /** The children, in the database's order (or the query's order for a query snapshot). */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (stored instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    /** The snapshot at a child path ("key" or "a/b"); it does not exist when nothing is stored there. */
    @NonNull
    public DataSnapshot child(@NonNull String path) {
        List<String> keys = DbPath.segments(path);
        Object node = stored;
        for (String k : keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        }
        return new DataSnapshot(keys.isEmpty() ? key : keys.get(keys.size() - 1), node);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + stored + " }";
    }
}
