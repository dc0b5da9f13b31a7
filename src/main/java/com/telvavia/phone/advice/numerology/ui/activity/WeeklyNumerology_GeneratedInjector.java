package com.telvavia.phone.advice.numerology.ui.activity;

/**
 * Receives the weekly screen so its injected fields can be filled in.
 */
public interface WeeklyNumerology_GeneratedInjector {
  void injectWeeklyNumerology(WeeklyNumerology weeklyNumerology);
}
