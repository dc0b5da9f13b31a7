/*
 * Holds one shared instance and a value built lazily from a factory. The factory runs only when
 * the value is first read.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfigHolder implements ConfigProvider {
    public static final ConfigHolder instance;
    public static final Lazy settings;
    
    static {
        instance = new ConfigHolder();
        settings = LazyKt.lazy(SnackBarDismissTask.factory);
    }
}
