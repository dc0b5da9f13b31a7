package app.components

/**
 * One component a registrar declares: its name, the keys it provides, the dependencies it
 * declares, whether it is a value (type 0) or part of a set, when it is instantiated (0 lazily,
 * 1 always, 2 eagerly in the default app), the factory that builds it and the events it publishes.
 */
class ComponentDeclaration(
    @JvmField val name: String?,
    @JvmField val providedInterfaces: Set<DependencyKey>,
    @JvmField val dependencies: Set<ComponentDependency>,
    @JvmField val type: Int,
    @JvmField val instantiation: Int,
    @JvmField val factory: ResultListener,
    @JvmField val publishedEvents: Set<Class<*>>,
)
