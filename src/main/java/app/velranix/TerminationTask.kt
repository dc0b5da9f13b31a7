/*
 * Runs one of three terminations actions picked by mode. Modes 0 and 1 set the manager's state,
 * and 1 also grants cleansing consent and queues repro screenshot and dh controller work on their
 * executors. Any other mode initializes the manager, reports a termination incident and runs the
 * migration.
 */
package app.velranix

import app.core.misc.LifecycleEvents
import app.crash2.CrashType
import app.instabug.core.ServiceLocator as PreferenceFactory
import app.flags.FeatureFlags
import app.log.KeyStateTask
import app.logging.Logger
import app.repro3.ModeStateUpdater
import app.state.ApplicationState
import kotlin.jvm.internal.Lambda

/**
 * Terminations task; [mode] selects the action run on the manager.
 */
class TerminationTask(
            val manager: TerminationsManager,
    val mode: Int,
            ) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        when (mode) {
            0 -> manager.updateState(false)
                1 -> {
                manager.updateState(true)
                ApplicationState.getCleansingHandler().consentOnCleansing(2)
                val reproController = PreferenceFactory.getReproScreenshotsController()
                reproController.executor.execute("repro-screenshots-dir-op-exec", ModeStateUpdater(reproController, 2, 1))
                val dhController = PreferenceFactory.getDhController()
                dhController.executor.execute("dh-controller-exec", KeyStateTask(dhController, 2, 0))
            }
            else -> {
                manager.initialize()
                val currentSession = FeatureFlags.getCurrentSession()
                // Without a current session no incident is reported, but initialization and
                // migration still run.
                if (currentSession != null) {
                    ApplicationState.getIncidentRepository().reportIncident(
                        currentSession.id,
                        CrashType.Termination,
                    )
                }
                // This result is logged as a failed migration. Branch 0 of the adapter then reruns
                // migrateAndSync on the next STARTED event.
                if (manager.migrateAndSync() is AppUpdateSuccessListener) {
                    Logger.log("Terminations migration failed on wake, subscribing to lifecycle")
                    manager.lifecycleDisposable =
                        LifecycleEvents.bus.subscribe(EventCallbackAdapter(manager, 0))
                }
            }
        }
        return Unit
    }
    }
