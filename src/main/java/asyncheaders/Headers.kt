package asyncheaders

/**
 * Headers of an HTTP message, by lower-case name, in arrival order. kind names their source.
 */
class Headers(@JvmField val kind: Int) {
    private val values = LinkedHashMap<String, MutableList<String>>()

    /**
     * Adds a "Name: value" line; a line without a colon is ignored.
     */
    fun addLine(line: String) {
        val colon = line.indexOf(':')
        if (colon <= 0) return
        add(line.substring(0, colon).trim(), line.substring(colon + 1).trim())
    }

    fun add(name: String, value: String) {
        values.getOrPut(name.lowercase()) { ArrayList() }.add(value)
    }

    fun get(name: String): String? = values[name.lowercase()]?.firstOrNull()

    fun toMap(): Map<String, List<String>> = values

    override fun toString(): String = values.entries.joinToString("\n") { e -> e.value.joinToString("\n") { e.key + ": " + it } }
}
