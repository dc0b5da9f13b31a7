/*
 * Timer tick that posts the scroll runnable to the handler's thread instead of running it
 * directly.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.os.Handler
import java.util.TimerTask

class BannerScrollTask(private val handler: Handler, private val scrollRunnable: Runnable) :
    TimerTask() {
    override fun run() {
        handler.post(scrollRunnable)
    }
}
