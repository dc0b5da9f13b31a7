/*
 * Declares the hook through which the component injects dependencies into a FreeFragment.
 */
package com.telvavia.phone.advice.main.ui.fragments;

public interface FreeFragment_GeneratedInjector {
  void injectFreeFragment(FreeFragment freeFragment);
}
