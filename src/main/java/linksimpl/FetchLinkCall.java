package linksimpl;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import links.PendingLinkData;

import measurement.MeasurementBridge;

/**
 * Resolves one dynamic link URL. A long link carries its deep link in the "link" parameter; a URL
 * without one (or no URL) resolves to null. A resolved link is logged as an app open with its
 * campaign parameters.
 */
public final class FetchLinkCall {
    public final MeasurementBridge measurementBridge;
    public final String dynamicLinkUrl;

    public FetchLinkCall(MeasurementBridge measurementBridge, String dynamicLinkUrl) {
        this.measurementBridge = measurementBridge;
        this.dynamicLinkUrl = dynamicLinkUrl;
    }

    public PendingLinkData call() {
        if (dynamicLinkUrl == null || dynamicLinkUrl.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(dynamicLinkUrl);
        String deepLink = uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        if (deepLink == null || deepLink.isEmpty()) {
            return null;
        }
        int minVersion = 0;
        String amv = uri.getQueryParameter("amv");
        if (amv != null) {
            try {
                minVersion = Integer.parseInt(amv);
            } catch (NumberFormatException ignored) {
                // an unreadable minimum version is no minimum
            }
        }
        Bundle campaign = new Bundle();
        for (String key : new String[]{"utm_source", "utm_medium", "utm_campaign"}) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                campaign.putString(key.substring(4), value);
            }
        }
        if (measurementBridge != null) {
            measurementBridge.logEvent("fdl", "dynamic_link_app_open", campaign);
        }
        return new PendingLinkData(new DynamicLinkData(dynamicLinkUrl, deepLink, minVersion, System.currentTimeMillis(), campaign));
    }
}
