package app.defaults2

import config.AppConfig

internal class DefaultValueProvider : () -> Any? {

    companion object {

        // The provider holds no state, so a single shared instance is used.
        @JvmField
        val INSTANCE = DefaultValueProvider()
    }

    /**
     * Read on every call, so it returns AppConfig.PROVIDER's value at that moment.
     */
    override fun invoke(): Any? = AppConfig.PROVIDER
}
