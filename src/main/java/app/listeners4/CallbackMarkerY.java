package app.listeners4;

import listeners.RechargeHistoryListener;

/**
 * Declares no methods, so implementing it adds no behaviour on its own. The screen that bears it
 * (the recharge history) is the recharge-history request's listener.
 */
public interface CallbackMarkerY extends RechargeHistoryListener {
}
