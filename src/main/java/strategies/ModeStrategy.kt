package strategies

/**
 * A step applied to each class-loader entry; kind names it. Entries are taken as they are.
 */
class ModeStrategy(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
    }
}
