package app.components;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import inject.ValueProvider;

/**
 * A set filled from providers, resolved when first read: until then the providers wait in
 * pending; a provider added later is resolved at once into value.
 */
public final class ConnectionDetector {
    public final Set<ValueProvider> pending = Collections.synchronizedSet(new LinkedHashSet<>());
    public volatile Set<Object> value;

    public ConnectionDetector(Collection<ValueProvider> providers) {
        pending.addAll(providers);
    }

    /** The values of every provider added so far, resolving the pending ones first. */
    public synchronized Set<Object> get() {
        if (value == null) {
            value = Collections.synchronizedSet(new LinkedHashSet<>());
        }
        synchronized (pending) {
            for (ValueProvider provider : pending) {
                value.add(provider.get());
            }
            pending.clear();
        }
        return Collections.unmodifiableSet(value);
    }
}
