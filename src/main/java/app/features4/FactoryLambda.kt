/*
 * A zero-argument function that builds one of four objects, chosen by its index. The companion
 * holds one instance for each index 0 to 3, and the Providers object wraps each in a lazy, so each
 * object is built once, on first read.
 */
package app.features4

import anr.BackgroundAnrPlugin
import crash.CrashDebugConfig
import app.crash5.CrashFeatureFlags
import app.crash5.CrashModesListener
import rallator.RallaTorFeature
import app.events.LifecycleListener
import app.exitreason.ExitReasonReporter
import fatal.hang.FatalHangManager
import kotlin.jvm.internal.Lambda
import providers.ProviderFeature
import app.velranix.TerminationsManager

class FactoryLambda(arity: Int, val index: Int) : Lambda<Any>(arity), Function0<Any> {
  override fun invoke(): Any {
    // Indices 0 to 2 each pick one object. Any other index, including a negative one, falls
    // through to the listener list, which is how FOURTH_FACTORY with index 3 yields it.
    return when(index) {
      0 -> CrashFeatureFlags()
      1 -> CrashDebugConfig().apply {
        setCrashMetaDataCallbackEnabled(true)
        setNonFatalReportingAvailable(true)
      }
      2 -> CrashModesListener()
      else -> listOf<LifecycleListener>(
          ProviderFeature(1),
          RallaTorFeature(),
          ProviderFeature(0),
          FatalHangManager(),
          TerminationsManager(),
          BackgroundAnrPlugin().apply { isEnabled = true },
          ExitReasonReporter(),
      )
    }
  }

  companion object {
    val FIRST_FACTORY = FactoryLambda(0, 0)
    val SECOND_FACTORY = FactoryLambda(0, 1)
    val THIRD_FACTORY = FactoryLambda(0, 2)
    val FOURTH_FACTORY = FactoryLambda(0, 3)
  }

}
