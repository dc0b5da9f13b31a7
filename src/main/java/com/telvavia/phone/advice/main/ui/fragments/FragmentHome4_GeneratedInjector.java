/*
 * Declares the hook through which the component injects dependencies into a FragmentHome4.
 */
package com.telvavia.phone.advice.main.ui.fragments;

public interface FragmentHome4_GeneratedInjector {
  void injectFragmentHome4(FragmentHome4 fragmentHome4);
}
