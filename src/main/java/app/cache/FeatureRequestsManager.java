package app.cache;

import app.tasks2.BaseDataSource;

import featurerequests.FeatureRequest;

/**
 * The event source of changed feature requests: a request whose vote or comments changed is handed
 * to every screen that follows the requests (its observers), so their lists show the change.
 */
public final class FeatureRequestsManager extends BaseDataSource {
    private static FeatureRequestsManager instance;

    private FeatureRequestsManager() {
        super(0);
    }

    public static synchronized FeatureRequestsManager getInstance() {
        if (instance == null) {
            instance = new FeatureRequestsManager();
        }
        return instance;
    }

    /** Tells the observers of the changed request. */
    public void update(FeatureRequest featureRequest) {
        dispatchEvent(featureRequest);
    }
}
