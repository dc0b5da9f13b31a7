package components

import app.components.ComponentDeclaration

/** One component in the dependency graph, with the nodes it needs and the nodes that need it. */
class ComponentNode(@JvmField val component: ComponentDeclaration) {
    @JvmField val dependencies = HashSet<ComponentNode>()
    @JvmField val dependents = HashSet<ComponentNode>()
}
