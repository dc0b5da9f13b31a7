package com.telvavia.phone.advice.services;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The country and the user ids as the wallet, e-pass and rating screens read them, from
 * {@link Preferences}; the five-star flags are kept in a file of their own.
 */
public class CountryUtils {

    private static final String FILE = "com.telvavia.phone.advice_CountryUtils";
    private static final String FIVE_STAR_RATED = "FiveStarRated";
    private static final String FIVE_STAR_GIVEN = "FiveStarGiven";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Short country code such as "IN"; null when none is stored. */
    public static String getCountryCode(Context context) {
        return Preferences.getCountryShortName(context);
    }

    public static String getCountryISO(Context context) {
        return Preferences.getCountryShortName(context);
    }

    public static String getCountryId(Context context) {
        return Preferences.getCountryShortName(context);
    }

    public static String getUserLoginId(Context context) {
        return Preferences.getuserLoginId(context);
    }

    public static String getuserLoginId(Context context) {
        return Preferences.getuserLoginId(context);
    }

    public static String getLoginId(Context context) {
        return Preferences.getuserLoginId(context);
    }

    public static String getUserId(Context context) {
        return Preferences.getuserLoginId(context);
    }

    /** The signed-in user's token; null for a guest. */
    public static String getUserToken(Context context) {
        return Preferences.getREAL_TOKEN(context);
    }

    public static String getFuid(Context context) {
        return Preferences.getFuId(context);
    }

    public static void saveFuid(Context context, String fuid) {
        Preferences.setFuId(context, fuid);
    }

    public static void setFiveStarRated(Context context, boolean rated) {
        prefs(context).edit().putBoolean(FIVE_STAR_RATED, rated).apply();
    }

    public static void setFiveStarGiven(Context context, boolean given) {
        prefs(context).edit().putBoolean(FIVE_STAR_GIVEN, given).apply();
    }

}
