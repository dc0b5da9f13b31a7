package common;

import android.os.Bundle;
import android.util.Log;

import app.holder.SdkSettings;

/** Small helpers of the SDK's event, socket and locale code. */
public final class Helpers {

    private Helpers() {
    }

    /** A bundle holding one string. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The message followed by the code in brackets, e.g. "closed by server. [1006]". */
    public static String numberedMessage(int code, String message) {
        return message + "[" + code + "]";
    }

    /** The SDK's settings, which callers change in place (locale, ...). */
    public static SdkSettings settings() {
        return SdkSettings.getInstance();
    }

    /** Throws when a required value is missing. */
    public static Object checkValue(Object value) {
        if (value == null) {
            throw new NullPointerException("value is null");
        }
        return value;
    }

    /** Logs the prefix followed by the cause's message. */
    public static void logError(String tag, StringBuilder prefix, Throwable error) {
        prefix.append(error == null ? null : error.getMessage());
        Log.e(tag, prefix.toString(), error);
    }
}
