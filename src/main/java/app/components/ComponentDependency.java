package app.components;

/**
 * A dependency a component declares: the key, how it is injected (0 direct, 1 provider,
 * 2 deferred) and whether it is one instance (1) or a set (2).
 */
public final class ComponentDependency {
    public final DependencyKey key;
    public final int injection;
    public final int type;

    public ComponentDependency(DependencyKey key, int type, int injection) {
        this.key = key;
        this.type = type;
        this.injection = injection;
    }
}
