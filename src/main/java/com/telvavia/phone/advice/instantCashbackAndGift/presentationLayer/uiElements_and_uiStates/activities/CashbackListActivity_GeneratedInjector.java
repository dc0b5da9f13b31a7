package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities;

/**
 * Generated entry point for injection into a {@link CashbackListActivity}.
 */
public interface CashbackListActivity_GeneratedInjector {
  /**
   * Hilt_CashbackListActivity.inject casts its component to this interface before calling it.
   */
  void injectCashbackListActivity(CashbackListActivity cashbackListActivity);
}
