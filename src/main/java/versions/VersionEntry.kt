package versions

/** A library's name and version as the SDK reports it (version null when unknown). */
class VersionEntry(@JvmField val libraryName: String, @JvmField val version: String?) {
    override fun toString(): String = "$libraryName/$version"
}
