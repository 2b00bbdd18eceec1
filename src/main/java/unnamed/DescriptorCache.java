/*
 * Two-level lookup: the descriptor selects an inner map, and the key selects the cached value
 * within it.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DescriptorCache {

    // Per-descriptor maps from key to cached value.
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>(16);

    public final Object get(Descriptor descriptor, DescriptorKey key) {
        ParameterChecks.checkNotNull(descriptor, "descriptor");
        ParameterChecks.checkNotNull(key, "key");
        Map map = (Map) cache.get(descriptor);
        Object serializer;
        // A descriptor with no inner map yields null, the same as a missing key.
        if (map != null) {
            serializer = map.get(key);
        } else {
            serializer = null;
        }
        return serializer;
    }

}
