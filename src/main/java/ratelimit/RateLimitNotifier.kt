package ratelimit

import android.content.Context
import android.util.Log
import bugs.Bug

/**
 * Called when the server rate-limits a bug upload: the bug is kept to be sent once the limit ends.
 */
object RateLimitNotifier {
    @JvmStatic
    fun onRateLimited(bug: Bug, context: Context?) {
        Log.d("IBG-BR", "Bug " + bug.id + " is rate limited and will be sent later")
    }
}
