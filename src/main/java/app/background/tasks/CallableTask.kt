/*
 * Runs one of several background jobs picked by taskId, casting the untyped receiver and argument
 * to the types that job needs. Branch 0 gathers capture elements from an activity's decor view and
 * its other root windows. Branch 1 stores fetch timing in remote-config preferences. Branch 2
 * writes a config snapshot to a private file. Branch 3 empties channels one by one until a byte
 * counter fits the limit, while branch 4 and the fallback hand off to a sync holder and a user
 * upsert. Each branch casts without checks, so a mismatched receiver or argument throws
 * ClassCastException from call.
 */
package app.background.tasks

import app.lambda.SessionContext

import app.collections.ScreenshotListener

import app.callbacks.CommonUtils

import app.message.SendStatus

import chat.channel.GroupChannel

import config.ConfigHolder
import config.ConfigSnapshot

import app.channel.ChannelManager as ChannelCache
import app.channel.StorageTarget

import app.groupchannel.ChannelManager
import app.channel.UserCacheParams

import app.holder.Compressor

import cache.config.LocalCacheConfig as CacheConfig
import localcache.ChannelInfo

import app.di3.PreferenceFactory

import windows.RootViews
import windows.ViewDrawer

import remoteconfig.RemoteConfigHolder

import app.timing.TimeStamp

import sync.SyncHolder

import app.logging2.Logger2

import android.app.Activity
import android.content.Context
import android.view.WindowManager

import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

/**
 * Any taskId other than 0 to 4 falls through to the user upsert branch.
 */
class CallableTask(val taskId: Int, val receiver: Any, val argument: Any) : Callable<Any?> {

    override fun call(): Any? {

        return when (taskId) {

            0 -> {

                //receiver is Activity
                //argument is Compressor

                val activity = receiver as Activity
                val drawInterceptor = argument as Compressor

                val elements = ArrayList<Any>()

                val targets = PreferenceFactory.viewTypes

                val window = activity.window

                val listener = drawInterceptor.listener as ScreenshotListener

                // peekDecorView returns null while the decor view is not yet created; in that case
                // the activity's own view is skipped. Otherwise its elements enter the list before
                // any other window's.
                window?.peekDecorView()?.also {
                    listener.javaClass
                    drawInterceptor.collect(PreferenceFactory.analyzerFactory.analyze(it), elements, targets)
                }

                val sdkSettings = CommonUtils.getInstance()

                val allWindows = RootViews.findWindows(activity, targets)

                val filtered = arrayListOf<ViewDrawer>()


                for (p in allWindows) {
                    // A window is dropped only when feedback is not allowed and the window is
                    // either a plain application-type window or a Compose modal bottom sheet
                    // window. With allowFeedback true, every window found is kept.
                    val skipForPrivacy =
                        (p.layoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION || p.view.javaClass.name.equals(
                            "androidx.compose.material3.ModalBottomSheetWindow"
                        )) && !sdkSettings.allowFeedback


                    if (!skipForPrivacy)
                        filtered.add(p)
                }


                val visible = arrayListOf<ViewDrawer>()

                for (p in filtered) {

                    // TYPE_BASE_APPLICATION windows are left out, so only the remaining windows
                    // are analyzed and appended to the same elements list after the decor view.
                    if (p.layoutParams.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                        visible.add(p)
                    }
                }

                for (p in visible.map { PreferenceFactory.analyzerFactory.analyze(it.view) })
                {
                    drawInterceptor.collect(p, elements, targets)
                }


                return elements
            }

            1 -> {

                //receiver is RemoteConfigHolder
                //argument is TimeStamp

                val remoteConfig = receiver as RemoteConfigHolder
                val settings = argument as TimeStamp
                val metadata = remoteConfig.metadata
                // Holding metadata.lock keeps the two puts together against other writers of that
                // lock. commit writes synchronously, so both values are stored before the branch
                // returns null.
                synchronized(metadata.lock) {
                    metadata.preferences.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                        .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit()
                }
                null
            }
            2 -> writeConfigFile()
            3 -> {

                val channelManager = receiver as ChannelCache
                val state = channelManager.isClearing
                // usage.element holds the current size in bytes and is updated in place, so the
                // caller can read the size left after clearing.
                val usage = argument as Ref.LongRef

                channelManager.maintainer.runMaintenance()
                val channels = channelManager.channelRepository.allChannels().filterIsInstance<GroupChannel>()

                val session: SessionContext = channelManager.session
                val policy: CacheConfig = session.sdkContext.cacheConfig
                Logger2.debug("emptying the db. currentSize: ${usage.element}, maxSize set: ${policy.maxSize}MB, order: ${policy.clearOrder}")

                try {

                    // The first clear order uses the configured comparator if there is one
                    val comparator =
                        when (policy.clearOrder.ordinal) {
                            // Ordinal 1 always uses the manager's default comparator. Any ordinal
                            // other than 0 or 1 throws, and the finally block still resets the
                            // flag.
                            1 -> channelManager.defaultComparator
                            // A custom order compares the cached channels' infos.
                            0 -> (policy.customClearOrderComparator as Comparator<ChannelInfo>?)
                                ?: channelManager.defaultComparator
                            else -> throw NoWhenBranchMatchedException()
                        }
                    val d = channelManager.messageStore

                    val channelInfos = channels.map { ChannelInfo(it, d.countMessages(it.channelUrl, SendStatus.SUCCEEDED)) }

                    // Only channels with at least one succeeded message become candidates. The
                    // comparator decides which of them is emptied first.
                    val sorted =
                        channelInfos.filter { it.messageCount > 0 }.sortedWith(comparator).toMutableList()

                    Logger2.debug("total channels: ${channels.size}, channels sorted to deletion: ${sorted.size}")

                    sorted.ifEmpty {
                        // Because ifEmpty is inline, this return leaves call itself, and the
                        // finally block still runs.
                        return Unit
                    }

                    val deleted = ArrayList<ChannelInfo>()

                    // The loop stops once usage is at or below maxSizeBytes, so later channels may
                    // survive. For example, with usage 120, a limit of 100 and a first channel
                    // freeing 30, the estimate becomes 90 and the loop ends after one channel.
                    while (usage.element > channelManager.maxSizeBytes && sorted.isNotEmpty()) {
                        val candidate = sorted.removeFirstOrNull() ?: continue
                        val channel = candidate.channel
                        Logger2.debug("deleting messages in channel: ${channel.url}. messageCount: ${candidate.messageCount}")
                        deleted.add(candidate)
                        val deletedSize = channelManager.deleteMessages(listOf(channel.url), SendStatus.SUCCEEDED)
                        var length: Long
                        // When a database is in use, the new size is re-read from the database
                        // file length rather than computed by subtraction.
                        if (channelManager.messageStore.usesDatabase()) {
                            length = session.sdkContext.context.getDatabasePath("sendbird_master.db").length()
                        } else {
                            // Without a database file the new size is only estimated
                            length = usage.element - deletedSize
                            Logger2.debug("deletedSize: $deletedSize, estimatedReducedSize: $length")
                            // The estimate is clamped at zero. For example, usage 50 with
                            // deletedSize 80 gives -30, which is stored as 0.
                            if (length < 0L) {
                                length = 0L
                            }
                        }
                        usage.element = length
                        Logger2.debug("dbSize after deleting channel ${channel.url}: ${usage.element}")
                    }

                    Logger2.debug(
                        "dbSize after all deletion: " +
                            session.sdkContext.context.getDatabasePath("sendbird_master.db").length() +
                            "B, deleted channels(" + deleted.size + "): " + deleted
                    )
                    Unit
                }
                finally {
                    // The flag is reset and onClearingFinished runs after every outcome of the
                    // try, including the early return and any exception.
                    state.set(false)
                    channelManager.onClearingFinished()
                }
            }
            // Branch 4 returns whatever isDataReady returns. The fallback upserts the given users
            // into the DB storage target of the group channel manager's store.
            4 -> {
                (receiver as SyncHolder).isDataReady(argument as List<String>)
            }
            else -> {
                (receiver as ChannelManager).getDb().upsertUsers(argument as ArrayList<UserCacheParams>, StorageTarget.DB)
            }
        }
    }

    /**
     * Overwrites store.fileName in private mode with the snapshot's JSON as UTF-8 bytes.
     * Synchronizing on store keeps concurrent writes through the same store from interleaving, and
     * close runs even if the write throws. The method always returns null.
     */
    private fun writeConfigFile(): Any? {

        val holder = receiver as ConfigHolder
        val config = argument as ConfigSnapshot
        val store = holder.store
        synchronized(store) {
            val `fos` = store.context.openFileOutput(
                store.fileName,
                Context.MODE_PRIVATE
            )
            try {
                `fos`.write(config.json.toString().toByteArray(StandardCharsets.UTF_8))
            } finally {
                `fos`.close()
            }
        }
        return null
    }
}
