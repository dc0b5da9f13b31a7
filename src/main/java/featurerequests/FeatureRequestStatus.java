package featurerequests;

/**
 * Where a feature request stands.
 */
public enum FeatureRequestStatus {
    Open, Planned, InProgress, Completed, MaybeLater
}
