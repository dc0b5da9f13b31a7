/*
 * Holds call-wide state as one process-wide object: state flows keep the latest timer text, end
 * and hang-up flags and routing device, while shared flows carry one-off events such as audio,
 * mute, device-connection and auto-end signals between senders and collectors. Most emit methods
 * launch a new coroutine on the main dispatcher so callers need not suspend, while the state-flow
 * setters assign directly. A countdown coroutine on the object's IO scope rewrites the timer text
 * each second and then raises the end flag. resetStates stops that countdown and pushes every
 * channel back to its start value, and timer start and stop share the object's lock.
 */
package com.telvavia.phone.advice.voip

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object VoipCallingRepository {
    private var job: Job? = null
    /**
     * Only the countdown runs in this scope; the SupervisorJob keeps a failing countdown from
     * cancelling the scope, so later timers can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val _timeFlow: MutableStateFlow<String> = MutableStateFlow("00:00:00")
    private val _timeEnd: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The shared flows here have no replay or buffer, so a value emitted while nothing collects is
     * dropped and a late collector never sees earlier events; each emit suspends until every
     * current collector has taken the value.
     */
    private val _playROTGAudio: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val _playTryBuyAudio: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val _getCurrentMuteStatus: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val _getCurrentMuteStatusService: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val _deviceConnections: MutableSharedFlow<AudioVoiceAction> = MutableSharedFlow()
    private val _deviceConnectionsActivity: MutableSharedFlow<AudioVoiceAction> = MutableSharedFlow()
    private val _connectedDevice: MutableSharedFlow<AudioDeviceStatus> = MutableSharedFlow()
    /**
     * State flows keep only the latest value and skip assignments equal to the current one, so
     * setting true twice notifies collectors once.
     */
    private val _callHangUpByUser: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _callApiEndSuccess: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * -1 is the start value here, and resetStates puts it back.
     */
    private val _currentRoutingDevice: MutableStateFlow<Int> = MutableStateFlow(-1)
    private val _updateTimer: MutableSharedFlow<String> = MutableSharedFlow()
    private val _autoCallEnd: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val _autoCallEndService: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val _changeFromRoutingDialog: MutableSharedFlow<Int> = MutableSharedFlow()
    private val _localAutoCallEnd: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val timeFlow: StateFlow<String>
        get() = _timeFlow
    val localAutoCallEnd: SharedFlow<Boolean>
        get() = _localAutoCallEnd

    val autoCallEnd: SharedFlow<Boolean>
        get() = _autoCallEnd
    val updateTimer: SharedFlow<String>
        get() = _updateTimer
    val autoCallEndService: SharedFlow<Boolean>
        get() = _autoCallEndService
    val timeEnd: StateFlow<Boolean>
        get() = _timeEnd
    val playROTGAudio: SharedFlow<Boolean>
        get() = _playROTGAudio
    val playTryBuyAudio: SharedFlow<Boolean>
        get() = _playTryBuyAudio
    val getCurrentMuteStatus: SharedFlow<Boolean>
        get() = _getCurrentMuteStatus
    val getCurrentMuteStatusService: SharedFlow<Boolean>
        get() = _getCurrentMuteStatusService
    val deviceConnections: SharedFlow<AudioVoiceAction>
        get() = _deviceConnections

    val deviceConnectionsActivity: SharedFlow<AudioVoiceAction>
        get() = _deviceConnectionsActivity
    val connectedDevice: SharedFlow<AudioDeviceStatus>
        get() = _connectedDevice
    val currentRoutingDevice: StateFlow<Int>
        get() = _currentRoutingDevice

    val callHangUpByUser: StateFlow<Boolean>
        get() = _callHangUpByUser

    val callApiEndSuccess: StateFlow<Boolean>
        get() = _callApiEndSuccess
    val changeFromRoutingDialog: SharedFlow<Int>
        get() = _changeFromRoutingDialog


    fun emitUpdateTimer(deviceValue: String) {
        // Launching lets a non-suspending caller emit, but the event reaches collectors only when
        // the main thread runs this coroutine, not before this method returns.
        CoroutineScope(Dispatchers.Main).launch {
            _updateTimer.emit(deviceValue)
        }
    }

    fun emitAutoCallEndService(deviceValue: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            _autoCallEndService.emit(deviceValue)
        }
    }

    fun emitAutoCallEnd(deviceValue: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            _autoCallEnd.emit(deviceValue)
        }
    }

    fun emitLocalAutoCallEnd(deviceValue: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            _localAutoCallEnd.emit(deviceValue)
        }
    }

    fun emitCurrentRoutingDevice(deviceValue: Int) {
        // Direct assignment takes effect before the method returns, unlike the launched emits.
        _currentRoutingDevice.value = deviceValue
    }

    fun emitCallHangUpByUser(callHangup: Boolean) {
        _callHangUpByUser.value = callHangup
    }

    fun emitCallHangUpSuccess(callHangup: Boolean) {
        _callApiEndSuccess.value = callHangup
    }

    fun emitPlayROTGAudio(playAudio: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            _playROTGAudio.emit(playAudio)
        }
    }
    fun emitPlayTryBuyAudio(playAudio: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            _playTryBuyAudio.emit(playAudio)
        }
    }
    fun emitGetCurrentMuteStatusService(currentMuteStatus: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            _getCurrentMuteStatusService.emit(currentMuteStatus)
        }
    }
    fun emitGetCurrentMuteStatus(currentMuteStatus: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            _getCurrentMuteStatus.emit(currentMuteStatus)
        }
    }
    fun emitAudioVoice(audioVoiceAction: AudioVoiceAction) {
        CoroutineScope(Dispatchers.Main).launch {
            _deviceConnections.emit(audioVoiceAction)
        }
    }

    fun emitAudioVoiceActivity(audioVoiceAction: AudioVoiceAction) {
        CoroutineScope(Dispatchers.Main).launch {
            _deviceConnectionsActivity.emit(audioVoiceAction)
        }
    }

    fun emitConnectedDevice(audioDeviceStatus: AudioDeviceStatus) {
        CoroutineScope(Dispatchers.Main).launch {
            _connectedDevice.emit(audioDeviceStatus)
        }
    }

    fun emitChangeFromRoutingDialog(deviceValue: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            _changeFromRoutingDialog.emit(deviceValue)
        }
    }

    fun resetStates() {
        CoroutineScope(Dispatchers.Main).launch {
            // The resets run one after another in a single coroutine, and each shared-flow emit
            // waits for current collectors, so a slow collector delays the resets after it.
            // Stopping first keeps a running countdown from overwriting the cleared timer text.
            stopTimer()
            // Collectors present now receive these defaults as ordinary events; with none
            // listening they are dropped.
            _deviceConnections.emit(AudioVoiceAction.NONE)
            _deviceConnectionsActivity.emit(AudioVoiceAction.NONE)
            _connectedDevice.emit(AudioDeviceStatus())
            _localAutoCallEnd.emit(false)
            _timeFlow.value = "00:00:00"
            _autoCallEnd.emit(false)
            _autoCallEndService.emit(false)
            _changeFromRoutingDialog.emit(-1)
            _callApiEndSuccess.value = false
            _callHangUpByUser.value = false
            _currentRoutingDevice.value = -1
            // Only here is the end flag cleared; starting a new countdown leaves it as it was.
            _timeEnd.value = false
            _playROTGAudio.emit(false)
            _playTryBuyAudio.emit(false)
            _getCurrentMuteStatus.emit(false)
        }
    }

    private fun formatTime(seconds: Long): String {
        // Splits whole seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2 and 5,
        // printed as 01:02:05; hours above 99 print with more digits.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    // Counts down once per second, publishing the remaining time until it drops below zero.
    @Synchronized
    fun startReverseTimer(initialTimeInSeconds: Long) {
        // Cancelling the previous countdown first, under the same lock, leaves at most one
        // countdown referenced by job.
        stopTimer()
        job = scope.launch {
            var remaining = initialTimeInSeconds
            // For an input N the texts N down to 0 are published and the end comes one second
            // after 0, e.g. 2 shows 00:00:02, 00:00:01, 00:00:00 and ends after three seconds; a
            // negative input publishes nothing and never sets the end flag.
            while (isActive && remaining >= 0) {
                _timeFlow.value = formatTime(remaining)
                // Cancellation by stopTimer lands here, ending the loop without setting the end
                // flag.
                delay(1000L)
                remaining--
                if (remaining < 0) {
                    // This is the object's own monitor, the same lock @Synchronized takes, so the
                    // check cannot interleave with a start or stop.
                    synchronized(this@VoipCallingRepository) {
                        // Only the current countdown publishes the end and clears the job
                        // reference, so a later stopTimer has nothing left to cancel.
                        if (job === coroutineContext[Job]) {
                            _timeFlow.value = "00:00:00"
                            _timeEnd.value = true
                            job = null
                        }
                    }
                    // The break leaves the loop.
                    break
                }
            }
        }
    }

    @Synchronized
    fun stopTimer() {
        // The cancelled countdown stops at its next suspension, so timeFlow keeps showing the last
        // value it published.
        job?.cancel()
        job = null
    }
}
