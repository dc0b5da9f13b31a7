package com.telvavia.phone.advice.session_booking.ui.activity;

/**
 * Deferred action on a SessionRequestActivity. Kind 0 and 1 pick the first two handlers, and any
 * other value picks performTransaction.
 */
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
        switch (this.kind) {
            case 0:
                SessionRequestActivity$observer$4.onExpert$lambda$9$lambda$7(this.activity);
                return;
            case 1:
                SessionRequestActivity$observer$2$1$1.start$lambda$7$lambda$4$lambda$2(this.activity);
                return;
            default:
                SessionRequestActivity$observer$2$1$1.performTransaction$lambda$6$lambda$0(this.activity);
                return;
        }
    }
}
