/*
 * One no-argument callback; the implementer supplies any state it needs.
 */
package app.listeners4;

public interface LowBalanceListener {
    void onLowBalance();
}
