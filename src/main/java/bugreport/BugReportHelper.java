package bugreport;

import app.core.InstabugFacade;

/**
 * What the session payment screen sets before it opens a bug report about an order: the report's
 * colour, the order id as the user attribute, and the order id logged as the report's tag event.
 * A null order id is skipped.
 */
public final class BugReportHelper {
    private BugReportHelper() {
    }

    public static void setPrimaryColor(int color) {
        InstabugFacade.setPrimaryColor(color);
    }

    public static void addOrderIdAttribute(String orderId) {
        if (orderId != null) {
            InstabugFacade.setUserAttribute(orderId);
        }
    }

    public static void addOrderIdTag(String orderId) {
        if (orderId != null) {
            InstabugFacade.logUserEvent("OrderId: " + orderId);
        }
    }
}
