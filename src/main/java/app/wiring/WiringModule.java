package app.wiring;

import java.util.HashMap;
import java.util.Map;

/**
 * The objects a feature was wired with, by type.
 */
public class WiringModule {
    private final Map<Class<?>, Object> bindings = new HashMap<>();

    public synchronized <T> void bind(Class<T> type, T instance) {
        bindings.put(type, instance);
    }

    public synchronized <T> T get(Class<T> type) {
        return type.cast(bindings.get(type));
    }
}
