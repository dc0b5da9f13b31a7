/*
 * Declares the injection entry point that Hilt_FreeFiveUsedBottomSheetFragment.inject casts its
 * generated component to and then calls.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

public interface FreeFiveUsedBottomSheetFragment_GeneratedInjector {
  void injectFreeFiveUsedBottomSheetFragment(FreeFiveUsedBottomSheetFragment freeFiveUsedBottomSheetFragment);
}
