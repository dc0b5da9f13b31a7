package features

/** The feature store the weak registry hands out, one per key. */
class FeatureStore
