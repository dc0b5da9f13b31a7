/*
 * Runs one of many small callback actions through a single one-argument function, choosing the
 * action by the integer case id fixed at construction. Each case casts the call argument p1 and
 * the captured receiver and argument to the types it expects, so a wrong id or value fails at the
 * first cast with ClassCastException or NullPointerException. The cases cover locale refresh,
 * session cleanup, ANR trace migration, feedback results, crash attachment uploads, chat channel
 * callbacks, kotlin-reflect signature helpers, SQLite statements and settings mapping. Most cases
 * return Unit, while some return a nullable incident, a Pair, a collection or a Boolean. The
 * file-level typeAndQualifiers helper is used only by case 17.
 */
package app.callback.dispatch

import android.app.Application
import app.sessionsync.BaseCommand as SessionFileManager
import app.sessionsync.SRSessionMetadata
import app.sessionsync.SessionFileOperation
import app.sessionsync.SessionMetadataRepository
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import anr.MigratableRecord as AnrAvailability
import anr.AnrConfigProviderImpl
import anr.CrashCacheManager
import anr.AnrFileFilter as SessionFileFilter
import anrconfig.AnrSettingsProvider
import anrdb.AnrDbHelper
import incidents.AnrIncident
import app.anr.AnrSettings
import app.launch.AppLaunchController as CacheEntryEditor
import chatchannel.ChannelFetchTask
import chat.channel.BaseChannel
import channel.CountPreference
import chat.channel.GroupChannel
import app.message.send.BroadcastHandler as ChannelEvent
import app.executor.ExecutorHelper
import app.groupchannel.ChannelManager as ChannelCacheSyncer
import app.groupchannel.ChannelSyncManager
import app.ui.callbacks.ChatScreenBaseActivity
import app.ui.callbacks.ChatEventHandler
import app.ui.callbacks.ChatErrorCallback as ChatScreenCallback
import app.ui.callbacks.ChatScreenHolder
import app.channel.ChannelDataSource as ChannelCollection
import java.util.Collections as CollectionBuilders
import app.chat.command.MessageRecoveryCommand as ReactionCommand
import app.chat.command.ThreadInfoCommand
import app.cache.DiskCache
import app.channel.request.ChannelOrPushRequest
import events.EventResult
import app.feedback.FeedbackBottomSheet
import app.utils.AndroidFileUtils
import app.chat.ChannelOrder
import handlers.EventResultHandler
import handlers.ListResultHandler
import handlers.ObjectResultHandler
import helpers.LocaleHelper
import incidents.AnrIncidentFactory
import listeners.ChannelListener
import localeutil.LocaleUpdater as LocaleUtils
import logging.getOrReportError
import logging.logVerbose
import app.mapping.ReportMapper
import app.participant.GroupMember
import app.participant.GroupMember as Member
import app.review.SdkUtils
import app.attachments.Attachment
import app.report.AttachmentType
import net.ellazo.RequestBuilder
import net.ellazo.Header2 as RequestParameter
import poll.PollEvent
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset
import app.crashlytics.RequestParams as RequestUtils
import app.database.RequestHelper as RequestParams
import results.ResultPayload
import settings.SettingsHandler
import app.crash6.CrashMetadata as FeatureSettings
import app.termination.TerminationState
import app.dispatch.libraryMember

import com.google.android.gms.internal.firebase_auth_api.L3_2
import com.instabug.library.networkv2.RequestResponse
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.javaclass.ChatHistoryActivity
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.sendbird.android.exception.SendbirdException

import java.io.File
import java.io.FileInputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

import org.json.JSONObject

/**
 * Single-argument callback whose behaviour is selected by [caseId];
 * [receiver] and [argument] are the values captured for that case.
 */
class DispatchingLambda(
    @JvmField val caseId: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Ids 0 to 26 each have their own branch, and every other id, negative or above 26, falls to
     * the final else branch, which tests channel sync membership.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Records the locale of the new configuration as the system locale, then reads the
        // follow-system flag, which is false when the key is absent. When true, that system locale
        // is applied; otherwise the saved locale is reapplied to the given context.
        0 -> {
            val configuration = p1 as Configuration
            val localeManager = receiver as LocaleManager
            localeManager.systemLocale = LocaleHelper.localeOf(configuration)
            val prefs = localeManager.preferences
            val followSystem = (prefs.sharedPreferences as SharedPreferences).getBoolean("follow_system_locale_key", false)
            val context: Context = argument as Application
            if (followSystem) {
                localeManager.applyLocale(context, localeManager.systemLocale)
            } else {
                val locale = prefs.getSavedLocale()
                LocaleUtils.updateLocale(context, locale)
                val base = context.applicationContext
                // The reference check skips a second update when the given context is itself its
                // application context, so the same object is not updated twice.
                if (base !== context) {
                    LocaleUtils.updateLocale(base, locale)
                }
            }
            Unit
        }

        // Runs the file command with operation code 0 for the session's uuid, then deletes the
        // session's metadata under the same uuid.
        1 -> {
            val metadata = p1 as SRSessionMetadata
            val sessionUuid = metadata.uuid
            (receiver as SessionFileManager).execute(SessionFileOperation(sessionUuid, 0))
            (argument as SessionMetadataRepository).deleteSession(sessionUuid)
            Unit
        }

        2 -> {
            val availability = p1 as AnrAvailability
            val context = argument as Context
            val cacheManager = receiver as CrashCacheManager
            val sessionsDir = availability.directory
            // Takes the first entry accepted by filter 2 in the sessions directory, then the first
            // entry accepted by filter 1 inside it. A null listing, an empty listing or any
            // exception gives null; an exception is also reported with the given message.
            val sessionPartName: File? = runCatching {
                val sessionFiles = sessionsDir.listFiles(SessionFileFilter(2))
                val sessionPart = if (sessionFiles != null) sessionFiles.firstOrNull() else null
                if (sessionPart != null) {
                    val traceFiles = sessionPart.listFiles(SessionFileFilter(1))
                    if (traceFiles != null) traceFiles.firstOrNull() else null
                } else {
                    null
                }
            }.getOrReportError("ANRs-V2 -> Error while searching for validated trace file", null)
            // With no trace file, the case returns null and nothing is read, written or renamed.
            if (sessionPartName == null) {
                null
            } else {
                val configProvider = cacheManager.configurationsProvider
                val isMigration = availability.isBackground
                // The flag picks which check applies: a background record uses the provider's own
                // isEnabled, and any other record uses its settingsProvider. For example, a
                // foreground record with disabled settings returns null even if the provider
                // itself is enabled.
                val autoResolveEnabled = isMigration && (configProvider as AnrConfigProviderImpl).isEnabled() ||
                    !isMigration && ((configProvider as AnrConfigProviderImpl).settingsProvider as AnrSettingsProvider).isEnabled()
                if (autoResolveEnabled) {
                    val incidentResult = runCatching {
                        // The serialized state may be null; it still goes to the two SdkUtils
                        // calls, but the repro screenshot is looked up only when it is non-null.
                        val item = CrashCacheManager.readSerializedState(sessionsDir)
                        SdkUtils.storeSettingsJson(item)
                        SdkUtils.clearEntry(item, 16)
                        val file2 = if (item != null) SdkUtils.findReproScreenshot(item, cacheManager.reproScreenshotsDir, 16) else null
                        val anr = AnrIncidentFactory.create(
                            context,
                            FileInputStream(sessionPartName),
                            item,
                            AndroidFileUtils.timestamp(),
                            sessionsDir.name,
                            file2,
                            isMigration,
                        )
                        // State 1 and sync version "v2" are set before the insert, so the stored
                        // row carries them. The trace is renamed only after the incident has been
                        // built from its stream.
                        anr.state = 1
                        AndroidFileUtils.renameFile(sessionPartName, "trace-mig.txt")
                        anr.syncVersion = "v2"
                        AnrDbHelper.insert(anr)
                        logVerbose("ANRs-V2 -> Session " + sessionsDir.name + " migrated")
                        anr
                    }
                    // On any failure in the block, the trace is still renamed to "trace-mig.txt",
                    // so both paths end with the rename attempted.
                    if (incidentResult.exceptionOrNull() != null) {
                        AndroidFileUtils.renameFile(sessionPartName, "trace-mig.txt")
                    }
                    // A failure is reported with this message and yields null; a success yields
                    // the inserted incident.
                    incidentResult.getOrReportError("ANRs-V2 -> Error while creating Anr incident.", null) as AnrIncident?
                } else {
                    null
                }
            }
        }

        // Handles the feedback API result for the bottom sheet. Success and Error both act only
        // while the sheet is attached to an activity, and both clear all six pending-feedback
        // flags; any other state does nothing.
        3 -> {
            val sheet = receiver as FeedbackBottomSheet
            when (val apiState = p1 as ApiState<*>) {
                is ApiState.Success -> {
                    val mActivity = sheet.activity
                    if (mActivity != null) {
                        val activity = argument as FragmentActivity
                        val firebaseAnalytics = sheet.analytics
                        if (firebaseAnalytics != null) {
                            com.instabug.bug.SharedHelpers.logEvent(
                                firebaseAnalytics,
                                "app_feedback_api_success",
                            )
                        }
                        AdviceUtils.feedbackPending = false
                        AdviceUtils.feedbackPendingChat = false
                        AdviceUtils.feedbackPendingCall = false
                        AdviceUtils.feedbackPendingReport = false
                        AdviceUtils.feedbackPendingVideo = false
                        AdviceUtils.feedbackPendingQuery = false
                        // The sheet is dismissed only when the response data is non-null, so a
                        // success with null data leaves it open. Rating and skipped are compared
                        // as strings, so only exactly "5" and "true" match.
                        if (apiState.data != null) {
                            AdviceUtils.feedbackPending = false
                            if (sheet.rating == "5") {
                                if (sheet.skipped != "true") {
                                    if (AdviceUtils.isNetworkAvailable) {
                                        try {
                                            // The Play Store page for this package opens only when
                                            // the network is available. If no app can handle the
                                            // view intent, a toast is shown instead of a crash.
                                            sheet.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
                                        } catch (e: ActivityNotFoundException) {
                                            Toast.makeText(mActivity, "Unable to open the store page.", Toast.LENGTH_SHORT).show()
                                        }
                                    } else {
                                        AppUtils.showMessage(mActivity, sheet.resources.getString(R.string.app_name))
                                    }
                                }
                            } else if (sheet.skipped != "true") {
                                // Any rating other than "5" gets the thanks toast, unless the
                                // sheet was skipped.
                                Toast.makeText(mActivity, "Thanks for your feedback!", Toast.LENGTH_SHORT).show()
                            }
                            sheet.dismiss()
                        }
                    }
                }
                is ApiState.Error -> {
                    // On error, a toast is shown and the sheet is dismissed, with no data check.
                    val mActivity = sheet.activity
                    if (mActivity != null) {
                        val firebaseAnalytics = sheet.analytics
                        if (firebaseAnalytics != null) {
                            com.instabug.bug.SharedHelpers.logEvent(
                                firebaseAnalytics,
                                "app_feedback_api_error",
                            )
                        }
                        AdviceUtils.feedbackPending = false
                        AdviceUtils.feedbackPendingChat = false
                        AdviceUtils.feedbackPendingCall = false
                        AdviceUtils.feedbackPendingReport = false
                        AdviceUtils.feedbackPendingVideo = false
                        AdviceUtils.feedbackPendingQuery = false
                        Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show()
                        sheet.dismiss()
                    }
                }
                else -> Unit
            }
            Unit
        }

        // Builds a multipart POST that uploads one attachment for a crash report. Every
        // ":crash_token" in the path template is replaced, so reference "abc" gives
        // "/crashes/abc/attachments". A null reference skips the build and returns
        // Pair(attachment, null).
        4 -> {
            val attachment = p1 as Attachment
            val termination = argument as TerminationState
            val reportId = termination.reference
            val request = if (reportId != null) {
                val replaceAll = Regex(":crash_token").replace("/crashes/:crash_token/attachments", reportId)
                val requestBuilder = RequestBuilder()
                requestBuilder.path = replaceAll
                requestBuilder.method = "POST"
                requestBuilder.multipart = true
                // Request state from the report configuration is applied before the
                // attachment-specific params; a null config passes null fields.
                RequestParams.applyState(requestBuilder, termination.reportConfig?.fields)
                val type = attachment.type
                if (type != null) {
                    requestBuilder.addParam(RequestParameter("metadata[file_type]", type))
                }
                val duration = attachment.duration
                if (duration != null) {
                    // The duration is sent only for AUDIO attachments, so other types drop it even
                    // when it is set.
                    val audioDuration = if (attachment.type == AttachmentType.AUDIO) duration else null
                    if (audioDuration != null) {
                        RequestUtils.putParam("metadata[duration]", audioDuration, requestBuilder)
                    }
                }
                val fileName = attachment.name
                val fileUri = attachment.localPath
                // The "file" part is attached only when both the name and the local path are
                // present; otherwise the request goes out without a file.
                if (fileName != null && fileUri != null) {
                    requestBuilder.attachment = L3_2(
                        "file",
                        fileName,
                        fileUri,
                        attachment.contentType(),
                    )
                }
                requestBuilder.build()
            } else {
                null
            }
            Pair(attachment, request)
        }

        5 -> {
            // The receiver is the coroutines main-thread dispatcher (its handler field is private).
            (libraryMember(receiver!!, receiver.javaClass, "handler") as android.os.Handler).removeCallbacks(argument as Runnable)
            Unit
        }

        6 -> {
            // Logs the "ViewChat" click, then opens chat history for the tapped consultation,
            // starting the activity from the RecyclerView's context.
            val list = p1 as com.telvavia.phone.advice.apicall.myConsultationApiCall.List
            (receiver as ActivityMyConsultationNew).buttonClickedEvent("ViewChat", null)
            val binding = argument as RecyclerView
            val chatHistoryIntent = Intent(binding.context, ChatHistoryActivity::class.java).apply {
                putExtra("RoomId", list.getChatRoomId())
                val consultationDate = list.getConsultationDate()
                // Both formats use the default locale, so weekday and month names follow the
                // device. A parse failure is only printed, and the "Date" extra is then null.
                val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val newSdf: DateFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault())
                var formattedDate: String? = null
                try {
                    val date = sdf.parse(consultationDate)
                    formattedDate = newSdf.format(date!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                putExtra("Date", formattedDate)
                putExtra("Time", list.getDuration())
                putExtra("AstroName", list.getAstroName())
            }
            binding.context.startActivity(chatHistoryIntent)
            Unit
        }

        7 -> {
            // Passes the captured string and request straight to the listener given at call time.
            val listener = p1 as ChannelListener
            listener.onRequest(receiver as String, argument as ChannelOrPushRequest)
            Unit
        }

        8 -> {
            // Calls the given function with the captured receiver. On any throwable, the captured
            // stack elements are appended after the thrown one's own frames before it is rethrown,
            // so the trace ends with them.
            val function = p1 as Function1<Any?, Any?>
            try {
                function.invoke(receiver)
            } catch (e: Throwable) {
                e.stackTrace = e.stackTrace + (argument as Array<StackTraceElement>)
                throw e
            }
            Unit
        }

        9 -> {
            // Hands the captured payload and exception to the handler; either may be null, and no
            // check is made here.
            val result = p1 as ObjectResultHandler
            result.onResult(receiver as ResultPayload?, argument as SendbirdException?)
            Unit
        }

        10 -> {
            // Same delivery as case 9 for a list result; the list and the error may each be null.
            val result = p1 as ListResultHandler
            result.onResult(receiver as ArrayList<*>?, argument as SendbirdException?)
            Unit
        }

        11 -> {
            // Same delivery as case 9 for an event result.
            val result = p1 as EventResultHandler
            result.onResult(receiver as EventResult?, argument as SendbirdException?)
            Unit
        }

        12 -> {
            // Handles the result of fetching the chat channel. On error, the first two attempts
            // only raise queuePosition and log: 0 becomes 1, then 1 becomes 2. A third error ends
            // the session if the network is up, or shows a toast and exits if it is not.
            val holder = p1 as ChatScreenHolder
            val activity: ChatScreenActivity = holder.activity
            val everyError = argument as SendbirdException?
            if (everyError != null) {
                everyError.printStackTrace()
                if (activity.queuePosition <= 1) {
                    activity.queuePosition++
                    activity.logFirebaseEvent("sendBirdGetChannelError", null)
                    // The retry-dialog analytics event is sent only when a chat log id is set,
                    // meaning non-zero.
                    if (activity.chatLogId != 0) {
                        val bundle = Bundle()
                        bundle.putInt("chatId", activity.chatLogId)
                        activity.firebaseAnalytics?.a(bundle, "get_channel_retry_dialog")
                    }
                } else if (AdviceUtils.isNetworkAvailable) {
                    activity.leaveRemark = "sendBirdGetChannelError"
                    activity.endChatSession()
                } else {
                    Toast.makeText(activity, "There is some network issue please try with good internet connection.", Toast.LENGTH_SHORT).show()
                    activity.endChatAndExit()
                }
            } else {
                // A success with a null channel does nothing.
                val groupChannel = receiver as GroupChannel?
                if (groupChannel != null) {
                    activity.sendBirdChannel = groupChannel
                    // The channel is stored on the activity first, then fetched again from the
                    // server on the channel manager's worker: ChatScreenCallback (the join result)
                    // goes on to the user's accept. Only a dirty one had gone on, and a channel
                    // fresh from the server never is, so no chat started.
                    val callback = ChatScreenCallback(activity, 2)
                    val channelManager = groupChannel.channelManager
                    val request = ChannelFetchTask(channelManager, groupChannel.type, groupChannel.url, callback, 0)
                    ExecutorHelper.submit(channelManager.executor, request)
                }
            }
            Unit
        }

        13 -> {
            // Removes a member by user id and decrements memberCount only when someone was
            // actually removed. It returns that member, or null when the id was absent, so a
            // repeated removal leaves the count unchanged.
            val groupChannel = receiver as GroupChannel
            val removed = groupChannel.memberMap.remove((argument as GroupMember).userId) as Member?
            if (removed == null) {
                null
            } else {
                groupChannel.memberCount--
                removed
            }
        }

        14 -> {
            val cache = receiver as DiskCache
            val editor = argument as CacheEntryEditor
            // The discard runs while holding the cache's monitor, so it cannot interleave with
            // other code that synchronizes on the same cache.
            synchronized(cache) {
                editor.discard()
            }
            Unit
        }

        15 -> {
            val name = p1 as Name
            val function = receiver as SimpleFunctionDescriptor
            // When the descriptor already has the looked-up name, the result is just that
            // descriptor. Otherwise the scope's two private searches run reflectively on every
            // call, and matches by name come first, followed by matches from supertypes.
            val member = if (function.name == name) {
                CollectionBuilders.singleton(function) as Collection<*>
            } else {
                val lazyClassScope = argument as LazyJavaClassMemberScope
                // The scope's own lookups (its private searchMethods...WithoutBuiltinMagic).
                val search = { method: String ->
                    LazyJavaClassMemberScope::class.java.getDeclaredMethod(method, Name::class.java)
                        .apply { isAccessible = true }.invoke(lazyClassScope, name) as Collection<*>
                }
                val contributedDescriptors = search("searchMethodsInSupertypesWithoutBuiltinMagic")
                search("searchMethodsByNameWithoutBuiltinMagic") + contributedDescriptors
            }
            member
        }

        16 -> {
            // The library's own TypeAndDefaultQualifiers is package-private: its type is read reflectively.
            val type = libraryMember(argument!!, argument.javaClass, "type") as KotlinTypeMarker
            (receiver as AbstractSignatureParts<Any?>).forceWarning(p1!!, type)
        }

        17 -> {
            // Builds one TypeAndDefaultQualifiers per type parameter of the projected argument's
            // type. The result is null when that type is null, is raw while skipRaw is set, or has
            // no constructor.
            val projectedArgument = p1!!
            val signatureParts = receiver as AbstractSignatureParts<Any?>
            val skipRaw = signatureParts.skipRawTypeArguments
            val context = argument as TypeSystemContext
            val argType = libraryMember(projectedArgument, projectedArgument.javaClass, "type") as KotlinTypeMarker?
            // Goes on only for a non-null type. When skipRaw is true, the type must also not be raw.
            if ((!skipRaw || argType == null || !context.isRawType(argType)) && argType != null) {
                val typeConstructor = context.typeConstructor(argType)
                if (typeConstructor != null) {
                    val typeParameters = context.getParameters(typeConstructor) as Iterable<*>
                    val typeArguments = context.getArguments(argType) as Iterable<*>
                    // zip stops at the shorter list, so two parameters with one argument give one
                    // entry.
                    typeParameters.zip(typeArguments) { parameter, argumentMarker ->
                        val typeArgument = argumentMarker as TypeArgumentMarker
                        val typeParameter = parameter as TypeParameterMarker
                        // The outer default qualifiers are re-read from the same projected
                        // argument on each step and apply to every type argument.
                        val qualifiers = libraryMember(projectedArgument, projectedArgument.javaClass, "defaultQualifiers") as JavaTypeQualifiersByElementType?
                        // A star projection gets a null type but keeps the outer
                        // qualifiers.
                        if (context.isStarProjection(typeArgument)) {
                            typeAndQualifiers(null, qualifiers, typeParameter)
                        } else {
                            val paramType = context.getType(typeArgument)
                            // For a non-star argument, the outer defaults are merged with the
                            // qualifiers from the argument type's own annotations.
                            typeAndQualifiers(paramType, signatureParts.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(qualifiers, signatureParts.getAnnotations(paramType)), typeParameter)
                        }
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }

        18 -> {
            // Compiles the SQL in receiver and passes the statement to the captured function,
            // returning its result. use closes the statement even when the function throws, and a
            // null statement gives null.
            val sqLiteDatabase = p1 as SQLiteDatabase
            val statement = sqLiteDatabase.compileStatement(receiver as String)
            if (statement != null) statement.use { (argument as Function1<SQLiteStatement, Any?>).invoke(it) } else null
        }

        19 -> {
            val response = p1 as RequestResponse
            // Maps the captured JSON, which may be null, together with the response into feature
            // settings. The handler runs only when the mapping returns non-null.
            val anrSettings = receiver as AnrSettings
            val pair = Pair(argument as JSONObject?, response)
            val featureSettings = (anrSettings.mapper as ReportMapper).map(pair) as FeatureSettings?
            if (featureSettings != null) {
                (anrSettings.handler as SettingsHandler).handle(featureSettings)
            }
            Unit
        }

        20 -> {
            // Every listener is notified with an event built from the captured channel and code 3
            // before the last message of the given channel is cleared.
            val groupChannel = p1 as GroupChannel
            (receiver as ChannelCollection).listeners.forEachValue(ChannelEvent(argument as BaseChannel, 3))
            groupChannel.setLastMessage(null)
            Unit
        }

        21 -> {
            val result = p1 as ActivityResult
            // -1 is Activity.RESULT_OK, and only then is the result forwarded to the login client
            // under the Login request code. Any other code, such as a cancel, finishes the host
            // activity.
            if (result.resultCode == -1) {
                (receiver as com.facebook.login.LoginFragment).loginClient
                    .onActivityResult(RequestCodeOffset.Login.toRequestCode(), result.resultCode, result.data)
            } else {
                (argument as FragmentActivity).finish()
            }
            Unit
        }

        22 -> {
            // For count preferences other than ALL and UNREAD_MENTION_COUNT_ONLY, the mention
            // count is zeroed and the captured channel is upserted into the cache. For those two,
            // nothing changes.
            val groupChannel = p1 as GroupChannel
            val preference = groupChannel.myCountPreference
            if (preference != CountPreference.ALL && preference != CountPreference.UNREAD_MENTION_COUNT_ONLY) {
                groupChannel.setUnreadMentionCount(0)
                ChannelCacheSyncer.upsertChannelStatic(receiver as ChannelCacheSyncer, argument as BaseChannel)
            }
            Unit
        }

        23 -> {
            p1 as ChatEventHandler
            receiver as GroupChannel
            argument as PollEvent
            Unit
        }

        24 -> {
            p1 as ChatEventHandler
            receiver as GroupChannel
            argument as PollEvent
            Unit
        }

        25 -> {
            p1 as ChatEventHandler
            val reactionEvent = (argument as ReactionCommand).recoveryInfo
            receiver as BaseChannel
            Unit
        }

        26 -> {
            p1 as ChatEventHandler
            val threadInfoUpdateEvent = (argument as ThreadInfoCommand).threadInfoEvent
            receiver as BaseChannel
            Unit
        }

        else -> {
            // Returns whether p1's URL is in the set synced for the captured order. A missing set
            // gives false.
            val groupChannel: BaseChannel = p1 as GroupChannel
            val channelUrls = (receiver as ChannelSyncManager).syncedChannelUrls[argument as ChannelOrder] as Set<*>?
            channelUrls?.contains(groupChannel.url) ?: false
        }
    }
}

// A new AbstractSignatureParts.TypeAndDefaultQualifiers (package-private in kotlin-reflect), made reflectively.
private fun typeAndQualifiers(type: KotlinTypeMarker?, qualifiers: JavaTypeQualifiersByElementType?, parameter: TypeParameterMarker): Any =
    Class.forName("kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts\$TypeAndDefaultQualifiers")
        .declaredConstructors[0].apply { isAccessible = true }.newInstance(type, qualifiers, parameter)
