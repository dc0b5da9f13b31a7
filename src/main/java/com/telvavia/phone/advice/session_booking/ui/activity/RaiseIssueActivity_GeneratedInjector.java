/*
 * Contract through which the activity component injects RaiseIssueActivity's fields.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

public interface RaiseIssueActivity_GeneratedInjector {
    void injectRaiseIssueActivity(RaiseIssueActivity raiseIssueActivity);
}
