package inject

/**
 * Asks the wrapped provider once and hands out that same instance afterwards (double-checked).
 */
class CachingProvider(private val provider: InstanceProvider) : InstanceProvider {
    @Volatile
    private var instance: Any? = UNSET

    override fun get(): Any? {
        var value = instance
        if (value === UNSET) {
            synchronized(this) {
                value = instance
                if (value === UNSET) {
                    value = provider.get()
                    instance = value
                }
            }
        }
        return value
    }

    private companion object {
        val UNSET = Any()
    }
}
