/*
 * Bundles many deferred actions into one Runnable: the integer type fixed at construction picks a
 * branch in run(), and the untyped target and argument are cast to whatever that branch needs.
 * Types 0 to 15 forward to static helpers on panchang fragments, shopping and thank-you activities
 * and an adapter. Type 16 hands a screen-loading task to an executor, 17 to 21 send a player event
 * to every listener, and 22 and 23 pass a chosen planet on. Types 24 to 28 do lazy preference
 * setup, an activity start, and crash and announcement work. Any other type goes to the
 * strict-mode violation branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telvavia.phone.advice.panchang.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.viewpager2.widget.ViewPager2
import app.managers.AnnouncementManager as AnnouncementStore
import app.survey.announcements.models.Announcement
import app.survey.announcements.AnnouncementFragmentRemover
import app.survey.announcements.AnnouncementHeightUpdater
import app.survey.announcements.AnnouncementCallbacks as AnnouncementView
import appstate.ApplicationState
import attachments.AttachmentsPresenter
import app.binding.IconTextBinding
import crashcache.CacheDirs
import channels.ChannelUpsertTask
import com.instabug.crash.CrashPlugin
import com.instabug.library.core.ui.BaseFragmentActivity
import com.instabug.library.util.TimeUtils
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.productMall.ui.ProductMallPlaceOrderActivity
import com.telvavia.phone.advice.productMall.ui.OrderPaymentCallback as ProductMallPlaceOrderObserver
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity
import com.telvavia.phone.advice.productSelling.ui.RemedyDetailsActivity
import com.telvavia.phone.advice.productSelling.ui.startRemedyIntent
import com.telvavia.phone.advice.reDial.NewThankYouActivity
import com.telvavia.phone.advice.smaandpn.adapter.SmsandPNAdapter
import core.CoreService
import renlatro.CrashListener
import app.crash5.CrashModesListener
import crashsetup.CrashSetup
import app.support3.DatabaseConnection
import app.holder.ConfigProvider
import app.holder.SdkSettings
import crashsync.MessageSync as MessagingManager
import app.planet.ui.HouseAdapter
import app.planet.ui.HouseViewHolder
import app.planet.ui.SignAdapter
import app.planet.ui.SignViewHolder
import playerevents.PlaybackQuality
import playerevents.PlaybackRate
import playerevents.PlayerError
import playerevents.PlayerEventDispatcher
import playerevents.PlayerState
import playerview.CustomViewHolder
import app.preferences.AppPreferences
import app.di3.PreferenceFactory
import app.lifecycle.NativeScreenLoadingCallback
import app.lifecycle.ScreenLoadingLifecycleCallbacks
import servicelocator.ServiceLocator
import app.support2.AppHelper
import app.support3.DatabaseManager
import app.timing.TimeStamp
import app.util2.AppUtils
import comparisons.saveAnnouncement
import java.lang.ref.WeakReference

/**
 * Runs one of several deferred actions; [type] selects the action, [target] and [argument] are its inputs.
 */
class DispatchRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

    /**
     * The object keeps no state between runs and reads only its three constructor fields. If a
     * caller pairs a type with the wrong target or argument, the cast in that branch throws before
     * any helper runs; a null argument also fails every non-nullable cast.
     */
    override fun run() {
        // The integer is the only link between the code that posts this Runnable and the action it
        // gets, so renumbering a branch changes what every existing caller triggers.
        when(type){
            0 -> KaranaFragment.handleManualLocation(target as KaranaFragment, argument as String)
            1 -> NakshatraFragment.applyManualLocation(target as NakshatraFragment, argument as String)
            2 -> NakshatraFragment.openAstrologerProfile(target as NakshatraFragment, argument as Mainlist)
            3 -> PanchangMainFragment.handleManualLocation(target as PanchangMainFragment, argument as String)
            4 -> RahuKaalFragment.applyManualLocation(target as RahuKaalFragment, argument as String)
            5 -> SubhHoraFragment.applyManualLocation(target as SubhHoraFragment, argument as String)
            6 -> SubhMuhuratFragment.applyManualLocation(target as SubhMuhuratFragment, argument as String)
            7 -> TithiFragment.openAstrologerProfile(target as TithiFragment, argument as Mainlist)
            8 -> TithiFragment.applyManualLocation(target as TithiFragment, argument as String)
            9 -> YogaFragment.showManualLocation(target as YogaFragment, argument as String)
            10 -> YogaFragment.openAstrologerProfile(target as YogaFragment, argument as Mainlist)
            // Branches 11, 13 and 25 all take an Intent as the argument; only 25 calls
            // startActivity directly, while 11 and 13 hand the Intent to a helper.
            11 -> ProductMallPlaceOrderObserver.startIntent(target as ProductMallPlaceOrderActivity, argument as android.content.Intent)
            12 -> YogiMallActivity.advanceBannerPage(target as YogiMallActivity, argument as ViewPager2)
            13 -> startRemedyIntent(target as RemedyDetailsActivity, argument as android.content.Intent)
            14 -> NewThankYouActivity.onThankYouResult(target as NewThankYouActivity, argument as IconTextBinding?)
            // Here the target is an IntArray passed to the helper together with the view holder,
            // not an object whose method is called.
            15 -> SmsandPNAdapter.checkLineCount(target as IntArray, argument as SmsandPNAdapter.ViewHolder)
            16 -> {
                val callbacks = target as ScreenLoadingLifecycleCallbacks
                val activity = argument as Activity
                // A new TimeStamp(0) and a trailing 0 are passed each time, and both callbacks and
                // activity appear twice in the argument list. The task then runs on
                // callbacks.executor, not on the thread running this Runnable.
                val timeStamp = TimeStamp(0)
                val task = NativeScreenLoadingCallback(callbacks, activity, callbacks, activity, timeStamp, 0)
                callbacks.executor.execute(task)
            }
            17 -> {
                val dispatcher = target as PlayerEventDispatcher
                val playbackQuality = argument as PlaybackQuality
                // The player holder is cast to CustomViewHolder, and every listener is called in
                // list order with the holder's instance, not the dispatcher; an empty list means
                // nothing happens. Branches 18 to 21 follow the same pattern for rate, video id,
                // error and state.
                val callbacks = dispatcher.holder as CustomViewHolder
                for (callback in callbacks.listeners) {
                    callback.onPlaybackQualityChange(callbacks.instance, playbackQuality)
                }
            }
            18 -> {
                val dispatcher = target as PlayerEventDispatcher
                val playbackRate = argument as PlaybackRate
                val callbacks = dispatcher.holder as CustomViewHolder
                for (callback in callbacks.listeners) {
                    callback.onPlaybackRateChange(callbacks.instance, playbackRate)
                }
            }
            19 -> {
                val dispatcher = target as PlayerEventDispatcher
                val videoId = argument as String
                val callbacks = dispatcher.holder as CustomViewHolder
                for (callback in callbacks.listeners) {
                    callback.onVideoId(callbacks.instance, videoId)
                }
            }
            20 -> {
                val dispatcher = target as PlayerEventDispatcher
                val error = argument as PlayerError
                val callbacks = dispatcher.holder as CustomViewHolder
                for (callback in callbacks.listeners) {
                    callback.onError(callbacks.instance, error)
                }
            }
            21 -> {
                val dispatcher = target as PlayerEventDispatcher
                val state = argument as PlayerState
                val callbacks = dispatcher.holder as CustomViewHolder
                for (callback in callbacks.listeners) {
                    callback.onStateChange(callbacks.instance, state)
                }
            }
            // Both adapter branches pass only the holder's planet to the adapter's listener, so
            // the listener never sees the holder or its position.
            22 -> (target as HouseAdapter).listener.onPlanetSelected((argument as HouseViewHolder).planet)
            23 -> (target as SignAdapter).listener.onPlanetSelected((argument as SignViewHolder).planet)
            24 -> {
                val presenter = target as AttachmentsPresenter
                val context = argument as Context?
                if (presenter.sharedPreferences == null && context != null) {
                    presenter.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            25 -> (target as Activity).startActivity(argument as Intent?)
            26 -> CrashPlugin.a(target as CrashPlugin, argument as CoreService?)
            // The steps run in a fixed order: apply crash modes if a config exists, replace the
            // service locator and upsert task, start crash setup, then sync messages if needed.
            27 -> {
                val context = target as Context
                val crashSetup = argument as CrashSetup

                // If either the config or the theme config is null, the modes are not applied and
                // the listener is not registered, but the locator reset, start and sync below
                // still run.
                if (ConfigProvider.config() != null) {
                    val crashReportingMode = SdkSettings.getInstance().themeConfig
                    crashReportingMode?.let {
                        // toMap makes a new map from the entries, so the modes listener gets its
                        // own copy rather than the theme config's map.
                        val crashOptions = (crashReportingMode.entries as Map<Int, Int>).toMap()
                        (crashSetup.crashModes.value as CrashModesListener).applyModes(crashOptions)
                        val applicationState = ApplicationState.instance

                        PreferenceFactory.instance().register(crashSetup.crashListener.value as CrashListener)
                    }
                }

                // Locking on the ServiceLocator class means the new locator instance and
                // ChannelUpsertTask.current are replaced together, for any other code that takes
                // the same lock.
                synchronized(ServiceLocator::class.java) {
                    ServiceLocator.instance = ServiceLocator(0)
                    val upsertTask = ChannelUpsertTask(26, false)
                    // The task reads the "instabug_crash" preferences through the context given as
                    // this branch's target.
                    upsertTask.preferences = PreferenceFactory.getPreferences(context, "instabug_crash")
                    ChannelUpsertTask.current = upsertTask
                }

                // Start is called only after the locator and upsert task have been replaced, so it
                // sees the new objects.
                CrashSetup.start()

                // Sync happens only when chat is enabled and at least one crash is cached; a count
                // of 0 skips it.
                if (AppUtils.isChatEnabled()) {
                    if (CacheDirs.getCrashesCount() > 0) {
                        MessagingManager.getInstance().sync()
                    }
                }
            }
            28 ->{
                val callbacks= target as AnnouncementHeightUpdater
                val announcement = argument as Announcement

                // The announcement is saved first, before the code checks whether the activity
                // still exists, so it is stored even when no screen is left to update.
                saveAnnouncement(announcement)
                // Remember when the announcement was last handled
                // The surveys' settings (the "instabug_survey" preferences) keep this time too.
                val tracker = AppHelper.obtainSurveyInstance()
                // The timestamp is written only when both the tracker and its editor exist.
                // apply() writes the change to disk in the background, so this branch does not
                // wait for it.
                if (tracker != null) {
                    val currentTimeMillis = TimeUtils.currentTimeMillis()
                    val editor = tracker.secondary as SharedPreferences.Editor?
                    if (editor != null) {
                        editor.putLong("last_announcement_time", currentTimeMillis)
                        editor.apply()
                    }
                }

                // The view is held weakly; if it has been collected, get() returns null and every
                // later step is skipped, including the asset cleanup and the reset.
                val activityRef = (callbacks.viewReference as WeakReference<*>).get() as AnnouncementView?
                if (activityRef != null && (activityRef as BaseFragmentActivity).E() != null) {
                    // Only an announcement whose type is 100 clears the assets table; any other
                    // type goes straight to the reset.
                    if (announcement.type == 100) {
                        // The delete runs while holding the AppPreferences class lock, so it does
                        // not overlap other code that takes that lock.
                        synchronized(AppPreferences::class.java) {

                            val database: DatabaseConnection = DatabaseManager.getInstance().openConnection()

                            // The finally block ends the transaction and closes the connection
                            // even when beginTransaction or the delete throws, so the connection
                            // is not left open.
                            try {
                                database.beginTransaction()
                                database.delete(null as Array<String>?, "announcement_assets_table", null)
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                                database.close()
                            }

                        }
                    }

                    // The store is reset on this thread before the fragment removal is posted to
                    // the UI thread, so the removal runs after the reset.
                    AnnouncementStore.getInstance().reset()

                    (activityRef as BaseFragmentActivity).runOnUiThread(
                        AnnouncementFragmentRemover(
                            activityRef as AnnouncementActivity
                        )
                    )

                }
            }
            // The strict mode policy's listener is told of the violation (the library's own posted step).
            else -> (target as FragmentStrictMode.Policy).listener?.onViolation(argument as Violation)
        }
    }
}
