package binding;

import android.app.Application;
import android.content.Context;

import app.core.SdkState;

import invocation.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * What the Application hands to the SDK build: the application, its token and the chosen
 * features. The build itself runs later on the "API-executor" (tasks.SdkStartTask, task 16);
 * buildCalled makes sure it is queued once per process.
 */
public final class SdkBuilder {
    /** Set by the first build call; a later call sees it and returns early. */
    public static volatile boolean buildCalled;

    /** The SDK state that the last build left; NOT_BUILT until a build gets past its checks. */
    public static volatile SdkState state = SdkState.NOT_BUILT;

    public final Application application;
    public final Context context;
    public final String token;
    public Feature[] features = new Feature[0];
    /** Ids of the public APIs called before the build, for the deprecation notices. */
    public final ArrayList<Integer> usedApis = new ArrayList<>();
    public Object invocationEvents;
    public int[] optionFlags;
    public Object settings;

    public volatile boolean built;
    public volatile boolean enabled;
    public volatile Set<Feature> enabledFeatures = Collections.emptySet();

    public SdkBuilder(Application application, String token) {
        this.application = application;
        this.context = application == null ? null : application.getApplicationContext();
        this.token = token;
    }

    /** Ends the build: the features asked for (NONE stands for none) become the enabled ones. */
    public void finishBuild() {
        EnumSet<Feature> chosen = EnumSet.noneOf(Feature.class);
        if (features != null) {
            for (Feature feature : features) {
                if (feature != null && feature != Feature.NONE) {
                    chosen.add(feature);
                }
            }
        }
        enabledFeatures = Collections.unmodifiableSet(chosen);
        built = true;
    }

    /** Publishes the state the build was asked for: ENABLED, or DISABLED for anything else. */
    public void applyEnabledState(boolean isEnabled) {
        enabled = isEnabled;
        state = isEnabled ? SdkState.ENABLED : SdkState.DISABLED;
    }
}
