package app.socket

import app.chat.command.PingCommand
import com.sendbird.android.exception.SendbirdException
import app.lambda.SessionContext
import app.logging2.LogTag
import logging.Logger2
import socket.DelayedStopTask
import java.util.concurrent.atomic.AtomicBoolean

class Pinger(
    val context: SessionContext,
    val pingIntervalMs: Int,
    val pongTimeoutMs: Int,
    val sendPingAction: (PingCommand) -> Unit,
    val timeoutAction: (SendbirdException) -> Unit,
) {
    var pingTimer: DelayedStopTask? = null

    var lastPingTime = 0L
    var pongTimer: DelayedStopTask? = null
    /**
     * Starts true so the first tick pings whatever the interval.
     */
    val pingRequested = AtomicBoolean(true)

    /**
     * Starts pinging: a timer ticks at once and then every ping interval, and each tick (the
     * handler's kind 1) pings when one is due; a running timer is replaced.
     */
    @Synchronized
    fun start() {
        pingTimer?.stop(true)
        val interval = pingIntervalMs.toLong()
        pingTimer = DelayedStopTask("pinger", 0L, interval, true, PingTimeoutHandler(this, 1)).also { it.start() }
    }

    /**
     * Shares the Pinger monitor with the pong timer start in PingTimeoutHandler.
     */
    @Synchronized
    fun stopPongTimer2() {
        Logger2.log(LogTag.PINGER, "++ stopPongTimer() pongTimer: $pongTimer")

        pongTimer?.let {
            it.stop(true)
        }

        // Cleared so the field never points at a stopped timer.
        pongTimer = null
    }
}
