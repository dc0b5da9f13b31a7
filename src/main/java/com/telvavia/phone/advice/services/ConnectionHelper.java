package com.telvavia.phone.advice.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The screens keep CommenUtil.networkConnectionCheck from this answer before they call the API.
 */
public class ConnectionHelper {

    /**
     * True when the active network is connected or still connecting; false with no context or no
     * active network.
     */
    public static boolean isConnectedOrConnecting(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
