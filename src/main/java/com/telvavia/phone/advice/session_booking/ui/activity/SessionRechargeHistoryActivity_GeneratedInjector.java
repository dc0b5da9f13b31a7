package com.telvavia.phone.advice.session_booking.ui.activity;

/**
 * Its Hilt base class casts the generated component to this to inject itself.
 */
public interface SessionRechargeHistoryActivity_GeneratedInjector {
    void injectSessionRechargeHistoryActivity(SessionRechargeHistoryActivity sessionRechargeHistoryActivity);
}
