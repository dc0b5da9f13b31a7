/*
 * One class stands in for many unrelated callback and binding roles. kind records which
 * constructor built it, and primary and secondary hold the two objects that role needs, cast back
 * to the expected type in each method. A process-wide instance of kind 0 keeps a preference store
 * and its editor, built lazily from the Instabug context. Other roles forward observer and request
 * callbacks to primary, check campaign impression limits, move offline replay sessions to sync,
 * stop a screen recording service, and describe a system property for kind 10. Calling a method
 * meant for another role fails at its first cast.
 */
package app.misc

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.viewbinding.ViewBinding

import com.clevertap.android.sdk.inapp.ImpressionManager as I_2
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.W_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.material.card.MaterialCardView
import com.instabug.bug.internal.video.ScreenRecordingService
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.TimeUtils
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.Estimate
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest
import com.telvavia.phone.advice.javaclass.AstroProfile

import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import scala.MatchError

import app.campaign.CampaignRule
import io.reactivex.internal.functions.ObjectHelper
import app.util.CommonUtils
import app.core.InstabugFacade
import app.di.ServiceProvider
import app.callbacks.DispatchTask
import io.reactivex.disposables.Disposable as SubscriptionHandle
import app.threads.ExecutorHandle
import app.functions.Mapper
import app.hashing.Hashing
import app.impressions.ImpressionCounter
import app.model2.Logger2
import net.ellazo.RequestCallback
import app.observers.SessionObserver
import app.optional.EmptyValue
import app.optional.PresentValue
import app.listeners4.PersonalDetailUpdateListener
import app.propcontext.PropertyContext
import app.reactive.DelayUnits
import app.reactive.SingleObserver
import app.recordtasks.ScreenTask
import app.replay.config.ReplayConfigurations
import app.listeners3.SessionReplayConfig
import app.replay.metadata.SessionMetadata
import app.sessionsync.SessionMetadataRepository
import app.settings.ConfigProvider
import app.holder.SdkSettings
import app.di3.PreferenceFactory
import sysprops.AbsentPropertySupplier
import app.sysprops.PropertyConversion
import scala.sys.SystemProperties as SystemPropertiesMap
import app.text.MessageFormatter
import app.timing.Timed
import app.upload.AttachmentRecord
import app.video.StopMode

// The meaning of primary and secondary depends on kind and on the role the instance is used in.
class MultiRoleHolder : ViewBinding, SessionObserver, RequestCallback, PersonalDetailUpdateListener, Mapper, SingleObserver {
    companion object {
        @JvmField
        var instance: MultiRoleHolder? = null

        /**
         * Lazily builds the shared instance on the first call once InstabugFacade has a context;
         * while no context exists it keeps returning null. It is synchronized with initialize, so
         * two threads cannot both build it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): MultiRoleHolder? {
            if (instance == null && InstabugFacade.getContext() != null) {
                initialize(InstabugFacade.getContext())
            }
            return instance
        }

        /**
         * Replaces any existing instance unconditionally. With a null context, primary and
         * secondary stay null but the holder is still installed, so getInstance will not retry.
         */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context?) {
            val holder = MultiRoleHolder(0)
            val preferences = context?.let { PreferenceFactory.create(it, "instabug_bug_reporting") }
            holder.primary = preferences
            if (preferences != null) {
                // secondary is the editor obtained from the same store, so writes made through it
                // go to that preference file.
                holder.secondary = preferences.edit()
            }
            instance = holder
        }
    }

    /**
     * Only toString reads this (10 gives the property description); other methods don't check it
     * and rely on the caller using the matching role.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(wrapper: ContextWrapper?, primary: Any?, kind: Int) {
        this.kind = kind
        secondary = wrapper
        this.primary = primary
    }

    /**
     * This is the replay-sync role used by updateSyncState: primary is the configuration and
     * secondary the metadata repository.
     */
    internal constructor(configurations: ReplayConfigurations, metadataHandler: SessionMetadataRepository) {
        kind = 1
        primary = configurations
        secondary = metadataHandler
    }

    /**
     * This is the system-property role used by resolveStringValue and toString; the key is fixed,
     * so only the context varies.
     */
    constructor(context: PropertyContext?) {
        kind = 10
        primary = "scala.control.noTraceSuppression"
        secondary = context
    }

    /**
     * The throwable is not read; the reaction depends only on whether the service's c is set and,
     * if it is, on the StopMode in primary.
     */
    override fun handleStopError(stopThrowable: Throwable) {
        val service = secondary as ScreenRecordingService
        // With no c there is nothing to finish, so the service leaves the foreground, removing its
        // notification, and stops itself.
        if (service.c == null) {
            service.stopForeground(true)
            (secondary as ScreenRecordingService).stopSelf()
            return
        }
        when (primary as StopMode) {
            StopMode.STOP_DELETE -> {
                val recorder = (secondary as ScreenRecordingService).c
                // Deletion is queued on the executor as a DispatchTask of kind 26, given c and its
                // output target, instead of running on this thread.
                ExecutorHandle.execute(DispatchTask(26, recorder, recorder.outputTarget))
            }
            StopMode.STOP_KEEP -> {
                (secondary as ScreenRecordingService).c.finishRecording()
            }
            StopMode.STOP_TRIM_KEEP -> {
                val recorder = (secondary as ScreenRecordingService).c
                SdkSettings.getInstance()
                ConfigProvider.prepare()
                // The lock on c covers only queueing the ScreenTask, not running it.
                synchronized(recorder) {
                    ExecutorHandle.execute(ScreenTask(recorder, 16))
                }
            }
            else -> {}
        }
    }

    /**
     * Stamps the value with the current time, converted by DelayUnits into the TimeUnit held in
     * primary, and returns a Timed of value, time and unit.
     */
    override fun apply(t: Any?): Any? {
        val unit = primary as TimeUnit
        val time = DelayUnits.toMillis(unit)
        return Timed(t, time, unit)
    }

    override fun onStart() {}

    /**
     * Moves every OFFLINE replay session to READY_FOR_SYNC, gated by mode. With dependOnSessionV3,
     * only a syncNow call proceeds. Otherwise only a call without syncNow proceeds, and only after
     * srSyncInterval minutes since lastSyncTime.
     */
    fun updateSyncState(syncNow: Boolean) {
        val config = primary as ReplayConfigurations as SessionReplayConfig
        if (config.dependOnSessionV3) {
            if (!syncNow) return
        } else {
            if (syncNow) return
            // A zero lastSyncTime is first set to now, so the first call sees about zero elapsed
            // time and returns unless the interval is 0.
            if (config.lastSyncTime == 0L) {
                config.lastSyncTime = TimeUtils.currentTimeMillis()
            }
            val elapsed = TimeUtils.currentTimeMillis() - config.lastSyncTime
            // For example, srSyncInterval 5 gives 300000 ms: with 200000 ms elapsed the method
            // returns, and with 300000 ms or more it proceeds. lastSyncTime is not updated here
            // after a sync.
            if (config.srSyncInterval * 60000L > elapsed) return
        }
        val statuses = arrayOf("OFFLINE")
        val repository = secondary as SessionMetadataRepository
        val sessions = repository.getSessionsByStatus(*statuses)
        // Each session is updated through the repository one at a time; an empty result changes
        // nothing.
        for (session in sessions) {
            repository.updateSessionStatus((session as SessionMetadata).uuid, "READY_FOR_SYNC")
        }
    }

    /**
     * Returns an empty string unless the option from wrapAccess for the key in primary is
     * non-empty and unboxes to true. In that case a present value is returned as is, an empty
     * lookup gives an empty string, and any other result raises MatchError.
     */
    fun resolveStringValue(): String? {
        val properties = SystemPropertiesMap()
        val key = primary as String
        val option = properties.wrapAccess(AbsentPropertySupplier(properties, key))
        return if (!option.isEmpty() && CommonUtils.unboxBoolean(option.get())) {
            val lookup = SystemPropertiesMap()
            PropertyConversion()
            when (val result = lookup.get(key)) {
                is PresentValue<*> -> result.value as String?
                EmptyValue.INSTANCE -> ""
                else -> throw MatchError(result)
            }
        } else {
            ""
        }
    }

    /**
     * Impression timestamps are compared in seconds since the epoch. A rule passes when the
     * matching count stays below limit, except ordinals 7 and 8, which test the counter's total
     * exactly.
     */
    fun isCampaignAllowed(rule: CampaignRule, campaignId: String): Boolean {
        val type = rule.type
        val counter = secondary as ImpressionCounter
        val limits = primary as I_2
        val span = rule.span
        val limit = rule.limit

        return when (type.ordinal) {
            // Ordinal 1 counts only impressions in the current session.
            1 -> limits.perSession(campaignId) < limit

            2 -> {
                val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                // Ordinal 2 uses span directly as seconds: span 60 with now 1000 counts timestamps
                // at or after 940.
                limits.getImpressions(campaignId).count { it >= now - span } < limit
            }

            3 -> {
                val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                // Ordinals 3 and 4 convert span from minutes or hours; span 2 under ordinal 3
                // looks back 120 seconds.
                val since = now - TimeUnit.MINUTES.toSeconds(span.toLong())
                limits.getImpressions(campaignId).count { it >= since } < limit
            }

            4 -> {
                val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                val since = now - TimeUnit.HOURS.toSeconds(span.toLong())
                limits.getImpressions(campaignId).count { it >= since } < limit
            }

            5 -> {
                val calendar = Calendar.getInstance(java.util.Locale.getDefault())
                calendar.time = Date()
                // Fields 11 to 14 are hour of day, minute, second and millisecond, so this gives
                // local midnight; day of year (6) then steps back span days. Span 0 counts from
                // today's midnight and span 1 from yesterday's.
                calendar.set(11, 0)
                calendar.set(12, 0)
                calendar.set(13, 0)
                calendar.set(14, 0)
                calendar.add(6, -span)
                val time = calendar.time
                val since = TimeUnit.MILLISECONDS.toSeconds(time.time)
                limits.getImpressions(campaignId).count { it >= since } < limit
            }

            6 -> {
                val calendar = Calendar.getInstance(java.util.Locale.getDefault())
                calendar.time = Date()
                calendar.set(11, 0)
                calendar.set(12, 0)
                calendar.set(13, 0)
                calendar.set(14, 0)
                val firstDayOfWeek = calendar.firstDayOfWeek
                // Field 7 is day of week, and the difference modulo 7 is how many days back the
                // week began. With Sunday first and today Wednesday, (4 - 1 + 7) % 7 = 3 days
                // back.
                calendar.add(6, -((calendar.get(7) - firstDayOfWeek + 7) % 7))
                // A span of 1 keeps the current week. Larger spans step back span - 1 full weeks
                // (field 3), so 2 starts one week before this week began.
                if (span > 1) {
                    calendar.add(3, -(span - 1))
                }
                val since = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis)
                limits.getImpressions(campaignId).count { it >= since } < limit
            }

            0 -> {
                // Ordinal 0 caps the total stored impressions regardless of age.
                val impressions = limits.getImpressions(campaignId)
                impressions.size < limit
            }

            // Ordinal 7 passes whenever the count is a multiple of limit: with limit 3, counts 0,
            // 3 and 6 pass and 4 does not.
            7 -> counter.getImpressionCount(campaignId) % limit == 0

            // Ordinal 8 passes only when the count equals limit exactly.
            8 -> counter.getImpressionCount(campaignId) == limit

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getRoot(): View {
        return primary as MaterialCardView
    }

    override fun getUserUpdatePersonalDetail(
        finstatus: Boolean?,
        fName: String?,
        fsurname: String?,
        estimate: Estimate?,
        completed: Boolean
    ) {
        // Only the position held in primary is used; every parameter is ignored, and the queue
        // check runs on the AstroProfile in secondary.
        val defaultValue = AstroProfile.DEFAULT_VALUE
        val position = primary as Int?
        (secondary as AstroProfile).validateJoinQueue(position)
    }

    /**
     * Only the request is forwarded, to the birth-detail API of the AstroProfile in secondary; the
     * other parameters are ignored.
     */
    override fun getUserUpdatePersonalDetailNew(
        finstatus: Boolean?,
        fName: String?,
        fsurname: String?,
        estimate: Estimate?,
        request: UpdateBirthDetailsRequest?
    ) {
        (secondary as AstroProfile).updateBirthDetailApi.UpdateBirthDetailapimain(request)
    }

    /**
     * Every rule must pass. The loop stops at the first failing rule, so later rules are not
     * evaluated, and an empty list allows the campaign.
     */
    fun areAllCampaignsAllowed(campaignId: String, list: ArrayList<CampaignRule>): Boolean {
        if (list.isEmpty()) {
            return true
        }
        for (rule in list) {
            if (!isCampaignAllowed(rule, campaignId)) {
                return false
            }
        }
        return true
    }

    override fun onError2(exception: IOException?) {}

    /**
     * W_2.h runs on the environment in every case. Values other than r_2 come back unchanged. For
     * an r_2, the handler registered in primary under its a is chosen, falling back to the t_2 in
     * secondary, and that handler's b receives the name, environment and arguments.
     */
    fun resolveExtension(environment: MultiKindHolder, value: o_2): o_2 {
        W_2.h(environment)
        if (value is r_2) {
            val call = value
            val args = call.b
            val handlers = primary as HashMap<*, *>
            val name = call.a
            return (if (handlers.containsKey(name)) handlers.get(name) as t_2 else secondary as t_2).b(name, environment, args)
        } else {
            return value
        }
    }

    /**
     * Registers the extension under the string form of each entry in its a_2 list; an existing key
     * is overwritten, so the last registration wins.
     */
    fun registerExtensions(extension: t_2) {
        for (entry in extension.a_2 as ArrayList<F_2>) {
            val key = entry.toString()
            (primary as HashMap<String, Any?>)[key] = extension
        }
    }

    /**
     * This is the failure path of an attachment upload. The result is treated as a Throwable,
     * logged with its message (null if absent) and passed to the RequestCallback in primary.
     */
    override fun onSuccess2(result: Any?) {
        val error = result as Throwable?
        Logger2.debug("Uploading termination attachment failed with error " + error?.message)
        (primary as RequestCallback).onSuccess2(error)
    }

    /**
     * onError and onSubscribe forward unchanged to the downstream observer in primary.
     */
    override fun onError(e: Throwable) {
        (primary as SingleObserver).onError(e)
    }

    override fun onSubscribe(d: SubscriptionHandle) {
        (primary as SingleObserver).onSubscribe(d)
    }

    /**
     * Applies the mapper in secondary before the downstream sees the value. A throwing mapper or a
     * null result goes to Hashing.rethrowIfFatal and then onError, and the downstream onSuccess is
     * skipped. The downstream call sits outside the try, so its own exceptions are not reported as
     * mapping errors.
     */
    override fun onSuccess(t: Any?) {
        var mapped: Any?
        try {
            mapped = (secondary as Mapper).apply(t)
            ObjectHelper.requireNonNull(mapped, "The mapper function returned a null value.")
        } catch (e: Throwable) {
            Hashing.rethrowIfFatal(e)
            onError(e)
            return
        }
        (primary as SingleObserver).onSuccess(mapped)
    }

    /**
     * This is the success path: it logs and hands the downstream callback the AttachmentRecord in
     * secondary, and the response itself is not passed on.
     */
    override fun onResponse(result: Any?) {
        val response = result as RequestResponse?
        Logger2.debug("Uploading termination attachment succeeded")
        (primary as RequestCallback).onResponse(secondary as AttachmentRecord?)
    }

    /**
     * Only kind 10 gets a description, the key followed by (unset) or (currently: value); every
     * other kind uses the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> {
                val formatter = MessageFormatter("%s (%s)")
                val properties = SystemPropertiesMap()
                val key = primary as String
                val option = properties.wrapAccess(AbsentPropertySupplier(properties, key))
                val statusStr = if (!option.isEmpty() && CommonUtils.unboxBoolean(option.get())) {
                    "currently: " + resolveStringValue()
                } else {
                    "unset"
                }
                val args = arrayOf<Any?>(key, statusStr)
                formatter.format(ServiceProvider.wrapObject(args))
            }
            else -> super.toString()
        }
    }
}
