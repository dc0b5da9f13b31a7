package com.telvavia.phone.advice.services;

import android.content.Context;

/**
 * Network checks the express pass screens make before they call the API.
 */
public class ConnectionUtils {

    /**
     * True when the active network is connected or still connecting; false with no context or no
     * active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        return ConnectionHelper.isConnectedOrConnecting(context);
    }

    /** The same check as isNetworkAvailable. */
    public static boolean isInternetConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
