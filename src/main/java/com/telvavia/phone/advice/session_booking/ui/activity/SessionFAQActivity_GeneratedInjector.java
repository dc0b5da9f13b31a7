/*
 * Contract through which the activity component injects SessionFAQActivity's fields.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

public interface SessionFAQActivity_GeneratedInjector {
    void injectSessionFAQActivity(SessionFAQActivity sessionFAQActivity);
}
