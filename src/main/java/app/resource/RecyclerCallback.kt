package app.resource

import android.os.Handler
import android.os.Message

/**
 * Recycles the resources posted to its handler (message 1 carries the resource).
 */
class RecyclerCallback(private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            (msg.obj as PooledMessage).recycle()
            return true
        }
        return false
    }
}
