package recordingfab

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The floating record button of a bug report over an activity's root view: the button and its
 * layout params, the hint bubble shown beside it (at most once, and not when disabled), and
 * whether the keyboard is up.
 */
class FabController {
    /** The record button; h() hides it while the keyboard is up. */
    class RecordingButton(context: Context) : FloatingActionButton(context) {
        fun h() {
            hide()
        }
    }

    @JvmField var recordingButton: RecordingButton? = null
    @JvmField var buttonParams: FrameLayout.LayoutParams? = null
    @JvmField var rootView: ViewGroup? = null
    @JvmField var bubbleView: View? = null
    @JvmField var bubbleDisabled: Boolean = false
    @JvmField var bubbleShown: Boolean = false
    @JvmField var keyboardShown: Boolean = false
}
