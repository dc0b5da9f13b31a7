package components

import app.components.ComponentDeclaration

/** Thrown when the declared components depend on each other in a cycle; names the components in it. */
class DependencyCycleException(val componentsInCycle: List<ComponentDeclaration>) :
    RuntimeException("Dependency cycle detected: " + componentsInCycle.toTypedArray().contentToString())
