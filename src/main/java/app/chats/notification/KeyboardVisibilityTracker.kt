package app.chats.notification

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Follows whether the soft keyboard covers the activity (GlobalLayoutDispatcher kind 0 sets
 * keyboardVisible on each layout pass) and runs one pending action, once, after the keyboard
 * has gone.
 */
class KeyboardVisibilityTracker(private val activity: Activity) {

    var keyboardVisible: Boolean = false
    var pendingAction: Boolean = false
    var actionDone: Boolean = false
    private var action: Runnable? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun start() {
        if (layoutListener != null) return
        val listener = GlobalLayoutDispatcher(0, this, activity)
        layoutListener = listener
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun stop() {
        layoutListener?.let { activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
    }

    /** Runs the action now if the keyboard is hidden, else once it hides. */
    fun runWhenKeyboardHidden(runnable: Runnable) {
        action = runnable
        pendingAction = true
        actionDone = false
        if (!keyboardVisible) {
            runPendingAction()
        }
    }

    fun runPendingAction() {
        val runnable = action ?: return
        actionDone = true
        pendingAction = false
        action = null
        runnable.run()
    }
}
