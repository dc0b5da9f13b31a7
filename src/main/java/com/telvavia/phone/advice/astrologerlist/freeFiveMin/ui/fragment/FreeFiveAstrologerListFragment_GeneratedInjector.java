/*
 * Declares a single method that takes a FreeFiveAstrologerListFragment, for an implementing
 * component to inject into that fragment.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment;

public interface FreeFiveAstrologerListFragment_GeneratedInjector {
  void injectFreeFiveAstrologerListFragment(
          FreeFiveAstrologerListFragment freeFiveAstrologerListFragment);
}
