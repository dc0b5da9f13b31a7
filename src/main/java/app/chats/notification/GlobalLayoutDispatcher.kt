/*
 * Reacts to global layout passes in one of three ways chosen by kind, casting first and second on
 * every pass. Kind 0 compares the activity's visible display frame with its root height to set a
 * KeyboardVisibilityTracker's keyboardVisible flag; once the keyboard counts as hidden, it runs a
 * pending action that is not yet done. Kind 1 removes a FirstDrawDoneListener from the view's tree
 * observer. Any other kind pads the bottom of a binding's root layout by the keyboard height.
 */
package app.chats.notification

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayoutVariantBinding
import com.google.firebase.perf.util.FirstDrawDoneListener

class GlobalLayoutDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val tracker = first as KeyboardVisibilityTracker
                val rect = Rect()
                val activity = second as Activity
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                val height = activity.window.decorView.rootView.height
                // More than 15% of the root height hidden below the visible frame means the keyboard is shown
                if (height - rect.bottom > height * 0.15) {
                    tracker.keyboardVisible = true
                } else {
                    tracker.keyboardVisible = false
                    // This is checked on every layout pass while the keyboard is hidden, so the
                    // action can run on any such pass while pendingAction is true and actionDone
                    // is false.
                    if (tracker.pendingAction && !tracker.actionDone) {
                        tracker.runPendingAction()
                    }
                }
            }

            1 -> {
                val drawListener = first as FirstDrawDoneListener
                (second as View).viewTreeObserver.removeOnDrawListener(drawListener)
            }

            else -> {
                val window = first as Window
                val binding = second as LayoutVariantBinding
                val rect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(rect)
                val height = window.decorView.rootView.height
                // This uses the frame height rather than its bottom, so any top inset also counts.
                // Example: a root of 2000 and a frame height of 1100 give 900, which is above 300,
                // so the bottom padding becomes 900.
                val keyboardHeight = height - rect.height()
                val layout: View = binding.rootView as ConstraintLayout
                // Pad the layout by the keyboard height while the keyboard covers more than 15% of the root
                if (keyboardHeight > height * 0.15) {
                    layout.setPadding(0, 0, 0, keyboardHeight)
                } else {
                    // All four sides are set, so any left, top or right padding is also cleared to
                    // zero.
                    layout.setPadding(0, 0, 0, 0)
                }
            }
        }
    }
}
