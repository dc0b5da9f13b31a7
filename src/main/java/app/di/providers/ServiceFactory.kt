/*
 * Builds a service object by type and serves as the initializer for the lazy fields in Providers.
 * Type 0 gives an empty HashMap, 1 a RatingDialogGate, 2 a SessionRateFilter, and any other value
 * a RatingDialogDetection. Each invoke builds a new object, and the single instances come from the
 * lazy wrappers.
 */
package app.di.providers

import app.async.SessionRateFilter
import app.keyboard.InsetsStore
import app.rating.RatingConfig
import app.rating.SessionSettings
import app.lanvofen.RatingDialogDetection
import app.lanvofen.RatingDialogGate
import app.tasks2.QueryParams
import app.threads.ExecutorHandle
import java.util.HashMap

class ServiceFactory(val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {

        return when (type) {
            0 -> HashMap<Any, Any>()
            // Type 1 and the fallback both request the executor named "v3-session"; whether they
            // share one executor depends on ExecutorHandle.
            1 -> RatingDialogGate(
                RatingConfig,
                SessionSettings,
                ExecutorHandle.getSingleThreadExecutor("v3-session")
            )

            2 -> SessionRateFilter()

            else -> RatingDialogDetection(
                ExecutorHandle.getSingleThreadExecutor("v3-session"),
                InsetsStore(),
                RatingConfig,
                SessionSettings
            )
        }
    }

    companion object {
        @JvmField
        val MAP_FACTORY: ServiceFactory = ServiceFactory(0)
        @JvmField
        val SESSION_FACTORY: ServiceFactory = ServiceFactory(1)
        @JvmField
        val SERVICE_FACTORY: ServiceFactory = ServiceFactory(2)
        @JvmField
        val FALLBACK_FACTORY: ServiceFactory = ServiceFactory(3)
    }


}
