/*
 * Runs a VoIP call as a foreground service. onStartCommand posts the ongoing notification every
 * time, but only the first start with an intent reads the call's ids, joins the Agora audio
 * channel and starts the VoipCallingRepository countdown. collectCallEvents then launches one
 * main-thread coroutine for each repository flow: audio actions, mute queries, timer updates, and
 * the end and hang-up signals. An auto end, the timer's end, and either hang-up callback all call
 * stopSelf. onDestroy cancels the coroutines, stops the timer, leaves the channel and resets the
 * shared AdviceUtils flags if setup ran.
 */
package com.telvavia.phone.advice.voip

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.utils.AdviceUtils
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Keeps a VoIP call alive while its screen is away: a foreground notification, the audio channel
 * (channelId and channelToken of the start intent, joined as userLoginId), and the countdown of
 * maxDuration ("HH:MM:SS"), lengthened by an extension (updateTimer). It answers the call screen through VoipCallingRepository: audio
 * actions, mute-status requests, and an auto end, which stops it. The user's hang-up goes to the
 * call handler (VoipCallHandlerApiCall); its success tells the screen the call ended. Stopping it
 * leaves the channel, and the home asks for the consultation's review again. While it runs,
 * AdviceUtils.isVoipCallActive says a call is on.
 */
class AgoraForegroundService : Service(), VoipCallHandlerInterface {

    /**
     * SupervisorJob keeps one failing collector from cancelling the others. Dispatchers.Main means
     * muted and length are only touched on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var rtcEngine: RtcEngine? = null
    private var muted = false
    /**
     * Set by the first onStartCommand that has an intent. It makes setup run once and decides
     * whether onDestroy changes the AdviceUtils flags.
     */
    private var started = false
    private var callSessionId = 0
    private var requestId: String? = null
    /**
     * The call's total length in seconds, taken from the last accepted maxDuration. updateTimer
     * measures each new length against it.
     */
    private var length: Long? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start, repeats included, so the notification is posted before any early
        // return. Because the same NOTIFICATION_ID is reused, a repeat start replaces the existing
        // notification with one carrying the new name.
        startForeground(NOTIFICATION_ID, buildNotification(intent?.getStringExtra("astrologerName")))
        // A second start keeps the joined channel and the running collectors rather than launching
        // a duplicate set. A null intent skips setup entirely.
        if (started || intent == null) {
            return START_NOT_STICKY
        }
        started = true
        AdviceUtils.isVoipCallActive = true
        // Missing extras fall back to 0 or null. These values only feed the hang-up request body.
        callSessionId = intent.getIntExtra("callSessionId", 0)
        requestId = intent.getStringExtra("RequestId")
        val channelId = intent.getStringExtra("channelId")
        val channelToken = intent.getStringExtra("channelToken")
        val userLoginId = intent.getIntExtra("userLoginId", 0)
        // Without both values no channel is joined and rtcEngine stays null. The audio actions
        // below then only update muted and report to the repository.
        if (channelId != null && channelToken != null) {
            joinChannel(channelId, channelToken, userLoginId)
        }
        // An absent or unparsable maxDuration leaves length null. In that case no countdown starts
        // and every updateTimer value is ignored.
        length = intent.getStringExtra("maxDuration")?.let { seconds(it) }
        length?.let { VoipCallingRepository.startReverseTimer(it) }
        collectCallEvents()
        return START_NOT_STICKY
    }

    /**
     * Folds the colon-separated parts in base 60. For example, "01:30:05" gives (1*60+30)*60+5 =
     * 5405, and "30:00" gives 1800, since any number of parts works. A non-numeric part makes
     * toLong throw, and runCatching turns that into null.
     */
    private fun seconds(time: String): Long? = runCatching {
        time.split(":").map { it.trim().toLong() }.fold(0L) { total, part -> total * 60 + part }
    }.getOrNull()

    private fun joinChannel(channelId: String, token: String, uid: Int) {
        try {
            val config = RtcEngineConfig()
            config.mAppId = "YOUR_AGORA_APP_ID"
            config.mContext = applicationContext
            config.mEventHandler = object : IRtcEngineEventHandler() {}
            config.mChannelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION
            val engine = RtcEngine.create(config)
            rtcEngine = engine
            // The broadcaster role publishes this device's microphone, and autoSubscribeAudio
            // plays the other side's audio.
            val options = ChannelMediaOptions()
            options.autoSubscribeAudio = true
            options.publishMicrophoneTrack = true
            options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            engine.joinChannel(token, channelId, uid, options)
        } catch (e: Exception) {
            // Without the engine the call screen still runs its timer; the call ends from the server.
            rtcEngine = null
        }
    }

    private fun collectCallEvents() {
        // Each flow needs its own coroutine because collect suspends until the scope is cancelled.
        scope.launch {
            VoipCallingRepository.deviceConnections.collect { action -> onAudioAction(action) }
        }
        scope.launch {
            // Only a true request gets an answer. The reply is the service's own muted value,
            // which the audio actions keep current.
            VoipCallingRepository.getCurrentMuteStatus.collect { asked ->
                if (asked) VoipCallingRepository.emitGetCurrentMuteStatusService(muted)
            }
        }
        scope.launch {
            VoipCallingRepository.autoCallEndService.collect { end -> if (end) stopSelf() }
        }
        // The call screen tells each length the backend gives the call; an extension lengthens it, so the
        // countdown goes on with the minutes bought added to what is left.
        scope.launch {
            VoipCallingRepository.updateTimer.collect { maxDuration ->
                val before = length
                val after = seconds(maxDuration)
                val left = seconds(VoipCallingRepository.timeFlow.value)
                // For example, with length 1800 and an update to 2400 while 600 seconds are left,
                // the countdown restarts at 600 + 2400 - 1800 = 1200. An equal or unparsable
                // value, or a null length, leaves the running countdown alone.
                if (before != null && after != null && left != null && after != before) {
                    length = after
                    VoipCallingRepository.startReverseTimer(left + after - before)
                }
            }
        }
        scope.launch {
            VoipCallingRepository.timeEnd.collect { end -> if (end) stopSelf() }
        }
        scope.launch {
            VoipCallingRepository.callHangUpByUser.collect { hangUp -> if (hangUp) hangUp() }
        }
    }

    /**
     * Only asks the server to end the call. The service stops later, in the success or error
     * callback.
     */
    private fun hangUp() {
        val body = JsonObject()
        body.addProperty("CallSessionId", callSessionId)
        body.addProperty("RequestId", requestId)
        body.addProperty("Action", "customerCallHangUp")
        body.addProperty("Platform", "Android")
        VoipCallHandlerApiCall(this, this).getHandleVoipApiCall(body)
    }

    /**
     * Only a successful hang-up sends emitCallHangUpSuccess. The error path stops the service
     * without that signal.
     */
    override fun voipHandleCallSuccess(activeCallTimeResponse: VoipCallResponse?) {
        VoipCallingRepository.emitCallHangUpSuccess(true)
        stopSelf()
    }

    override fun voipHandleCallError(error: String?) {
        stopSelf()
    }

    private fun onAudioAction(action: AudioVoiceAction) {
        val engine = rtcEngine
        when (action) {
            AudioVoiceAction.AUDIO_BUTTON_CLICK -> {
                // Toggles the service's own state, then reports the resulting state (MUTE_AUDIO or
                // UN_MUTE_AUDIO) rather than the click.
                muted = !muted
                engine?.muteLocalAudioStream(muted)
                VoipCallingRepository.emitAudioVoiceActivity(if (muted) AudioVoiceAction.MUTE_AUDIO else AudioVoiceAction.UN_MUTE_AUDIO)
            }
            // An explicit request sets the state directly, so a repeated MUTE_AUDIO stays muted
            // instead of toggling.
            AudioVoiceAction.MUTE_AUDIO, AudioVoiceAction.UN_MUTE_AUDIO -> {
                muted = action == AudioVoiceAction.MUTE_AUDIO
                engine?.muteLocalAudioStream(muted)
                VoipCallingRepository.emitAudioVoiceActivity(action)
            }
            // Only the speaker route turns speakerphone on. The earpiece, wired and Bluetooth
            // routes all turn it off and differ only in the code they report.
            AudioVoiceAction.CONNECT_TO_SPEAKER -> route(engine, true, ROUTE_SPEAKER)
            AudioVoiceAction.CONNECT_TO_PHONE -> route(engine, false, ROUTE_EARPIECE)
            AudioVoiceAction.CONNECT_TO_WIRED -> route(engine, false, ROUTE_WIRED)
            AudioVoiceAction.CONNECT_TO_BLUETOOTH -> route(engine, false, ROUTE_BLUETOOTH)
            // Answers with the last route code the repository holds, without querying the engine.
            AudioVoiceAction.CHECK_ACTIVE_DEVICE -> VoipCallingRepository.emitCurrentRoutingDevice(
                VoipCallingRepository.currentRoutingDevice.value
            )
            AudioVoiceAction.NONE -> {}
        }
    }

    /**
     * Reports the route even when there is no engine, so the screen's route display still changes.
     */
    private fun route(engine: RtcEngine?, speaker: Boolean, routing: Int) {
        engine?.setEnableSpeakerphone(speaker)
        VoipCallingRepository.emitCurrentRoutingDevice(routing)
    }

    private fun buildNotification(astrologerName: String?): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        // Notification channels exist only from Android O onward. Creating an existing channel id
        // again does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Ongoing call", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val open = Intent(this, VoipFullScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Tapping the notification reopens the call screen. SINGLE_TOP reuses that screen if it is
        // already on top instead of stacking another.
        val contentIntent = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(astrologerName ?: "Call in progress")
            .setContentText("Call in progress")
            .setOngoing(true)
            .setContentIntent(contentIntent)
            .build()
    }

    override fun onDestroy() {
        // Cancelled first, so no repository event reaches this service once teardown has begun.
        scope.cancel()
        VoipCallingRepository.stopTimer()
        rtcEngine?.let {
            it.leaveChannel()
            // A static call that releases the engine created in joinChannel. It runs only when an
            // engine exists.
            RtcEngine.destroy()
        }
        rtcEngine = null
        // Both flags change only if setup ran, so a start that returned early never asks for a
        // review and never clears isVoipCallActive.
        if (started) AdviceUtils.shouldFetchReview = true
        if (started) AdviceUtils.isVoipCallActive = false
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 9997
        private const val CHANNEL_ID = "voip_call"
        /**
         * Route codes sent to the call screen by route(). They are public so that other code can
         * compare against them.
         */
        const val ROUTE_SPEAKER = 3
        const val ROUTE_EARPIECE = 1
        const val ROUTE_WIRED = 0
        const val ROUTE_BLUETOOTH = 5
    }
}
