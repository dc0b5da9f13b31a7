/*
 * One callback passing a single int rating value to the implementer.
 */
package app.listeners4;

public interface RateAppListener {
    void onUserClickRateApp(int rateNumber);
}
