package surveyconfig

/**
 * Survey settings from the server: whether store-rating surveys may show.
 */
class SurveysConfig private constructor() {
    @Volatile
    @JvmField
    var isAppStoreRatingAvailable: Boolean = false

    companion object {
        private val instance = SurveysConfig()

        @JvmStatic
        fun getInstance(): SurveysConfig = instance
    }
}
