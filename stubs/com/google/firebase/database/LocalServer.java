// Part of the Firebase Realtime Database stand-in: the in-process "server" holding the tree and the listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The tree of values for the life of the process and the listeners on it. All state is guarded by
 * {@code this}; callbacks are never run under the lock but posted to the main looper, in the order the
 * changes happened.
 */
final class LocalServer {
    /** The root node in stored form, or null while the database is empty. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    /** One listener added to one query. */
    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean single;
        /** The view last handed out, so an unchanged view is not delivered twice. */
        Object lastView;
        /** Cleared on removal (or after a single delivery): values still queued are then dropped. */
        volatile boolean active = true;

        Registration(Query query, ValueEventListener listener, boolean single) {
            this.query = query;
            this.listener = listener;
            this.single = single;
        }
    }

    // ----- writes -----

    Task<Void> write(DbPath path, Object storedValue) {
        List<Runnable> deliveries = new ArrayList<>();
        synchronized (this) {
            root = put(root, path.keys, 0, storedValue);
            for (Registration r : registrations) {
                if (r.single || !r.active || !r.query.path.overlaps(path)) {
                    continue;
                }
                Object view = viewOf(r.query);
                if (!Objects.equals(view, r.lastView)) {
                    r.lastView = view;
                    deliveries.add(deliveryOf(r, view));
                }
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable d : deliveries) {
            main.post(d);
        }
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        main.post(() -> done.setResult(null));
        return done.getTask();
    }

    /** Returns the node that replaces {@code node} once {@code value} is put at keys[i..]. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) {
            return value;
        }
        // A leaf on the way down is replaced by children, as writing below a value does.
        Map<String, Object> children = node instanceof TreeMap
                ? (Map<String, Object>) node : new TreeMap<>(ValueMapper.KEY_ORDER);
        String key = keys.get(i);
        Object child = put(children.get(key), keys, i + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        // No empty nodes: a location whose last child goes is gone too.
        return children.isEmpty() ? null : children;
    }

    // ----- listeners -----

    void addListener(Query query, ValueEventListener listener, boolean single) {
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }
        Runnable delivery;
        synchronized (this) {
            Registration r = new Registration(query, listener, single);
            r.lastView = viewOf(query);
            registrations.add(r);
            delivery = deliveryOf(r, r.lastView);
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    void removeListener(Query query, ValueEventListener listener) {
        synchronized (this) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration r = it.next();
                if (r.listener == listener && r.query.sameSpec(query)) {
                    r.active = false;
                    it.remove();
                }
            }
        }
    }

    private Runnable deliveryOf(Registration r, Object view) {
        String key = r.query.path.lastKey();
        return () -> {
            if (!r.active) {
                return;
            }
            if (r.single) {
                synchronized (this) {
                    r.active = false;
                    registrations.remove(r);
                }
            }
            r.listener.onDataChange(new DataSnapshot(key, view));
        };
    }

    // ----- reading -----

    /** A private copy of what the query sees now: the value at its path, ordered and filtered. */
    private Object viewOf(Query q) {
        Object node = root;
        for (String k : q.path.keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        }
        if (q.orderByChild == null) {
            return ValueMapper.deepCopy(node);
        }
        if (!(node instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Object orderValue = e.getValue();
            for (String k : q.orderByChild) {
                orderValue = orderValue instanceof Map ? ((Map<?, ?>) orderValue).get(k) : null;
            }
            if (q.hasEqualTo && !Objects.equals(orderValue, q.equalTo)) {
                continue;
            }
            entries.add(new java.util.AbstractMap.SimpleEntry<>((String) e.getKey(), orderValue));
        }
        // The entries already come in key order; a stable sort by the ordering value keeps it for ties.
        entries.sort((a, b) -> ValueMapper.compareOrderValues(a.getValue(), b.getValue()));
        Map<String, Object> view = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) {
            view.put(e.getKey(), ValueMapper.deepCopy(((Map<?, ?>) node).get(e.getKey())));
        }
        return view.isEmpty() ? null : view;
    }
}
