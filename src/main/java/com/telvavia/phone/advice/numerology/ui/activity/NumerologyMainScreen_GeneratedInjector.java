/*
 * Declares the single method through which NumerologyMainScreen receives its injected
 * dependencies.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

public interface NumerologyMainScreen_GeneratedInjector {
  void injectNumerologyMainScreen(NumerologyMainScreen numerologyMainScreen);
}
