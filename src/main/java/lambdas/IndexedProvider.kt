package lambdas

/**
 * A provider step chosen by index; gives nothing for indexes it does not know.
 */
class IndexedProvider(@JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
