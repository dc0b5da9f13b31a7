package app.rating

import app.review.ReviewConfig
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
     * Kind 0 yields DefaultRatingConfig; any other kind yields ReviewConfig.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> DefaultRatingConfig
            else -> ReviewConfig
        }
    }
}
