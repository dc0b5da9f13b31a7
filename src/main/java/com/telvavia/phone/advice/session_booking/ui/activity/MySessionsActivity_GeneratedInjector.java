/*
 * Contract through which the activity component injects MySessionsActivity's fields.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

public interface MySessionsActivity_GeneratedInjector {
    void injectMySessionsActivity(MySessionsActivity mySessionsActivity);
}
