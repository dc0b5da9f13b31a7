package app.rating

import kotlin.jvm.internal.Lambda

/**
 * Both shared instances have arity 0 and differ only in kind.
 */
class ProviderLambda(arity: Int, private val kind: Int) : Lambda<Any>(arity), () -> Any {
    companion object {
        val storeInstance = ProviderLambda(0, 0)
        val fallbackInstance = ProviderLambda(0, 1)
    }
    /**
     * Kind 0 yields the rating-dialog config (RatingConfig); any other kind the sessions settings.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> RatingConfig
            else -> SessionSettings
        }
    }
}
