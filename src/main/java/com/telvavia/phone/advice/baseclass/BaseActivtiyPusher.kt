/*
 * Base activity that sets up CleverTap, preference keys and Firebase auth, and adds slide
 * transitions to startActivity and finish. It also wraps the shared PusherManager client.
 * Subscribing binds a PusherSubscriptionListener whose events come back through postPusherEvent,
 * which keeps the latest event on the activity and posts it on the default EventBus. It further
 * offers keyboard hiding, EventBus dialog posting and a time-to-minutes helper.
 */
package com.telvavia.phone.advice.baseclass

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import com.clevertap.android.sdk.CleverTapAPI as CleverTapApi
import app.pusher.DialogPusherEventData
import app.pusher.PusherEventData
import com.google.firebase.auth.FirebaseAuth
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.utils.AdviceEventType
import com.telvavia.phone.advice.utils.loadPreferenceKeys
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionState

abstract class BaseActivtiyPusher : AppCompatActivity() {
    var mAuth: FirebaseAuth? = null
    var pusherEventData: PusherEventData? = null
    var connectionStatus: ConnectionState? = null
        private set
    /**
     * Set in onCreate and after every startActivity call, and set lazily by setCleverTapEvent if
     * it is still null.
     */
    var cleverTapAPI: CleverTapApi? = null

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        cleverTapAPI = CleverTapApi.getDefaultInstance(this)
        loadPreferenceKeys(this)
        mAuth = FirebaseAuth.getInstance()
        overridePendingTransition(R.anim.enter_from_right, R.anim.exits_to_left)
    }

    override fun finish() {
        super.finish()
        // The call comes after super.finish() so it replaces the default exit animation. This pair
        // slides in the opposite direction to the one startActivity uses.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exits_to_right)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Reinitialises the same state as onCreate after each launch, then applies the forward
        // slide for the new activity.
        cleverTapAPI = CleverTapApi.getDefaultInstance(this)
        loadPreferenceKeys(this)
        mAuth = FirebaseAuth.getInstance()
        overridePendingTransition(R.anim.enter_from_right, R.anim.exits_to_left)
    }

    fun setCleverTapEvent(eventName: String, eventValue: Map<String, Any>) {
        // If the instance is still null after this call, the event is silently dropped.
        if (cleverTapAPI == null) cleverTapAPI = CleverTapApi.getDefaultInstance(this)
        cleverTapAPI?.pushEvent(eventName, eventValue)
    }

    fun setPusherConnection() {
        // Does nothing when the client is already CONNECTED or when no client exists; otherwise
        // connect() is called.
        if (PusherManager.pusherInstance != null && PusherManager.pusherInstance!!.connection != null) {
            if (PusherManager.pusherInstance!!.connection.state == ConnectionState.CONNECTED) {
                return
            }
        }
        if (PusherManager.pusherInstance != null) PusherManager.pusherInstance!!.connect()
    }

    open fun setPusherDisconnection(): Boolean {
        if (PusherManager.pusherInstance != null) {
            PusherManager.pusherInstance?.disconnect()
            // The result reflects the state read right after disconnect(): true for DISCONNECTED
            // or DISCONNECTING, false when there is no client or it is in any other state.
            if (PusherManager.pusherInstance?.connection?.state == ConnectionState.DISCONNECTED || PusherManager.pusherInstance?.connection?.state == ConnectionState.DISCONNECTING) {
                return true
            }
        }
        return false
    }

    fun unSubscribeChannel(channelName: String?) {
        // Unsubscribes only when the client is connected, the name is non-empty and the client
        // holds a channel by that name; otherwise it does nothing.
        if (PusherManager.pusherInstance != null && PusherManager.pusherInstance!!.connection != null && channelName != null && channelName.length != 0) {
            if (PusherManager.pusherInstance!!.connection.state == ConnectionState.CONNECTED) {
                if (PusherManager.pusherInstance!!.getChannel(channelName) != null) {
                    PusherManager.pusherInstance!!.unsubscribe(channelName)
                }
            }
        }
    }

    fun subscribePusherChannel(
        pusherType: AdviceEventType?,
        channelName: String?,
        eventName: String?
    ) {
        if (PusherManager.pusherInstance != null && PusherManager.pusherInstance != null && channelName != null) {
            // Any existing subscription under the same name is dropped first, so the channel is
            // subscribed again with fresh listeners.
            if (PusherManager.pusherInstance!!.getChannel(channelName) != null) {
                if (PusherManager.pusherInstance != null) PusherManager.pusherInstance!!.unsubscribe(channelName)
            }
            // The event name goes to both subscribe and bind. The bound listener uses the default
            // kind 0, so its events reach postPusherEvent together with this activity.
            PusherManager.pusherInstance?.subscribe(
                channelName,
                PusherChannelListener(),
                eventName
            )?.bind(eventName, PusherSubscriptionListener(this@BaseActivtiyPusher,
                    pusherType))
        }
    }

    // Total minutes from "HH:MM:SS", or the leading minutes otherwise
    fun changeToMin(time: String): String {
        var hours = 0
        var minutes = 0
        // For example, "01:30:00" gives 90 and "45:10" gives 45, because only a three-part string
        // is read as hours and minutes. Seconds are ignored, and a non-numeric part throws
        // NumberFormatException.
        val components = time.split(":").toTypedArray()
        if (components.size == 3) {
            hours = components[0].toInt()
            minutes = components[1].toInt()
        } else {
            minutes = components[0].toInt()
        }
        return ((hours * 60) + minutes).toString()
    }

    /**
     * The channel callbacks are empty; events are handled by the PusherSubscriptionListener bound
     * to the event name.
     */
    private class PusherChannelListener : ChannelEventListener {
        override fun onSubscriptionSucceeded(channelName: String) {}
        override fun onEvent(event: PusherEvent) {}
    }

    fun hideSoftWindowKeyboard() {
        // Hides the keyboard only when the input method is active and some view has focus, using
        // that view's window token.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null && imm.isActive) {
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
        }
    }

    fun hideDialogEventBase(pusherDialogType: DialogPusherEventData) {
        // Posts the given dialog event object unchanged to the default EventBus for its
        // subscribers.
        EventBus.getDefault().post(pusherDialogType)
    }

    fun hideKeyboard() {
        // Unlike hideSoftWindowKeyboard, this version skips the isActive check and hides whenever
        // a view has focus.
        val view = this.currentFocus
        if (view != null) {
            val manager =
                this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        fun postPusherEvent(activity: BaseActivtiyPusher, pusherType: AdviceEventType?, data: PusherEvent) {
            val eventData = data.data
            // The latest event is kept on the activity, and a separate but equal object is posted.
            // The !! operators throw NullPointerException if the event data or the type is null.
            activity.pusherEventData = PusherEventData(eventData!!, pusherType!!)
            EventBus.getDefault().post(PusherEventData(eventData, pusherType))
        }
    }
}
