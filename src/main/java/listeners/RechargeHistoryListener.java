package listeners;

/**
 * Marks the screen that asks for the recharge history; the call class hands its answers to that
 * screen (RecargHistory.onHistoryLoaded).
 */
public interface RechargeHistoryListener {
}
