/*
 * Runs one of several timer-driven jobs against a target object, with the job and the target's
 * expected class chosen by the integer type given at construction. Type 0 polls whether the chat
 * partner is online and counts misses in shared AdviceUtils state. Types 1, 2, 4, 5 and the
 * default branch re-run a place search or a place-detail request using text typed into a search
 * field. Type 3 captures the visible screen's view tree and screenshot as JSON and queues it on
 * the app executor. Because run executes on the Timer's thread, UI work is posted with
 * runOnUiThread or a Handler instead of being done inline.
 */
package app.ui.callbacks

import android.app.Activity
import android.os.Handler
import android.util.Log
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import app.collections.AppContextHolder
import app.crash7.IgnoredCrashSources
import app.feedback.MultiTextWatcher
import app.sessionsync.DeferredWorkTask
import app.shake.ScreenshotConfig
import indexing.ViewTreeIndexer as ViewHierarchyTask
import com.telvavia.phone.advice.dialoginterface.BirthDetailDialog
import com.telvavia.phone.advice.fragmentsclass.PlaceTextWatcher
import com.telvavia.phone.advice.fragmentsclass.SearchTextWatcher
import com.telvavia.phone.advice.fragmentsclass.UiActionRunnable
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.javaclass.SearchPlace
import com.telvavia.phone.advice.utils.AdviceUtils
import java.lang.ref.Reference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import viewtree.ViewTreeSerializer
import viewutils.CursorUtils

/**
 * target is cast to a different class in each branch, so the type passed here must match the
 * object supplied, or a ClassCastException is thrown when the timer fires. Any type above 5, or
 * any negative type, falls into the else branch and expects a SearchTextWatcher.
 */
class ActionTimerTask(@JvmField val target: Any, private val type: Int) : TimerTask() {

    override fun run() {
        when (type) {
            0 -> {
                // Checks run only while the chat timer flag is set, and a successful online check
                // resets the miss counter, so only consecutive misses count toward the limit.
                if (AdviceUtils.isChatTimerActive) {
                    if (ChatScreenActivity.checkAstrologerOnline(target as ChatScreenActivity)) {
                        AdviceUtils.offlineTickCount = 0
                    } else {
                        // Counts failed checks; at half of the chat time the UI is notified and the timer stopped
                        if (++AdviceUtils.offlineTickCount >= target.chatEndTimeSeconds / 2) {
                            // Example: with chatEndTimeSeconds of 120 or 121 the integer threshold
                            // is 60, so the 60th consecutive miss posts ChatUiRunnable with code
                            // 5. A value of 0 or 1 gives a threshold of 0, so the first miss
                            // triggers it.
                            target.runOnUiThread(ChatUiRunnable(target, 5))
                            var refreshTimer: Timer?
                            AdviceUtils.offlineTickCount = 0
                            refreshTimer = target.refreshTimer
                            if (refreshTimer != null) {
                                refreshTimer!!.cancel()
                            }
                        }
                    }
                }
            }
            1 -> {
                // After a LocationIQ error the raw field text goes to searchPlaces. Otherwise a
                // detail request is sent only while placeApiCall reports running and the field has
                // text.
                if ((target as NewSearchPlaceActivity).isLocationIqError) {
                    target.searchPlaces((target.binding.inputField as EditText).text)
                } else if (target.placeApiCall!!.isrunning() && target.binding.inputField != null && (target.binding.inputField as EditText).text != null) {
                    // Trimming every character up to and including space from both ends matches
                    // Java's String.trim, so "  Delhi\n" becomes "Delhi".
                    target.placeApiCall!!.getPlaceDetail((target.binding.inputField as EditText).text.toString().trim({ it <= ' ' }), target.countryCode)
                }
            }
            2 -> {
                // Here the target is the MultiTextWatcher, and the SearchPlace screen is reached
                // through its own target field. googleFallback selects findPredictions over the
                // detail API.
                val searchPlace = (target as MultiTextWatcher).target as SearchPlace
                if (searchPlace.googleFallback) {
                    searchPlace.findPredictions((searchPlace.binding.etSearch as EditText).text)
                } else if (searchPlace.placeApiCall.isrunning() && (searchPlace.binding.etSearch as EditText).text != null) {
                    searchPlace.placeApiCall.getPlaceDetail((searchPlace.binding.etSearch as EditText).text.toString().trim({ it <= ' ' }), searchPlace.countryCode)
                }

            }
            3 -> {
                // Captures the current screen's view tree and screenshot and hands the JSON to the executor
                val isTaskIgnored = try {
                    // If the ignore check itself throws, the whole capture is abandoned after
                    // logging.
                    IgnoredCrashSources.isIgnored(ViewHierarchyTask::class.java)
                } catch (e: Exception) {
                    Log.e(ViewHierarchyTask.logTag(), "UI Component tree indexing failure!", e)
                    return
                }

                val task = target as ViewHierarchyTask

                try {
                    var activityReference: Reference<*>? = null
                    // activityReference is read only when the indexer class is not marked ignored.
                    // A failure while reading it is reported to IgnoredCrashSources instead of
                    // propagating.
                    if (!isTaskIgnored) {
                        try {
                            activityReference = task.activityReference
                        } catch (t: Throwable) {
                            IgnoredCrashSources.reportIgnoredCrash(ViewHierarchyTask::class.java, t)
                        }
                    }

                    val activity = activityReference!!.get() as Activity?
                    val rootView = CursorUtils.getRootView(activity)
                    // Nothing is captured when the activity has been collected or has no root
                    // view.
                    if (activity == null || rootView == null) {
                        return
                    }
                    val screenName = activity.javaClass.simpleName
                    var isEnabled = false

                    // isEnabled starts as false, so an ignored or failing ScreenshotConfig skips
                    // the whole capture, not just the image.
                    if (!IgnoredCrashSources.isIgnored(ScreenshotConfig::class.java)) {
                        try {
                            isEnabled = ScreenshotConfig.enabled.get()
                        } catch (t: Throwable) {
                            IgnoredCrashSources.reportIgnoredCrash(ScreenshotConfig::class.java, t)
                        }
                    }

                    if (!isEnabled) {
                        return
                    }

                    // The screenshot work is wrapped in a FutureTask and posted to the UI handler,
                    // which lets this timer thread block while waiting for its result.
                    val captureTask = FutureTask(DeferredWorkTask(rootView))

                    var handler: Handler? = null
                    if (!IgnoredCrashSources.isIgnored(ViewHierarchyTask::class.java)) {
                        try {
                            handler = task.uiHandler
                        } catch (t: Throwable) {
                            IgnoredCrashSources.reportIgnoredCrash(ViewHierarchyTask::class.java, t)
                        }
                    }
                    handler!!.post(captureTask)

                    var base64Screenshot: String
                    try {
                        // The wait lasts at most one second. On a timeout or any other failure the
                        // screenshot is sent as an empty string, and the view tree is still
                        // serialized.
                        base64Screenshot = captureTask.get(1L, TimeUnit.SECONDS) as String
                    } catch (e: Exception) {
                        Log.e(ViewHierarchyTask.logTag(), "Failed to take screenshot.", e)
                        base64Screenshot = ""
                    }

                    val rootObject = JSONObject()

                    try {
                        rootObject.put("screenname", screenName)
                        rootObject.put("screenshot", base64Screenshot)
                        val viewHierarchy = JSONArray()
                        viewHierarchy.put(ViewTreeSerializer.toJson(rootView))
                        rootObject.put("view", viewHierarchy)
                    } catch (e: JSONException) {
                        // On a JSON error the object keeps whatever keys were added before the
                        // failure, and that partial JSON is still dispatched.
                        Log.e(ViewHierarchyTask.logTag(), "Failed to create JSONObject")
                    }

                    val json = rootObject.toString()

                    // Ignore state is checked again after the slow capture, first for the class
                    // and then for this task instance, before DispatchRunnable with code 10 is
                    // queued.
                    if (IgnoredCrashSources.isIgnored(ViewHierarchyTask::class.java)) {
                        return
                    }
                    try {
                        if (IgnoredCrashSources.isIgnored(task)) {
                            return
                        }
                        try {
                            AppContextHolder.getExecutor().execute(DispatchRunnable(10, json, task))
                        } catch (t: Throwable) {
                            IgnoredCrashSources.reportIgnoredCrash(task, t)
                        }
                    } catch (t: Throwable) {
                        IgnoredCrashSources.reportIgnoredCrash(ViewHierarchyTask::class.java, t)
                    }
                } catch (e: Exception) {
                    // Any Exception not caught above ends here and is only logged, so it does not
                    // escape run.
                    Log.e(ViewHierarchyTask.logTag(), "UI Component tree indexing failure!", e)
                }
            }

            4 -> {
                val multiwatcher = target as MultiTextWatcher
                val birthDetailDialog = multiwatcher.target as BirthDetailDialog
                // The birth-place detail request is sent only while placeApi reports running,
                // using the trimmed text of birthPlaceEditText as the query.
                if (birthDetailDialog.placeApi.isrunning()) {
                    birthDetailDialog.placeApi.getPlaceDetail((birthDetailDialog.binding.birthPlaceEditText as AppCompatEditText).text.toString().trim({ it <= ' ' }), birthDetailDialog.countryCode);return
                }
            }
            5 -> {
                val placeTextWatcher = target as PlaceTextWatcher
                val fragment = placeTextWatcher.fragment
                // While the API reports running, UiActionRunnable code 1 is posted to the UI
                // thread and any stored address line on the geolocation is set to null before the
                // lookup.
                if (fragment.placeApiCall.isrunning()) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity()?.runOnUiThread(UiActionRunnable(this, 1))
                    }
                    val personalInfo = fragment.personalInfo

                    if (personalInfo != null && personalInfo.getmGeoLocation() != null) {
                        personalInfo.getmGeoLocation().setAddressLine(null)
                    }

                    if (fragment.getActivity() != null) {
                        // The detail request is sent only if the fragment is still attached to an
                        // activity.
                        fragment.placeApiCall.getPlaceDetail(fragment.binding.placeEditText.text.toString().trim({ it <= ' ' }), fragment.countryCode);return
                    }
                }
            }
            else -> {
                // The search fragment follows the same sequence as type 5, but it posts
                // UiActionRunnable code 3 and sends the request without checking attachment again.
                val searchTextWatcher = target as SearchTextWatcher
                val searchFragment = searchTextWatcher.fragment
                if (searchFragment.placeApiCall.isrunning()) {
                    if (searchFragment.getActivity() != null) {
                        searchFragment.getActivity()?.runOnUiThread(UiActionRunnable(this, 3))
                    }
                    val personalInfo = searchFragment.personalInfo
                    if (personalInfo != null && personalInfo.getmGeoLocation() != null) {
                        personalInfo.getmGeoLocation().setAddressLine(null)
                    }
                    searchFragment.placeApiCall.getPlaceDetail(searchFragment.binding.placeEditText.text.toString().trim({ it <= ' ' }), searchFragment.countryCode)
                }
            }
        }
    }
}
