package components;

/**
 * Provides a value when asked (a Firebase component provider).
 */
public interface Provider2 extends com.google.firebase.inject.Provider<Object> {
}
