package constants;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Values the express pass and e-pass screens share: the fixed currency sign their prices show, the
 * user's place in a queue as the queue screens last read it, the balance and talk-time texts of the
 * last queue joined (HTML fragments), the connectivity flags the screens refresh from their network
 * receivers, the wallet recharge switches (off until the app settings turn them on) and the device's
 * app set id.
 */
public class AppConstants {

    public static final String CURRENCY_SIGN = "\u20b9";
    public static final String CURRENCY_SYMBOL = "\u20b9";

    public static String Queue_Number = "0";
    public static String queuePosition = "0";

    public static String balanceText;
    public static String maxTalkTimeText;

    /** Each screen sets these from its connectivity receiver; they start true, as before any check. */
    public static boolean isInternetAvailable = true;
    public static boolean isNetworkAvailable = true;
    public static boolean isNetworkConnected = true;

    public static boolean isRechargeWalletFlow;
    public static boolean isWalletRechargeFlow;
    public static boolean useRechargeWallet;
    public static boolean useWalletRecharge;

    /** The app set id; null until fetchAppSetId has run. */
    public static String appSetId;

    private static final String APP_SET_ID_STORE = "app_set_id_storage";
    private static final String APP_SET_ID_KEY = "app_set_id";

    /**
     * Reads the app set id kept in the app set id store into appSetId; a device without one gets a
     * new random id, kept there for the next time.
     */
    public static void fetchAppSetId(Context context) {
        SharedPreferences store = context.getSharedPreferences(APP_SET_ID_STORE, Context.MODE_PRIVATE);
        String id = store.getString(APP_SET_ID_KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.edit().putString(APP_SET_ID_KEY, id).apply();
        }
        appSetId = id;
    }
}
