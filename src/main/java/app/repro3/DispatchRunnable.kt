/*
 * Runs one deferred action picked by id against arg, which each branch casts to the receiver it
 * expects: saving a session screenshot, checking crash flags, calling library internals, restoring
 * view visibility, persisting a preferences queue, and driving various app screens. Ids 0 to 28
 * have their own branches, and every other id, negative ones included, falls to the
 * TeenZodiacDetails branch. A mismatched arg throws ClassCastException out of run; only branches 0
 * and 6 treat a null arg as nothing to do.
 */
package app.repro3

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.constraintlayout.helper.widget.Carousel
import androidx.paging.LivePagedList
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import app.anr.threads.Analytics
import app.files.AttachmentsUtility
import app.state.ApplicationState
import app.callbacks.IndexedCallback
import app.util.CommonUtils
import app.crashcallbacks.CrashFeatureFlagsHolder
import app.crash5.CrashFeatureFlags
import app.crashdi.CrashServiceLocator
import app.crash6.CrashMetadata
import app.helpers.CommonHelpers
import app.packageinfo.PackageInfoHelper
import app.prefsqueue.PreferencesQueue
import app.sessionsync.SessionReplayServiceLocator
import app.image.ImageData
import app.sessionsync.SessionReplayScreenshotStore
import com.adjust.sdk.ActivityHandler
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.instabug.bug.BugReporting
import com.instabug.featuresrequest.ui.custom.IbFrRippleView
import com.instabug.featuresrequest.ui.custom.ThanksActivity
import com.telvavia.phone.advice.adapters.ConsultationViewHolder as RatingAdapter
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveThankyouActivity
import com.telvavia.phone.advice.baseCode.utils.Pinview
import com.telvavia.phone.advice.horoscope.adapter.HoroscopeAdapter
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivityDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.LoveZodiacDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.PersonalityZodiacDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ProfessionalZodiacDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.TeenZodiacDetails
import java.util.ArrayDeque

/**
 * The pairing of id and arg type lives only with whoever constructs the runnable; nothing here
 * checks it before casting.
 */
class DispatchRunnable(val arg: Any?, val id: Int) : Runnable {
    override fun run() {
            when (id) {
                // The lazy store is read inside let, so it is only initialized when an image is
                // actually present.
                0 -> {
                    (arg as ImageData?)?.let {
                        (SessionReplayServiceLocator.screenshotStoreLazy.value as SessionReplayScreenshotStore).saveScreenshot(it)
                    }
                }
                1 -> {
                    // The cast sits before the try, so a wrong arg type is not caught by the
                    // logging below.
                    val crashMetaData = arg as CrashMetadata
                    try {
                        val flagsHolder = CrashFeatureFlagsHolder
                        val crashFeatureFlags = CrashServiceLocator.getCrashFeatureFlags() as CrashFeatureFlags
                        if (flagsHolder.takeIf { crashFeatureFlags.isCrashReportingAvailable } != null) {
                            ApplicationState
                        }
                    } catch (th: Throwable) {
                        // Failures while resolving or casting the crash feature flags are logged
                        // under the IBG-CR tag instead of leaving run.
                        CommonHelpers.logError(
                            "IBG-CR",
                            "Something went wrong while calling OnCrashSentCallback",
                            th
                        )
                    }
                }
                // Branches 2, 4, 5 and 9 are the libraries' own private lambdas, reached reflectively.
                2 -> {
                    // The lambda is looked up by its exact private name on every run; if it cannot
                    // be found, NoSuchMethodException leaves run, and exceptions from the call
                    // arrive wrapped in InvocationTargetException.
                    Carousel::class.java.getDeclaredMethod("lambda\$updateItems\$0").apply { isAccessible = true }.invoke(arg as Carousel)
                }
                3 -> {
                    LivePagedList.a(arg as LivePagedList)
                }
                4 -> {
                    InvalidationTracker::class.java.getDeclaredMethod("onAutoCloseCallback").apply { isAccessible = true }.invoke(arg as InvalidationTracker)
                }
                5 -> {
                    // Unlike branches 2, 4 and 9, this lambda is static: invoke gets null as
                    // receiver and the worker as its one argument, matching the parameter type
                    // given to getDeclaredMethod.
                    CoroutineWorker::class.java.getDeclaredMethod("_init_\$lambda\$0", CoroutineWorker::class.java).apply { isAccessible = true }.invoke(null, arg as CoroutineWorker)
                }
                6 -> {
                    (arg as HashMap<View, Int>?)?.let { hashMap ->
                        if (hashMap.size != 0) {
                            for (entry in hashMap.entries) {
                                (entry.key as View).visibility = entry.value
                            }
                        }
                    }
                }

                7 -> {
                    val activity = arg as Activity
                    AttachmentsUtility.deleteDirectory(
                        CommonUtils.getViewHierarchyImagesDir(
                            activity
                        )
                    )
                }
                8 -> {
                    ActivityHandler.b(arg as ActivityHandler)
                }
                9 -> {
                    CarouselLayoutManager::class.java.getDeclaredMethod("refreshKeylineState").apply { isAccessible = true }.invoke(arg as CarouselLayoutManager)
                }
                10 -> {
                    val materialBackOrchestrator = arg as MaterialBackOrchestrator
                    materialBackOrchestrator.startListeningForBackCallbacksWithPriorityOverlay()
                }
                11 -> {
                    val preferencesQueue = arg as PreferencesQueue
                    // The whole join and write run while holding the items deque's monitor, so
                    // code that locks the same deque cannot change it mid-write.
                    synchronized(preferencesQueue.items as ArrayDeque<*>) {
                        val editor = (preferencesQueue.preferences as SharedPreferences).edit()
                        val key = preferencesQueue.key as String
                        // Every item, the last included, is followed by the separator: items a and
                        // b with separator ',' are stored as 'a,b,', and an empty queue stores an
                        // empty string.
                        val builder = StringBuilder()
                        for (s in preferencesQueue.items as ArrayDeque<String>) {
                            builder.append(s)
                            builder.append(preferencesQueue.separator as String)
                        }
                        // commit writes synchronously on this thread, still under the lock, rather
                        // than in the background as apply would.
                        editor.putString(key, builder.toString()).commit()
                    }
                }
                12 -> {
                    val b = arg as com.google.firebase.messaging.w_2
                    // The warning names the action of the intent that timed out, and is logged
                    // before trySetResult(null) is called.
                    Log.w(
                        "FirebaseMessaging",
                        "Service took too long to process intent: " + b.a.getAction() + " finishing."
                    )
                    b.b.trySetResult(null)
                }
                13 -> {
                    BugReporting.h(arg as IntArray)
                }
                14 -> {
                    (arg as IbFrRippleView).invalidate()
                }
                15 -> {
                    val thanksActivity = arg as ThanksActivity
                    thanksActivity.finish()
                    // Called right after finish so the closing screen fades out with the platform
                    // fade animations instead of the default transition.
                    thanksActivity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
                16 -> {
                    val surveysManager = arg as com.instabug.survey.SurveysManager
                    // If contextRef yields no context, targetingCheck is not replaced and onTargetingCheckReplaced() is not called.
                    val context = surveysManager.contextRef.get() as Context?
                    if (context != null) {
                        // The replacement check is built from the app's version name and the
                        // analytics value resolved for this context, with index 8;
                        // onTargetingCheckReplaced runs only after the field is set.
                        surveysManager.targetingCheck = IndexedCallback(
                            surveysManager,
                            PackageInfoHelper.getPackageInfo(context).versionName,
                            Analytics.resolveForContext(context),
                            8
                        )
                        com.instabug.survey.SurveysManager.onTargetingCheckReplaced()
                    }
                }
                17 -> {
                    (arg as RatingAdapter).binding.ratingBar.setRating(0.0f)
                }
                18 -> {
                    // Branches 18, 20, 22, 25 and 26 hand the instance to that class's static
                    // runPostedAction rather than calling a member directly.
                    FreeAstroListMainViewAllActivity.runPostedAction(arg as FreeAstroListMainViewAllActivity)
                }
                19 -> {
                    (arg as FreeFiveThankyouActivity).callActiveCallChatApi()
                }
                20 -> {
                    Pinview.runPostedAction(arg as Pinview)
                }
                21 -> {
                    // The posted reset that lets the horoscope rows take taps again.
                    (arg as HoroscopeAdapter).itemClick = true
                }
                22 -> {
                    ChineseHoroscopeActivityDetails.runPostedAction(arg as ChineseHoroscopeActivityDetails)
                }
                23 -> {
                    (arg as DailyHoroscopeDetails).callApi()
                }
                24 -> {
                    (arg as LoveCompatibilityActivity).nextactivity()
                }
                25 -> {
                    LoveCompatibilityDetails.runPostedAction(arg as LoveCompatibilityDetails)
                }
                26 -> {
                    LoveZodiacDetails.runPostedAction(arg as LoveZodiacDetails)
                }
                27 -> {
                    (arg as PersonalityZodiacDetails).fetchTraits()
                }
                // Id 28 and the else branch both call refreshTraits, on different screen classes;
                // the else also takes any id above 28.
                28 -> {
                    (arg as ProfessionalZodiacDetails).refreshTraits()
                }
                else -> (arg as TeenZodiacDetails).refreshTraits()
            }
    }
}
