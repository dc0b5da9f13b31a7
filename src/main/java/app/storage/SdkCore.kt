/*
 * The flag lives in the companion, so all callers share one value, false until setEnabled runs.
 */
package app.storage

/**
 * The SDK core's on/off state.
 */
class SdkCore private constructor() {
    companion object {
        private val instance = SdkCore()

        /**
         * Volatile, so readers on other threads see the latest setEnabled.
         */
        @Volatile
        private var enabled = false

        @JvmStatic
        fun getInstance(): SdkCore = instance

        @JvmStatic
        fun setEnabled(value: Boolean) {
            enabled = value
        }

        @JvmStatic
        fun isEnabled(): Boolean = enabled
    }
}
