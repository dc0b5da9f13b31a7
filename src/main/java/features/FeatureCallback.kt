package features

/** Called with whether a checked feature is on (the instrument reporters' callback). */
interface FeatureCallback {
    fun a(z: Boolean)
}
