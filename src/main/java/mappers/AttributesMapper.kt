package mappers

/**
 * Maps stored user attributes for sending: kind 1 gives a HashMap copy without empty keys and
 * with null values as "".
 */
class AttributesMapper(private val kind: Int) {
    fun map(attributes: Map<String, String?>?): HashMap<String, String> {
        val out = HashMap<String, String>()
        if (attributes == null) return out
        for ((key, value) in attributes) {
            if (key.isEmpty()) continue
            out[key] = value ?: ""
        }
        return out
    }
}
