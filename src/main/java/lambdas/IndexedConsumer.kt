package lambdas

/**
 * A consumer step chosen by index; takes values it does not know without effect.
 */
class IndexedConsumer(@JvmField val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
