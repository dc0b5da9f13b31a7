package app.tasks6

import android.app.Activity

/** The bug report screen a sent report leaves: its activity (null once detached), and closing it. */
interface ChannelType {
    val activity: Activity?

    fun close()
}
