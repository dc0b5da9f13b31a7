/*
 * A Runnable that holds up to three untyped references, an int and a mode, and casts them back in
 * run according to the constructor that filled them. The first constructor takes a launch
 * controller, a timestamp and an activity, and its mode chooses which launch stages are recorded
 * in the controller's ManualLocationRunnable. The second constructor fixes mode 2 and packs an
 * event sender, an event, a retry count and a follow-up runnable for one dispatch attempt. That
 * attempt defers the event while offline and sends it otherwise.
 */
package app.launch2

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import app.callbacks.SwitchingCallback
import app.launch.AppLaunchController
import app.timing.LaunchEvent
import app.timing.LaunchStageData
import app.timing.TimeStamp
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import storage.EventStore
import transport.ScheduledEvent as EventType
import app.event.DelayedDispatchTask
import app.event.EventSender

class LaunchTask : Runnable {
    val mode: Int
    val value: Int
    /**
     * The type held here depends on the constructor (a controller or an event sender), and run
     * casts it back by mode, so the mode and the stored types must agree.
     */
    val target: Any?
    val owner: Any?
    val extra: Any?

    constructor(value: Int, target: AppLaunchController, owner: TimeStamp, extra: Activity, mode: Int) {
        this.mode = mode
        this.value = value
        this.target = target
        this.owner = owner
        this.extra = extra
    }

    constructor(eventSender: EventSender, event: EventType, retryCount: Int, runnable: Runnable) {
        this.mode = 2
        this.target = eventSender
        this.owner = event
        this.value = retryCount
        this.extra = runnable
    }

    // Modes 0 and 1 record launch stages; any other mode runs one send attempt.
    override fun run() {
        when (mode) {
            0 -> {
                val launchController = target as AppLaunchController
                val timeStamp = owner as TimeStamp
                val activity = extra as Activity
                // A value of 1 marks the first activity; any other value clears the active flag
                // below.
                val isFirstActivity = if (value == 1) true else false
                val manualLocation = launchController.value as ManualLocationRunnable
                manualLocation.isActive = isFirstActivity
                // The pending flag survives only when this is not the first activity; for example,
                // pending true with value 1 becomes false.
                manualLocation.pending = manualLocation.pending && !isFirstActivity
                if (isFirstActivity) {
                    val launchStages = manualLocation.launchStages
                    val data = launchStages[LaunchEvent.ACTIVITY_CREATION]
                    // The activity-creation stage ends at this timestamp, and the start stage
                    // opens with the same time, so the two stages meet without a gap; a missing
                    // creation entry leaves nothing to close.
                    data?.endTime = timeStamp.timeMicros
                    launchStages[LaunchEvent.ACTIVITY_START] = LaunchStageData(
                        timeStamp.intervalMicros,
                        4,
                        activity.javaClass.name,
                        timeStamp.timeMicros
                    )
                }
            }
            1 -> {
                val launchController2 = target as AppLaunchController
                val timeStamp2 = owner as TimeStamp
                val activity2 = extra as Activity
                val manualLocation2 = launchController2.value as ManualLocationRunnable
                // Only value 0 closes the app-creation stage and opens activity creation; every
                // value clears the creating flag afterward.
                if (value == 0) {
                    val data2 = manualLocation2.launchStages[LaunchEvent.APP_CREATION]
                    data2?.endTime = timeStamp2.timeMicros
                    manualLocation2.launchStages[LaunchEvent.ACTIVITY_CREATION] = LaunchStageData(
                        timeStamp2.intervalMicros,
                        4,
                        activity2.javaClass.name,
                        timeStamp2.timeMicros
                    )
                }
                manualLocation2.isCreating = false
            }
            else -> {
                val eventType = owner as EventType
                var retryCount = value
                val runnable = extra as Runnable
                val eventSender = target as EventSender
                val eventStore = eventSender.store
                try {
                    (eventStore as EventStore).runSynchronized(SwitchingCallback(eventSender.callbackSource, 14))
                    // When there is no active, connected network, the event goes to a
                    // DelayedDispatchTask run inside the store instead of being sent now.
                    val activeNetworkInfo = (eventSender.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        (eventStore as EventStore).runSynchronized(DelayedDispatchTask(retryCount, eventSender, 0, eventType))
                    } else {
                        eventSender.send(eventType, retryCount)
                    }
                } catch (e: SynchronizationException) {
                    // A synchronization failure reschedules the event with the retry count raised
                    // by one; for example, 2 becomes 3.
                    eventSender.retryDispatcher.retry(eventType, retryCount + 1, false)
                } finally {
                    // The follow-up runnable runs whether the attempt sent the event, deferred it
                    // or failed.
                    runnable.run()
                }
            }
        }
    }
}
