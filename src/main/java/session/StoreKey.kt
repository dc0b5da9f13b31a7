package session

/**
 * The kinds of store StoreFactory opens, by what they keep.
 */
object StoreKey {
    /** The keystore preferences. */
    const val KEYSTORE = 0

    /** The stats-info preferences the stat uploader keeps its state in. */
    const val STATS_API = 5
}
