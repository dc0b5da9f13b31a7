/*
 * One callback with a pack id, a coin count, a boxed amount that may be null, and a currency.
 */
package app.listeners4;

public interface RechargePackListener {
    void selectedRechargePack(int packId, int packCoins, Double packAmount, String packCurrency);
}
