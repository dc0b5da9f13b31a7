package asynchttp

/**
 * HTTP protocol versions by their status-line name.
 */
enum class Protocol(@JvmField val protocolName: String) {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    companion object {
        /**
         * The protocol of a name such as "HTTP/1.1"; null when unknown.
         */
        @JvmStatic
        fun get(name: String?): Protocol? = values().firstOrNull { it.protocolName.equals(name, ignoreCase = true) }
    }
}
