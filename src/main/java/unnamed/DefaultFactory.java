/*
 * create ignores its context and wraps a SupplierAdapter over this factory in a CachedProvider;
 * release does nothing.
 */
package unnamed;

public final class DefaultFactory implements ProviderFactory {
    @Override
    public final Provider create(ProviderContext providerContext) {
        return new CachedProvider(new SupplierAdapter(this), 1);
    }

    @Override
    public final void release() {
    }
}
