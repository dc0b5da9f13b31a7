/*
 * Memoizes a Provider: wrap decorates a delegate once, and get calls the delegate at most once and
 * caches its result, using double-checked locking on the volatile instance field.
 */
package app.update;

import javax.inject.Provider;

/** A {@link Provider} decorator that ensures that the wrapped provider is invoked only once. */
public final class ScopedProvider implements Provider {

  /**
   * Sentinel meaning not yet computed, so a null result can still be cached as a real value.
   */
  public static final Object UNINITIALIZED = new Object();
  public volatile Object instance;
  public volatile Provider delegate;

  public static Provider wrap(Provider delegate) {
    // An already scoped provider is returned as is, avoiding a second wrapping layer.
    if (delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider sp = new ScopedProvider();
    sp.instance = UNINITIALIZED;
    sp.delegate = delegate;
    return sp;
  }

  @Override
  public Object get() {
    // Fast path: once a value is cached, the volatile read returns it without locking.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object currentValue = instance;
          // If delegate.get() re-entered get and stored a different value, the two results
          // conflict and this throws; the same object returned both times is accepted.
          if (currentValue != UNINITIALIZED && currentValue != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentValue
                    + " & "
                    + result
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          instance = result;
          // Dropped after caching so the delegate and what it references can be garbage collected.
          delegate = null;
        }
      }
    }
    return result;
  }

}
