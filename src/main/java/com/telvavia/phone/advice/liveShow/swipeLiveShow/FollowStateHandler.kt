package com.telvavia.phone.advice.liveShow.swipeLiveShow

/**
 * Follow state handler - no-op
 */
internal object FollowStateHandler : (Boolean?) -> Unit {
    /**
     * Follow state updates, null included, are accepted and ignored.
     */
    override fun invoke(isFollowing: Boolean?) {
    }
}
