/*
 * Holds the one runtime of the process, built on the first getInstance call with double-checked
 * locking on the volatile field. Its logger is marked initialized as it is made, so
 * checkInitialized passes for it; a null logger throws IllegalStateException.
 */
package app.measurement

import android.content.Context
import android.os.Bundle

/**
 * The one measurement runtime of the process: its logger and its service, made on first use.
 */
class MeasurementRuntime private constructor(context: Context) {
    @JvmField
    val logger = MeasurementLogger().apply { markInitialized() }

    @JvmField
    val service = MeasurementService(context)

    companion object {
        @Volatile
        private var instance: MeasurementRuntime? = null

        @JvmStatic
        fun getInstance(context: Context, options: Any?, extras: Bundle?): MeasurementRuntime =
            instance ?: synchronized(this) {
                // Keeps the application context when there is one, else the context passed in.
                instance ?: MeasurementRuntime(context.applicationContext ?: context).also { instance = it }
            }

        @JvmStatic
        fun checkInitialized(logger: MeasurementLogger?) {
            checkNotNull(logger) { "Component not created" }
            check(logger.isInitialized) { "Component not initialized" }
        }
    }
}
