/*
 * Packs many unrelated background jobs into one Callable so that any of them can be handed to an
 * executor. The general constructor takes up to three untyped inputs and a numeric kind. The
 * two-argument constructor fixes kind 7 for an inbox message. call reads the inputs once, casts
 * them to the types its kind needs and returns whatever that branch yields. This can be a send
 * result, a list, an API result, a Future, Unit or null.
 */
package app.message.send

import android.os.Bundle
import androidx.work.impl.Processor
import app.request.RequestManager as ApiClient
import app.request.CommandResult
import app.request.ResultSuccess
import api.ApiRequest
import chat.channel.BaseChannel as ChatChannel
import app.command.CommandFactory
import app.common.ApiFailure
import app.common.ApiResult
import app.common.ApiSuccess
import app.common.ExecutorHolder
import app.common.CallbackDispatcher as Handlers
import app.common.TrackedExecutor as TrackingExecutor
import app.connection.ConnectionErrors
import sendbird.chat.ChatInitializer as ConnectionManager
import callbacks.CompletionHandler
import callback.ConnectCallback as UserHandler
import app.jobs.QueuedJob
import app.logging.Logger
import app.message.BaseMessage2 as ChatMessage
import app.core.dispatch.Dispatcher as SpanAggregator
import app.files.FileNameFilter as SpanSelector
import app.monitoring.log.MonitoringLog
import app.sessionsync.FileOperation2 as SpanQuery
import app.monitoring.store.SpanMapper
import monitoring.DataStore as SpanStore
import app.datetime.CleverTapApi
import logging.SdkLogger
import app.sdk.SdkState
import connection.state.LogoutReason
import app.session.SessionController
import app.session.logout.LogoutHandler
import app.stats.StatsWorker
import app.stats2.StatConfig
import app.events.LogEvent as ReproStep
import app.events.LogDetails as StepView
import app.log.LogDistributor as StepRecorder
import app.mirazo.TaskDispatcher as LifecycleStepTracker
import app.task.IndexedTask
import app.task.callback.TaskCallback
import app.tasks2.BundleSender
import app.user.UserTask
import app.util.ExecutorUtils
import com.clevertap.android.sdk.inbox.CTInboxController
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.clevertap.android.sdk.inbox.CTMessageDAO
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks; [kind] selects the task and the other
 * fields hold its inputs.
 */
class TaskCallable : Callable<Any?> {

    /**
     * Kinds 0 through 10 each have their own branch in call, and every other value runs the
     * BundleSender job.
     */
    val kind: Int

    /**
     * These fields have no fixed types; each branch casts them. A mismatched value fails with
     * ClassCastException only when call runs, not when the object is built.
     */
    val target: Any?
    val argument: Any?
    val extra: Any?

    constructor(target: Any?, argument: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.extra = extra
    }

    /**
     * Extra is null here, which branch 7 accepts because it casts extra to a nullable Bundle.
     */
    constructor(target: CleverTapApi, argument: CTInboxMessage) {
        this.kind = 7
        this.target = target
        this.argument = argument
        this.extra = null
    }

    // Runs the task, then drops its future from the executor's tracked list.
    @Suppress("UNCHECKED_CAST")
    private fun runAndRemoveFuture(): Any? {
        val task = target as Callable<*>
        val executor = argument as TrackingExecutor
        val futureRef = extra as Ref.ObjectRef<*>
        // The future is removed from the list even if the task throws. The ref is read only
        // after the task ends, so it must be set by then or removal throws.
        val result = try {
            task.call()
        } finally {
            // The tracked list object itself serves as the lock for the removal.
            synchronized(executor.futures as ArrayList<*>) {
                (executor.futures as ArrayList<Future<*>>).remove(
                    (futureRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property future has not been initialized")) as Future<*>
                )
            }
        }
        // The task's own result is returned; a throw from the task propagates after the finally
        // block has removed the future.
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        val u = target
        val t = argument
        val c = extra
        // Any kind outside 0 through 10, including negative values, reaches the final else. That
        // branch runs the BundleSender job with extra and a QueuedJob taken from argument.
        return when (kind) {
            0 -> {
                val sender = u as MessageSender
                // The message becomes a command through CommandFactory and is sent with the
                // channel on the sender's request queue. The queue's send result is what call
                // returns.
                sender.context.requestQueue().send(
                    CommandFactory.fromMessage(c as ChatMessage),
                    t as ChatChannel
                )
            }

            1 -> {
                val aggregator = u as SpanAggregator
                val selector = t as SpanSelector
                val store = c as SpanStore

                MonitoringLog.log("[Monitoring] Retrieving multi spans data from data store", "IBG-SR")
                // Builds a SpanQuery over a SpanMapper and the aggregator with 5 as its last
                // argument, then wraps it with the selector. If the store has no directory, an
                // empty list is returned without querying.
                val aggregatingQuery = SpanQuery(SpanMapper(), aggregator, 5)
                store.directory?.let { SpanQuery(selector, aggregatingQuery).operateOnSpans(it) } ?: emptyList<Any?>()
            }

            2 -> {
                val service = u as ApiClient
                val request = t as ApiRequest
                // A ResultSuccess is rebuilt around the JsonObject view of its value, and the cast
                // throws if the value is not a JsonObject. A CommandResult is returned unchanged.
                // First, if extra holds a request id, that id is dropped from the client's pending
                // ids.
                when (val response = service.sendApiRequest(request)) {
                    is ResultSuccess -> (response.value as JsonObject)
                        .asJsonObject
                        .let { body -> ResultSuccess(body) }

                    is CommandResult -> response.also {
                        (c as String?)?.let { requestId ->
                            service.pendingRequestIds.remove(requestId)
                            Logger.debug("remove requestId: %s", requestId)
                        }
                    }
                }
            }

            3 -> {
                val delegate = u as LifecycleStepTracker
                // While SdkState reports disabled, nothing is recorded and the branch yields Unit.
                if (SdkState.isDisabled()) {
                    Unit
                } else {
                    val event = ReproStep()
                    event.timestamp = System.currentTimeMillis()
                    val step = t as String
                    event.setTag(step)
                    val name = c as String?

                    val messageStr = StringBuilder().apply {
                        when (step) {
                            "ACTIVITY_CREATED", "APPLICATION_CREATED" -> append(
                                name,
                                " was created."
                            )

                            "ACTIVITY_PAUSED" -> append(name, " was paused.")
                            "ACTIVITY_RESUMED" -> append(name, " was resumed.")
                            "ACTIVITY_DESTROYED" -> append(name, " was destroyed.")
                            "ACTIVITY_STOPPED" -> append(name, " was stopped.")
                            "ACTIVITY_STARTED" -> append(name, " was started.")
                            "OPEN_DIALOG" -> append("In container ", name, ": dialog ", name)
                                .append(" was displayed.")
                        }
                    }.toString()

                    event.message = messageStr
                    // The details repeat the tag and name. The event is then dispatched through
                    // the tracker's target, which must be a StepRecorder or the cast throws.
                    event.details = StepView(event.tag, name, null, null)
                    (delegate.target as StepRecorder).dispatch(event)
                    Unit
                }
            }

            // Fetches a LogoutHandler from the controller's provider on each call. It then logs
            // out with the controller, the reason and an optional completion handler taken from
            // extra.
            4 -> {
                val manager = u as SessionController
                val reason = t as LogoutReason
                (manager.logoutHandlerProvider.get() as LogoutHandler).logout(
                    manager,
                    reason,
                    c as CompletionHandler?
                )
                Unit
            }

            // The work processor's start step (the spec's tags into the list, then the spec) is private in
            // the served Processor, with no public step of its own, so it is called by name.
            5 -> Processor::class.java.getDeclaredMethod("lambda\$startWork\$0", ArrayList::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(u as Processor, t as ArrayList<String>?, c as String?)

            6 -> {
                // Runs one stats send session. Stored types not in the requested set are dropped
                // first, then batches of at most maxBatchSize are loaded and sent in a loop.
                val taskWrapper = u as StatsWorker
                val provider = taskWrapper.category
                val db = taskWrapper.store
                val inProgress = taskWrapper.sending
                val requests = t as Set<*>
                val options = c as StatConfig

                try {
                    db.retainTypes(requests)

                    val batchSize = options.minBatchSize
                    while (true) {
                        val batch = db.load(options.maxBatchSize)
                        Logger.debug("sendStats($provider) in worker. stats: ${batch.size}")

                        // Stops before sending when fewer than minBatchSize stats load. For
                        // example, minBatchSize 10 with 7 loaded ends the loop. An empty load
                        // always stops it, even when minBatchSize is 0.
                        if (batch.isEmpty() || batch.size < batchSize) {
                            Logger.debug("sendStats($provider) in worker. no more sendable stats.")
                            break
                        }

                        val processor = taskWrapper.sendBatch
                        val result = processor(batch) as ApiResult<*>
                        val isSuccess = result is ApiSuccess<*>
                        val error = (result as? ApiFailure)?.error

                        // Each sent batch is marked with the failure's error, or with null when
                        // the result is not an ApiFailure.
                        db.markSent(batch, error)
                        // A failed send always ends the session. A successful one loads another
                        // batch only when sendAll is set.
                        if (!isSuccess || !taskWrapper.sendAll) break
                    }
                } catch (e: Throwable) {
                    // Any throwable from the session is logged and not rethrown, so this branch
                    // still yields Unit.
                    Logger.error(e)
                } finally {
                    // The sending flag is cleared on every exit path, whether by break or by a
                    // throw.
                    inProgress.set(false)
                }
                Unit
            }

            7 -> {
                val sender = u as CleverTapApi;
                val message = t as CTInboxMessage;
                val data =
                    c as Bundle?
                SdkLogger.debug("CleverTapAPI:messageDidShow() called  in async with: messageId = [" + message.messageId + "]")
                val messageId = message.messageId
                SdkLogger.debug("CleverTapAPI:getInboxMessageForId() called with: messageId = [" + messageId + "]")
                // The stored copy is fetched under the inbox controller lock and rebuilt from its
                // JSON. Without a controller or a stored entry for the id, it is null.
                val fetchedMessage: CTInboxMessage? =
                    synchronized(sender.sdk.coreState.ctLockManager.inboxControllerLock) {
                        val fetchResult: CTInboxController? =
                            sender.sdk.coreState.controllerManager.ctInboxController
                        val messageToReturn: CTInboxMessage?
                        if (fetchResult != null) {
                            val fetchedItem: CTMessageDAO? = fetchResult.getMessageForId(messageId)
                            messageToReturn = if (fetchedItem != null) {

                                val newMessage = CTInboxMessage(fetchedItem.toJSON())

                                newMessage
                            } else {

                                null
                            }
                        } else {

                            sender.sdk.coreState.config.logger
                            SdkLogger.info(
                                sender.sdk.accountId,
                                "Notification Inbox not initialized"
                            )

                            messageToReturn = null
                        }
                        messageToReturn
                    }

                // A missing stored copy counts as unread, so the message is marked read and the
                // viewed event is sent unless the stored copy reports isRead true.
                if (fetchedMessage?.isRead != true) {
                    val result: CTInboxController? =
                        sender.sdk.coreState.controllerManager.ctInboxController
                    if (result != null) {
                        result.markReadInboxMessage(message)
                    } else {
                        sender.sdk.coreState.config.logger
                        SdkLogger.info(sender.sdk.accountId, "Notification Inbox not initialized")
                    }

                    // The viewed event (no Bundle in this form) through the SDK's public entry.
                    sender.sdk.pushInboxNotificationViewedEvent(message.messageId)
                }
                // This branch yields null, unlike the other branches that end in Unit.
                null
            }

            // Uses target as the task, argument as the TrackingExecutor and extra as the ref
            // holding the task's future.
            8 -> runAndRemoveFuture()

            9 -> {
                // The handler may be null. When it is present, it gets
                // ConnectionErrors.unavailable if ChatMain cannot be obtained.
                val handler = u as UserHandler?
                val userId = t as String
                // If getChatMain throws, the error is logged, the handler is notified and call
                // returns Unit without starting any connection work.
                val settings = try {
                    ConnectionManager.getChatMain(true)
                } catch (e: Exception) {
                    Logger.error(e)
                    Handlers.dispatch(handler, ConnectionErrors.unavailable)
                    return Unit
                }
                // The current nanoTime, as text, is the id passed to the UserTask.
                val id = System.nanoTime().toString()
                // The connection work runs on the connect executor, so call returns Unit without
                // waiting for it.
                ExecutorUtils.execute(ConnectionManager.connectExecutor, UserTask(handler, settings, userId, c as String?, id))
                Unit
            }

            10 -> {
                // Submits an IndexedTask built from 4, the Callable in argument and the callback
                // in extra, and returns the Future from submit.
                val f = u as ExecutorHolder
                (f.executor as ExecutorService).submit(IndexedTask(4, t as Callable<Any?>?, c as TaskCallback?))
            }

            else -> (u as BundleSender).runJob(c, t as QueuedJob)
        }
    }

}
