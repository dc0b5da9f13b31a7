/*
 * Contract through which the activity component injects SessionRescheduledActivity's fields.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

public interface SessionRescheduledActivity_GeneratedInjector {
    void injectSessionRescheduledActivity(SessionRescheduledActivity sessionRescheduledActivity);
}
