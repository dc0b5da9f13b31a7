package featurerequests

/**
 * Where a feature request stands.
 */
enum class FeatureRequestStatus {
    Open,
    Planned,
    InProgress,
    Completed,
    MaybeLater,
}
