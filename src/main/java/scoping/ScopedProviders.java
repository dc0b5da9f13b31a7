package scoping;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Scoping for component providers: a cached provider asks its delegate once and hands out that
 * same instance from then on.
 */
public final class ScopedProviders {

    private ScopedProviders() {
    }

    public static <T> Provider<T> cached(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
