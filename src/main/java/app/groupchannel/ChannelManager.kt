/*
 * Takes commands from the chat connection, finds the channel each one concerns, updates that
 * channel in the in-memory and database cache, and then tells the registered handler holders.
 * onEvent first resolves the channel for receive commands that carry channel info, through
 * getChannel (a clean cached copy, or else a blocking server request), and then branches on the
 * command type. Sync channel events go on to handleChannelEvent, which branches again on the event
 * category. Channel writes go through upsertChannel or upsertChannels on a lazily built cache
 * manager. Users seen in events are written to memory at once and persisted on a single-thread
 * executor, and notifications fan out through dispatchTask, dispatchUpdate and dispatchSync to
 * different subsets of the TaggedHolder fields.
 */
package app.groupchannel

import app.request.CommandResult
import socket.DelayedStopTask
import app.request.ResultSuccess
import app.request.RequestResult
import anr.BroadcastLambda
import app.callback.dispatch.DispatchingLambda
import app.capture.CaptureUtils
import app.channel.ChannelManager as ChannelCacheManager
import app.channel.DatabaseHelper
import app.channel.StorageTarget
import app.channel.UserCacheParams
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import app.chat.channel.HiddenState
import chat.channel.MyRole
import chat.channel.OpenChannel
import app.chat.command.CommandWithFlag
import app.chat.command.DeleteMessageCommand
import app.chat.command.GenericCommand
import app.chat.command.MemberCountCommand
import app.chat.command.MessageRecoveryCommand
import app.chat.command.PollEventCommand
import app.chat.command.ReadReceiptCommand
import app.chat.command.ReceiveCommand
import app.chat.command.SyncEventCommand
import app.chat.command.ThreadInfoCommand
import app.chat.command.UpdateMessageCommand
import app.chat.command.UpdatedCommand
import app.chat.command.UserEventCommand
import app.blog.MandatoryCheckCallback
import app.command.ApiRequest
import command.Command
import chat.commands.ChatCommand as CommandWithKind
import chat.commands.SessionEvent as ChannelEventCommand
import app.chat.commands.ExternalDisconnectedCommand as DisconnectedMarker
import chat.commands.InternalDisconnectedCommand as InternalDisconnectedMarker
import chat.commands.LogoutCommand
import chat.commands.ReconnectEvent as ReconnectEventMarker
import app.core2.LocalDataStore
import app.dispatch.MemberCountHandler
import app.dispatch.MemberInviteHandler
import app.executor.ExecutorHelper
import app.task.CommandHandler
import app.lambda.SessionContext
import app.launch.TaggedHolder
import app.logging2.Logger2
import app.session.MessageFactory
import app.message.send.MessageSender
import app.message.send.BroadcastHandler as MessageSenderEvent
import app.participant.GroupMember
import app.participant.MemberState
import app.participant.MuteAction
import app.participant.MuteState
import app.participant.MuteUser
import app.participant.User
import poll.PollEvent
import app.request.RequestManager
import app.channel.request.ChannelDetailRequest
import app.request.openchannel.OpenChannelRequest
import app.stats2.StatUploader
import app.background.tasks.CallableTask
import threads.NamedThreadFactory
import user.data.UserEventCategory as UserEventType
import app.util2.AppUtils
import app.utils.AndroidFileUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException

/**
 * Serves as the CommandHandler for channel-scoped traffic and owns everything the handlers share:
 * the channel cache manager, the message sender, two executors, and six callback holders that
 * several public getters expose under more than one name.
 */
internal class ChannelManager(
    context: SessionContext,
    requestQueue: RequestManager,
    db: DatabaseHelper,
    statsCollectorManager: StatUploader
) : CommandHandler {
    val context: SessionContext = context
    /**
     * Used only by getChannel, which sends a channel detail request through it and blocks on the
     * result.
     */
    private val requestQueue: RequestManager = requestQueue
    internal val statsCollector: StatUploader = statsCollectorManager

    /**
     * Builds the cache manager on the first call by running ChannelDbAction with this manager and
     * the helper passed to the constructor, then returns that same instance on every later call.
     */
    fun getDb(): ChannelCacheManager = dbLazy.value

    // The channel cache as the message handlers reach it
    fun messageCache(): ChannelCacheManager = getDb()

    /**
     * The same instance as getDb, offered as a property for callers that read it that way.
     */
    val messageCache: ChannelCacheManager
        get() = getDb()
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers still get one cache
     * manager; the cast throws ClassCastException if the action returns any other type.
     */
    private val dbLazy = lazy {
        ChannelDbAction(2, this, db).invoke() as ChannelCacheManager
    }

    /**
     * Returns one MessageSender per manager; createChannel passes it to every channel it builds,
     * so all channels share it.
     */
    fun getMessageManager(): MessageSender = messageManagerLazy.value
    private val messageManagerLazy = lazy {
        MessageSender(context, this)
    }

    /**
     * Not built until it is first read; the initializer gets this manager and the argument 1.
     */
    private val componentLazy = lazy(ComponentInitializer(this, 1))

    /**
     * Handles one incoming command and then invokes onFinished. The channel is looked up only for
     * a ReceiveCommand that has channel info; every other command reaches its branch with a null
     * channel and cacheExisted false.
     */
    override fun onEvent(command: Command, onFinished: Function0<*>) {
        // Resolve the channel the command refers to, and whether it was already cached.
        val (channel, cacheExisted) = if (command is ReceiveCommand && command.hasChannelInfo()) {
            // A missing channel_url becomes an empty string, and getChannel rejects an empty url
            // by throwing before any lookup or request.
            val channelUrl = AppUtils.getStringOrDefault("channel_url", "", command.json)
            // Checked before getChannel runs, because a server fetch inside getChannel stores the
            // channel; checking afterwards would report a freshly fetched channel as already
            // cached.
            val existed = getDb().channelDataSource.contains(channelUrl)
            val typeName = AppUtils.getStringOrDefault("channel_type", "", command.json)
            val channelType = ChannelType.from(typeName)
            try {
                // With allowCache set, a clean cached copy returns at once; otherwise this thread
                // blocks until the server request completes.
                getChannel(this, channelType, true, channelUrl, true) to existed
            } catch (e: SendbirdException) {
                Logger2.logDebugException(e)
                // The command is still handled with a null channel, so most branches skip it,
                // while a SyncEventCommand takes the path for a channel that does not exist.
                null to false
            }
        } else null to false

        Logger2.logDebug("onEvent(command: $command, channel: ${channel?.logSummary()}, cacheExisted: $cacheExisted)")

        // Session lifecycle commands are handled in this branch; all channel-scoped commands fall
        // to the else branch.
        if (command is CommandWithKind) {
            if (command is ChannelEventCommand) {
                // Cancels any scheduler from an earlier session event without interrupting it, so
                // repeated session events never leave two schedulers running.
                this.scheduler?.cancel(false)
                this.scheduler = DelayedStopTask("cm-tss", 1000L, 1000L, true,
                    MandatoryCheckCallback(this, 14), null)
                this.scheduler?.start()
                // Queued work runs only when a user is logged in; otherwise the queue stays as it
                // is until a later session event.
                if (context.currentUser != null) {
                    synchronized(this.pendingCommands) {
                        // The snapshot is taken before removeAll, so the entries removed from the
                        // shared list are still invoked from the copy, all while the lock on
                        // pendingCommands is held.
                        val list = ArrayList<Function0<*>>()
                        for (pending in this.pendingCommands) {
                            list.add(pending)
                        }
                        this.pendingCommands.removeAll(PendingEvent(1, 1))
                        for (pending in list) {
                            pending.invoke()
                        }
                    }
                }
            } else if (command is LogoutCommand) {
                // Logout only stops the scheduler; the next session event builds a new one.
                this.scheduler?.cancel(false)
            } else if (command is DisconnectedMarker) {
            } else if (command is InternalDisconnectedMarker) {
            } else if (command is ReconnectEventMarker) {
            }
        } else {
            // Reaction recovery: the cache write depends on the channel's caching setting, but the
            // handlers are told in either case. Passing false to dispatchTask leaves inviteTasks
            // out.
            if (command is MessageRecoveryCommand) {
                Logger2.logDebug("handleReactionCommand(command: $command, channel: ${channel?.logSummary()})")
                // ignore feed channel
                if (channel != null && channel !is FeedChannel) {
                    if (channel.isCachingEnabled()) {
                        getDb().updateReaction(channel.url, command.recoveryInfo)
                    }
                    dispatchTask(false,
                        DispatchingLambda(25, channel, command))
                }
            } else if (command is ReadReceiptCommand) {
                // Read receipts; a channel that failed to resolve and open channels are both
                // skipped.
                Logger2.logDebug("handleReceivedReadCommand(command: $command, channel: ${channel?.logSummary()}, cacheExisted: $cacheExisted)")

                // ignore open channel
                if (channel != null && channel !is OpenChannel) {
                    val readStatus = command.readStatus
                    if (readStatus != null) {
                        val readUser = readStatus.reader

                        // When no user is logged in, the safe call yields null, so the comparison
                        // is false for any reader id that is not null.
                        val isMine = (readUser.userId == context.currentUser?.userId)
                        // ReadReceiptHandler updates the channel and reports whether the change
                        // should be stored and announced; a null result counts as false.
                        var notifyMark = AndroidFileUtils.applyToItem(channel, ReadReceiptHandler(cacheExisted, readStatus, isMine)) as Boolean?
                        if (notifyMark == null) { notifyMark = false }

                        if (notifyMark == true) {
                            upsertChannelStatic(this, channel)
                        }
                        // The current user's own reads skip this notification; another user's read
                        // is announced through dispatchUpdate for group channels and placed
                        // straight into aggregateTasks and inviteTasks for feed channels.
                        if (!isMine) {
                            if (channel is GroupChannel) {
                                dispatchUpdate(MessageSenderEvent(channel, 20))
                            } else if (channel is FeedChannel) {
                                val pe = PendingEvent(1, 11)
                                aggregateTasks.putByIdentity(pe)
                                inviteTasks.putByIdentity(pe)
                            }
                        }

                        // Sent with sync true so that inviteTasks also receives it, and only when
                        // the handler reported a change.
                        if (notifyMark == true) {
                            dispatchTask(true,
                                MessageSenderEvent(channel, 21))
                        }
                    }
                }
            } else if (command is UpdatedCommand) {
                // Delivery receipts apply to group channels only; every other type, and an
                // unresolved channel, is ignored.
                Logger2.logDebug("handleDeliveryEventCommand(command: $command, channel: ${channel?.logSummary()}, cacheExisted: $cacheExisted)")

                if (channel != null && channel is GroupChannel) {
                    // Timestamps are applied only to a channel that was cached before this
                    // command; a channel fetched fresh for it is left as fetched.
                    if (cacheExisted) {
                        val i = command.deliveryTimestamps.entries.iterator()
                        while (i.hasNext()) {
                            val (userId, timestamp) = i.next()
                            channel.updateDeliveryReceipt(timestamp.toLong(), userId)
                        }
                    }

                    // The channel is stored whenever any timestamp arrived, even when the loop
                    // above did not apply them.
                    if (command.deliveryTimestamps.isNotEmpty()) {
                        upsertChannelStatic(this, channel)
                    }

                    val currentUser = context.currentUser
                    // Announces unless the only entry is the current user's own delivery. For
                    // example, {me:100} is silent, while {bob:120} and {me:100, bob:120} both
                    // notify; with no logged-in user nothing is sent.
                    if (currentUser != null && (!command.deliveryTimestamps.containsKey(currentUser.userId) || command.deliveryTimestamps.size > 1)) {
                        dispatchUpdate(MessageSenderEvent(channel, 6))
                    }
                }
            } else if (command is ThreadInfoCommand) {
                // Thread info follows the same pattern as reactions: cache only when caching is
                // enabled, notify either way, and feed channels are skipped.
                Logger2.logDebug("handleReceivedThreadInfoCommand(command: $command, channel: ${channel?.logSummary()})")
                // ignore feed channel
                if (channel != null && channel !is FeedChannel) {
                    if (channel.isCachingEnabled()) {
                        getDb().updateThreadInfo(channel.url, command.threadInfoEvent)
                    }
                    dispatchTask(false,
                        DispatchingLambda(26, channel, command))
                }
            } else if (command is SyncEventCommand) {
                // With no channel resolved, only a deletion is acted on: the url is dropped from
                // the open channel cache when the event says it is an open channel, removed from
                // the database, and announced. Every other category is ignored.
                if (channel == null) {
                    val event = command.syncEvent
                    Logger2.logDebug("handleChannelEventCommandIfChannelNotExist(event: $event)")
                    if (event.category == ChannelEventCategory.CHANNEL_DELETED) {
                        val channelUrl = event.channelUrl
                        if (event.isOpenChannel) {
                            OpenChannel.cache.remove(channelUrl)
                        }
                        getDb().deleteChannel(channelUrl, false)
                        dispatchTask(true, DeleteHandler(event, 0))
                    }
                } else {
                    // A resolved channel goes to the full per-category handling.
                    this.handleChannelEvent(command, channel, cacheExisted)
                }
            } else if (command is CommandWithFlag) {
                // A new message; channels that did not resolve are skipped, and so are messages
                // that MessageFactory cannot build.
                Logger2.logDebug("handleNewMessage(command: $command, channel: ${channel?.logSummary()}, cacheExisted: $cacheExisted)")
                // ignore unknown
                if (channel != null) {
                    val message = MessageFactory.createMessage(context, this, command)
                    if (message != null) {
                        val currentUser = context.currentUser
                        // Messages sent by the current user refresh the stored current user from
                        // the message's sender, so the profile follows what the server echoes
                        // back.
                        if (CaptureUtils.isSentBy(message, currentUser)) {
                            // keep user data latest
                            val sender = message.sender
                            if (sender != null && currentUser != null) {
                                currentUser.updateWith(sender)
                            }
                        }
                        if (channel is GroupChannel || channel is FeedChannel) {
                            // BroadcastLambda applies the message to the channel and returns
                            // whether the channel itself changed. The message notification is sent
                            // regardless, and the channel-changed notification only on true.
                            val notifyMark = AndroidFileUtils.applyToItem(channel, BroadcastLambda(cacheExisted, message, this, channel)) as Boolean?
                            dispatchTask(true,
                                PendingMessageEvent(channel, message, 0))
                            if (notifyMark == true) {
                                dispatchTask(true,
                                    MessageSenderEvent(channel, 13))
                            }
                            // Silent messages get an extra notification that carries the message,
                            // for both channel families.
                            if (message.isSilent()) {
                                dispatchTask(true,
                                    MessageSenderEvent(channel, message, 14))
                            }
                        } else if (channel is OpenChannel) {
                            // In open channels the message is announced only while the channel is
                            // in OpenChannel.cache; the silent-message notification is sent
                            // regardless.
                            if (OpenChannel.cache.containsKey(channel.url)) {
                                dispatchTask(true,
                                    PendingMessageEvent(channel, message, 1))
                            }
                            if (message.isSilent()) {
                                dispatchTask(true,
                                    MessageSenderEvent(channel, message, 15))
                            }
                        }
                    }
                }
            } else if (command is UpdateMessageCommand) {
                // An edited message; channels that did not resolve are skipped, and so are
                // messages that cannot be built.
                Logger2.logDebug("handleUpdatedMessage(command: $command, channel: ${channel?.logSummary()}, cacheExisted: $cacheExisted)")
                // ignore unknown
                if (channel != null) {
                    val message = MessageFactory.createMessage(context, this, command)
                    if (message != null) {
                        val currentUser = context.currentUser
                        val captureUpdate = CaptureUtils.isSentBy(message, currentUser)
                        if (captureUpdate) {
                            // keep user data latest
                            val sender = message.sender
                            if (sender != null && currentUser != null) {
                                currentUser.updateWith(sender)
                            }
                        }

                        // Set only when the edit replaces the channel's stored last message.
                        var notifyBump = false
                        if (channel is FeedChannel) {
                            // ignored
                        } else {
                            // The safe cast gives null for every non-group channel, so only a
                            // group channel can set notifyBump here.
                            val lastMessage = (channel as? GroupChannel)?.lastMessage
                            // Needs the same message id and a strictly newer updatedAt. For
                            // example, a stored updatedAt of 500 and an incoming 600 replaces the
                            // last message, while an incoming 500 does not.
                            if (lastMessage != null && lastMessage.messageId == message.messageId && message.updatedAt > lastMessage.updatedAt) {
                                (channel as GroupChannel).updateLastMessage(message)
                                notifyBump = true
                            }
                        }

                        if (channel is GroupChannel || channel is FeedChannel) {
                            // UpdateHandler returns a pair read as (blockChanged, readChanged); a
                            // null result counts as neither.
                            val p = AndroidFileUtils.applyToItem(channel, UpdateHandler(currentUser, message, command, cacheExisted, captureUpdate, this, channel)) as Pair<Boolean, Boolean>?
                            val blockChanged: Boolean
                            val readChanged: Boolean
                            if (p == null) { blockChanged = false; readChanged = false } else { blockChanged = p.first; readChanged = p.second }

                            // The updated message is always announced; the channel-changed
                            // notification follows only when the handler or the last-message check
                            // reported a change.
                            dispatchTask(true, MessageSenderEvent(channel, message, 24))
                            if (blockChanged || notifyBump) {
                                dispatchTask(true, MessageSenderEvent(channel, 25))
                            }
                            if (readChanged) {
                                dispatchTask(true, MessageSenderEvent(channel, message, 26))
                            }
                            if (notifyBump) {
                                dispatchUpdate(MessageSenderEvent(channel, 27))
                            }
                        } else if (channel is OpenChannel) {
                            dispatchTask(true, MessageSenderEvent(channel, message, 28))
                            val p = pendingTasks
                            if (notifyBump) {
                                p.putByIdentity(PendingEvent(1, 12))
                            }
                            if (notifyBump) {
                                p.putByIdentity(PendingEvent(1, 13))
                            }
                        }
                    }
                }
            } else if (command is DeleteMessageCommand) {
                // A deleted message: a command without a message id is ignored. Memory is updated
                // through DeleteHandler first, then the database row is removed, then the id is
                // announced.
                Logger2.logDebug("handleDeletedMessage(command: $command, channel: ${channel?.logSummary()})")
                if (channel != null) {
                    val messageId = command.messageId
                    if (messageId != null) {
                        AndroidFileUtils.applyToItem(channel, DeleteHandler(command, 1))

                        getDb().deleteMessages(channel.url, listOf(messageId))

                        dispatchTask(true, MessageSenderEvent(channel, messageId, 5))
                    }
                }
            } else if (command is MemberCountCommand) {
                Logger2.logDebug("handleMemberCountUpdated(command: $command)")

                // Counts are applied only to channels already in the cache; an unknown url is
                // skipped without any server request.
                val targetGroupChannels = ArrayList<GroupChannel>()
                val groupCountIterator = command.groupChannels.iterator()
                while (groupCountIterator.hasNext()) {
                    val groupChannelCount = groupCountIterator.next()
                    // updateMemberCounts runs for every cached group channel, and isPublic is
                    // checked only afterwards, so private channels still take the new counts but
                    // are never added to the notification list.
                    val groupChannel = AppUtils.getCachedChannel(getDb(), groupChannelCount.channelUrl, 6) as? GroupChannel
                    // ignore unknown and unchanged channels
                    if (groupChannel != null &&
                        groupChannel.updateMemberCounts(groupChannelCount.obj, groupChannelCount.ts) &&
                        groupChannel.isPublic
                    ) {
                        targetGroupChannels.add(groupChannel)
                    }
                }

                // Open channels always take the new participant count and are announced, whether
                // or not the count changed.
                val targetOpenChannels = ArrayList<OpenChannel>()
                val openCountIterator = command.openChannels.iterator()
                while (openCountIterator.hasNext()) {
                    val openChannelCount = openCountIterator.next()
                    val openChannel = AppUtils.getCachedChannel(getDb(), openChannelCount.channelUrl, 6) as? OpenChannel
                    // ignore unknown
                    if (openChannel != null) {
                        openChannel.participantCount = openChannelCount.participantCount
                        targetOpenChannels.add(openChannel)
                    }
                }

                // One notification per list covers all the channels in it, and an empty list sends
                // nothing.
                if (!targetGroupChannels.isEmpty()) {
                    dispatchUpdate(MemberCountHandler(targetGroupChannels, 5))
                }
                if (!targetOpenChannels.isEmpty()) {
                    pendingTasks.putByIdentity(MemberCountHandler(targetOpenChannels, 6))
                }
            } else if (command is PollEventCommand) {
                // Poll changes, skipped for feed channels; a command without a poll object or
                // without a status does nothing.
                Logger2.logDebug("handlePollUpdateEvent(command: $command)")
                // ignore feed channel
                if (channel != null && channel !is FeedChannel) {
                    val pollObject = command.poll
                    if (pollObject != null) {
                        val status = AppUtils.getStringOrNull("status", pollObject)
                        if (status != null) {
                            // A removal needs a poll id and is only announced; this path writes
                            // nothing to the database.
                            if (status == "removed") {
                                val pollId = AppUtils.getLongOrNull("id", pollObject)
                                if (pollId != null) {
                                    if (channel is GroupChannel) {
                                        dispatchUpdate(MessageSenderEvent(channel, pollId.toLong(), 19))
                                    } else if (channel is OpenChannel) {
                                        val p = pendingTasks
                                        p.putByIdentity(PendingEvent(1, 8))
                                    }
                                }
                            } else {
                                // A poll without an id or a message id gets -1 and 0, and the
                                // stored poll is updated for any non-feed channel before the group
                                // or open notification.
                                val pollId = AppUtils.getLongOrDefault(pollObject, "id", -1L)
                                val messageId = AppUtils.getLongOrDefault(pollObject, "message_id", 0L)
                                val pe = PollEvent(pollId, messageId, pollObject, 0)
                                getDb().updatePoll(channel.url, pe)
                                if (channel is GroupChannel) {
                                    dispatchUpdate(DispatchingLambda(23, channel, pe))
                                } else if (channel is OpenChannel) {
                                    val p = pendingTasks
                                    p.putByIdentity(PendingEvent(1, 9))
                                }
                            }
                        }
                    }
                }
            } else if (command is GenericCommand) {
                // Poll votes take the poll and message ids from the command's own JSON, with the
                // same -1 and 0 defaults, and store the vote before announcing it.
                Logger2.logDebug("handlePollVoteEvent(command: $command)")
                // ignore feed channel
                if (channel != null && channel !is FeedChannel) {
                    val pollId = AppUtils.getLongOrDefault(command.json, "poll_id", -1L)
                    val messageId = AppUtils.getLongOrDefault(command.json, "message_id", 0L)
                    val pe = PollEvent(pollId, messageId, command.json, 1)
                    getDb().updatePollVote(channel.url, pe)
                    if (channel is GroupChannel) {
                        dispatchUpdate(DispatchingLambda(24, channel, pe))
                    } else if (channel is OpenChannel) {
                        val p = pendingTasks
                        p.putByIdentity(PendingEvent(1, 10))
                    }
                }
            } else if (command is UserEventCommand) {
                // Only block and unblock events are handled; every other user event category is
                // ignored.
                Logger2.logDebug("handleUserEvent(command: $command)")
                when (command.userEvent.category) {
                    UserEventType.USER_BLOCK, UserEventType.USER_UNBLOCK -> {
                        val userEvent = command.userEvent
                        val blocker = userEvent.blocker as User?
                        if (blocker != null) {
                            val blockee = userEvent.blockee as User?
                            if (blockee != null) {
                                val isBlocked = (userEvent.category == UserEventType.USER_BLOCK)

                                // The cached channel list is read once, and both passes below walk
                                // that same list.
                                val allChannels = getDb().channelDataSource.allChannels()
                                val upsertedChannels = LinkedHashSet<BaseChannel>()
                                // current user blocked someone
                                if (context.currentUser?.userId == blocker.userId) {
                                    context.currentUser?.updateWith(blocker)

                                    for (cacheChannel in allChannels) {
                                        AndroidFileUtils.applyToItem(cacheChannel, UserBlockHandler(blockee, isBlocked, upsertedChannels, cacheChannel, 0))
                                    }
                                }
                                // current user was blocked
                                if (context.currentUser?.userId == blockee.userId) {
                                    context.currentUser?.updateWith(blockee)

                                    for (cacheChannel in allChannels) {
                                        AndroidFileUtils.applyToItem(cacheChannel, UserBlockHandler(blocker, isBlocked, upsertedChannels, cacheChannel, 1))
                                    }
                                }

                                // The set removes channels that both passes collected, keeps their
                                // first-seen order, and lets all changed channels be stored in one
                                // call.
                                if (!upsertedChannels.isEmpty()) {
                                    this.upsertChannels(upsertedChannels.toList(), StorageTarget.MEMORY_AND_DB)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // Reached once the command has been handled; an exception thrown on the way skips it.
        onFinished.invoke()
    }

    /**
     * Applies a mute or unmute to a non-feed channel. Returns before any notification when the
     * event carries no user data.
     */
    fun handleMuteEvent(event: ChannelPayload, channel: BaseChannel) {
        Logger2.logDebug("handleMuteEvent(event: $event, channel: ${channel.logSummary()})")
        if (channel is FeedChannel) { return }

        val muted = event.category == ChannelEventCategory.USER_CHANNEL_MUTE

        val userJson = event.data ?: return
        // A mute builds a MuteUser carrying restriction data; an unmute builds a plain User.
        val user: User = if (muted) MuteUser(context, userJson, MuteAction.MUTED) else User(context, userJson)

        this.cacheChannelEvents(listOf(user), event.timestamp)

        if (channel is GroupChannel) {
            // Locks the channel so the current user's mute state and the member's fields change
            // together for any other code that locks the same channel.
            synchronized(channel) {
                // update the current user's mute state
                val currentUser = channel.context.currentUser
                if (currentUser != null && currentUser.userId == user.userId) {
                    channel.myMutedState = if (muted) MuteState.MUTED else MuteState.UNMUTED
                }
                // update the member's mute state
                val member = channel.members.values.firstOrNull { it.userId == user.userId }
                if (member != null) {
                    // Restriction info is kept only for a mute that carries it; an unmute, or a
                    // plain User, clears it.
                    if (user is MuteUser) {
                        val restrictionInfo = user.restrictionInfo
                        member.isMuted = muted
                        if (muted) {
                            member.restrictionInfo = restrictionInfo
                        } else {
                            member.restrictionInfo = null
                        }
                    } else {
                        member.isMuted = muted
                        member.restrictionInfo = null
                    }
                }
            }
            // Only group channels are stored; open channels change nothing here but are still
            // announced below.
            upsertChannelStatic(this, channel)
        }

        if (muted) {
            dispatchTask(false, BanHandler(channel, user, 2))
        } else {
            dispatchTask(false, BanHandler(channel, user, 3))
        }
    }

    /**
     * Applies one server channel event to the resolved channel and announces it. Most categories
     * skip some channel types by returning early, and those returns skip the notification as well.
     */
    fun handleChannelEvent(command: SyncEventCommand, channel: BaseChannel, cacheExisted: Boolean) {
        val event = command.syncEvent
        Logger2.logDebug("handleChannelEvent(command: $command, category: ${event.category}, channel: ${channel.logSummary()})")

        // For categories whose useWithoutCache is true, a channel that was already cached is
        // fetched again from the server, bypassing the cache; a failed fetch drops the event
        // without any notification.
        val channelWithCache = if (cacheExisted && event.category.useWithoutCache()) {
            try {
                getChannel(this, channel.type, true, channel.url, false)
            } catch (e: SendbirdException) {
                return
            }
        } else channel

        when (event.category) {
            ChannelEventCategory.CHANNEL_INVITE -> {
                Logger2.logDebug("handleInviteEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                // ignore open channel
                if (channelWithCache is OpenChannel) { return }

                if (channelWithCache is GroupChannel) {
                    // Super channels take their member counts from the event data instead of from
                    // their member list.
                    if (channelWithCache.isSuper) {
                        val memberCountJson = event.data
                        if (memberCountJson != null) { channelWithCache.updateMemberCounts(memberCountJson, event.timestamp) }
                    }
                }

                val inviter = event.inviter as User?
                @Suppress("UNCHECKED_CAST")
                val invitedMembers = event.invitees as List<GroupMember>

                val list = ArrayList<GroupMember>()
                invitedMembers.forEach {
                    // MemberInviteHandler returns the member it added, or null, and a null is left
                    // out of both the user cache and the notification.
                    val newMember = AndroidFileUtils.applyToItem(channelWithCache, MemberInviteHandler(it, this, event, 6)) as GroupMember?
                    if (newMember != null) {
                        list.add(newMember)
                    }
                }

                // Invited members and the inviter, when present, are cached with the event
                // timestamp.
                this.cacheChannelEvents(list + listOfNotNull(inviter), event.timestamp)

                if (channelWithCache is GroupChannel) {
                    // The discoverable and distinct flags are overwritten only when the event
                    // carries them.
                    val isDiscoverable = event.isDiscoverable
                    if (isDiscoverable != null) {
                        channelWithCache.isDiscoverable = isDiscoverable
                    }
                    val isDistinct = event.isDistinct
                    if (isDistinct != null) {
                        channelWithCache.isDistinct = isDistinct
                    }
                }

                upsertChannelStatic(this, channelWithCache)

                if (channelWithCache is GroupChannel) {
                    // Only group channels are announced, although every non-open channel is stored
                    // above.
                    dispatchUpdate(ListEvent(channelWithCache, inviter, list))
                }
            }
            ChannelEventCategory.CHANNEL_DECLINE_INVITE -> {
                Logger2.logDebug("handleDeclineInviteEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache is OpenChannel) { return }

                val inviter = event.inviter as User?
                val declinedInvitee = event.invitee as GroupMember?
                if (declinedInvitee == null) { return }

                this.cacheChannelEvents(listOfNotNull(declinedInvitee, inviter), event.timestamp)

                // update membership
                AndroidFileUtils.applyToItem(channelWithCache, DeclineInviteHandler(event, declinedInvitee, this, channelWithCache))

                if (channelWithCache is GroupChannel) {
                    dispatchUpdate(MemberEvent(channelWithCache, inviter, declinedInvitee))
                }
            }
            ChannelEventCategory.CHANNEL_JOIN -> {
                Logger2.logDebug("handleJoinEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                // Only group channels with at least one joined member are changed; an empty list
                // returns before counts, flags or storage are touched.
                if (channelWithCache !is GroupChannel) { return }

                @Suppress("UNCHECKED_CAST")
                val joinedMembers = event.joinedMembers as List<GroupMember>
                if (joinedMembers.isEmpty()) { return }

                val ts = event.timestamp
                if (channelWithCache.isSuper) {
                    val memberCountJson = event.data
                    if (memberCountJson != null) { channelWithCache.updateMemberCounts(memberCountJson, ts) }
                }
                val isDiscoverable = event.isDiscoverable
                if (isDiscoverable != null) {
                    channelWithCache.isDiscoverable = isDiscoverable
                }
                val isDistinct = event.isDistinct
                if (isDistinct != null) {
                    channelWithCache.isDistinct = isDistinct
                }

                // Super channels skip adding members, since their counts came from the event data
                // above; the current user's member state becomes JOINED whatever the channel kind.
                joinedMembers.forEach(fun (member) {
                    // super channels only keep member counts
                    if (!channelWithCache.isSuper) {
                        channelWithCache.addMember(member, ts)
                        channelWithCache.refreshMemberCounts()
                    }

                    if (context.currentUser?.userId == member.userId) {
                        channelWithCache.updateMyMemberState(MemberState.JOINED)
                    }
                })

                this.cacheChannelEvents(joinedMembers, ts)

                upsertChannelStatic(this, channelWithCache)

                dispatchUpdate(ListEvent(joinedMembers, channelWithCache))
                // Public channels get one more notification besides the member list.
                if (channelWithCache.isPublic) {
                    dispatchUpdate(MessageSenderEvent(channelWithCache, 10))
                }
            }
            ChannelEventCategory.CHANNEL_LEAVE -> {
                Logger2.logDebug("handleLeaveEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache !is GroupChannel) { return }

                val gcc = channelWithCache
                // Returns when the event has no data, since the leaving member is built from it.
                val leavingMemberJson = event.data ?: return
                val leavingMember: GroupMember = GroupMember(context, leavingMemberJson)
                val list = listOf(leavingMember)
                val ts = event.timestamp

                this.cacheChannelEvents(list, ts)

                // A full channel object in the event takes priority; without one, super channels
                // read counts from the member JSON, and other channels remove the member locally
                // and recount.
                val channelJson = event.channelObject as JsonObject?
                if (channelJson != null) {
                    gcc.fromJson(channelJson)
                } else if (gcc.isSuper) {
                    gcc.updateMemberCounts(leavingMemberJson, ts)
                } else {
                    gcc.removeMember(leavingMember)
                    gcc.refreshMemberCounts()
                }

                val isDiscoverable = event.isDiscoverable
                if (isDiscoverable != null) {
                    gcc.isDiscoverable = isDiscoverable
                }
                val isDistinct = event.isDistinct
                if (isDistinct != null) {
                    gcc.isDistinct = isDistinct
                }

                // When the current user left, unread counts, last read and invite time are reset
                // before deciding whether the channel is kept.
                val currentUser = context.currentUser
                if (currentUser != null && currentUser.userId == leavingMember.userId) {
                    // the current user left: reset the unread state
                    gcc.updateUnreadMessageCount(0)
                    gcc.setUnreadMentionCount(0)
                    gcc.myLastRead = 0L
                    gcc.invitedAt = 0L

                    // Keeping the channel needs local caching plus both app flags. For example,
                    // trackLeftMembership true and retainLeftChannels false marks the state LEFT
                    // but still deletes the channel from the database, while trackLeftMembership
                    // false marks it NONE and deletes it.
                    if (context.useLocalCaching.get() && context.appInfo?.trackLeftMembership == true) {
                        gcc.updateMyMemberState(MemberState.LEFT)

                        if (context.useLocalCaching.get() && context.appInfo?.retainLeftChannels == true) {
                            upsertChannelStatic(this, channelWithCache)
                        } else {
                            getDb().deleteChannel(channelWithCache.url, gcc.isEphemeral)
                        }
                    } else {
                        gcc.updateMyMemberState(MemberState.NONE)

                        getDb().deleteChannel(channelWithCache.url, gcc.isEphemeral)
                    }
                } else {
                    // Another member left, so the updated channel is simply stored.
                    upsertChannelStatic(this, channelWithCache)
                }

                // The leaver's typing status is cleared, and the returned change flag decides the
                // extra typing notification; the notifications below are sent even when the
                // channel was deleted.
                val typingChanged = gcc.updateTypingStatus(leavingMember, false)

                dispatchUpdate(MemberEvent(channelWithCache, leavingMember))
                if (gcc.isPublic) {
                    dispatchUpdate(MessageSenderEvent(channelWithCache, 11))
                }
                if (typingChanged) {
                    dispatchUpdate(MessageSenderEvent(channelWithCache, 12))
                }
            }
            ChannelEventCategory.TYPING_START, ChannelEventCategory.TYPING_END -> {
                Logger2.logDebug("handleTypingEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache !is GroupChannel) { return }

                // Returns when the event has no user data; otherwise the typing flag is true for
                // TYPING_START and false for TYPING_END.
                val typingJson = event.data ?: return
                val typingUser = User(context, typingJson)
                this.cacheChannelEvents(listOf(typingUser), event.timestamp)

                channelWithCache.updateTypingStatus(typingUser, event.category == ChannelEventCategory.TYPING_START)

                dispatchUpdate(MessageSenderEvent(channelWithCache, 22))
            }
            ChannelEventCategory.CHANNEL_ENTER, ChannelEventCategory.CHANNEL_EXIT -> {
                Logger2.logDebug("handleEnterExitEvent(event: $event, channel: ${channelWithCache.logSummary()}) participantCount: ${(event.participantCount as Int?)}")

                // Only open channels; an event without user data changes and announces nothing.
                if (channelWithCache !is OpenChannel) { return }

                val enterUserJson = event.data
                if (enterUserJson != null) {
                    val enterUser = User(context, enterUserJson)
                    this.cacheChannelEvents(listOf(enterUser), event.timestamp)

                    // The participant count is overwritten only when the event carries one.
                    val participantCount = event.participantCount as Int?
                    if (participantCount != null) {
                        channelWithCache.participantCount = participantCount
                    }

                    // Enter and exit each put their own event into pendingTasks, and both then put
                    // a shared follow-up event.
                    val p = pendingTasks
                    if (event.category == ChannelEventCategory.CHANNEL_ENTER) {
                        p.putByIdentity(PendingEvent(1, 2))
                    } else {
                        p.putByIdentity(PendingEvent(1, 3))
                    }
                    p.putByIdentity(PendingEvent(1, 4))
                }
            }
            ChannelEventCategory.USER_CHANNEL_MUTE, ChannelEventCategory.USER_CHANNEL_UNMUTE -> this.handleMuteEvent(event, channelWithCache)
            ChannelEventCategory.USER_CHANNEL_BAN, ChannelEventCategory.USER_CHANNEL_UNBAN -> {
                Logger2.logDebug("handleBanEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache is FeedChannel) { return }

                val banned = event.category == ChannelEventCategory.USER_CHANNEL_BAN

                val userJson = event.data ?: return
                // A ban builds a MuteUser carrying BANNED restriction data; an unban builds a
                // plain User and only caches and announces it.
                val user = if (banned) MuteUser(context, userJson, MuteAction.BANNED) else User(context, userJson)

                val ts = event.timestamp
                this.cacheChannelEvents(listOf(user), ts)

                if (banned) {
                    if (channelWithCache is GroupChannel) {
                        val cgc = channelWithCache
                        // As with leaving, super channels update their counts from the user JSON
                        // and other group channels remove the user locally.
                        if (cgc.isSuper) {
                            cgc.updateMemberCounts(userJson, ts)
                        } else {
                            cgc.removeMember(user)
                            cgc.refreshMemberCounts()
                        }
                        val isDiscoverable = event.isDiscoverable
                        if (isDiscoverable != null) {
                            cgc.isDiscoverable = isDiscoverable
                        }
                        val isDistinct = event.isDistinct
                        if (isDistinct != null) {
                            cgc.isDistinct = isDistinct
                        }

                        val currentUser = context.currentUser
                        // A ban of the current user resets its unread and read state and then
                        // follows the same keep-or-delete rules as leaving.
                        if (currentUser != null && user.userId == currentUser.userId) {
                            // the current user was banned: reset the unread state
                            cgc.updateUnreadMessageCount(0)
                            cgc.setUnreadMentionCount(0)
                            cgc.myLastRead = 0L
                            cgc.invitedAt = 0L

                            if (context.useLocalCaching.get() && context.appInfo?.trackLeftMembership == true) {
                                cgc.updateMyMemberState(MemberState.LEFT)

                                if (this.context.useLocalCaching.get() && this.context.appInfo?.retainLeftChannels == true) {
                                    upsertChannelStatic(this, channelWithCache)
                                } else {
                                    this.getDb().deleteChannel(channelWithCache.url, cgc.isEphemeral)
                                }
                            } else {
                                cgc.updateMyMemberState(MemberState.NONE)

                                this.getDb().deleteChannel(channelWithCache.url, cgc.isEphemeral)
                            }
                        } else {
                            upsertChannelStatic(this, channelWithCache)
                        }
                    } else {
                        // In an open channel, only a ban of the current user changes state, by
                        // removing the channel from OpenChannel.cache.
                        if (this.context.currentUser?.userId == user.userId) {
                            OpenChannel.cache.remove(channelWithCache.url)
                        }
                    }
                }

                if (banned) {
                    dispatchTask(false, BanHandler(channelWithCache, user, 0))
                } else {
                    dispatchTask(false, BanHandler(channelWithCache, user, 1))
                }
            }
            ChannelEventCategory.CHANNEL_FREEZE, ChannelEventCategory.CHANNEL_UNFREEZE -> {
                Logger2.logDebug("handleFreezeEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache is FeedChannel) { return }

                // A missing freeze flag leaves the channel unchanged and unstored, but the
                // category-based notification below is still sent.
                val isFrozen = event.freeze as Boolean?
                if (isFrozen != null) {
                    channelWithCache.isFrozen = isFrozen
                    upsertChannelStatic(this, channelWithCache)
                }

                if (event.category == ChannelEventCategory.CHANNEL_FREEZE) {
                    dispatchTask(false, MessageSenderEvent(channelWithCache, 7))
                } else {
                    dispatchTask(false, MessageSenderEvent(channelWithCache, 8))
                }
            }
            ChannelEventCategory.CHANNEL_PROP_CHANGED -> {
                Logger2.logDebug("handleChannelPropChanged(event: $event, channel: ${channelWithCache.logSummary()})")

                // The channel is updated by applying a DispatchingLambda that carries this manager
                // and the channel, and the change is announced with sync true.
                AndroidFileUtils.applyToItem(channelWithCache, DispatchingLambda(22, this, channelWithCache))

                dispatchTask(true, MessageSenderEvent(channelWithCache, 4))
            }
            ChannelEventCategory.CHANNEL_META_DATA_CHANGED -> {
                Logger2.logDebug("handleMetaDataEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache is FeedChannel) { return }

                @Suppress("UNCHECKED_CAST")
                val arg = event.createdMetaData as Map<String, String>
                @Suppress("UNCHECKED_CAST")
                val upd = event.updatedMetaData as Map<String, String>
                @Suppress("UNCHECKED_CAST")
                val del = event.deletedMetaDataKeys as List<String>

                // Created and updated entries are both merged with the event timestamp.
                channelWithCache.updateMetaData(arg, event.timestamp)
                channelWithCache.updateMetaData(upd, event.timestamp)
                val time = event.timestamp

                if (del.isNotEmpty()) {
                    // remove deleted keys that are not newer than the event
                    val store = channelWithCache.cachedMetaData
                    val keys = del.toList()
                    val removed = LinkedHashMap<String, String>()
                    // The store's lock is held for the whole batch, so other holders of that lock
                    // see either none of the removals or all of them.
                    synchronized(store.lock) {
                        for (key in keys) {
                            val value = store.removeIfOlder(key, time)
                            if (value != null) {
                                removed[key] = value as String
                            }
                        }
                    }
                }

                // The channel is stored when any of the three collections is non-empty, and each
                // non-empty one then gets its own notification.
                if (arg.isNotEmpty() || upd.isNotEmpty() || del.isNotEmpty()) {
                    upsertChannelStatic(this, channelWithCache)
                }

                if (arg.isNotEmpty()) {
                    dispatchTask(false, MapEvent(channelWithCache, arg, 2))
                }
                if (upd.isNotEmpty()) {
                    dispatchTask(false, MapEvent(channelWithCache, upd, 3))
                }
                if (del.isNotEmpty()) {
                    // The notification lists every key the event named as deleted, including any
                    // that removeIfOlder kept.
                    dispatchTask(false, ListEvent(channelWithCache, del, 3))
                }
            }
            // Counter changes touch no local state and are not stored; each non-empty collection
            // is only announced.
            ChannelEventCategory.CHANNEL_META_COUNTERS_CHANGED -> {
                Logger2.logDebug("handleMetaCountersEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache is FeedChannel) { return }

                @Suppress("UNCHECKED_CAST")
                val arg = event.createdMetaCounters as Map<String, Int>
                @Suppress("UNCHECKED_CAST")
                val upd = event.updatedMetaCounters as Map<String, Int>
                @Suppress("UNCHECKED_CAST")
                val del = event.deletedMetaCounterKeys as List<String>

                if (arg.isNotEmpty()) {
                    dispatchTask(false, MapEvent(channelWithCache, arg, 0))
                }
                if (upd.isNotEmpty()) {
                    dispatchTask(false, MapEvent(channelWithCache, upd, 1))
                }
                if (del.isNotEmpty()) {
                    dispatchTask(false, ListEvent(channelWithCache, del, 2))
                }
            }
            ChannelEventCategory.CHANNEL_PINNED_MESSAGE_UPDATED -> {
                Logger2.logDebug("handlePinMessageUpdatedEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache is FeedChannel) { return }

                val pinnedJson = event.data ?: return
                // Storage and notifications happen only when updatePinnedMessage reports that the
                // pin was applied; group and open channels each get two notifications.
                if (channelWithCache.updatePinnedMessage(pinnedJson, event.timestamp)) {
                    upsertChannelStatic(this, channelWithCache)

                    if (channelWithCache is GroupChannel) {
                        dispatchUpdate(MessageSenderEvent(channelWithCache, 17))
                        dispatchUpdate(MessageSenderEvent(channelWithCache, 18))
                    } else if (channelWithCache is OpenChannel) {
                        val p = pendingTasks
                        p.putByIdentity(PendingEvent(1, 6))
                        p.putByIdentity(PendingEvent(1, 7))
                    }
                }
            }
            ChannelEventCategory.CHANNEL_HIDDEN -> {
                Logger2.logDebug("handleHiddenEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache !is GroupChannel) { return }

                val cgc = channelWithCache

                // The cast requires the event to carry this flag, since a null would throw here.
                val shouldClearCache = event.shouldClearCache as Boolean
                if (shouldClearCache) {
                    cgc.updateUnreadMessageCount(0)
                    cgc.setUnreadMentionCount(0)
                    try {
                        // wait for the cached messages to be cleared
                        (cgc.clearMessageCache(event.messageOffset)).get()
                    } catch (e: Exception) {
                        // ignored
                    }
                }

                // A missing allowAutoUnhide is handled as true.
                cgc.updateHiddenState(when (event.allowAutoUnhide as Boolean?) {
                    null, true -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
                    false -> HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE
                })
                upsertChannelStatic(this, channelWithCache)

                dispatchUpdate(MessageSenderEvent(channelWithCache, 9))
            }
            ChannelEventCategory.CHANNEL_UNHIDDEN -> {
                Logger2.logDebug("handleUnhiddenEvent(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache !is GroupChannel) { return }

                val cgc = channelWithCache
                // Unhiding always sets UNHIDDEN, stores the channel and announces it with sync
                // true.
                cgc.updateHiddenState(HiddenState.UNHIDDEN)
                upsertChannelStatic(this, channelWithCache)

                dispatchTask(true, MessageSenderEvent(channelWithCache, 23))
            }
            ChannelEventCategory.CHANNEL_OPERATOR_CHANGED -> {
                Logger2.logDebug("handleOperatorChanged(event: $event, channel: ${channelWithCache.logSummary()})")

                if (channelWithCache is FeedChannel) { return }

                @Suppress("UNCHECKED_CAST")
                val operators = event.operators as List<User>
                if (channelWithCache is GroupChannel) {
                    val currentUser = context.currentUser
                    if (currentUser != null) {
                        // The role is recalculated only when a user is logged in: OPERATOR when
                        // the list contains the current user, otherwise NONE, which replaces any
                        // earlier role.
                        channelWithCache.myRole = if (operators.any { it.userId == currentUser.userId }) MyRole.OPERATOR else MyRole.NONE
                    }
                    channelWithCache.updateOperators(operators, event.timestamp)
                } else if (channelWithCache is OpenChannel) {
                    channelWithCache.updateOperators(operators, event.timestamp)
                }

                // Stored and announced for every non-feed channel, including channel types that
                // matched neither branch above.
                upsertChannelStatic(this, channelWithCache)

                dispatchTask(false, MessageSenderEvent(channelWithCache, 16))
            }
            else -> {
            }
        }
    }

    /**
     * Returns whatever the cache manager hands back for the upsert, which getChannel and the other
     * callers use as the channel.
     */
    fun upsertChannel(c: BaseChannel, mode: StorageTarget): BaseChannel {
        Logger2.logDebug("upsertChannel: ${c.url}, ${c.name}, mode: $mode")
        return getDb().upsertChannel(c, mode)
    }

    fun upsertChannels(list: List<BaseChannel>, mode: StorageTarget): List<BaseChannel> {
        Logger2.logDebug("upsertChannels: ${list.size}, mode: $mode")
        return getDb().upsertChannels(list, mode)
    }

    /**
     * Stores a batch of group channel JSON objects and returns their urls, in the order of the
     * upserted list.
     */
    fun upsertChannelUrls(list: List<JsonObject>, mode: StorageTarget): ArrayList<String> {
        val list2 = when (mode) {
            // The DB mode builds standalone instances through createChannel; the memory modes let
            // the cache manager create them, always as group channels.
            StorageTarget.DB -> list.map { channelJson ->
                createChannel(ChannelType.GROUP, channelJson)
            }
            StorageTarget.MEMORY, StorageTarget.MEMORY_AND_DB ->
                getDb().createChannels(ChannelType.GROUP, list)
        }

        val list3 = this.upsertChannels(list2, mode)
        return ArrayList(list3.map { it.url })
    }

    /**
     * Builds a channel instance of the given type that shares this manager and its message sender;
     * nothing is stored here.
     */
    fun createChannel(channelType: ChannelType, obj: JsonObject): BaseChannel {
        Logger2.logDebug("createChannelInstance(type: $channelType, obj: $obj)")
        return when (channelType) {
            ChannelType.GROUP -> {
                GroupChannel(this.context, this.getMessageManager(), obj, this)
            }
            ChannelType.FEED -> {
                FeedChannel(this.context, this.getMessageManager(), obj, this)
            }
            ChannelType.OPEN -> {
                val c = OpenChannel(this.context, this.getMessageManager(), obj, this)
                // For open channels, operators gets a fresh empty list and obj is applied again
                // afterwards.
                c.operators = ArrayList()
                c.fromJson(obj)
                c
            }
        }
    }

    /**
     * Replaced on each session event and cancelled on logout; null until the first session event.
     */
    private var scheduler: DelayedStopTask? = null

    /**
     * A cached pool whose threads are named from cm-gcw; it is exposed as executor.
     */
    private val generalExecutor: ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory("cm-gcw", 1))

    // The worker the chat screen's channel loads run on.
    val executor: ExecutorService get() = generalExecutor
    /**
     * One thread runs the user persistence tasks from cacheChannelEvents one at a time, in the
     * order they were submitted.
     */
    private val userExecutor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("cm-uw", 1))

    /**
     * The six holders are reached by different routes: dispatchTask reaches all of them except
     * mainTasks, inviteTasks only when sync is true, dispatchUpdate reaches syncTasks and
     * updateTasks, and dispatchSync reaches syncTasks, aggregateTasks and mainTasks. Some handlers
     * also put events straight into pendingTasks, inviteTasks or aggregateTasks.
     */
    private val pendingTasks = TaggedHolder(true)
    private val updateTasks = TaggedHolder(true)
    private val inviteTasks = TaggedHolder(true)

    init {
        LinkedHashMap<Any, Any>()
    }

    private val mainTasks = TaggedHolder(false)
    private val syncTasks = TaggedHolder(false)
    private val aggregateTasks = TaggedHolder(false)

    // The channel handlers the screens add under their identifiers (the holder every channel event reaches)
    val handlerRegistry: TaggedHolder get() = syncTasks

    private val started = AtomicBoolean(false)
    /**
     * Guarded by its own monitor in onEvent, where the session event runs and removes the queued
     * entries.
     */
    private val pendingCommands = ArrayList<Function0<*>>()

    // Local caching: whether the cache was loaded from the database since the last memory clear
    val loadedFromDb = AtomicBoolean(false)

    // Teardown (the chat client's destroy): handlers kept for it, the callback holders and the user worker
    val handlers = ArrayList<Any>()
    /**
     * Several getters share one holder: channelDispatcher and channelHandlers both return
     * pendingTasks, and handlerRegistry and syncDispatcher both return syncTasks.
     */
    val channelDispatcher: TaggedHolder get() = pendingTasks
    val messageDispatcher: TaggedHolder get() = updateTasks
    val userDispatcher: TaggedHolder get() = inviteTasks
    val connectionDispatcher: TaggedHolder get() = mainTasks
    val syncDispatcher: TaggedHolder get() = syncTasks
    val syncExecutor: ExecutorService get() = userExecutor

    // The app's channel handlers (told on the callback thread) as the SDK's entry point removes one by its identifier
    val channelHandlers: TaggedHolder get() = pendingTasks
    val secondaryChannelHandlers: TaggedHolder get() = updateTasks
    val extraChannelHandlers: TaggedHolder get() = inviteTasks

    /**
     * Places the callback in syncTasks, aggregateTasks, updateTasks and pendingTasks, and also in
     * inviteTasks when sync is true. It then hands the callback to the CallbackDispatcher for
     * every ChannelEventHandler value in handlerRegistry.
     */
    fun dispatchTask(sync: Boolean, onFinished: Function1<*, *>) {
        syncTasks.putByIdentity(onFinished)
        aggregateTasks.putByIdentity(onFinished)

        updateTasks.putByIdentity(onFinished)
        pendingTasks.putByIdentity(onFinished)
        if (sync) {
            this.inviteTasks.putByIdentity(onFinished)
        }
        // The app's channel handlers (subscribed in handlerRegistry) are told on the main thread.
        handlerRegistry.forEachValue { handler ->
            if (handler is handlers.ChannelEventHandler) {
                // The cast to a function type checks only that the object is a Function1, so a
                // callback that expects another argument type fails only when it is invoked.
                app.common.CallbackDispatcher.dispatch(handler, onFinished as (handlers.ChannelEventHandler) -> Unit)
            }
        }
    }

    /** Tells the channel handlers, as dispatchTask does; the name the send tasks use. */
    fun broadcast(sync: Boolean, onFinished: Function1<*, *>) = dispatchTask(sync, onFinished)

    /**
     * The narrower route: only syncTasks and updateTasks receive the callback, and the dispatcher
     * loop in dispatchTask does not run.
     */
    fun dispatchUpdate(onFinished: Function1<*, *>) {
        syncTasks.putByIdentity(onFinished)
        updateTasks.putByIdentity(onFinished)
    }

    /**
     * Reaches syncTasks, aggregateTasks and mainTasks, the only route in this class that puts into
     * mainTasks.
     */
    fun dispatchSync(block: Function1<*, *>) {
        this.syncTasks.putByIdentity(block)
        this.aggregateTasks.putByIdentity(block)
        this.mainTasks.putByIdentity(block)
    }

    /**
     * Pairs every user with the same timestamp. The memory write finishes before this returns, so
     * later reads in the same handler see the users, while the database write waits its turn on
     * the user executor. An empty list still submits a task.
     */
    fun cacheChannelEvents(list: List<User>, ts: Long) {
        val list2 = ArrayList<UserCacheParams>()
        list.forEach {
            list2.add(UserCacheParams(it, ts))
        }
        // cache in memory, then persist on the user executor
        getDb().upsertUsers(list2, StorageTarget.MEMORY)
        val t = CallableTask(5, this, list2)
        ExecutorHelper.submit(userExecutor, t)
    }

    /**
     * Static helpers that take the manager explicitly, so code outside an instance method can
     * fetch and store channels.
     */
    companion object {
        /**
         * Returns the channel for [channelUrl].
         *
         * If [allowCache] is set, a cached channel that is not dirty is returned directly, and a cached
         * channel is also returned when the request to the server fails.
         */
        fun getChannel(
            s: ChannelManager,
            channelType: ChannelType,
            internal: Boolean,
            channelUrl: String,
            allowCache: Boolean
        ): BaseChannel {
            Logger2.logDebug("getChannel url: $channelUrl internal: $internal, allowCache: $allowCache")
            // The empty check comes first, so no cache lookup or request is made for an empty url.
            if (channelUrl.isEmpty()) {
                val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger2.logError(e.message)
                throw e
            }
            var channel: BaseChannel?
            if (allowCache) {
                // With allowCache false there is no cache lookup at all, and the request is always
                // sent.
                channel = AppUtils.getCachedChannel(s.getDb(), channelUrl, 6) as? BaseChannel
                if (channel != null && !channel.isDirty) {
                    Logger2.logDebug("fetching channel from cache: ${channel.url}")
                    return channel
                }
            }

            // The request type follows the channel type; feed and open channels use the same
            // request class with different first arguments.
            val r2: ApiRequest = when (channelType) {
                ChannelType.GROUP -> ChannelDetailRequest(channelUrl, internal, false)
                ChannelType.FEED -> OpenChannelRequest(0, channelUrl, internal)
                ChannelType.OPEN -> OpenChannelRequest(1, channelUrl, internal)
            }
            Logger2.logDebug("fetching channel from api: $channelUrl")
            // Blocks the calling thread until the request completes.
            val r = s.requestQueue.send(r2, null).get() as RequestResult
            return when (r) {
                is ResultSuccess -> {
                    Logger2.logDebug("return from remote")
                    val json = r.value as JsonObject
                    // A successful reply is parsed into a channel and stored in memory and the
                    // database, and the stored result is returned.
                    val newChannel = s.getDb().createChannel(channelType, json, false)
                    upsertChannelStatic(s, newChannel)
                }
                is CommandResult -> {
                    if (allowCache) {
                        // fall back to the cached channel even if it is dirty
                        channel = AppUtils.getCachedChannel(s.getDb(), channelUrl, 6) as? BaseChannel
                        if (channel != null) {
                            Logger2.logDebug("remote failed. return dirty cache ${channel.url}")
                            return channel
                        }
                    }
                    // Reached when the cache fallback is off or finds nothing; the failure's
                    // exception reaches the caller.
                    throw r.exception
                }
            }
        }

        /** As upsertChannelStatic, under the name the read-receipt task calls it by. */
        fun cacheChannel(s: ChannelManager, c: BaseChannel): BaseChannel = upsertChannelStatic(s, c)

        /**
         * Always writes to both memory and the database, which is why every handler above uses it
         * to persist a changed channel.
         */
        fun upsertChannelStatic(s: ChannelManager, c: BaseChannel): BaseChannel {
            return s.upsertChannel(c, StorageTarget.MEMORY_AND_DB)
        }
    }
}
