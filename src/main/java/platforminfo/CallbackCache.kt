package platforminfo

/**
 * A library and its version, as the SDK's user agent names it ("name/version").
 */
class CallbackCache(@JvmField val libraryName: String, @JvmField val version: String) {
    override fun toString(): String = "$libraryName/$version"

    override fun equals(other: Any?): Boolean =
        other is CallbackCache && other.libraryName == libraryName && other.version == version

    override fun hashCode(): Int = libraryName.hashCode() * 31 + version.hashCode()
}
