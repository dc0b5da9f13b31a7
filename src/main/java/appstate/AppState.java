package appstate;

import android.content.Context;

import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * The signed-in state the API call classes read: the Authorization header of the user's token.
 */
public class AppState {

    /** The user's token header, else the app token header; null before any token is stored. */
    public static String getAuthToken(Context context) {
        return CommenUtil.getTokenHeader(context);
    }
}
