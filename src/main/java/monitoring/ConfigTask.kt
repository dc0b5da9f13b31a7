package monitoring

import android.view.View
import callbacks.BooleanCallback
import com.adjust.sdk.ActivityHandler
import com.google.android.material.internal.ViewUtils
import com.google.firebase.installations.FirebaseInstallationsException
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
import java.io.IOException

/**
 * Runnable bound to one of several targets; [kind] selects what runs with [value].
 */
class ConfigTask : Runnable {
    /**
     * Selects the branch in run; any value not listed there falls to the last branch.
     */
    private val kind: Int
    private val target: Any
    private val value: Boolean

    /**
     * This constructor always gives kind 4 with forceRefresh false.
     */
    constructor(installations: X3.e_2) {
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
     * Argument order differs from the general constructor; this one always gives kind 8.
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
                // Unchanged availability does nothing, so repeating the same configuration is
                // harmless.
                if (newAvailability != monitor.available) {
                    monitor.available = newAvailability
                    val availableMonitor = if (newAvailability) monitor else null
                    if (availableMonitor != null) {
                        val sessionId = availableMonitor.sessionId
                        // Without a current session, becoming available only sets the flag and
                        // nothing is initialized.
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
                // Reset and flush both run before the new sync state is published.
                server.reset()
                server.flush()
                SyncStateTracker.update(if (value) SyncState.ENABLED else SyncState.DISABLED)
            }
            3 -> {
                val profile = target as AstroProfile
                // Unsubscribes under the current channel name before it is reassigned below; after
                // that the old name is gone.
                profile.setPusherConnection()
                profile.unSubscribeChannel(PusherChannels.astrologerStatusChannel)
                if (value) {
                    // Channel and event names change together; true selects the V3 pair.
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
                // This second subscription is made whatever value is.
                profile.subscribePusherChannel(PusherEvent.NewAstrologerStatus, "AstroConnStatus", "AstroConnStatusChanged")
            }
            4 -> {
                val installations = target as X3.e_2
                val forceRefresh = value
                // The entry is read while holding the class-wide monitor and the lock from h;
                // finally calls w on that lock even if the read throws, and skips it when the lock
                // is null.
                val entry: Y3.a = synchronized(X3.e_2.m) {
                    val app = installations.a_2
                    app.a()
                    val lock = I7.b_2.h(app.a)
                    try {
                        installations.c.j()
                    } finally {
                        lock?.w()
                    }
                }
                val registerError = Y3.c_2.REGISTER_ERROR
                val updated: Y3.a
                try {
                    val status = entry.b
                    // REGISTER_ERROR and UNREGISTERED entries go through j, all others through c;
                    // when forceRefresh is false and d.a(entry) is false, the run ends with no
                    // change.
                    updated = if (status != registerError && status != Y3.c_2.UNREGISTERED) {
                        if (!forceRefresh && !installations.d.a(entry)) {
                            return
                        }
                        installations.c(entry)
                    } else {
                        installations.j(entry)
                    }
                } catch (e: FirebaseInstallationsException) {
                    installations.k(e)
                    return
                }
                // The updated entry reaches g and n before its status is checked.
                installations.g(updated)
                installations.n(entry, updated)
                if (updated.b == Y3.c_2.REGISTERED) {
                    installations.m(updated.a_2)
                }
                val status = updated.b
                // REGISTER_ERROR, NOT_GENERATED and ATTEMPT_MIGRATION end in k with an error; any
                // other status goes to l.
                if (status == registerError) {
                    installations.k(FirebaseInstallationsException())
                } else if (status != Y3.c_2.NOT_GENERATED && status != Y3.c_2.ATTEMPT_MIGRATION) {
                    installations.l(updated)
                } else {
                    installations.k(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                }
            }
            5 -> {
                val tracker = target as KeyboardEventTracker
                try {
                    // Any exception while logging is reported with code 0 and swallowed here.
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
