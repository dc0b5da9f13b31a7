package apm.config

import android.content.SharedPreferences

/** The preferences file APM's feature settings are kept in. */
interface AttachmentHandler {
    val preferences: SharedPreferences
}
