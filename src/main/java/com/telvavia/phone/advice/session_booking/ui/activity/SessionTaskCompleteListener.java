/*
 * Completion listener for a Task yielding a String that passes the finished task to a handler on
 * one of four activity types. The class is shared across those screens, and kind selects the
 * target handler.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SessionTaskCompleteListener implements OnCompleteListener<String> {

    // Selects which activity callback this instance forwards to.
    public final int kind;

    /**
     * Typed as AppCompatActivity so one class can serve all four screens; the switch narrows it
     * with a cast.
     */
    public final AppCompatActivity activity;

    public SessionTaskCompleteListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // The mapping is 0 to SessionPaymentFailedActivity, 1 to SessionRechargeNRI, 2 to
        // SessionRequestActivity's companion, and any other value to SessionRescheduledActivity.
        // The activity passed at construction must match that kind or the cast throws when the
        // task completes. The handler, not this class, checks whether the task succeeded.
        switch (this.kind) {
            case 0:
                SessionPaymentFailedActivity.onFuidTokenComplete((SessionPaymentFailedActivity) this.activity, task);
                return;
            case 1:
                SessionRechargeNRI.onFuidTokenComplete((SessionRechargeNRI) this.activity, task);
                return;
            case 2:
                SessionRequestActivity.Companion.onFuidTaskComplete((SessionRequestActivity) this.activity, (Task) task);
                return;
            default:
                SessionRescheduledActivity.onFuidTokenComplete((SessionRescheduledActivity) this.activity, task);
                return;
        }
    }
}
