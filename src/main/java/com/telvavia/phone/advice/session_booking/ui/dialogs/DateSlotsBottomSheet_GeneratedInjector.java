/*
 * Implemented by the component that Hilt_DateSlotsBottomSheet casts to when it injects an
 * instance.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs;

public interface DateSlotsBottomSheet_GeneratedInjector {
  void injectDateSlotsBottomSheet(DateSlotsBottomSheet dateSlotsBottomSheet);
}
