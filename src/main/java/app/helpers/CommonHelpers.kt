package app.helpers

import android.util.Log
import app.di3.PreferenceFactory
import logupload.LogRequestFactory

/**
 * Helpers the SDK parts share: an instance tagged by kind (the log uploader takes one as its
 * request factory), named values kept in the core preferences, and error logging.
 */
class CommonHelpers(@JvmField val kind: Int) : LogRequestFactory {

    companion object {
        /** A value stored under key in the core preferences, defaultValue until one is set. */
        @JvmStatic
        fun <T> wrapValue(defaultValue: T, key: String): PreferenceFactory.CorePreference<T> =
            PreferenceFactory.preference(defaultValue, key)

        @JvmStatic
        fun logError(tag: String, message: String, throwable: Throwable?) {
            Log.e(tag, message, throwable)
        }
    }
}
