/*
 * Builds a lowercase key from the key source's name, the category and the identifier, joined by
 * underscores, with count fixed at 1. For example, name "Foo", category "Bar" and a null
 * identifier give "foo_bar_null".
 */
package app.defaults

import java.io.Serializable
import java.util.Locale

class KeyCount(keySource: KeySource, identifier: String?, category: String) {
    val key: String
    val count: Int
    val factory: () -> Serializable?

    init {
        val fmt = "%s_%s_%s"
        val args = arrayOf<Any?>(
            keySource.name(),
            category,
            identifier
        )
        key = String.format(fmt, *args).lowercase(Locale.ROOT)
        count = 1
        factory = keySource.factory
    }

    override fun toString(): String {
        return String.format("(key -> %s, count -> %d)", key, count)
    }
}
