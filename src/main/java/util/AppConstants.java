package util;

import android.content.Context;

import com.telvavia.phone.advice.utils.AdviceUtils;

/**
 * Values the API call classes share: the last HTTP status stored and the user's Authorization
 * header.
 */
public class AppConstants {

    public static int responseCode;

    /** "Bearer " + the stored token, or null before any token is stored. */
    public static String getAuthentication(Context context) {
        return AdviceUtils.getBearerToken(context);
    }
}
