package entities

/**
 * An attachment of a crash report: its id (-1 when only known by key), key and file path.
 */
class AstroSearchFilter(@JvmField val id: Long, @JvmField val key: String?, @JvmField val filePath: String?)
