package common;

import android.content.Context;

import com.telvavia.phone.advice.services.AuthUtils;

/**
 * Loads the signed-in user's tokens for a screen that starts on its own (from a notification or a
 * deep link): a screen calls initialize in onCreate, then reads accessToken and refreshToken to
 * decide whether a token refresh must run first.
 */
public class AppInitializer {

    /** The stored access token; null (or empty) when none is stored. */
    public static String accessToken;
    /** The stored refresh token; null (or empty) when none is stored. */
    public static String refreshToken;

    public static void initialize(Context context) {
        accessToken = AuthUtils.getAccessToken(context);
        refreshToken = AuthUtils.getRefreshToken(context);
    }
}
