/*
 * Global layout listener that tracks the window's visible height to spot the soft keyboard
 * closing, then dismisses the fragment's bottom sheet if it is visible; each pass compares the new
 * height with the previous pass's height.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class  LiveDetailKeyboardListener(private val decorView: View, private val minKeyboardHeightPx: Int, private val fragment: LiveDetailFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastVisibleDecorViewHeight: Int = 0
    private val windowVisibleDisplayFrame: Rect by lazy {
        Rect()
    }
    override fun onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        val visibleDecorViewHeight = windowVisibleDisplayFrame.height()
        // Zero means there was no earlier pass, so the first call only records a baseline.
        if (lastVisibleDecorViewHeight != 0) {
            // With minKeyboardHeightPx 200, a drop from 1800 to 1000 counts as shown, a rise from
            // 1000 back to 1800 as hidden, and changes within 200 match neither.
            if (lastVisibleDecorViewHeight > visibleDecorViewHeight + minKeyboardHeightPx) {
                // Keyboard shown; nothing to do.
            } else if (lastVisibleDecorViewHeight + minKeyboardHeightPx < visibleDecorViewHeight) {
                // Keyboard hidden: dismiss the open bottom sheet.
                if (fragment.bottomSheetDialogFragment!=null) {
                    if (fragment.bottomSheetDialogFragment!=null && fragment.bottomSheetDialogFragment!!.isVisible) {
                        val underlyingBottomSheet = fragment.bottomSheetDialogFragment as BottomSheetDialogFragment?
                        underlyingBottomSheet?.dismissAllowingStateLoss()
                    }
                }
            }
        }
        lastVisibleDecorViewHeight = visibleDecorViewHeight
    }
}
