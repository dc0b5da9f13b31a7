package prefs

import android.content.Context
import com.telvavia.phone.advice.services.Preferences

/**
 * The signed-in user's tokens from the app preferences; null when not signed in or without a context.
 */
object PreferenceUtils {
    @JvmStatic
    fun getUserToken(context: Context?): String? = if (context == null) null else Preferences.getREAL_TOKEN(context)

    @JvmStatic
    fun getAccessToken(context: Context?): String? = Preferences.getAccessToken(context)
}
