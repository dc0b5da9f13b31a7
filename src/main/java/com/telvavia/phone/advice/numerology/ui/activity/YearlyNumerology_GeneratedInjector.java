package com.telvavia.phone.advice.numerology.ui.activity;

/**
 * Receives the yearly screen so its injected fields can be filled in.
 */
public interface YearlyNumerology_GeneratedInjector {
  void injectYearlyNumerology(YearlyNumerology yearlyNumerology);
}
