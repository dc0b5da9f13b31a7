package extractors

import android.content.Context

/**
 * Reads one value of the running app or device from a context, as text ("" when unknown).
 */
interface ContextValueExtractor {
    fun b(context: Context): String
}
