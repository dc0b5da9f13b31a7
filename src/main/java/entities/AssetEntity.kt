package entities

/**
 * A downloaded asset and the file it is in.
 */
class AssetEntity(@JvmField val key: String?, @JvmField val filePath: String?)
