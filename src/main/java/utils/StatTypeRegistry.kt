package utils

import app.stats2.StatEventType

/**
 * The stat types the session may switch on, by the key the server sends for each.
 */
internal object StatTypeRegistry {
    @JvmStatic
    val statTypesByKey: Map<String, Set<StatEventType>> =
        StatEventType.values().groupBy { it.value }.mapValues { it.value.toSet() }
}
