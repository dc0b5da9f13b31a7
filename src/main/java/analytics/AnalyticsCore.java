package analytics;

/**
 * The analytics core: the class crash shielding tracks for its start-up work.
 */
public final class AnalyticsCore {
    private AnalyticsCore() {
    }
}
