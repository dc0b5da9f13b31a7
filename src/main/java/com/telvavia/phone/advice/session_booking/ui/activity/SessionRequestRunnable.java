/*
 * Runnable that posts one of three deferred actions back to SessionRequestActivity: hiding a
 * loader or fetching the order summary.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

public final class SessionRequestRunnable implements Runnable {

    // Selects which activity callback this instance forwards to.
    public final int kind;

    public final SessionRequestActivity activity;

    public SessionRequestRunnable(SessionRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 uses the order-summary observer's hideLoader and kind 1 uses
        // JuspayEventCallback's. Every other value, including negatives, fetches the order
        // summary.
        switch (this.kind) {
            case 0:
                SessionOrderSummaryObserver.hideLoader(this.activity);
                return;
            case 1:
                JuspayEventCallback.postHideLoader(this.activity);
                return;
            default:
                JuspayEventCallback.postFetchOrderSummary(this.activity);
                return;
        }
    }
}
