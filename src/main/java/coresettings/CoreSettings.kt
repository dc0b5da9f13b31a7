package coresettings

import app.core.FeatureState
import app.extrafields.ExtraFieldsState

/**
 * The SDK core's settings: the session state, user attributes, feature state, extra-fields mode and
 * invocation priority (0 high, 1 normal, 2 low). Null until init.
 */
class CoreSettings private constructor() {
    @JvmField var state = SessionState()
    @JvmField var attributes: ArrayList<*> = ArrayList<Any?>()
    @JvmField var featureState: FeatureState? = null
    @JvmField var extraFieldsState: ExtraFieldsState = ExtraFieldsState.DISABLED
    @JvmField var priority: Int = 1

    // Session metadata kept beside the settings: integer values by key, and boolean values by key.
    @JvmField val intMetadata: HashMap<String?, Int> = HashMap()
    @JvmField val booleanMetadata = BooleanMetadata()

    class BooleanMetadata {
        @JvmField val values: MutableMap<String?, Boolean> = HashMap()
    }

    companion object {
        @Volatile
        private var instance: CoreSettings? = null

        @JvmStatic
        fun init() {
            if (instance == null) instance = CoreSettings()
        }

        @JvmStatic
        fun getInstance(): CoreSettings? = instance
    }
}
