package com.telvavia.phone.advice.panchang.fragments

import android.app.Activity
import app.lifecycle2.ActivityLifecycleListener
import app.timing.TimeStamp

/**
 * A main-thread task of the screen loading callbacks, chosen by [kind]. Kind 16 is posted at the
 * front of the main queue at pre-draw (below API 29, where no draw callback exists): when it runs
 * the activity has drawn, and [owner] is told so, stamped now.
 */
class FragmentTask(
    private val kind: Int,
    private val owner: Any?,
    private val target: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            16 -> (owner as ActivityLifecycleListener).onActivityDrawn(target as Activity, TimeStamp(3))
        }
    }
}
