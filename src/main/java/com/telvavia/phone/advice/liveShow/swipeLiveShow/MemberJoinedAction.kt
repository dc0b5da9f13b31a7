/*
 * Handles an RTM member-joined event. Events for other channels are ignored. Each join whose user
 * id splits into non-empty pipe-separated parts raises the fragment's viewer count. Joins other
 * than the astrologer's are also added to the comment list on the UI thread. The companion
 * function is JvmStatic, so Java callers can run the same update statically.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MemberJoined

class MemberJoinedAction(
    private val fragment: LiveDetailFragment,
) : (MemberJoined) -> Unit {

    companion object {
        private fun updateJoinedMember(
            fragment: LiveDetailFragment,
            memberJoined: MemberJoined
        ) {
            // The adapter may be null, but the message handler is still called with the user id,
            // an empty message and a true flag.
            if (fragment.commentAdapter != null)
                fragment.commentAdapter?.addJoined(memberJoined.rtmChannelMember.userId)
            fragment.messageReceivedMethod(memberJoined.rtmChannelMember.userId, "", null, true)
        }

        @JvmStatic
        fun handleMemberJoined(
            fragment: LiveDetailFragment,
            memberJoined: MemberJoined
        ) {
            updateJoinedMember(fragment, memberJoined)
        }
    }

    override fun invoke(memberJoined: MemberJoined) {
        // Without an attached activity nothing is counted, because the UI-thread post needs one.
        val activity = fragment.activity ?: return
        val loginDetails = fragment.loginDetails

        if (loginDetails.streamChannelName != memberJoined.channelId) {
            return
        }

        // Empty pieces are dropped, so an empty id or one made only of pipes is not counted. For
        // example, "12|ab" yields two parts and counts.
        val parts = memberJoined.rtmChannelMember.userId.split("\\|".toRegex()).filter { it.isNotEmpty() }
        if (parts.isNotEmpty()) {
            fragment.maxLiveCount++
            fragment.setUserViewCount(fragment.maxLiveCount)

            // The astrologer's own join is not shown as a comment
            if (memberJoined.rtmChannelMember.userId != fragment.loginDetails.astroId.toString()) {
                activity.runOnUiThread { MemberJoinedAction.handleMemberJoined(fragment, memberJoined) }
            }
        }
    }
}
