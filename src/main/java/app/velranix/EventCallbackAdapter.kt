/*
 * Routes one consumer interface to five event handlers: the callback number picks the branch, and
 * target is cast to that branch's receiver type. Branch 0 serves a TerminationsManager on
 * lifecycle events, 1 a NetworkDiagnostics on core events, 2 a MultiPurposeHolder's listener, 3 an
 * ApmConfigHandler on app state events, and any other number a ChangeDispatcher.
 * getFunctionDelegate returns a bound reference for each branch, and equals and hashCode both go
 * through it. As a result, adapters with the same branch and receiver compare equal. A callback
 * number whose branch does not match the target's type throws ClassCastException on first use.
 */
package app.velranix

import anr.TaskRunnable
import apm.config.ApmConfigHandler
import app.callbacks2.Consumer
import app.changes.ChangeDispatcher
import app.core.misc.ActivityEventListener
import app.core.misc.AppStateEvent
import app.core.misc.MultiPurposeHolder
import app.session6.SessionStore
import diagnostics.network.NetworkDiagnostics
import app.dispatch.SwitchLambda
import app.features2.CoreEvent
import app.events.CoreEventTypes
import app.holder.ConfigProvider
import app.holder.SdkSettings
import logging.Logger
import app.mirazo.ActivityLifecycleEvent
import app.ui.callbacks.DispatchRunnable
import java.util.concurrent.Executor
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Event consumer that forwards to the handler selected by [callback];
 * instances compare by their function reference.
 */
class EventCallbackAdapter(
            val target: Any?,
    val callback: Int
    ) : Consumer, FunctionAdapter {
                /**
                 * Branches 0 to 2 cast event without a check, so an event of the wrong type throws
                 * instead of being skipped.
                 */
                override fun accept(event: Any?) {
                    when (callback) {
            0 -> {
                val activityEvent = event as ActivityLifecycleEvent
                val proxy = target as TerminationsManager
                Logger.log("Terminations received lifecycle event $activityEvent")
                // Only STARTED does work here. The migration is scheduled, then the subscription
                // held on the manager is disposed and cleared without waiting for the migration.
                // TerminationTask sets that subscription when a wake-time migration returns an
                // AppUpdateSuccessListener.
                if (activityEvent == ActivityLifecycleEvent.STARTED) {
                    TerminationsManager.runInBackground(
                        MigrationFunctionRef(
                            0,
                            8,
                            TerminationsManager::class.java,
                            proxy,
                            "migrateAndSync",
                                "migrateAndSync()Lcom/instabug/terminations/MigrationResult;",
                        )
                    )
                    proxy.lifecycleDisposable?.dispose()
                    proxy.lifecycleDisposable = null
                }
            }
                1 -> {
                val coreEvent = event as CoreEvent
                val manager = target as NetworkDiagnostics
                // Every core event other than SESSION_ENDED is ignored.
                if (coreEvent == CoreEventTypes.SESSION_ENDED) {
                    ConfigProvider.getInstance()
                    SdkSettings.getInstance()
                    // This setting picks the dump path. When true, the dump runs on the calling
                    // thread before accept returns. When false, it goes to the manager's task
                    // runner under the id NetworkDiagnostics and accept returns at once.
                    val synchronous = SdkSettings.getInstance().isSendBugsSynchronously
                    SessionStore.logVerbose("IBG-Core", "Session ended. Dumping network diagnostics to cache")
                    SessionStore.logDebug("IBG-Core", "ND: ${manager.summary}")
                    val dumpTask = SwitchLambda(manager, 27)
                    if (synchronous) {
                        dumpTask.invoke()
                    } else {
                        val taskId = "NetworkDiagnostics"
                        manager.taskRunner.execute(taskId, TaskRunnable({ dumpTask.invoke() }, 2))
                    }
                }
            }
                2 -> {
                val lifecycleEvent = event as ActivityLifecycleEvent
                val holder = target as MultiPurposeHolder
                val listener = holder.holder as ActivityEventListener
                // Ordinals 2, 3 and 5 go to resume, pause and destroy, and every other value is
                // ignored. Reordering ActivityLifecycleEvent's constants therefore changes which
                // handler runs.
                when (lifecycleEvent.ordinal) {
                    2 -> listener.handleResume()
                    3 -> listener.handlePause()
                    5 -> listener.handleDestroy()
                    else -> Unit
                }
            }
                3 -> {
                // The nullable cast lets a null event reach the runnable. The handler's settings
                // object must be an Executor, or the cast throws.
                val appStateEvent = event as AppStateEvent?
                val handler = target as ApmConfigHandler
                (handler.settings as Executor).execute(
                    DispatchRunnable(12, handler, appStateEvent),
                )
            }
            else -> {
                val dispatcher = target as ChangeDispatcher
                val key = dispatcher.keySelector.invoke(event)
                // Dispatches only when the selected key differs from the last dispatched key, so
                // repeats are filtered. For keys A, A, B, only the first A and the B are
                // dispatched. A null event has its key computed but is never dispatched and leaves
                // lastKey unchanged.
                if (dispatcher.lastKey != key && event != null) {
                    dispatcher.lastKey = key
                    dispatcher.dispatch(event)
                }
            }
        }
        }

        /**
         * Builds a new bound reference on every call, naming the handler the branch stands for.
         * Equality of these references rests on receiver, owner, name and signature, not on object
         * identity.
         */
        override fun getFunctionDelegate(): Function<*> =
                when (callback) {
            0 -> FunctionReferenceImpl(
                1,
                    target as TerminationsManager,
                    TerminationsManager::class.java,
                "onActivityEvent",
                    "onActivityEvent(Lcom/instabug/library/tracking/ActivityLifeCycleEvent;)V",
                0,
            )
            1 -> FunctionReferenceImpl(
                1,
                    target as NetworkDiagnostics,
                    NetworkDiagnostics::class.java,
                "handleSDKCoreEvents",
                    "handleSDKCoreEvents(Lcom/instabug/library/core/eventbus/coreeventbus/IBGSdkCoreEvent;)V",
                0,
            )
            2 -> FunctionReferenceImpl(
                1,
                    target as MultiPurposeHolder,
                    MultiPurposeHolder::class.java,
                "handleEvent",
                    "handleEvent(Lcom/instabug/library/tracking/ActivityLifeCycleEvent;)V",
                0,
            )
            3 -> FunctionReferenceImpl(
                1,
                    target as ApmConfigHandler,
                    ApmConfigHandler::class.java,
                "dispatchAndUpdateCurrentState",
                    "dispatchAndUpdateCurrentState(Lcom/instabug/library/core/eventbus/AppStateEvent;)V",
                0,
            )
            else -> FunctionReferenceImpl(
                1,
                    target as ChangeDispatcher,
                    ChangeDispatcher::class.java,
                "handleEvent",
                    "handleEvent(Ljava/lang/Object;)V",
                0,
            )
        }

    /**
     * Every branch applies the same test: the other object must be a Consumer and a
     * FunctionAdapter whose delegate equals this one. Any adapter type bound to the same handler
     * and receiver therefore matches.
     */
    override fun equals(other: Any?): Boolean =
            when (callback) {
            0 -> other is Consumer && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            1 -> other is Consumer && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            2 -> other is Consumer && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            3 -> other is Consumer && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is Consumer && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

    /**
     * Hashes the delegate, so objects that are equal under equals share a hash code.
     */
    override fun hashCode(): Int =
                when (callback) {
            0 -> getFunctionDelegate().hashCode()
            1 -> getFunctionDelegate().hashCode()
            2 -> getFunctionDelegate().hashCode()
            3 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }
