package util;

import android.content.Context;

import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * Values the API call classes share: the last HTTP status stored and the user's Authorization
 * header.
 */
public class AppConstants {

    public static int responseCode;

    /** The user's token header, else the app token header; null before any token is stored. */
    public static String getAuthentication(Context context) {
        return CommenUtil.getTokenHeader(context);
    }
}
