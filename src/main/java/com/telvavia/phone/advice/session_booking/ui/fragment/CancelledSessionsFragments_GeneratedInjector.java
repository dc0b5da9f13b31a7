/*
 * Implemented by the component that Hilt_CancelledSessionsFragments casts to when it injects an
 * instance.
 */
package com.telvavia.phone.advice.session_booking.ui.fragment;

public interface CancelledSessionsFragments_GeneratedInjector {
  void injectCancelledSessionsFragments(CancelledSessionsFragments cancelledSessionsFragments);
}
