/*
 * Mirrors the fragments of one screen into FragmentScreen nodes under parent, keyed by each
 * fragment's hashCode. Each lifecycle step is reported through ActivityUtils.sendCoreData with the
 * codes listed below. Attaching creates and adds a node, then registers that node's own tracker on
 * the fragment's child manager, so nested fragments build a deeper tree; detaching undoes this for
 * the whole subtree. The other callbacks look the node up and ignore fragments without one. Click
 * targets are registered per fragment class on view creation and unregistered on detach.
 */
package app.mirazo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.CallbackAdapter
import app.core.SdkState
import app.di3.PreferenceFactory
import app.util.ActivityUtils
import instabug.report.InstabugReportUtils
import java.lang.ref.WeakReference

// Event codes passed on: 1 attached, 2 view created, 4 started, 8 resumed, 16 paused, 32 stopped, 64 detached
class FragmentLifecycleTracker(val parent: ScreenNode) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Returns null both for an unknown id and for a node that is not a FragmentScreen.
     */
    fun findFragmentScreen(id: Int): FragmentScreen? = parent.find(id) as? FragmentScreen

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        super.onFragmentAttached(fm, f, context)
        val newFragment = FragmentScreen(
            info = ScreenInfo(f.hashCode(), f.javaClass.simpleName, f.javaClass.name),
            isDialog = f is DialogFragment,
            parent = parent,
            fragmentRef = WeakReference(f),
            fragmentManager = f.childFragmentManager
        )
        parent.add(newFragment)
        // recursive is false, so this manager reports only its direct fragments; deeper ones reach
        // the tracker of their own node.
        newFragment.fragmentManager?.let { manager ->
            newFragment.fragmentTracker?.let { manager.registerFragmentLifecycleCallbacks(it, false) }
        }
        ActivityUtils.sendCoreData(1, newFragment, parent)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        findFragmentScreen(f.hashCode())?.let {
            // Nested nodes are unregistered first, then this node's own tracker. Code 64 is sent
            // before the node is removed, so it is still in parent when the event goes out.
            it.children.all.forEach { child ->
                (child as? FragmentScreen)?.let { internal ->
                    InstabugReportUtils.unregisterFragmentCallbacksRecursive(internal)
                }
            }
            it.fragmentManager?.let { manager ->
                it.fragmentTracker?.let { tracker -> manager.unregisterFragmentLifecycleCallbacks(tracker) }
            }
            ActivityUtils.sendCoreData(64, it, parent)
            parent.remove(it.info.id)
            it.cachedViews.clear()
            it.fragmentRef = null
        }
        (PreferenceFactory.clickListener.value as CallExtendedClickListener).unregister(f.javaClass.name)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        findFragmentScreen(f.hashCode())?.let { screen ->
                screen.deactivate()
                ActivityUtils.sendCoreData(16, screen, parent)
            }
    }


    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        findFragmentScreen(f.hashCode())?.let { screen ->
            if (!screen.info.shouldSkipActivation()) screen.activate()
            // Activation may be skipped per screen info, but the resume event is sent only for a
            // visible screen.
            screen.takeIf { it.isVisible }
                ?.run { ActivityUtils.sendCoreData(8, this, parent) }
        }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        super.onFragmentStarted(fm, f)
        findFragmentScreen((f.hashCode()))
            ?.let { ActivityUtils.sendCoreData(4, it, parent) }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        super.onFragmentStopped(fm, f)
        findFragmentScreen(f.hashCode())
            ?.let { ActivityUtils.sendCoreData(32, it, parent) }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        findFragmentScreen((f.hashCode()))?.let { pushScreen ->
            ActivityUtils.sendCoreData(2, pushScreen, parent)
            // Targets are searched only while the SDK state is ENABLED, and an empty or null
            // result registers nothing.
            if (CallbackAdapter.getInstance().target == SdkState.ENABLED) {
                val listener = PreferenceFactory.clickListener.value as CallExtendedClickListener
                val views = f.view?.let { CallExtendedClickListener.findTargets(it) }
                if (views != null && views.size > 0) listener.register(f.javaClass.name, views)
            }
        }
    }
}
