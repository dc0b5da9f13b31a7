package features;

/**
 * Where running features register their handlers.
 */
public interface FeatureRegistry {
    void register(FeatureHandler handler);
}
