/*
 * Builds the activity level of the screen tree. Each created activity becomes a ScreenScope keyed
 * by its hashCode, and its support fragment manager gets the scope's fragment tracker, so
 * fragments are added beneath it. Pause and resume toggle the scope's active state, while destroy
 * unregisters fragment callbacks through the subtree and removes the scope.
 * PermissionExemptActivity instances are ignored in every callback, so they never enter the tree.
 */
package app.mirazo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.PermissionExemptActivity
import instabug.report.InstabugReportUtils
import mirazo.ScreenHierarchyRoot as ScreenRoot

internal class ScreenLifecycleTracker(screensRoot: ScreenRoot) : Application.ActivityLifecycleCallbacks {
    private val screenTree: ScreenTree = screensRoot

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is PermissionExemptActivity) return
        // Activities that are not FragmentActivity get no fragment manager, so only their own
        // scope is tracked.
        ScreenScope(
            info = ScreenInfo(
                id = activity.hashCode(),
                simpleName = activity.javaClass.simpleName,
                className = activity.javaClass.name
            ),
            fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
        ).let { s ->
            screenTree.add(s)
            s.fragmentManager?.let { manager ->
                s.fragmentTracker?.let { manager.registerFragmentLifecycleCallbacks(it, false) }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is PermissionExemptActivity) return
        (screenTree.find(activity.hashCode()) as? ScreenScope)?.let {
            it.all.forEach { child -> (child as? FragmentScreen)?.let { node -> InstabugReportUtils.unregisterFragmentCallbacksRecursive(node) } }
            it.fragmentManager?.let { manager ->
                it.fragmentTracker?.let { tracker -> manager.unregisterFragmentLifecycleCallbacks(tracker) }
            }
        }
        // Removal runs even when no ScreenScope was found, dropping whatever node holds this id.
        screenTree.remove(activity.hashCode())
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is PermissionExemptActivity) return
        (screenTree.find(activity.hashCode()) as? ScreenScope)
            ?.deactivate()
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is PermissionExemptActivity) return
        (screenTree.find(activity.hashCode()) as? ScreenScope)
            ?.activate()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
