package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.lifecycle.Observer

/**
 * The follow request's progress on the live screen. The follow labels change only when the answer
 * arrives (LiveDetailFollowToggleLambda), so the screen shows no progress for it.
 */
class SetUpFollowProgressObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
    }
}
