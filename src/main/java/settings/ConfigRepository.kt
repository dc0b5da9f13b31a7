package settings

/**
 * Where settings values are kept.
 */
interface ConfigRepository {
    fun get(key: String): Any?
}
