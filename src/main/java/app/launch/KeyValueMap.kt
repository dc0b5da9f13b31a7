package app.launch

/**
 * String keys and values kept for a metadata store, sized by maxSize (callers use only the
 * constructor so far).
 */
class KeyValueMap(@JvmField val maxSize: Int) {

    @JvmField
    val entries: MutableMap<String, String> = HashMap()
}
