/*
 * Relays RTM channel callbacks to the live-show screen in two steps. Each callback first stores
 * the event in a holder object kept on the activity, tagged with the activity's working channel
 * id. It then posts a LiveStreamingActionRunnable to the UI thread with a code: 5 for a count
 * update, 4 for a join and 3 for a message. The companion methods pass those same holders to
 * mLiveShowSharedViewModel, so they send whatever each holder last contained.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage

/**
 *
 * Listener for the joined rtm channel: member count updates, member joins and received messages.
 * **/

class CreateAndJoinRtmListener(private val activity: LiveStreamingActivity) : RtmChannelListener() {

    override fun onMemberCountUpdated(i: Int) {
        super.onMemberCountUpdated(i)
        activity.memberCount.countUpdate = i
        // The channel id is stamped at callback time, which lets later consumers tell which show
        // the count belongs to.
        activity.memberCount.channelId = activity.workingChannelId
        activity.runOnUiThread(LiveStreamingActionRunnable(activity, 5))
    }

    override fun onMemberJoined(rtmChannelMember: RtmChannelMember) {
        super.onMemberJoined(rtmChannelMember)
        activity.memberJoined.rtmChannelMember = rtmChannelMember
        activity.memberJoined.channelId = activity.workingChannelId
        activity.runOnUiThread(LiveStreamingActionRunnable(activity, 4))
    }

    /**
     * Message, sender and channel are captured at callback time and written together on the UI
     * thread just before the runnable runs, so it reads one whole event.
     */
    override fun onMessageReceived(rtmMessage: RtmMessage, rtmChannelMember: RtmChannelMember) {
        super.onMessageReceived(rtmMessage, rtmChannelMember)
        // The id is read here, outside the UI block, so a channel switch before the block runs
        // cannot relabel this message.
        val channelId = activity.workingChannelId
        activity.runOnUiThread {
            activity.messageMember.rtmMessage = rtmMessage
            activity.messageMember.rtmChannelMember = rtmChannelMember
            activity.messageMember.channelId = channelId
            LiveStreamingActionRunnable(activity, 3).run()
        }
    }

    /**
     * Each method takes the activity whose holders were filled above, and reads them without
     * copying.
     */
    companion object {
        @JvmStatic
        fun postMemberJoined(activity: LiveStreamingActivity) {
            activity.mLiveShowSharedViewModel.onMemberJoinedChange(activity.memberJoined)
        }
        @JvmStatic
        fun postMemberCountUpdated(activity: LiveStreamingActivity) {
            activity.mLiveShowSharedViewModel.onMemberCountUpdateChange(activity.memberCount)
        }
        @JvmStatic
        fun postMessageReceived(activity: LiveStreamingActivity) {
            activity.mLiveShowSharedViewModel.onMessageReceivedChange(activity.messageMember)
        }
    }
}
