/*
 * Routes many unrelated Android, Play Services and Material callbacks through a single class.
 * Every instance holds just two immutable fields: `target`, the object the callback acts on, and
 * `type`, an integer fixed at construction that picks which body runs in the methods that branch
 * on it. Each branch casts `target` (and often the callback argument) to the class it expects, so
 * a mismatched `type`/`target` pair fails with a ClassCastException when the callback fires.
 * Methods that never read `type` behave the same for every instance. Any `type` value not listed
 * in a `when` falls into that method's `else` branch.
 */
package callbacks

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.adjust.sdk.Adjust
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.u_2
import com.google.firebase.messaging.w_2
import com.instabug.bug.BugReporting
import com.instabug.bug.SharedHelpers
import com.instabug.bug.CurrentReportManager
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivityDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeFragmentyearone
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeFragmentyeartwo
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.ThisMonthFragment
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.ThisWeekFragment
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.ThisYearFragment
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.TodayFragment
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.TomorrowFragment
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.LoveZodiacDetails
import com.telvavia.phone.advice.javaclass.DeleteDeactivateProfile
import com.telvavia.phone.advice.javaclass.NewSignUpUserDetail
import com.telvavia.phone.advice.javaclass.SelectLanguage
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.GeoLocation
import com.telvavia.phone.advice.utils.AppFlags
import actions.Action
import apicheck.ApiGuard
import recordingfiles.FileUploadEvent
import app.attachments.AttachmentHandler
import instabug.report.InstabugReportUtils
import com.google.android.gms.tasks.Continuation as TaskContinuation
import dispatch.Dispatcher
import windows.ViewDrawer
import app.functional2.Consumer
import functions.Mapper
import hooks.Callback
import logging.CoreLogger
import pending.PendingAction
import permissions.NotificationPermissions
import app.preferences.AppPreferences
import app.listeners.InstabugTask
import app.tasks3.TaskRunnable
import screens.ScreenEvents
import sessions.AttachmentSession
import sources.DeferredSource
import java.io.IOException
import java.util.concurrent.ScheduledFuture

/**
 * Shared callback implementation: [type] selects which callback body runs against [target].
 */
class NotificationItemClickListener(@JvmField val target: Any?, @JvmField val type: Int) :
    ActivityResultCallback<Any?>, OnCompleteListener<Any?>, Consumer, Mapper<Any?, Any?>,
    Callback, InputConnectionCompat.OnCommitContentListener,
    NavigationBarView.OnItemSelectedListener, AccessibilityViewCommand,
    CanvasCompat.CanvasOperation, Action, TaskContinuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy, NestedScrollView.OnScrollChangeListener {

    /**
     * Forwards a NestedScrollView scroll change (new and old x/y offsets) to the static handler of
     * the screen chosen by `type`, passing the listener's target as that screen.
     */
    override fun onScrollChange(
        nestedScrollView: NestedScrollView,
        i: Int,
        i2: Int,
        i3: Int,
        i4: Int
    ) {
        // Any value other than 20, 21 and 23–28 lands in the LoveZodiacDetails branch; for
        // example, type 22 or 0 casts target to LoveZodiacDetails.
        when (type) {
            20 -> ChineseHoroscopeFragmentyearone.handleScrollChange(
                target as ChineseHoroscopeFragmentyearone, nestedScrollView, i, i2, i3, i4
            )
            21 -> ChineseHoroscopeFragmentyeartwo.handleScrollChange(
                target as ChineseHoroscopeFragmentyeartwo, nestedScrollView, i, i2, i3, i4
            )
            23 -> ThisMonthFragment.handleScrollChange(
                target as ThisMonthFragment, nestedScrollView, i, i2, i3, i4
            )
            24 -> ThisWeekFragment.onScrollChanged(
                target as ThisWeekFragment, nestedScrollView, i, i2, i3, i4
            )
            25 -> ThisYearFragment.onScrollChanged(
                target as ThisYearFragment, nestedScrollView, i, i2, i3, i4
            )
            26 -> TodayFragment.handleScrollChange(
                target as TodayFragment, nestedScrollView, i, i2, i3, i4
            )
            27 -> TomorrowFragment.handleScrollChange(
                target as TomorrowFragment, nestedScrollView, i, i2, i3, i4
            )
            28 -> LoveCompatibilityDetails.handleScrollChange(
                target as LoveCompatibilityDetails, nestedScrollView, i, i2, i3, i4
            )
            else -> LoveZodiacDetails.handleScrollChange(
                target as LoveZodiacDetails, nestedScrollView, i, i2, i3, i4
            )
        }
    }

    /**
     * Called by TabLayoutMediator once per tab position `i` to set that tab's label or look.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // Only type 19 selects the Chinese horoscope screen; every other value treats target as
        // DailyHoroscopeDetails.
        if (type != 19) {
            DailyHoroscopeDetails.setupTab(this.target as DailyHoroscopeDetails, tab, i)
        } else {
            ChineseHoroscopeActivityDetails.setupTab(this.target as ChineseHoroscopeActivityDetails, tab, i)
        }
    }

    /**
     * Task continuation that turns a messaging-registration reply Bundle into a token string or an
     * IOException; it ignores `type`.
     */
    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        // getResult(IOException::class.java) rethrows a failed task's IOException as is, so a
        // transport failure propagates before the bundle is inspected.
        val result = task.getResult(IOException::class.java)
        val extras = result as Bundle?
        if (extras != null) {
            // Lookup order is registration_id, then unregistered, then error; the first non-null
            // of the first two becomes the return value.
            var string = extras.getString("registration_id")
            // The `also` assigns the "unregistered" value to `string`, so a bundle with only
            // unregistered = "x" returns "x" from the else branch.
            if (string == null && (extras.getString("unregistered").also { string = it } == null)) {
                val string3 = extras.getString("error")
                // With no token, the error text decides the exception: "RST" becomes
                // INSTANCE_ID_RESET, any other error text is thrown unchanged, and a missing error
                // logs the whole bundle and throws SERVICE_NOT_AVAILABLE.
                if ("RST" == string3) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (string3 != null) {
                    throw IOException(string3)
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: $extras", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            } else {
                return string
            }
        } else {
            // A null result bundle is treated the same as a reply with no usable fields.
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }

    /**
     * Completion listener whose behaviour depends entirely on `type`: 2, 15, 16, or anything else.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            // Type 2 receives the messaging token on the language screen and stores it in every
            // place that needs it.
            2 -> {
                val selectLanguage = this.target as SelectLanguage
                // A failed task or a null result leaves FCM_Token and all downstream registrations
                // untouched; a successful result must be a String or the cast throws.
                if (task.isSuccessful && task.result != null) {
                    selectLanguage.FCM_Token = task.result as String
                    val token = selectLanguage.FCM_Token
                    val cleverTapAPI = selectLanguage.cleverTapAPI
                    cleverTapAPI?.pushFcmRegistrationId(token, true)
                    Adjust.setPushToken(selectLanguage.FCM_Token, selectLanguage)
                    val fcmToken = selectLanguage.FCM_Token
                    // The token is handed to Instabug through ApiGuard.runChecked under the named
                    // API, after CleverTap and Adjust and before it is saved to preferences.
                    ApiGuard.runChecked(
                        "Replies.setPushNotificationRegistrationToken",
                        Runnable(InstabugTask(fcmToken, 4)::run)
                    )
                    AppPreferences.setFcmToken(selectLanguage, selectLanguage.FCM_Token)
                }
            }
            // In types 15 and 16 and the default branch the task's own result is not read; the
            // default cancels the ScheduledFuture with mayInterruptIfRunning = false, so an
            // already running run is allowed to finish.
            15 -> u_2.a(this.target as Intent)
            16 -> (this.target as w_2).b.trySetResult(null)
            else -> (this.target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Commit-content listener that resolves the private method by name on every call and invokes
     * it statically with target as the View; it ignores `type`.
     */
    override fun onCommitContent(
        inputContentInfoCompat: InputContentInfoCompat,
        i: Int,
        bundle: Bundle?
    ): Boolean {
        // androidx.core's own commit-content step (a private lambda of InputConnectionCompat).
        return InputConnectionCompat::class.java.getDeclaredMethod(
            "lambda\$createOnCommitContentListenerUsingPerformReceiveContent\$0",
            View::class.java, InputContentInfoCompat::class.java, Int::class.java, Bundle::class.java
        ).apply { isAccessible = true }.invoke(null, this.target as View, inputContentInfoCompat, i, bundle) as Boolean
    }

    /**
     * Consumer for two kinds of values: a Boolean when type is 4, otherwise a FileUploadEvent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: Any?) {
        when (type) {
            4 -> {
                // Type 4 expects target to be a String array with at least one element; strArr[0]
                // is the message logged under IBG-Core as success or failure.
                val enabled = obj as Boolean
                val strArr = this.target as Array<String>
                if (!enabled) {
                    CoreLogger.logFailure("IBG-Core", strArr[0])
                } else {
                    CoreLogger.logSuccess("IBG-Core", strArr[0])
                }
            }
            else -> {
                val fileUploadEvent = obj as FileUploadEvent
                val attachmentHandler = this.target as AttachmentHandler
                // Screen-recording event states: 0 resets the session and attaches the uri, 2
                // attaches without reset, 3 only resets, 4 resets and clears the attachment with
                // null.
                when (fileUploadEvent.state) {
                    0 -> {
                        AttachmentSession.getInstance().reset()
                        InstabugReportUtils.attachScreenRecordingUri(fileUploadEvent.uri)
                    }

                    // State 1 clears the pending pick request and returns early, so
                    // attachmentHandler.complete() is not called; unknown states also return
                    // without completing.
                    1 -> {
                        CurrentReportManager.getInstance().pickRequest = -1
                        return
                    }
                    2 -> InstabugReportUtils.attachScreenRecordingUri(fileUploadEvent.uri)
                    3 -> AttachmentSession.getInstance().reset()
                    4 -> {
                        AttachmentSession.getInstance().reset()
                        InstabugReportUtils.attachScreenRecordingUri(null)
                    }

                    else -> return
                }
                // Reached only for states 0, 2, 3 and 4, each after its own reset or attach step.
                attachmentHandler.complete()
            }
        }
    }

    /**
     * Sends the DEFAULT screen event with a null first argument regardless of `type` or target.
     */
    override fun call() {
        Dispatcher.send(null, ScreenEvents.DEFAULT)
    }

    /**
     * Mapper over an android.util.Pair whose meaning depends on `type`.
     */
    override fun apply(obj: Any?): Any? {
        val pair = obj as Pair<*, *>
        return when (type) {
            // Type 5 expects Pair(Canvas, HashMap whose keys are Views) and target a ViewDrawer.
            5 -> {
                // Every key view is hidden before content is drawn
                // to the canvas, so they are left out of the drawing. They are not made visible
                // again here.
                for (view in (pair.second as HashMap<*, *>).keys) {
                    (view as View).visibility = View.INVISIBLE
                }
                (target as ViewDrawer).view.draw(pair.first as Canvas)
                // The same pair object is returned, so the caller can read the drawn canvas from
                // it.
                pair
            }
            else -> {
                // Other types wrap the pair with target as an Activity in a PendingAction and
                // return a DeferredSource around it rather than a direct result.
                val pendingAction = PendingAction(17, pair, target as Activity)
                DeferredSource(pendingAction, 0)
            }
        }
    }

    /**
     * Passes target, which must be an IntArray, to BugReporting; `type` is not read.
     */
    override fun run() {
        BugReporting.d(target as IntArray)
    }

    /**
     * Looks up the private method on every call and invokes it on target, which must be a
     * BottomSheetDragHandleView; `type` is not read.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Material's own accessibility action of the drag handle (a private lambda).
        return BottomSheetDragHandleView::class.java.getDeclaredMethod(
            "lambda\$onBottomSheetStateChanged\$0", View::class.java, AccessibilityViewCommand.CommandArguments::class.java
        ).apply { isAccessible = true }.invoke(target as BottomSheetDragHandleView, view, arguments) as Boolean
    }

    /**
     * NavigationUI navigates to the destination whose id matches the menu item's id and returns
     * whether that navigation succeeded.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(menuItem, target as NavController)
    }

    /**
     * Canvas operation that delegates drawing to a private method of the target view; type 12
     * means MaskableFrameLayout, every other value NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (type) {
            // Material's own draw steps (private lambdas that draw the view's children).
            12 -> MaskableFrameLayout::class.java.getDeclaredMethod("lambda\$dispatchDraw\$1", Canvas::class.java)
                .apply { isAccessible = true }.invoke(this.target as MaskableFrameLayout, canvas)
            else -> NavigationView::class.java.getDeclaredMethod("lambda\$dispatchDraw\$0", Canvas::class.java)
                .apply { isAccessible = true }.invoke(this.target as NavigationView, canvas)
        }
    }

    /**
     * Activity-result callback for three launchers: 0 and the default receive an ActivityResult, 1
     * receives a permission-name-to-granted map.
     */
    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                val activityResult = result as ActivityResult
                val deleteDeactivateProfile = this.target as DeleteDeactivateProfile
                // -1 is Activity.RESULT_OK; any other result code leaves the screen open.
                if (activityResult.resultCode == -1) {
                    activityResult.data
                    deleteDeactivateProfile.finish()
                }
            }
            // Type 1 expects the map returned by a multiple-permission request, with Boolean
            // values.
            1 -> {
                val permissions = result as Map<*, *>
                val newSignUpUserDetail = this.target as NewSignUpUserDetail
                // Only the POST_NOTIFICATIONS entry, matched case-insensitively, is acted on; if
                // the map lacks it, nothing is logged and submitDetails() is not called.
                for (entry in permissions.entries) {
                    if ((entry.key as String).equals("android.permission.POST_NOTIFICATIONS", ignoreCase = true)) {
                        val analytics: FirebaseAnalytics?
                        val eventName: String
                        if (!(entry.value as Boolean)) {
                            // The denial is recorded in preferences and AppFlags only when the
                            // system still wants a rationale shown; otherwise only the deny event
                            // is logged.
                            if (Build.VERSION.SDK_INT >= 23 && NotificationPermissions.shouldShowNotificationRationale(newSignUpUserDetail)) {
                                AppPreferences.setPostNotificationPermission(newSignUpUserDetail)
                                AppFlags.postNotificationDenied = true
                            }
                            analytics = newSignUpUserDetail.firebaseAnalytics
                            eventName = "P_N_Deny_SignUp_Screen"
                        } else {
                            analytics = newSignUpUserDetail.firebaseAnalytics
                            eventName = "P_N_Allow_SignUp_Screen"
                        }
                        // Exactly one of the two events is logged before details are submitted,
                        // and the return stops the loop after the first matching entry.
                        SharedHelpers.logEvent(analytics, eventName)
                        newSignUpUserDetail.submitDetails()
                        return
                    }
                }
            }
            else -> {
                // The default type reads a place picked for CalrolixAddProfileActivity; the result
                // intent comes in two shapes chosen by the IsFromGoogle extra.
                val activityResult = result as ActivityResult
                val calrolixAddProfileActivity = this.target as CalrolixAddProfileActivity
                if (activityResult.resultCode == -1) {
                    activityResult.data?.let {
                        // Google-shaped results carry coordinates as doubles and an optional Place
                        // parcelable; the other shape carries strings.
                        if (it.getBooleanExtra("IsFromGoogle", false)) {
                            val string: String? = it.getStringExtra("Address")
                            calrolixAddProfileActivity.googlePlaceId = it.getStringExtra("place")
                            if (calrolixAddProfileActivity.geoLocation == null) {
                                calrolixAddProfileActivity.geoLocation = GeoLocation()
                            }
                            calrolixAddProfileActivity.geoLocation?.googlePlaceId =
                                calrolixAddProfileActivity.googlePlaceId
                            it.getStringExtra("PlaceName")
                            var place: Place? = null
                            place = it.getParcelableExtra<Place>("Place")
                            // Missing extras default to 0.0; locd is the longitude and latlongd
                            // the latitude, e.g. locd 20.25 and latlongd 10.5 give latitude 10.5
                            // and longitude 20.25.
                            val double = it.getDoubleExtra("locd", 0.0)
                            val double2 = it.getDoubleExtra("latlongd", 0.0)
                            calrolixAddProfileActivity.geoLocation?.latitude = double2
                            calrolixAddProfileActivity.geoLocation?.longitude = double
                            calrolixAddProfileActivity.longitude = double
                            calrolixAddProfileActivity.latitude = double2
                            // Coordinates are also persisted as strings, e.g. 10.5 is stored as
                            // "10.5".
                            AppPreferences.setLatLocation(
                                calrolixAddProfileActivity, double2.toString()
                            )
                            AppPreferences.setLongLocation(
                                calrolixAddProfileActivity, double.toString()
                            )
                            // Without an Address extra, placeName, cityName and addressLine are
                            // not set and TaskRunnable 27 is not posted for this branch.
                            if (string != null) {
                                if (place != null) {
                                    // cityName prefers the place name and falls back to the
                                    // address; if both are null it is left unchanged.
                                    if (place.name != null) {
                                        place.name
                                        calrolixAddProfileActivity.cityName = place.name
                                    } else if (place.address != null) {
                                        place.address
                                        calrolixAddProfileActivity.cityName = place.address
                                    }
                                    // addressLine uses the reverse preference of cityName: address
                                    // first, then name.
                                    if (place.address != null) {
                                        calrolixAddProfileActivity.geoLocation?.addressLine =
                                            place.address
                                    } else if (place.name != null) {
                                        calrolixAddProfileActivity.geoLocation?.addressLine = place.name
                                    }
                                }
                                calrolixAddProfileActivity.placeName = string
                                // The follow-up work is posted to the UI thread after all fields
                                // are assigned, so it sees the updated values.
                                calrolixAddProfileActivity.runOnUiThread(TaskRunnable(
                                    calrolixAddProfileActivity, 27
                                ))
                            }
                        } else {
                            // Copies each string extra straight into the activity; a missing extra
                            // stores null in that field.
                            calrolixAddProfileActivity.placeName = it.getStringExtra("PlaceName")
                            val str = it.getStringExtra("loc")
                            val str2 = it.getStringExtra("latlong")
                            calrolixAddProfileActivity.googlePlaceId = it.getStringExtra("place")
                            calrolixAddProfileActivity.postalCode = it.getStringExtra("postalcode")
                            calrolixAddProfileActivity.countryId = it.getStringExtra("country_code")
                            calrolixAddProfileActivity.cityName = it.getStringExtra("PlaceName")
                            calrolixAddProfileActivity.locality = it.getStringExtra("locality")
                            calrolixAddProfileActivity.route = it.getStringExtra("route")
                            calrolixAddProfileActivity.stateProvinceName = it.getStringExtra("state")
                            calrolixAddProfileActivity.streetNumber = it.getStringExtra("streetnumber")
                            // The loc and latlong extras must both be present (the `!!` throws
                            // otherwise) and, when non-empty, parse as doubles; loc is the
                            // longitude and latlong the latitude.
                            if (!str!!.isEmpty()) {
                                calrolixAddProfileActivity.longitude = str.toDouble()
                            }
                            if (!str2!!.isEmpty()) {
                                calrolixAddProfileActivity.latitude = str2.toDouble()
                            }
                            // Country code "IN" in any case sets timeZone to "5.5" even when the
                            // coordinates are empty; for other countries timeZone is cleared only
                            // if either coordinate string is empty and otherwise keeps its
                            // previous value.
                            if (!(calrolixAddProfileActivity.countryId.isNullOrEmpty())
                                && calrolixAddProfileActivity.countryId.equals("IN", ignoreCase = true)
                            ) {
                                calrolixAddProfileActivity.timeZone = "5.5"
                            } else if (str.isEmpty() || str2.isEmpty()) {
                                calrolixAddProfileActivity.timeZone = null
                            }
                            calrolixAddProfileActivity.runOnUiThread(TaskRunnable(
                                calrolixAddProfileActivity, 27
                            ))
                        }
                    }
                }
            }
        }
    }
}
