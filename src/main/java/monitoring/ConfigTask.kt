/*
 * Passes one boolean to one of several unrelated receivers chosen by an integer kind fixed at
 * construction, and run casts the stored target to that kind's type and calls it. Kind 0, queued
 * by ScreenRecordingMonitor.submitConfig on the monitor executor, starts or stops monitoring.
 * Other kinds reach a callback, a sync controller, a profile's channel subscriptions, an
 * installations refresh, keyboard logging and view helpers. Every unmatched kind goes to the
 * search activity.
 */
package monitoring

import android.view.View
import callbacks.BooleanCallback
import com.adjust.sdk.ActivityHandler
import com.google.android.material.internal.ViewUtils
import com.google.firebase.installations.FirebaseInstallations
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.productMall.ui.YogiMallListSearchActivity
import com.telvavia.phone.advice.utils.AdviceUtils as PusherChannels
import com.telvavia.phone.advice.utils.AdviceEventType as PusherEvent
import diagnostics.ErrorReporter
import keyboard.KeyboardEventTracker
import logging.SrLogger
import sync.SessionsSyncController
import syncstate.SyncState
import syncstate.SyncStateTracker

/**
 * Runnable bound to one of several targets; [kind] selects what runs with [value].
 */
class ConfigTask : Runnable {
    /**
     * A target of the wrong type for its kind fails with ClassCastException when run, not when the
     * task is built.
     */
    private val kind: Int
    private val target: Any
    private val value: Boolean

    /**
     * Fixes kind 4 with value false, so this constructor always runs the installations step with
     * forceRefresh false.
     */
    constructor(installations: FirebaseInstallations) {
        this.kind = 4
        this.target = installations
        this.value = false
    }

    constructor(target: Any, value: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    /**
     * Fixes kind 8, which no branch names, so run takes the else branch.
     */
    constructor(value: Boolean, activity: YogiMallListSearchActivity) {
        this.kind = 8
        this.value = value
        this.target = activity
    }

    override fun run() {
        when (kind) {
            0 -> {
                val monitor = target as ScreenRecordingMonitor
                val currentAvailability = monitor.available
                val newAvailability = value
                SrLogger.debug(
                    """
                    [Monitoring] Handling configurations:
                    Current availability: $currentAvailability
                    New availability: $newAvailability
                    """.trimIndent(), "IBG-SR"
                )
                // When the new flag equals the current availability, nothing changes apart from
                // the log.
                if (newAvailability != monitor.available) {
                    monitor.available = newAvailability
                    // Example: going from false to true with sessionId "s1" initializes for "s1",
                    // while with no session id the flag is only stored. Going from true to false
                    // always shuts down.
                    val availableMonitor = if (newAvailability) monitor else null
                    if (availableMonitor != null) {
                        val sessionId = availableMonitor.sessionId
                        if (sessionId != null) {
                            availableMonitor.initialize(sessionId)
                        }
                    } else {
                        monitor.shutdown()
                    }
                }
            }
            1 -> (target as BooleanCallback).onResult(value)
            2 -> {
                val server = (target as SessionsSyncController).server
                server.reset()
                server.flush()
                // Published after the reset and the flush; true maps to ENABLED and false to
                // DISABLED.
                SyncStateTracker.update(if (value) SyncState.ENABLED else SyncState.DISABLED)
            }
            3 -> {
                val profile = target as AstroProfile
                profile.setPusherConnection()
                // Unsubscribes under the current shared channel name before that name is
                // reassigned below; in the reverse order the old channel would stay subscribed.
                profile.unSubscribeChannel(PusherChannels.astrologerStatusChannel)
                if (value) {
                    PusherChannels.astrologerStatusChannel = "astrologerConnStatusChannelV3"
                    profile.astrologerStatusEvent = "updateAstrologerConnStatusV3"
                } else {
                    PusherChannels.astrologerStatusChannel = "astrologerConnStatusChannelNewUserV2"
                    profile.astrologerStatusEvent = "updateAstrologerConnStatusNewUserV2"
                }
                profile.subscribePusherChannel(
                    PusherEvent.AstrologerStatus,
                    PusherChannels.astrologerStatusChannel,
                    profile.astrologerStatusEvent
                )
                // Made on every run with fixed names, whatever the value.
                profile.subscribePusherChannel(PusherEvent.NewAstrologerStatus, "AstroConnStatus", "AstroConnStatusChanged")
            }
            4 -> {
                val installations = target as FirebaseInstallations
                val forceRefresh = value
                // The served installations' own register-or-refresh step (private there): it reads
                // the stored entry under the generation lock, registers or refreshes it, stores the
                // result and reports the id or the error to the waiting listeners.
                val step = FirebaseInstallations::class.java.getDeclaredMethod("doRegistrationOrRefresh", java.lang.Boolean.TYPE)
                // The method is private, so access must be enabled before invoke, which wraps
                // anything the method throws in InvocationTargetException.
                step.isAccessible = true
                step.invoke(installations, forceRefresh)
            }
            5 -> {
                val tracker = target as KeyboardEventTracker
                // Failures, including a failure while reading the current screen, are reported and
                // swallowed, so run returns normally.
                try {
                    tracker.logKeyboardEvent(tracker.screenTracker.currentScreen(), value)
                } catch (e: Exception) {
                    ErrorReporter.report(0, "couldn't log keyboard event", e)
                }
            }
            6 -> ActivityHandler.a(target as ActivityHandler, value)
            7 -> ViewUtils.showKeyboard(target as View, value)
            else -> YogiMallListSearchActivity.updateSearchState(value, target as YogiMallListSearchActivity)
        }
    }
}
