/*
 * Stand-in for the Adjust SDK's deferred deep link callback (not served by a registry): returning
 * true lets the SDK open the link.
 */
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeferredDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
