package inject

/**
 * Gives an instance on demand. Implementations override one of the two: get() hands out the instance,
 * createComposite() builds it from other providers; each defaults to the other.
 */
interface InstanceProvider {
    fun get(): Any? = createComposite()

    fun createComposite(): Any? = get()
}
