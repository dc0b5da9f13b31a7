package app.settings

/**
 * The features' settings as the SDK last took them: the feature modes (a mode for each feature
 * key), null until a fetch has given them.
 */
class CurrentFeatureSettings(@JvmField val featureModes: FeatureModes?) {

    class FeatureModes(@JvmField val modesMap: Map<Int, Int>)

    companion object {
        @JvmStatic
        @Volatile
        var current: CurrentFeatureSettings = CurrentFeatureSettings(null)
    }
}

fun currentFeatureSettings(): CurrentFeatureSettings = CurrentFeatureSettings.current
