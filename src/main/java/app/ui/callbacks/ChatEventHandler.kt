/*
 * Reacts to channel events for the chat screen passed in, acting only on events whose channel URL
 * matches the activity's. An incoming message vibrates, replays the sound and adds the message to
 * the adapter. It then either shows the new-message badge or schedules a delayed task, and handles
 * special admin message types for analytics and recharge cleanup. Typing updates show or hide a
 * single-user typing indicator.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.view.View
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import com.telvavia.phone.advice.adapters.MessageWrapper
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import app.message.AdminMessage
import app.message.BaseMessage2 as BaseMessage
import app.participant.User
import app.preferences.AppPreferences
import app.tasks3.TaskRunnable
import vibration.VibrationPattern

class ChatEventHandler(
    val activity: ChatScreenActivity
) : handlers.ChannelEventHandler() {

    // Channel changes other than the events below change nothing on the chat screen.
    override fun onChannelChanged(channel: BaseChannel?) {
    }

    companion object {
        @JvmStatic
        fun validateChannel(channel: BaseChannel) {
        }
    }

    /**
     * Messages from other channels are ignored entirely.
     */
    override fun onMessageReceived(baseChannel: BaseChannel, baseMessage: BaseMessage) {
        if (baseChannel.url == activity.channelUrl) {
            activity.vibrator?.let { vibrator ->
                vibrator.cancel()
                // Devices on API 26 and above play a VibrationEffect pattern, while older ones get
                // a plain 500 ms vibration; any running vibration is cancelled first.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationPattern.createEffect())
                } else {
                    vibrator.vibrate(500L)
                }
            }
            // A sound that is still playing is paused and rewound to 0, so each message restarts
            // it from the beginning.
            activity.mediaPlayer?.let { mediaPlayer ->
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause()
                    mediaPlayer.seekTo(0)
                }
                mediaPlayer.start()
            }
            // This !! sits outside any try, so a missing adapter throws here, after vibration and
            // sound have already run.
            val messageAdapter = activity.messageAdapter!!
            messageAdapter.markAsRead()
            val wrapper = MessageWrapper()
            wrapper.item = baseMessage
            messageAdapter.addMessage(wrapper)
            activity.errorDialog?.let { errorDialog ->
                if (errorDialog.isShowing()) {
                    errorDialog.dismiss()
                }
            }
            // 0 equals View.VISIBLE. While the scroll-down button shows, the user is away from the
            // bottom, so only the badge appears. Otherwise the badge is hidden and a task is
            // posted on the list after 1000 ms.
            if (activity.binding.scrollDownButton.getVisibility() == 0) {
                activity.binding.newMessageBadge.setVisibility(View.VISIBLE)
            } else {
                activity.binding.newMessageBadge.setVisibility(View.GONE)
                activity.binding.recyclerView.postDelayed(TaskRunnable(this, 17), 1000L)
            }
            val isAdminMessage = baseMessage is AdminMessage
            if (isAdminMessage) {
                // customType is compared ignoring case, so "rotg" also matches. The event is
                // logged only when analytics is available.
                if (baseMessage.customType.equals("ROTG", true) && activity.firebaseAnalytics != null) {
                    val bundle = Bundle()
                    bundle.putString("item_id", activity.channelUrl)
                    activity.firebaseAnalytics?.logEvent("ROTG_Prompt_Shown", bundle)
                }
                if (baseMessage.customType.equals("ROTG_Success", true)) {
                    try {
                        val messageAdapter2 = activity.messageAdapter!!
                        // Passes the message text with the adapter's recharge positions. Any
                        // exception in this block, including from the !!, is swallowed, so the
                        // later steps are skipped silently.
                        messageAdapter2.removeRechargeMessages(baseMessage.message, messageAdapter2.rechargePositions)
                        val userLoginId = AppPreferences.getUserLoginId(activity)
                        // The active call/chat request is made only when the API object exists and
                        // a non-empty login id is stored.
                        if (activity.activeCallChatApi != null && userLoginId != null && userLoginId.isNotEmpty()) {
                            activity.requestActiveCallChat(userLoginId)
                        }
                        if (activity.firebaseAnalytics != null) {
                            val bundle2 = Bundle()
                            bundle2.putString("item_id", activity.channelUrl)
                            activity.firebaseAnalytics?.logEvent("Recharge_Successful", bundle2)
                        }
                    } catch (unused: Exception) {
                    }
                }
                if (baseMessage.customType.equals("Extension_Success", true)) {
                    try {
                        val messageAdapter3 = activity.messageAdapter!!
                        // The extension path passes empty text and the extension positions, and
                        // logs no analytics event.
                        messageAdapter3.removeRechargeMessages("", messageAdapter3.extensionPositions)
                        val userLoginId2 = AppPreferences.getUserLoginId(activity)
                        if (activity.activeCallChatApi != null && userLoginId2 != null && userLoginId2.isNotEmpty()) {
                            activity.requestActiveCallChat(userLoginId2)
                        }
                    } catch (unused2: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Updates for other channels leave the indicator unchanged.
     */
    fun onTypingStatusUpdated(groupChannel: GroupChannel) {
        if (groupChannel.channelUrl == activity.channelUrl) {
            val values = groupChannel.cachedTypingStatus.values
            // Each cached value must be a Pair whose second element is a User, or the cast throws.
            val typingUsers = values.map { (it as Pair<*, *>).second as User }
            if (typingUsers.size > 0) {
                // With exactly one typist, "typing ..." is shown. With two or more, the method
                // returns and leaves the indicator as it was.
                if (typingUsers.size == 1) {
                    activity.binding.typingIndicator.setText("typing ...")
                    activity.binding.typingIndicator.setVisibility(View.VISIBLE)
                    return
                }
                return
            }
            // Reached only when nobody is typing.
            activity.binding.typingIndicator.setVisibility(View.GONE)
        }
    }
}
