package app.features

import app.features2.CoreEvent

/** The SDK's features are ready (read from storage after start); one instance is posted. */
class FeaturesReady private constructor() : CoreEvent("featuresReady") {
    companion object {
        @JvmField
        val instance = FeaturesReady()
    }
}
