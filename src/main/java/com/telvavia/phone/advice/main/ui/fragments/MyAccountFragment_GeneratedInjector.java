/*
 * Declares the hook through which the component injects dependencies into a MyAccountFragment.
 */
package com.telvavia.phone.advice.main.ui.fragments;

public interface MyAccountFragment_GeneratedInjector {
  void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
