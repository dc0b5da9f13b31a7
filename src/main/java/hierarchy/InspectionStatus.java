package hierarchy;

/**
 * Where a view inspection stands.
 */
public enum InspectionStatus {
    STARTED, COMPLETED, FAILED
}
