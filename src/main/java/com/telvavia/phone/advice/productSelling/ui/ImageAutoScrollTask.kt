/*
 * Timer task that hands a scroll runnable to a Handler on each tick.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.os.Handler
import java.util.TimerTask

class ImageAutoScrollTask(private val handler: Handler, private val scrollRunnable: Runnable) : TimerTask() {
    override fun run() {
        // TimerTask runs on the Timer's thread; posting moves the scroll onto the handler's
        // thread.
        handler.post(scrollRunnable)
    }
}
