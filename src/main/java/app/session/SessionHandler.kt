/*
 * A Handler whose behaviour is set by the constructor that built it, recorded in kind alongside an
 * untyped target. Kind 1 serves a session lifecycle client: message 0 tries to connect, while a
 * failed connect or messages 1 and 2 tear the client down, stop its channel, report the error to
 * the listener and reset the client. Kind 2 passes a reply whose what matches a chat dialog's
 * message type to that dialog, unbinds the dialog's service, and routes any throwable to
 * IgnoredCrashSources. Kind 3 turns message 3 into a coroutine that processes a session update
 * string, and kind 0 uses the default Handler behaviour.
 */
package app.session

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.crash7.IgnoredCrashSources
import coroutine.CoroutineLauncher
import coroutine.CoroutineScopeFactory
import kotlin.coroutines.CoroutineContext
import platform.ChatNowDialog

class SessionHandler : Handler {
    // Set by the constructor used; selects how messages are handled.
    val kind: Int
    /**
     * Holds the client, dialog or coroutine context that matches kind, and stays null for kind 0.
     */
    var target: Any? = null

    constructor(looper: Looper) : super(looper) {
        this.kind = 0
    }

    constructor(sessionLifecycleClient: SessionLifecycleClient, looper: Looper) : super(looper) {
        this.kind = 1
        this.target = sessionLifecycleClient
    }

    constructor(coroutineContext: CoroutineContext) : super(Looper.getMainLooper()) {
        this.kind = 3
        this.target = coroutineContext
    }

    constructor(chatNowDialog: ChatNowDialog) : super() {
        this.kind = 2
        this.target = chatNowDialog
    }

    override fun handleMessage(message: Message) {
        if (this.kind == 1) {
            when (message.what) {
                // Messages 1 and 2 skip connecting and go straight to teardown, with message.obj
                // passed on as the error.
                1, 2 -> {}
                0 -> {
                    try {
                        SessionLifecycleClient.connect(target as SessionLifecycleClient?)
                        (target as SessionLifecycleClient?)!!.listener
                        // A successful connect returns without teardown; an exception is stored in
                        // message.obj so that teardown reports it to the listener.
                        return
                    } catch (e: Exception) {
                        message.obj = e
                    }
                }
                else -> return
            }
            // Locking on the client makes the flag reset and the clearing of all queues one step
            // with respect to other code synchronized on the same client.
            synchronized(target as SessionLifecycleClient) {
                (target as SessionLifecycleClient?)!!.isConnecting.set(false)
                (target as SessionLifecycleClient?)!!.pendingEvents.clear()
                (target as SessionLifecycleClient?)!!.pendingMessages.clear()
                (target as SessionLifecycleClient?)!!.pendingAcks.clear()
                (target as SessionLifecycleClient?)!!.pendingRequests.clear()
                val taskHandle = (target as SessionLifecycleClient?)!!.taskHandle
                if (taskHandle != null) {
                    taskHandle.cancel()
                }
                val iFBSecureReplayChannel = (target as SessionLifecycleClient?)!!.channel
                if (iFBSecureReplayChannel != null) {
                    val handler = iFBSecureReplayChannel.handler
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null)
                    }
                    iFBSecureReplayChannel.isStopped.set(true)
                    val handler2 = iFBSecureReplayChannel.mainHandler
                    // Message 4 goes to the channel's main handler only after the channel's own
                    // handler is drained and the channel is marked stopped.
                    handler2?.sendEmptyMessage(4)
                }
            }
            // When arg1 is 1, the disconnect call is skipped, but the listener is still notified
            // and cleared.
            if (message.arg1 != 1) {
                SessionLifecycleClient.disconnect(target as SessionLifecycleClient?)
            }
            (target as SessionLifecycleClient?)!!.listener?.onError(message.obj as Throwable?)
            (target as SessionLifecycleClient?)!!.listener = null
            (target as SessionLifecycleClient?)?.reset()
            return
        }
        if (this.kind == 2) {
            if (!IgnoredCrashSources.isIgnored(this)) {
                try {
                    if (!IgnoredCrashSources.isIgnored(this)) {
                        try {
                            if (message.what == (target as ChatNowDialog?)!!.messageType) {
                                val data = message.data
                                // A reply that carries an error type yields a null result;
                                // otherwise the whole bundle is passed on.
                                if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                    (target as ChatNowDialog?)!!.onResult(null)
                                } else {
                                    (target as ChatNowDialog?)!!.onResult(data)
                                }
                                // Unbinding a service that is not bound throws
                                // IllegalArgumentException, which is ignored here so the result
                                // delivery still counts as done.
                                try {
                                    (target as ChatNowDialog?)!!.context.unbindService(target as ChatNowDialog)
                                } catch (e2: IllegalArgumentException) {
                                }
                            }
                        } catch (th: Throwable) {
                            IgnoredCrashSources.reportIgnoredCrash(this, th)
                        }
                    }
                } catch (th2: Throwable) {
                    IgnoredCrashSources.reportIgnoredCrash(this, th2)
                }
                return
            }
            return
        }
        // Kind 0 and any unrecognised kind fall back to the default Handler handling.
        if (this.kind != 3) {
            super.handleMessage(message)
            return
        }
        if (message.what == 3) {
            val data2 = message.data
            val string = if (data2 != null) data2.getString("SessionUpdateExtra") else null
            // A missing bundle or a missing key both become an empty update string, so the
            // coroutine always receives a non-null value.
            val sessionUpdate = string ?: ""
            Log.d("SessionLifecycleClient", "Session update received: $sessionUpdate")
            CoroutineLauncher.launch(
                CoroutineScopeFactory.createScope(target as CoroutineContext?),
                null,
                null,
                SessionUpdateBlock(sessionUpdate, null),
                3
            )
            return
        }
        // Any other message on kind 3 is logged as unexpected and then given to the default
        // handling.
        Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: $message")
        super.handleMessage(message)
    }
}
