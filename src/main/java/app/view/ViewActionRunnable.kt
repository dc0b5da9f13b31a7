package app.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.internal.ViewUtils

/**
 * Runs one view action picked by code; any code other than 0 to 3 goes to the else branch.
 */
class ViewActionRunnable(val view: View, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // slide the view up into place from one height below
            2 -> {
                // A view not yet measured has height 0, so the slide then moves nothing.
                val height = view.height
                view.translationY = height.toFloat()
                view.alpha = 1.0F
                // Moving by minus the height brings translationY back to 0 over 100 ms.
                view.animate().setDuration(100).translationYBy(-height.toFloat())
            }
            // make the view usable again
            0 -> {
                view.isEnabled = true
                view.isClickable = true
                view.alpha = 1.0f
            }
            // drop focus and hide the soft keyboard
            1 -> {
                view.clearFocus()
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            // the bottom app bar's layout callback: lay the view out again
            3 -> {
                view.requestLayout()
            }
            else -> {
                ViewUtils.requestFocusAndShowKeyboard(view, false)
            }
        }
    }
}
