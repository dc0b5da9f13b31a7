/*
 * Caches the wrapped provider's first result with double-checked locking; instance holds a private
 * sentinel until then, so even a null result is kept.
 */
package inject;

/**
 * Resolves its provider's instance on first use and keeps it.
 */
public final class ProviderWrapper implements AudienceTarget {
    private static final Object UNSET = new Object();

    private final AudienceTarget provider;
    private volatile Object instance = UNSET;

    public ProviderWrapper(AudienceTarget provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object value = instance;
        if (value == UNSET) {
            synchronized (this) {
                // Rereading under the lock stops a second waiting thread from calling the provider
                // again.
                value = instance;
                if (value == UNSET) {
                    value = provider.get();
                    instance = value;
                }
            }
        }
        return value;
    }
}
