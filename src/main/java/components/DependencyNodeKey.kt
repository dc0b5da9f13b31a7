package components

import app.components.DependencyKey

/** A provided key in the graph; a set key may have any number of providers. */
data class DependencyNodeKey(val key: DependencyKey, val isSet: Boolean)
