package common;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * State shared by the screens and the API call classes: the Authorization header of the user's
 * token, the connectivity flags the screens refresh from their network receivers, the signed-in
 * user id, the astrologer filter last applied and the last review sent.
 */
public class AppState {

    /** Each screen sets these from its connectivity receiver; they start true, as before any check. */
    public static boolean isConnected = true;
    public static boolean isInternetAvailable = true;
    public static boolean isOnline = true;

    public static String userId;
    public static FilterFieldsForAstroList savedFilterFields;
    /** Whether the device was online when the free-consultation screen last checked. */
    public static boolean isNetworkConnected = true;
    /** The kind of offer the user picked on the recharge screen ("Cashback", "Extra Talktime", ...). */
    public static String selectedOfferType;
    /** Whether recharges currently earn cashback. */
    public static boolean isCashbackEnabled;
    /** The label of the first-recharge offer, where the backend gave one. */
    public static String firstRechargeLabel;
    public static String lastReviewText;
    public static Integer lastChatLogId;

    /**
     * The push token the live-show sign-in passes as its device id (the twin screen passes its
     * fetched FCM token there); null until a screen stores it.
     */
    public static String appName;

    /** The remote-config key whose value says whether the live-show banner is shown. */
    public static final String remoteVisibilityKey = "live_banner_visibility";

    /** "Bearer " + the real token, else the splash token; null before any token is stored. */
    public static String getAuthToken(Context context) {
        return CommenUtil.getTokenHeader(context);
    }

    public static String getAuthentication(Context context) {
        return CommenUtil.getTokenHeader(context);
    }

    /** Reads the signed-in user's login id from the preferences into userId (null when signed out). */
    public static void loadUser(Context context) {
        userId = Preferences.getuserLoginId(context);
    }

    /**
     * A wait time the server sends as text, in seconds: "45", or a clock reading "mm:ss" or
     * "hh:mm:ss" ("00:01:30" is 90). Text that is neither gives 60, the redial window's default.
     */
    public static int parseSeconds(String value) {
        if (value == null || !value.trim().matches("\\d+(:\\d+){0,2}")) {
            return 60;
        }
        int seconds = 0;
        for (String part : value.trim().split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part);
        }
        return seconds;
    }

    // The push token and the unsaved calrolix profile the calrolix section reads.
    /** The FCM token fetched by fetchFcmToken; null until the fetch succeeds. */
    public static String fcmToken;
    /** A calrolix profile filled in by a guest and not yet saved to an account; null when none. */
    public static UserUpdateRequestBody unsavedCalrolix;

    /** Fetches the FCM token into fcmToken (and the stored preference) once it arrives. */
    public static void fetchFcmToken(Context context) {
        final Context appContext = context.getApplicationContext();
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            fcmToken = token;
            Preferences.setFcmToken(appContext, token);
        });
    }
}
