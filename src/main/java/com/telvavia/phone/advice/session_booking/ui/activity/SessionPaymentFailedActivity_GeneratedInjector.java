/*
 * Contract through which the activity component injects SessionPaymentFailedActivity's fields.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

public interface SessionPaymentFailedActivity_GeneratedInjector {
    void injectSessionPaymentFailedActivity(SessionPaymentFailedActivity sessionPaymentFailedActivity);
}
