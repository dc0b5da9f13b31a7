/*
 * Contract through which the activity component injects PendingPaymentsActivity's fields.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

public interface PendingPaymentsActivity_GeneratedInjector {
    void injectPendingPaymentsActivity(PendingPaymentsActivity pendingPaymentsActivity);
}
