package app.inject;

/** Provides an instance when asked; newProvider is the same request under the name some callers use. */
public interface InstanceProvider {
    Object provide();

    default Object newProvider() {
        return provide();
    }
}
