/*
 * Declares a one-method contract that receives a wallet-credited gift fragment for injection; the
 * work is left to whatever class implements it.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

public interface WalletCreditedWithGiftBottomSheetDialogFragment_GeneratedInjector {
  void injectWalletCreditedWithGiftBottomSheetDialogFragment(WalletCreditedWithGiftBottomSheetDialogFragment walletCreditedWithGiftBottomSheetDialogFragment);
}
