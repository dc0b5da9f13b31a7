package app.message.send

import api.ApiRequest
import app.channelsync.SyncState
import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.logging2.Logger2
import chat.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import app.message.BaseMessage2 as AppBaseMessage
import app.message.FileMessage as AttachmentMessage
import app.message.UserMessage as TextMessage
import app.request.RequestResult as ApiResponse
import app.request.CommandResult as SendFailure
import app.request.RequestResult as SendResult
import app.request.ResultSuccess as SendSuccess
import java.util.concurrent.Future
import kotlin.jvm.functions.Function4

/**
 * Shared base of two variants selected by [kind]:
 * 1 holds a session context, a channel manager, a lock, the running future and the [SyncState];
 * 0 holds a channel, a message, a pending result and the sent/failed callbacks.
 */
abstract class BaseSync {

    @JvmField
    val kind: Int

    @JvmField
    val context: Any?

    @JvmField
    val subject: Any?

    @JvmField
    val lock: Any?

    @JvmField
    var lifeCycle: Any? = null

    @JvmField
    var future: Any? = null

    // Kind 1: the session context and channel manager the sync was made with.
    internal val sessionContext: SessionContext
        get() = context as SessionContext

    internal val channelManager: ChannelManager
        get() = subject as ChannelManager

    internal constructor(context: SessionContext, channelManager: ChannelManager) {
        this.kind = 1
        this.context = context
        this.subject = channelManager
        this.lock = Any()
        this.lifeCycle = SyncState.CREATED
    }

    /**
     * Kind 0 stores channel in context, message in subject, pending result in lock, onSent in
     * future and onFailed in lifeCycle. Only onFileMessageSent and toString fit this variant; the
     * SyncState methods expect kind 1.
     */
    constructor(
        channel: BaseChannel,
        message: AppBaseMessage?,
        pending: SendResult?,
        onSent: Function4<Any?, Any?, Any?, Any?, Any?>?,
        onFailed: Function4<Any?, Any?, Any?, Any?, Any?>?
    ) {
        this.kind = 0
        this.context = channel
        this.subject = message
        this.lock = pending
        this.future = onSent
        this.lifeCycle = onFailed
    }

    /**
     * Sets the current [SyncState] of this [BaseSync]
     */
    fun setLifeCycle(lifeCycle: SyncState) {
        // DONE and DISPOSED are terminal: a later change is logged and dropped, so a late RUNNING
        // cannot revive a disposed sync. Setting the current state again does nothing.
        synchronized(lock!!) {
            val current = this.lifeCycle as SyncState?
            if (current == lifeCycle) return

            if (current === SyncState.DONE || current === SyncState.DISPOSED) {
                Logger2.logDebug("Already finished(${this.lifeCycle as SyncState?}). Can't change to $lifeCycle.")
                return
            }

            this.lifeCycle = lifeCycle
        }
    }

    /**
     * Checks if this [BaseSync] is valid.
     */
    @Throws(SendbirdException::class)
    open fun checkValid() {
        Logger2.logFormatted(">> BaseSync::checkValid()")
        val current = lifeCycle as SyncState?
        if (current === SyncState.DONE || current === SyncState.DISPOSED) {
            throw SendbirdException("Already finished(${lifeCycle as SyncState?}).", 800100)
        }
    }

    /**
     * Disposes the current sync.
     */
    fun dispose() {
        Logger2.logFormatted("${getSyncName()} disposing $this. future: ${future as Future<*>?}")
        // The state changes before the cancel, so a requestOrThrow that takes the lock afterwards
        // fails its state check instead of queuing a new request.
        setLifeCycle(SyncState.DISPOSED)
        (future as Future<*>?)?.cancel(true)
        future = null
    }

    /**
     * Called when a file message send finished.
     * A success goes to the sent callback, a failure to the failed callback.
     */
    @Suppress("UNCHECKED_CAST")
    // The send's outcome as a bound callback gets it: a success carries the sent message, a failure its error.
    fun handleResult(result: app.result.DeleteResult, fromFallbackApi: Boolean) = onFileMessageSent(
        if (result is app.result.DeleteSuccess) SendSuccess(result.value)
        else SendFailure(result.value as SendbirdException, fromFallbackApi), fromFallbackApi
    )

    fun onFileMessageSent(result: SendResult, fromFallbackApi: Boolean) {
        Logger2.logFormatted("onFileMessageSent(result: $result, fromFallbackApi: $fromFallbackApi)")
        var payload: Any? = null
        // Payload stays null for a message that is neither text nor attachment; for those two,
        // pending must be non-null.
        val message = subject as AppBaseMessage?
        val channel = context as BaseChannel?
        val pending = lock as SendResult?
        when {
            result is SendSuccess -> {
                if (message is TextMessage) {
                    payload = pending!!.textPayload()
                } else if (message is AttachmentMessage) {
                    payload = pending!!.attachmentPayload()
                }
                (future as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                    channel, result.value, fromFallbackApi, payload
                )
            }
            result is SendFailure -> {
                if (message is TextMessage) {
                    payload = pending!!.textPayload()
                } else if (message is AttachmentMessage) {
                    payload = pending!!.attachmentPayload()
                }
                (lifeCycle as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                    channel, message, result.error, payload
                )
            }
        }
    }

    /**
     * Sends the request and waits for its response.
     *
     * @param request request to send
     *
     * @return the response
     *
     * @throws InterruptedException if this sync was disposed before the response was received
     */
    @Throws(SendbirdException::class)
    fun requestOrThrow(request: ApiRequest): ApiResponse {
        Logger2.logFormatted("${getSyncName()} requestOrThrow")

        val future: Future<*>
        // The state check and the future store share one lock, so a concurrent dispose either runs
        // first and fails the check here, or sees this future and cancels it.
        synchronized(lock!!) {
            if (!isRunning()) {
                throw InterruptedException("Loading.. $this is disposed before completed. (request=$request)")
            }

            future = (context as SessionContext).requestQueue.send(request, null)
            this.future = future
        }

        // get() blocks; if dispose cancelled the future, it throws CancellationException instead
        // of returning.
        return (future.get() as ApiResponse?)?.also {
            this.future = null

            // Checked again because dispose may run while get() is blocked; the response is then
            // discarded.
            if (!isRunning()) {
                throw InterruptedException("$this is disposed, response discarded (request=$request)")
            }
        } ?: throw InterruptedException("$this is disposed, future cleared before get(). (request=$request)")
    }

    abstract fun getSyncName(): String

    /**
     * Once DONE or DISPOSED, this throws SendbirdException rather than returning false; false
     * means any other state, such as CREATED.
     */
    @Throws(SendbirdException::class)
    open fun isRunning(): Boolean {
        checkValid()
        return (this.lifeCycle as SyncState?) === SyncState.RUNNING
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "BaseSync(future=${future as Future<*>?}, lifeCycle=${lifeCycle as SyncState?})"
            else -> super.toString()
        }
    }
}
