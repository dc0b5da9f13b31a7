package core

import app.core.FeatureState

/** The SDK's current feature state (ENABLED until something turns it off). */
class FeatureStateHolder private constructor() {
    @Volatile
    var state: FeatureState = FeatureState.ENABLED

    companion object {
        private val INSTANCE = FeatureStateHolder()

        @JvmStatic
        fun getInstance(): FeatureStateHolder = INSTANCE
    }
}
