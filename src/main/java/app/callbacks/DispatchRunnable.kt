/*
 * A Runnable that carries one of several deferred jobs, picked by the type number; run() casts
 * target, payload and extra to the types that job expects. Type 0 writes a non-fatal log event to
 * disk, and type 1 sends a chat command over the socket with acknowledgement tracking. Type 2
 * shows or hides a field error on the add-profile form, type 3 broadcasts a socket error, and any
 * other type hands a call summary to the live-show fragment. The secondary constructors fix the
 * type and put each argument in its slot. A type that doesn't match its arguments' classes fails
 * with ClassCastException only when run() is called.
 */
package app.callbacks

import android.text.Html
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import report.attachments.ReportFieldsLoader
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity
import com.telvavia.phone.advice.liveShow.model.callSummary.CallSummaryResponse
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import app.chat.command.SendCommand
import app.compat.CommandAckCallback
import connect.WebSocketClient
import events.LogEvent
import app.logging2.Logger2
import persistence.CrashEventRecorder
import persistence.DiskEventStore
import app.request.RequestManager
import app.request.CommandResult
import app.socket.AckRequest
import app.socket.CommandCallback

/**
 * The fields hold the arguments untyped, and their roles depend on type, e.g. for type 1 payload
 * is the callback and extra the command.
 */
class DispatchRunnable constructor(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val flag: Boolean,
) : Runnable {

    /**
     * Type 3: the exception goes into payload and the socket id into extra, in a different order
     * from this parameter list.
     */
    constructor(
        target: WebSocketClient,
        extra: String,
        flag: Boolean,
        payload: SendbirdException,
    ) : this(3, target, payload, extra, flag)

    /**
     * Type 1: the callback goes into payload and the command into extra, and flag asks for a lazy
     * send.
     */
    constructor(
        target: RequestManager,
        flag: Boolean,
        callback: CommandCallback?,
        command: SendCommand,
    ) : this(1, target, callback, command, flag)

    /**
     * Type 2: extra names the form field and payload holds the error text; a true flag shows the
     * error.
     */
    constructor(
        target: CalrolixAddProfileActivity,
        extra: String,
        payload: String,
        flag: Boolean,
    ) : this(2, target, payload, extra, flag)

    override fun run() {
        // Types 0 to 3 are matched explicitly, and every other value, negative ones included,
        // takes the else branch.
        when (type) {
            0 -> {
                val recorder = target as CrashEventRecorder
                // The debug line is written only when the tag is loggable at DEBUG level, but the
                // event is written to disk in every case.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null)
                }
                (recorder.eventStore as DiskEventStore).persistEvent(payload as LogEvent, extra as String, flag)
            }
            1 -> {
                val manager = target as RequestManager
                val command = extra as SendCommand
                // A send is lazy only when flag asks for it and backSync is false, e.g. flag true
                // with backSync true still gives a non-lazy send.
                val lazyCommand = !manager.backSync && flag
                val callback = payload as CommandCallback?
                val commandQueue = manager.normalState
                // A non-lazy command on a queue that is not live is refused: the callback, if any,
                // gets a failed CommandResult, and with a null callback nothing is reported.
                if (!lazyCommand && !commandQueue.isLive) {
                    if (callback != null) {
                        val e = SendbirdConnectionClosedException(
                            "Trying to send a non-lazy command when commandQueue is not live.")
                        Logger2.warning(e.message)
                        callback.onResponse(CommandResult(e, false))
                    }
                } else {
                    // The queue is checked again after activation. If it is still not live, the
                    // command goes to sendFallback with its callback instead of failing here.
                    commandQueue.activate(lazyCommand)
                    if (!commandQueue.isLive) {
                        manager.sendFallback(
                            SendbirdConnectionRequiredException(
                                "CommandQueue is not live when trying to send a command.(" +
                                    command.toJsonString() + ")" ), command, callback)
                    } else {
                        // A command that needs a session key is refused while the API client is
                        // not connected; other commands are sent either way.
                        if (command.sessionKeyRequired && !manager.apiClient.isConnected()) {
                            if (callback != null) {
                                val e = SendbirdConnectionRequiredException(
                                    "Connection is not setup properly when trying to send a command.(" +
                                        command.toJsonString() + ")" )
                                Logger2.warning(e.message)
                                callback.onResponse(CommandResult(e, false))
                            }
                        } else {
                            val commandAckCallback = CommandAckCallback(callback, manager, command, 3)
                            val wsClient = manager.socketClient
                            val commandType = command.commandType
                            val requestId = command.requestId
                            // An ack entry is registered only when the command type requires one
                            // and the request id is non-empty, because pendingAcks is keyed by
                            // that id.
                            val ackRequested = commandType.isAckRequired &&
                                requestId.isNotEmpty()
                            if (ackRequested) {
                                val ackMap = wsClient.ackMap()
                                Logger2.debug(">> AckMap::add($requestId)")
                                val ackRequest = AckRequest(ackMap, command.requestId, commandAckCallback,
                                    command.toJsonString(),
                                    command.cancelOnSocketDisconnection())
                                // The entry is stored before the send, under the same requestId
                                // that handleError receives if the send throws.
                                ackMap.pendingAcks[command.requestId] = ackRequest
                            }
                            // Only SendbirdException is caught. It goes to the ack map with the
                            // request id even when no ack entry was registered.
                            try { wsClient.connection.send(command) }
                            catch (e: SendbirdException) {
                                wsClient.ackMap().handleError(e, requestId)
                            }
                        }
                    }
                }
            }
            2 -> {
                val defaultInt = CalrolixAddProfileActivity.DEFAULT_INT
                val profileActivity = target as CalrolixAddProfileActivity
                // This local shadows the target property for the rest of the branch and holds the
                // field key: Name, DOB, TOB, POB or Gender. Any other key changes nothing.
                val target = extra as String
                val label = payload as String?
                val binding = profileActivity.binding
                when (target) {
                    "Name" -> {
                        (profileActivity.tvErrorMessageName as TextView).text = Html.fromHtml(label)
                        // The delayed transition starts before the visibility change, so the root
                        // layout animates the error appearing or disappearing.
                        TransitionManager.beginDelayedTransition(binding.rootLayout as LinearLayout)
                        (profileActivity.tvErrorMessageName as TextView).visibility = if (flag) View.VISIBLE else View.GONE

                        // The background follows the visibility that flag just set: the error
                        // border when the message is shown, the normal border when it is hidden.
                        if ((profileActivity.tvErrorMessageName as TextView).visibility == View.VISIBLE) {
                            binding.nameInput.background =
                                ContextCompat.getDrawable(profileActivity, R.drawable.error_ed_text_bg)
                        } else {
                            binding.nameInput.background =
                                ContextCompat.getDrawable(profileActivity, R.drawable.border_calrolix)
                        }
                    }
                    "DOB" -> {
                        (profileActivity.tvErrorMessageDOB as TextView).text = Html.fromHtml(label)
                        TransitionManager.beginDelayedTransition(binding.rootLayout as LinearLayout)
                        (profileActivity.tvErrorMessageDOB as TextView).visibility = if (flag) View.VISIBLE else View.GONE

                        if ((profileActivity.tvErrorMessageDOB as TextView).visibility == View.VISIBLE) {
                            binding.birthDateInput.background =
                                ContextCompat.getDrawable(profileActivity, R.drawable.error_ed_text_bg)
                        } else {
                            binding.birthDateInput.background =
                                ContextCompat.getDrawable(profileActivity, R.drawable.border_calrolix)
                        }

                    }
                    "TOB" -> {
                        (profileActivity.tvErrorMessagetob as TextView).text = Html.fromHtml(label)
                        TransitionManager.beginDelayedTransition(binding.rootLayout as LinearLayout)
                        (profileActivity.tvErrorMessagetob as TextView).visibility = if (flag) View.VISIBLE else View.GONE

                        if ((profileActivity.tvErrorMessagetob as TextView).visibility == View.VISIBLE) {
                            binding.birthTimeInput.background =
                                ContextCompat.getDrawable(profileActivity, R.drawable.error_ed_text_bg)
                        } else {
                            binding.birthTimeInput.background =
                                ContextCompat.getDrawable(profileActivity, R.drawable.border_calrolix)
                        }
                    }

                    "POB" -> {
                        (profileActivity.tvErrorMessagePOB as TextView).text = Html.fromHtml(label)
                        TransitionManager.beginDelayedTransition(binding.rootLayout as LinearLayout)
                        (profileActivity.tvErrorMessagePOB as TextView).visibility = if (flag) View.VISIBLE else View.GONE

                        if ((profileActivity.tvErrorMessagePOB as TextView).visibility == View.VISIBLE) {
                            (binding.birthPlaceInput as EditText).background =
                                ContextCompat.getDrawable(profileActivity, R.drawable.error_ed_text_bg)
                        } else {
                            (binding.birthPlaceInput as EditText).background =
                                ContextCompat.getDrawable(profileActivity, R.drawable.border_calrolix)
                        }
                    }

                    "Gender" -> {
                        // The same steps as the text fields, except that the background being
                        // switched is the radio group's.
                        profileActivity.tvErrorMessageGender.text = Html.fromHtml(label)
                        TransitionManager.beginDelayedTransition(binding.rootLayout as LinearLayout)
                        profileActivity.tvErrorMessageGender.visibility = if (flag) View.VISIBLE else View.GONE

                        // Hiding the gender error restores the group's et_status background, as a gender choice does.
                        if (profileActivity.tvErrorMessageGender.visibility == View.VISIBLE) {
                            (binding.genderRadioGroup as RadioGroup).background =
                                ContextCompat.getDrawable(profileActivity, 2131233082)
                        } else {
                            (binding.genderRadioGroup as RadioGroup).background =
                                ContextCompat.getDrawable(profileActivity, R.drawable.et_status)
                        }
                    }
                }
            }
            3 -> {
                val client = target as WebSocketClient
                val webSocketId = extra as String
                val exception = payload as SendbirdException
                // The socket id, exception and flag are wrapped in a ReportFieldsLoader and
                // broadcast through the client's broadcaster.
                client.broadcaster.broadcast(
                    ReportFieldsLoader(1,
                        webSocketId, exception, flag))
            }
            else -> {
                // In this branch target holds the summary data, payload the fragment and extra the
                // activity, all passed with flag to setSummaryData2.
                val fragmentActivity = extra as FragmentActivity
                val data = target as CallSummaryResponse
                val view = payload as LiveDetailFragment
                LiveDetailFragment.setSummaryData2(data, view, fragmentActivity, flag)
            }
        }
    }

}
