/*
 * Injection entry point; Hilt_DailyNumerology casts its component to this type.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

public interface DailyNumerology_GeneratedInjector {

  void injectDailyNumerology(DailyNumerology DailyNumerology);
}
