package restrictions

/** An event whose listed parameters are restricted (parameter name to its restriction type). */
class RestrictiveRule(@JvmField val eventName: String, @JvmField val restrictedParams: Map<String, String>)

/** The restrictive-data rules in force. */
object RestrictionsStore {
    private val rules: MutableList<RestrictiveRule> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmStatic
    fun getRules(): MutableList<RestrictiveRule> = rules
}
