/*
 * Timer callback for Pinger, where kind chooses the job. Kind 0 reports a missed pong by passing a
 * SendbirdNetworkException to timeoutAction. Any other kind is the periodic tick: it sends a
 * PingCommand when one is forced or due, then replaces the pong timer with one whose handler has
 * kind 0.
 */
package app.socket

import app.chat.command.PingCommand
import app.logging2.LogTag
import logging.Logger2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import socket.DelayedStopTask
import response.ResponseListener

class PingTimeoutHandler(val owner: Pinger, val kind: Int) : ResponseListener {

    override fun onTimeout() {
        when (kind) {
            0 -> {
                Logger2.log(LogTag.PINGER, "[Pinger] sendPing timeout")
                val e = SendbirdNetworkException("sendPing timed out.", null)
                owner.timeoutAction(e)
            }
            else -> {
                Logger2.log(LogTag.PINGER, ">> Pinger::onTimeout(timer : ${owner.pingTimer})")
                // getAndSet clears the flag, so each forced ping request is used once. The flag
                // starts true in Pinger, so the first tick always pings.
                val forcedPing = owner.pingRequested.getAndSet(false)
                // Allows 500 ms of slack. With an interval of 15000 ms, a ping sent 14600 ms ago
                // gives a diff of 15100, so a new ping is sent; one sent 14400 ms ago gives 14900,
                // so the tick is skipped.
                val diff = System.currentTimeMillis() - owner.lastPingTime + 500
                if (!forcedPing && diff < owner.pingIntervalMs) {
                    Logger2.log(LogTag.PINGER, "-- skip sendPing interval=${owner.pingIntervalMs}, diff=$diff")
                } else {
                    Logger2.log(LogTag.PINGER, "[Pinger] sendPing(forcedPing: $forcedPing)")
                    val command = PingCommand(owner.context.cacheEnabled)
                    // A failed send is only logged, and the pong timer still starts.
                    try {
                        owner.sendPingAction(command)
                    } catch (e: SendbirdException) {
                        Logger2.logFormatted("Failed to send ping. e = $e")
                    }
                    // Locks the same monitor as Pinger's synchronized methods, so replacing
                    // pongTimer cannot interleave with start or stopPongTimer2.
                    synchronized(owner) {
                        Logger2.log(LogTag.PINGER, "++ startPongTimer() pongTimer: ${owner.pongTimer}")
                        owner.stopPongTimer2()
                        val timeout = owner.pongTimeoutMs.toLong()
                        DelayedStopTask("pong", timeout, timeout, false, PingTimeoutHandler(owner, 0), null).also {
                            owner.pongTimer = it
                        }.start()
                    }
                }
            }
        }
    }
}
