package utils;

import android.content.Context;

import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * Values the express pass screens share: the fixed currency sign their prices show, the connectivity
 * flags the screens refresh from their network receivers, whether recharging from the wallet is on,
 * and the user's Authorization header.
 */
public class AppConstants {

    public static final String CURRENCY_SIGN = "\u20b9";

    /** Each screen sets these from its connectivity receiver; they start true, as before any check. */
    public static boolean isConnected = true;
    public static boolean isInternetAvailable = true;

    /** Off until the app settings turn the wallet recharge of express passes on. */
    public static boolean rechargeWalletEnabled;

    /** "Bearer " + the real token, else the splash token; null before any token is stored. */
    public static String getAuthToken(Context context) {
        return CommenUtil.getTokenHeader(context);
    }

    public static String getAuthentication(Context context) {
        return CommenUtil.getTokenHeader(context);
    }
}
