/*
 * Handles clicks in the exit-queue bottom sheet. It dismisses the waiting-list sheet if it is
 * showing, and leaves the queue unless the click was the cross.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.interfaces.ExitQueueBottomInterface

class ExitQueueBottomListener(private val owner: LiveDetailFragment) : ExitQueueBottomInterface {
    override fun onExitQueueItemClick(isCross: Boolean) {
        if (owner.viewWaitingListBottomSheet != null && owner.viewWaitingListBottomSheet!!.isVisible) {
            if (owner.viewWaitingListBottomSheet != null)
                // dismissAllowingStateLoss avoids an exception if this runs after the activity has
                // saved its state.
                owner.viewWaitingListBottomSheet!!.dismissAllowingStateLoss()
        }
        if (!isCross) {
            owner.leaveQueue()
        }
    }
}
