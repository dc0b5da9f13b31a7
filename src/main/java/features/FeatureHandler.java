package features;

/**
 * A feature's handler, registered with the feature registry while the feature runs.
 */
public interface FeatureHandler {
}
