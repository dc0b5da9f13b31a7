package com.telvavia.phone.advice.session_booking.ui.activity;

/**
 * Deferred action on a SessionRescheduledActivity. Kind 0 and 1 pick the first two handlers, and
 * any other value picks performTransaction.
 */
public final class SessionRescheduledRunnable implements Runnable {

    // Selects which activity callback this instance forwards to.
    public final int kind;

    public final SessionRescheduledActivity activity;

    public SessionRescheduledRunnable(SessionRescheduledActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionRescheduledActivity$observer$4.onUserNotEnrolledGC$lambda$8(this.activity);
                return;
            case 1:
                SessionRescheduledActivity$observer$2$1$1.onCreate$lambda$7$lambda$5$lambda$3(this.activity);
                return;
            default:
                SessionRescheduledActivity$observer$2$1$1.performTransaction$lambda$6$lambda$0(this.activity);
                return;
        }
    }
}
