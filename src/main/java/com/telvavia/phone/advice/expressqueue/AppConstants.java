package com.telvavia.phone.advice.expressqueue;

import android.content.Context;

import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * State the queue, express pass and chat screens share: the balance and longest talk time last shown
 * when joining a queue (HTML fragments), the connectivity flag the screens refresh from their network
 * receivers, where a chat was opened from, and the user's Authorization header.
 */
public class AppConstants {

    public static String balanceText;
    public static String maxTalkTimeText;

    /** Each screen sets this from its connectivity receiver; it starts true, as before any check. */
    public static boolean isNetworkAvailable = true;

    public static boolean isFromChatListPage;
    public static boolean isFromExpressChat;

    /** "Bearer " + the real token, else the splash token; null before any token is stored. */
    public static String getAuthToken(Context context) {
        return CommenUtil.getTokenHeader(context);
    }

    public static String getAuthentication(Context context) {
        return CommenUtil.getTokenHeader(context);
    }
}
