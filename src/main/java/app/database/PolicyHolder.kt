package app.database

/**
 * The data disposal policies in force: the user-data policy first, then those of the loaded
 * plugins.
 */
class PolicyHolder {
    @JvmField
    var policies: List<Any> = ArrayList()
}
