package app.core;

import app.lazy.LazyValue;
import kotlin.LazyKt;

public final class ConfigHolder implements ConfigProvider {
    public static final ConfigHolder instance;
    public static final LazyValue settings;
    
    static {
        // Single shared instance, created once when the class is initialized.
        instance = new ConfigHolder();
        settings = LazyKt.a(SnackBarDismissTask.factory);
    }
}
