/*
 * Sits between a window and the callback it had before, adding nothing of its own to any call. The
 * [wrapped] field is read afresh on every call, so setting or clearing it changes forwarding from
 * the next event on. The default results are the ones Window.Callback treats as "not handled", so
 * the window falls back to its own behaviour.
 */
package app.mirazo

import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * The window callback that WindowCallbackWrapper puts in front of an activity's own: every call
 * goes on to [wrapped], the callback the window had before. With none set, events are left
 * unhandled (false or null).
 */
class CallbackWrapper : Window.Callback {
    /**
     * Read on each call rather than captured, so it can be set after this wrapper is installed.
     */
    var wrapped: Window.Callback? = null

    /**
     * False reports the key event as not consumed, so the window's own handling still gets it.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean = wrapped?.dispatchKeyEvent(event) ?: false

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean =
        wrapped?.dispatchKeyShortcutEvent(event) ?: false

    /**
     * As with keys, false leaves the touch event unconsumed by this callback.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = wrapped?.dispatchTouchEvent(event) ?: false

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean =
        wrapped?.dispatchTrackballEvent(event) ?: false

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean =
        wrapped?.dispatchGenericMotionEvent(event) ?: false

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean =
        wrapped?.dispatchPopulateAccessibilityEvent(event) ?: false

    /**
     * Null lets the window create the default view for the panel.
     */
    override fun onCreatePanelView(featureId: Int): View? = wrapped?.onCreatePanelView(featureId)

    /**
     * The panel is shown only when this returns true, so with no callback set it stays hidden.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean =
        wrapped?.onCreatePanelMenu(featureId, menu) ?: false

    /**
     * False here also keeps the panel from being displayed.
     */
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean =
        wrapped?.onPreparePanel(featureId, view, menu) ?: false

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean = wrapped?.onMenuOpened(featureId, menu) ?: false

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean =
        wrapped?.onMenuItemSelected(featureId, item) ?: false

    /**
     * Notifications that return nothing are simply dropped when no callback is set.
     */
    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        wrapped?.onWindowAttributesChanged(attrs)
    }

    override fun onContentChanged() {
        wrapped?.onContentChanged()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        wrapped?.onWindowFocusChanged(hasFocus)
    }

    override fun onAttachedToWindow() {
        wrapped?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        wrapped?.onDetachedFromWindow()
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        wrapped?.onPanelClosed(featureId, menu)
    }

    /**
     * False means no search was started.
     */
    override fun onSearchRequested(): Boolean = wrapped?.onSearchRequested() ?: false

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean =
        wrapped?.onSearchRequested(searchEvent) ?: false

    /**
     * Null leaves it to the system to start its own action mode.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? =
        wrapped?.onWindowStartingActionMode(callback)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? =
        wrapped?.onWindowStartingActionMode(callback, type)

    override fun onActionModeStarted(mode: ActionMode?) {
        wrapped?.onActionModeStarted(mode)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        wrapped?.onActionModeFinished(mode)
    }

    override fun onProvideKeyboardShortcuts(data: MutableList<KeyboardShortcutGroup>?, menu: Menu?, deviceId: Int) {
        wrapped?.onProvideKeyboardShortcuts(data, menu, deviceId)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        wrapped?.onPointerCaptureChanged(hasCapture)
    }
}
