/*
 * Two no-argument callbacks, each left wholly to the implementer.
 */
package app.listeners4;

public interface LoyaltyNavigationListener {
    void goToWiningLoyaltyPointScreen();
    void goToUserMyLoyalty();
}
