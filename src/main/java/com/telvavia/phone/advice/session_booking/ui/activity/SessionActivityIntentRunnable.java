/*
 * Runnable that passes a stored Intent to a start helper on one of two activity types, with kind
 * choosing which helper is used.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public final class SessionActivityIntentRunnable implements Runnable {

    // Selects which activity callback this instance forwards to.
    public final int kind;

    public final AppCompatActivity activity;

    /**
     * Handed unchanged to the chosen helper; this class never reads it.
     */
    public final Intent intent;

    public SessionActivityIntentRunnable(AppCompatActivity activity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // Kind 0 needs the activity to be a SessionRequestActivity and goes through
        // JuspayEventCallback. Any other kind needs a SessionRescheduledActivity. A wrong activity
        // type throws at the cast when run executes, not at construction.
        switch (this.kind) {
            case 0:
                JuspayEventCallback.postStartIntent((SessionRequestActivity) this.activity, this.intent);
                return;
            default:
                SessionRescheduledJuspayCallback.startIntentActivity((SessionRescheduledActivity) this.activity, this.intent);
                return;
        }
    }
}
