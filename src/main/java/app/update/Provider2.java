package app.update;

/** Provides an instance of a component (the dependency graph's provider); provide() is get(). */
public interface Provider2 {
    Object get();

    default Object provide() {
        return get();
    }
}
