/*
 * Declares the method Hilt_ExpireEPassFragment calls to inject an ExpireEPassFragment.
 */
package com.telvavia.phone.advice.epass.fragment;

public interface ExpireEPassFragment_GeneratedInjector {
  void injectExpireEPassFragment(ExpireEPassFragment expireEPassFragment);
}
