/*
 * Resolves each given string resource ID, in order, into resourceStrings at the same index.
 */
package app.datetime

import android.content.Context

class ResourceStrings(val context: Context, vararg sRID: Int) {
    val resourceStrings: Array<String> = Array(sRID.size) { "" }

    init {
        for (i in sRID.indices) {
            resourceStrings[i] = context.getString(sRID[i])
        }
    }
}
