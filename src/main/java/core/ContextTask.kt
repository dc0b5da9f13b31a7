package core

import android.content.Context

/** Work that needs a live context, run in the background; kind 0 (plan features) binds the core's store to it. */
class ContextTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) CoreServiceLocator.init(context)
    }
}
