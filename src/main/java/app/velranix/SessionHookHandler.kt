package app.velranix

import android.content.Context

/**
 * A hook run with the app's context and one value, handed on as it came; what it returns is the
 * hook's result.
 */
fun interface SessionHookHandler {
    fun execute(context: Context, value: Any?): Any?
}
