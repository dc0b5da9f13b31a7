/*
 * Declares the single method through which NumerologySplash receives its injected dependencies.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

public interface NumerologySplash_GeneratedInjector {
  void injectNumerologySplash(NumerologySplash numerologySplash);
}
