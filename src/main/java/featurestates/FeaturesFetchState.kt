package featurestates

/**
 * How the last features fetch went.
 */
enum class FeaturesFetchState {
    FETCHED,
    NOT_MODIFIED,
    FAILED,
}
