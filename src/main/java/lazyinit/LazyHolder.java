package lazyinit;

import kotlin.jvm.functions.Function0;

/**
 * A value built by its initializer on the first getValue and kept from then on; the first build
 * is synchronized, so concurrent first calls build it once.
 */
public final class LazyHolder {
    private Function0<?> initializer;
    private volatile boolean initialized;
    private Object value;

    public LazyHolder(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = initializer.invoke();
                    initializer = null;
                    initialized = true;
                }
            }
        }
        return value;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
