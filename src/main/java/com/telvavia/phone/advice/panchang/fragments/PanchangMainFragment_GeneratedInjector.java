/*
 * Declares the single method through which a PanchangMainFragment gets injected.
 */
package com.telvavia.phone.advice.panchang.fragments;

public interface PanchangMainFragment_GeneratedInjector {
   void injectPanchangMainFragment(PanchangMainFragment fragment);
}
