package dynamiclink;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

/**
 * A resolved dynamic link: its data, or null when there was no link to resolve.
 */
public class PendingLinkResult {
    public final DynamicLinkData linkData;

    public PendingLinkResult(DynamicLinkData linkData) {
        this.linkData = linkData;
    }

    /** The deep link the dynamic link leads to; null when there is none. */
    public Uri getLink() {
        if (linkData == null || linkData.getDeepLink() == null) {
            return null;
        }
        return Uri.parse(linkData.getDeepLink());
    }

    public long getClickTimestamp() {
        return linkData == null ? 0L : linkData.getClickTimestamp();
    }

    public Bundle getExtensions() {
        return linkData == null ? new Bundle() : linkData.getExtensionBundle();
    }
}
