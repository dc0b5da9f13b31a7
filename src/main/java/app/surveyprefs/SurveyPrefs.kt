package app.surveyprefs

/**
 * When surveys were last fetched (millis; 0 before the first fetch).
 */
object SurveyPrefs {
    @Volatile
    private var lastFetchTime = 0L

    @JvmStatic
    fun setLastFetchTime(time: Long) {
        lastFetchTime = time
    }

    @JvmStatic
    fun getLastFetchTime(): Long = lastFetchTime

    // The one store, for callers that ask for it first
    @JvmStatic
    fun getInstance(): SurveyPrefs = this
}
