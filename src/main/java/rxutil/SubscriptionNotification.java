package rxutil;

import java.io.Serializable;

/**
 * Stateless marker for a subscription signal; it carries no Subscription, and its text is fixed.
 */
public final class SubscriptionNotification implements Serializable {
   
    
    @Override
    public final String toString() {
        return "NotificationLite.Subscription[null]";
    }
}
