package app.features2

/**
 * An event of the SDK core, told to every LifecycleListener through onStateChanged: its type name
 * and, for the events that carry one, a payload (a JSON string).
 */
open class CoreEvent(val type: String, val payload: String? = null) {

    override fun toString(): String = "CoreEvent(type=$type)"

    companion object {
        /** Posted after the v2 features response was fetched and stored. */
        @JvmField
        val FeatureV2sFetched = CoreEvent("featureV2sFetched")
    }
}
