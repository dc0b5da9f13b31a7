/*
 * A bottom-sheet callback whose slide and state-change hooks do nothing, so attaching it changes
 * no behaviour.
 */
package app.feedback

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

}
