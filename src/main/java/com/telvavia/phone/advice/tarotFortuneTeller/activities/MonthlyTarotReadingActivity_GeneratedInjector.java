/*
 * Contract through which a component injects the fields of a MonthlyTarotReadingActivity.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities;

public interface MonthlyTarotReadingActivity_GeneratedInjector {
  void injectMonthlyTarotReadingActivity(MonthlyTarotReadingActivity monthlyTarotReadingActivity);
}
