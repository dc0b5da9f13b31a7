package com.telvavia.phone.advice.utils;

import android.content.Context;

/**
 * The Authorization header of the current user, as the loyalty and CleverTap calls send it.
 */
public class CurrentUserId {

    /** "Bearer " + the user token, else the app token; null when neither is stored. */
    public static String getBearerToken(Context context) {
        return CommenUtil.getTokenHeader(context);
    }
}
