package app.eventlog;

/**
 * The reporting feature: the class crash shielding tracks for its start-up.
 */
public final class ReportFeature {
    private ReportFeature() {
    }
}
