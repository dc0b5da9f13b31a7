/*
 * Declares the method Hilt_ActiveEPassFragment calls to inject an ActiveEPassFragment.
 */
package com.telvavia.phone.advice.epass.fragment;

public interface ActiveEPassFragment_GeneratedInjector {
  void injectActiveEPassFragment(ActiveEPassFragment activeEPassFragment);
}
