package app.maputil

/**
 * The entries of the map whose key is not excluded (e.g. experiment keys kept out of the state).
 */
object MapUtils {
    @JvmStatic
    fun filterByKeys(map: Map<String, Any?>, excluded: Collection<String>): Map<String, Any?> =
        map.filterKeys { it !in excluded }
}
