package util;

import android.content.Context;

import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * The signed-in state the API call classes read: the Authorization header of the user's token.
 */
public class AppState {

    /** "Bearer " + the real token, else the splash token; null before any token is stored. */
    public static String getAuthToken(Context context) {
        return CommenUtil.getTokenHeader(context);
    }

    /** "Bearer " + the real token, else the splash token; null before any token is stored. */
    public static String getAuthentication(Context context) {
        return CommenUtil.getTokenHeader(context);
    }
}
