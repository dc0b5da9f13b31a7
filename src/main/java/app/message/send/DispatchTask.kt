/*
 * One class stands in for several unrelated callbacks: a file-message command supplier, a
 * navigation item listener, a mark-as-read response handler, preference read and write suppliers,
 * and task continuations. Each constructor fills [owner], [payload] and [broadcast] with the
 * objects one callback needs, and each callback method casts those fields to its own types, so an
 * instance works only through the method matching how it was built. [kind] records the constructor
 * path and is read only by run, where 4 writes a preference and any other value reads one. The
 * flag changes meaning per callback: first request argument for the send, save-state for
 * navigation, forced broadcast for mark-as-read, cache write for the continuation and default
 * value for preferences.
 */
package app.message.send

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.protocol.CommandType
import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.logging2.Logger2
import cache.CachedEntry
import cache.TaskCache
import callbacks.CompletionHandler
import chat.channel.ChannelChangedNotifier
import chat.channel.GroupChannel
import chat.channel.ReadCallbacks
import chat.channel.ReadFailureNotifier
import collections.ListUtils
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.telvavia.phone.advice.adapters.MarkAsReadCallback
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import command.CommandSupplier
import command.FileSendCommand
import command.ParsedCommand
import command.ReceivedCommand
import continuations.SuccessTaskContinuation
import continuations.TaskContinuation
import json.JsonValues
import network.ResponseHandler
import platform.PlatformCheck
import prefs.PreferenceReader
import prefs.PreferenceWriter
import request.SendFileMessageRequest
import result.ApiFailure
import app.request.RequestResult as ApiResponse
import result.ApiSuccess
import result.HandlerDispatch
import suppliers.ValueSupplier
import tasks.TaskResults

/**
 * Multi-purpose callback; [kind] tells which of the implemented callbacks is meant.
 */
class DispatchTask : CommandSupplier, NavigationView.OnNavigationItemSelectedListener, TaskContinuation<Any?, Any?>,
    ResponseHandler, ValueSupplier, SuccessTaskContinuation {
    val kind: Int
    val broadcast: Boolean
    val owner: Any?
    val payload: Any?

    constructor(i: Int, route: Any?, any: Any?, b: Boolean) {
        this.kind = i
        this.owner = route
        this.payload = any
        this.broadcast = b
    }

    constructor(route: NavigationView, any: NavController, b: Boolean) {
        this.kind = 1
        this.owner = any
        this.broadcast = b
        this.payload = route
    }

    constructor(obj: GroupChannel, route: MarkAsReadCallback) {
        this.kind = 3
        this.owner = obj
        this.broadcast = false
        this.payload = route
    }

    constructor(commandSource: TaskCache, event: CachedEntry) {
        this.kind = 6
        this.owner = commandSource
        this.broadcast = true
        this.payload = event
    }

    /**
     * Sends the file message request built from the command and the first uploaded file.
     */
    @Throws(SendbirdException::class)
    override fun get(): ReceivedCommand {
        val source = this.owner as app.misc.MultiKindHolder
        val command = this.payload as FileSendCommand
        val context = source.b as SessionContext
        val currentUser = context.currentUser
        // Only the first uploaded file is sent; a file size of -1 on it falls back to the
        // command's size, e.g. info -1 and command 2048 gives 2048.
        val info = ListUtils.first(command.uploadedFiles) as UploadableFileUrlInfo
        val fileSize = if (info.fileSize == -1) command.fileSize else info.fileSize
        val requestId = command.requestId
        val request = SendFileMessageRequest(
            this.broadcast,
            requestId,
            command.parentMessageId,
            command.channelUrl,
            info.fileUrl,
            info.fileName,
            fileSize,
            info.fileType,
            command.customType,
            command.data,
            info.thumbnails,
            info.requireAuth,
            command.mentionType,
            command.mentionedUserIds as List<String>?,
            command.pushOption,
            command.metaArrays,
            command.alertOptions,
            command.replyToChannel,
            command.isPinned,
            command.uploadedFiles,
            currentUser,
            command.scheduledAt
        )
        val response: ApiResponse
        try {
            // Blocks the calling thread until the queued request completes, tagged with the
            // command's request id; any failure while waiting, including interruption, becomes a
            // SendbirdException with code 0.
            response = context.requestQueue.send(request, requestId).get() as ApiResponse
        } catch (e: Exception) {
            throw SendbirdException(e, 0)
        }
        // A success is returned as a FILE command built from the response JSON text; a failure
        // rethrows the exception it carries, and any other result type ends in
        // NoWhenBranchMatchedException.
        if (response is ApiSuccess) {
            val json = (response.value as JsonObject).toString()
            return ParsedCommand(CommandType.FILE, json, true)
        }
        if (response is ApiFailure) {
            throw response.exception
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Handles the mark-as-read response of the group channel.
     */
    override fun onResponse(task: ApiResponse) {
        val channel = this.owner as GroupChannel
        val success = task is ApiSuccess
        val handler = this.payload as CompletionHandler?
        if (success) {
            // The read timestamp is taken from the "ts" field of the reply and applied only when a
            // current user is known and the field holds a number.
            channel.context.currentUser?.let { user ->
                val number = JsonValues.numberOrNull("ts", ((task as ApiSuccess).value as ReceivedCommand).json)
                if (number != null) {
                    channel.updateReadStatus(number.toLong(), user.userId)
                }
            }
            val unreadMessageCount: Int = channel.unreadMessageCount
            Logger2.logFormatted("unreadMessageCount: $unreadMessageCount, broadcast: ${this.broadcast}")
            // Counts are reset and the channel is cached and broadcast when there were unread
            // messages or when [broadcast] forces it; with zero unread and the flag off, only the
            // success callback runs.
            if (channel.unreadMessageCount > 0 || this.broadcast) {
                channel.updateUnreadMessageCount(0)
                channel.updateUnreadMentionCount(0)
                val channelManager = channel.channelManager
                ChannelManager.cacheChannel(channelManager, channel)
                channelManager.broadcast(true, ChannelChangedNotifier(channel, 0))
            }
            HandlerDispatch.dispatch(handler, ReadCallbacks.SUCCESS)
        } else if (task is ApiFailure) {
            // A result that is neither success nor failure reaches no callback.
            HandlerDispatch.dispatch(handler, ReadFailureNotifier(task, 2))
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val saveState = this.broadcast
        val navigationView = this.payload as NavigationView
        // The library's own listener step: navigate, then close the drawer holding the view
        val handled = NavigationUI.onNavDestinationSelected(item, this.owner as NavController, saveState)
        // The enclosing container is closed only when navigation succeeded and the view's direct
        // parent is Openable.
        if (handled) (navigationView.parent as? androidx.customview.widget.Openable)?.close()
        return handled
    }

    override fun run(): Any? {
        return when (this.kind) {
            4 -> {
                val writer = this.owner as PreferenceWriter
                // Kind 4 puts the flag under the key and returns the writer so calls can chain;
                // nothing is committed here.
                writer.editor.putBoolean(this.payload as String?, this.broadcast)
                writer
            }
            else -> {
                val reader = this.owner as PreferenceReader
                // Other kinds read the boolean at the key, with [broadcast] as the default when
                // the key is absent.
                reader.preferences.getBoolean(this.payload as String?, this.broadcast)
            }
        }
    }

    override fun then(result: Any?): Task<*> {
        val cache = this.owner as TaskCache
        val entry = this.payload as CachedEntry?
        if (this.broadcast) {
            synchronized(cache) {
                cache.cachedTask = TaskResults.completed(entry)
            }
        }
        return TaskResults.completed(entry)
    }

    override fun then(task: Task<Any?>): Any? {
        // Unless the platform check passes and the result is 402, the incoming task is returned
        // unchanged.
        var next: Task<*> = task
        // 402 from the first start attempt falls back to the second start path
        if (PlatformCheck.isModernOs() && (task.result as Int) == 402) {
            next = com.google.firebase.messaging.g_2.a(
                this.owner as Context, this.payload as Intent, this.broadcast
            ).continueWith(
                rpc.DirectExecutor.INSTANCE) { androidx.work.impl.model.a(4).then(it)
            }
        }
        return next
    }
}
