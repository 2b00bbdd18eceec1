/*
 * Wraps the application context of a given Context and holds the collaborators passed to its
 * constructor. Every field except config is final, so config is the only one that can be
 * reassigned after construction. The store is not passed directly: a supplier is wrapped in
 * lazyStore, and getStore reads it through that wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class AppContextWrapper extends ContextWrapper {
    /**
     * Static, so every wrapper shares this one GenericOptions instance.
     */
    public static final GenericOptions defaultOptions = new GenericOptions();
    public RequestConfig config;
    public final BufferPool bufferPool;
    public final TargetFactory targetFactory;
    public final OptionsFactory optionsFactory;
    public final List listeners;
    public final Map optionsMap;
    public final LoadEngine engine;
    public final Experiments experiments;
    public final int level;
    public final LazySupplier lazyStore;

    public AppContextWrapper(Context context, BufferPool bufferPool, StoreSupplier storeSupplier, TargetFactory targetFactory, OptionsFactory optionsFactory, CompactMap optionsMap, List listeners, LoadEngine engine, Experiments experiments, int level) {
        // Wrapping getApplicationContext() rather than the passed context keeps this object from
        // holding a shorter-lived context such as an Activity.
        super(context.getApplicationContext());
        this.bufferPool = bufferPool;
        this.targetFactory = targetFactory;
        this.optionsFactory = optionsFactory;
        this.listeners = listeners;
        this.optionsMap = optionsMap;
        this.engine = engine;
        this.experiments = experiments;
        this.level = level;
        this.lazyStore = new LazySupplier(storeSupplier);
    }

    public final ComponentStore getStore() {
        // The cast requires the supplier to yield a ComponentStore; any other type throws
        // ClassCastException here.
        return (ComponentStore) this.lazyStore.get();
    }
}
