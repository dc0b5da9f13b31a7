package features;

import com.google.android.gms.common.Feature;

/** The Play services features the app's own API calls declare. */
public final class FeatureSet {
    /** Declared by the services-availability call (AdviceUtils.checkPlayServicesAvailability). */
    public static final Feature PRIMARY_FEATURE = new Feature("services_availability", 1L);

    private FeatureSet() {
    }
}
