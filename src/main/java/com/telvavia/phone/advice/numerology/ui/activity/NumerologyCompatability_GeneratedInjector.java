/*
 * Declares the single method through which NumerologyCompatability receives its injected
 * dependencies.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

public interface NumerologyCompatability_GeneratedInjector {
  void injectNumerologyCompatability(NumerologyCompatability numerologyCompatability);
}
