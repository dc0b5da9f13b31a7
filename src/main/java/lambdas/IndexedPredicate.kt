package lambdas

/**
 * Tests an element by index kind: dex and apk files are accepted.
 */
class IndexedPredicate(@JvmField val index: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        val name = value?.toString() ?: return false
        return name.endsWith(".dex") || name.endsWith(".apk") || name.endsWith(".jar") || name.endsWith(".zip")
    }
}
