/*
 * Dispatches Android activity lifecycle events to one of three behaviours, picked by mode at
 * construction. Mode 0 keeps ActivityTracker's weak references current on start and resume and
 * records resumed screens as repro steps. On start it also finishes a current Instabug dialog
 * activity. Mode 1 forwards pause and resume to Adjust. Any other mode queues InitTaskRunnable
 * jobs on the shared executor: code 22 on resume, and 21 when the billing proxy activity stops.
 * Created, destroyed and saved-state events do nothing in any mode.
 */
package app.mirazo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.billing.BillingServiceState
import app.collections.AppContextHolder
import app.core.PermissionExemptActivity
import app.tasks.InitTaskRunnable
import com.adjust.sdk.Adjust
import com.instabug.library.ui.InstabugDialogActivityBase
import java.lang.ref.WeakReference

// Lifecycle callbacks shared by several trackers; mode selects which behaviour runs
class ActivityCallbacks(val mode : Int) : Application.ActivityLifecycleCallbacks {
    /**
     * Every branch returns at once, so no mode tracks creation.
     */
    override fun onActivityCreated(activity: android.app.Activity, bundle: Bundle?) {
        when (mode) {
            0 -> return
            1 -> return
            else -> return
        }
    }

    override fun onActivityDestroyed(activity: android.app.Activity) {
        when (mode) {
            0 -> return
            1 -> return
            else -> return
        }
    }

    override fun onActivityPaused(activity: android.app.Activity) {
        when (mode) {
            0 -> return
            // Mode 1 pauses the Adjust session along with the activity, the counterpart of
            // Adjust.onResume in onActivityResumed.
            1 -> return Adjust.onPause()
            else -> return
        }
    }

    /**
     * Mode 0 records the resumed activity in weak references so the tracker does not keep it
     * alive, and its name as a repro step. A PermissionExemptActivity updates only lastActivityRef.
     */
    override fun onActivityResumed(activity: android.app.Activity) {
        when (mode) {
            0 -> {
                val activityTracker = ActivityTracker.instance
                activityTracker?.let {
                    it.lastActivityRef = WeakReference(activity)
                    // lastActivityRef always follows the newest activity, while lastNonDialogRef
                    // skips exempt ones. An exempt screen on top therefore leaves the previous
                    // activity in lastNonDialogRef.
                    if (activity !is PermissionExemptActivity) it.lastNonDialogRef = WeakReference(activity)
                }
                // The screen the user came to is a repro step of the next report.
                if (activity !is PermissionExemptActivity) app.reprosteps.ReproStepsCaptor.getInstance().addStep(activity.javaClass.simpleName)
            }
            1 -> return Adjust.onResume()
            else -> try {
                // Any exception from getting the executor or submitting task 22 is dropped, so the
                // lifecycle callback itself returns normally.
                AppContextHolder.getExecutor().execute(InitTaskRunnable(22))
            } catch (ex: Exception) {
                return
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: Bundle) {
        when (mode) {
            0 -> return
            1 -> return
            else -> return
        }
    }

    override fun onActivityStarted(activity: android.app.Activity) {
        when (mode) {
            0 -> {
                // A null ActivityTracker.instance yields no current activity here, as in the
                // null-safe update below.
                val currentActivity = ActivityTracker.instance?.currentActivity
                // The current activity is read before lastActivityRef is overwritten below. If it
                // is a dialog activity, it is finished as soon as another activity starts.
                if (currentActivity is InstabugDialogActivityBase) currentActivity.finish()
                val activityTracker = ActivityTracker.instance
                activityTracker?.let {
                    it.lastActivityRef = WeakReference(activity)
                    if (activity !is PermissionExemptActivity) it.lastNonDialogRef = WeakReference(activity)
                }
            }
            1 -> return
            else -> return
        }
    }

    override fun onActivityStopped(activity: android.app.Activity) {
        when (mode) {
            0 -> return
            1 -> return
            else -> try {
                run {
                    // Billing must be exactly true, not null. localClassName keeps the full name
                    // for a class outside the app's own package, so it is compared with the fully
                    // qualified proxy activity name.
                    if (BillingServiceState.isAvailable == true && activity.localClassName == "com.android.billingclient.api.ProxyBillingActivity")
                        AppContextHolder.getExecutor().execute(InitTaskRunnable(21))
                }
            } catch(ex: Exception) { return }
        }
    }

    private fun handleCreated(activity: android.app.Activity, bundle: Bundle?) {}
    private fun handleDestroyed(activity: android.app.Activity) {}
    private fun handlePaused(activity: android.app.Activity) {}
    private fun handleResumed(activity: android.app.Activity) {}
    private fun handleSaveState(activity: android.app.Activity, bundle: Bundle?) {}
    private fun handleStarted(activity: android.app.Activity, bundle: Bundle?) {}
    private fun handleStopped(activity: android.app.Activity) {}

    private fun handleAttached(activity: android.app.Activity) {}
    private fun handleDetached(activity: android.app.Activity) {}
    private fun handleViewCreated(activity: android.app.Activity, bundle: Bundle?) {}

}
