package com.telvavia.phone.advice.services;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sign-in state and small per-user flags for the screens that read them by these names: the
 * tokens, ids, name, email and country come from {@link Preferences}; the sync and live-show
 * times, the notification switch and the rating/tooltip flags are kept in a file of their own.
 */
public class AuthUtils {

    private static final String FILE = "com.telvavia.phone.advice_AuthUtils";
    private static final String LAST_SYNC_TIME = "LastSyncTime";
    private static final String LIVE_SHOW_CHECK_TIME = "LiveShowCheckTime";
    private static final String NOTIFICATION_STATUS = "NotificationStatus";
    private static final String FIVE_STAR_RATING = "FiveStarRating";
    private static final String MULTI_QUEUE_TOOLTIP_SHOWN = "MultiQueueToolTipShown";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The signed-in user's token; null for a guest. */
    public static String getAccessToken(Context context) {
        return Preferences.getREAL_TOKEN(context);
    }

    public static String getToken(Context context) {
        return Preferences.getREAL_TOKEN(context);
    }

    /** The signed-in user's Authorization header ("Bearer " + token), or null for a guest. */
    public static String getAuthToken(Context context) {
        String token = Preferences.getREAL_TOKEN(context);
        return token != null ? "Bearer " + token : null;
    }

    /** The app (splash) token, which a token refresh falls back to. */
    public static String getRefreshToken(Context context) {
        return Preferences.getAccessToken(context);
    }

    public static String getDeviceId(Context context) {
        return Preferences.getDeviceId(context);
    }

    public static String getUserId(Context context) {
        return Preferences.getuserLoginId(context);
    }

    public static String getLoginId(Context context) {
        return Preferences.getuserLoginId(context);
    }

    public static String getUserName(Context context) {
        return Preferences.getFirstname(context);
    }

    public static String getUserEmail(Context context) {
        return Preferences.getuserEmailId(context);
    }

    /** Short country code such as "IN"; null when none is stored. */
    public static String getCountryCode(Context context) {
        return Preferences.getCountryShortName(context);
    }

    public static String getSavedCountry(Context context) {
        return Preferences.getCountryName(context);
    }

    public static void saveChatLogId(Context context, int chatLogId) {
        Preferences.setChatLogId(context, chatLogId);
    }

    /** "true" or "false"; notifications count as on until switched off. */
    public static String getNotificationStatus(Context context) {
        return prefs(context).getString(NOTIFICATION_STATUS, "true");
    }

    public static void saveNotificationStatus(Context context, String status) {
        prefs(context).edit().putString(NOTIFICATION_STATUS, status).apply();
    }

    /** The formatted time of the last sync, or null before the first one. */
    public static String getLastSyncTime(Context context) {
        return prefs(context).getString(LAST_SYNC_TIME, null);
    }

    public static void saveLastSyncTime(Context context, String time) {
        prefs(context).edit().putString(LAST_SYNC_TIME, time).apply();
    }

    public static String getLiveShowCheckTime(Context context) {
        return prefs(context).getString(LIVE_SHOW_CHECK_TIME, null);
    }

    public static void setLiveShowCheckTime(Context context, String time) {
        prefs(context).edit().putString(LIVE_SHOW_CHECK_TIME, time).apply();
    }

    public static void saveFiveStarRating(Context context, boolean fiveStar) {
        prefs(context).edit().putBoolean(FIVE_STAR_RATING, fiveStar).apply();
    }

    public static void setMultiQueueToolTipShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(MULTI_QUEUE_TOOLTIP_SHOWN, shown).apply();
    }

}
