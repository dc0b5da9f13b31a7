package links;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import dynamiclink.PendingLinkResult;

/**
 * A pending dynamic link as the link service hands it over.
 */
public class PendingLinkData extends PendingLinkResult {

    public PendingLinkData(DynamicLinkData linkData) {
        super(linkData);
    }
}
