package featureconfig

/** The feature switches of the SDK settings, as a map of name to value. */
class FeatureConfig(val values: Map<*, *>) {
    fun isEnabled(name: String): Boolean = values[name] == true
}
