/*
 * Maps string keys to InstanceFactory objects. Each factory is stored under a key built from its
 * definition's primary type, qualifier and scope. A later registration under the same key replaces
 * the earlier one. Each registry gets a random UUID when it is constructed, and equals and
 * hashCode use only that id, never the registered factories.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class FactoryRegistry {
    public final HashSet keys;
    public final String sessionId;
    public final HashMap factories;
    public final HashSet seenKeys;
    public final ArrayList history;
    public final boolean debuggable;

    public FactoryRegistry() {
        // Delegates to the main constructor with debuggable set to false.
        this(false);
    }

    public final void registerInstanceFactory(InstanceFactory instanceFactory) {
        Intrinsics.checkNotNullParameter(instanceFactory, "instanceFactory");
        Definition key = instanceFactory.definition;
        // Factories whose definitions share primary type, qualifier and scope produce the same
        // key, so the last one registered wins.
        registerFactory(FlowBuilder.indexKey(key.primaryType, key.qualifier, key.scope), instanceFactory);
    }

    public final void registerFactory(String mapping, InstanceFactory factory) {
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.factories.put(mapping, factory);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (obj == null || FactoryRegistry.class != obj.getClass()) {
            return false;
        }
        FactoryRegistry factoryRegistry = obj instanceof FactoryRegistry ? (FactoryRegistry) obj : null;
        if (!Intrinsics.areEqual(this.sessionId, factoryRegistry != null ? factoryRegistry.sessionId : null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    public FactoryRegistry(boolean z) {
        this.debuggable = z;
        // A fresh random id per instance means two registries compare equal only if they hold the
        // same id, even when their contents match.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        this.sessionId = uuid;
        this.keys = new HashSet();
        this.factories = new HashMap();
        this.seenKeys = new HashSet();
        this.history = new ArrayList();
    }
}
