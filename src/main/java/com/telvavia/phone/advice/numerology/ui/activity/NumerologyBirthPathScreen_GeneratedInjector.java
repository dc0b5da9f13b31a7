/*
 * Declares the single method through which NumerologyBirthPathScreen receives its injected
 * dependencies.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

public interface NumerologyBirthPathScreen_GeneratedInjector {
  void injectNumerologyBirthPathScreen(NumerologyBirthPathScreen numerologyBirthPathScreen);
}
