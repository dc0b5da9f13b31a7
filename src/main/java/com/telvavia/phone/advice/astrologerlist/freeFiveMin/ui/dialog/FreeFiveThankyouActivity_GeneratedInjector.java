/*
 * Declares the injection entry point that Hilt_FreeFiveThankyouActivity.inject calls on its
 * generated component.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

public interface FreeFiveThankyouActivity_GeneratedInjector {
  void injectFreeFiveThankyouActivity(FreeFiveThankyouActivity freeFiveThankyouActivity);
}
