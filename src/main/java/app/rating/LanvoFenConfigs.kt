package app.rating

/**
 * The rating-dialog detection's settings: whether detection is on, and whether the app may send
 * its own store-rating request.
 */
interface LanvoFenConfigs {
    fun isEnabled(): Boolean

    val customStoreRateApiEnabled: Boolean
}
