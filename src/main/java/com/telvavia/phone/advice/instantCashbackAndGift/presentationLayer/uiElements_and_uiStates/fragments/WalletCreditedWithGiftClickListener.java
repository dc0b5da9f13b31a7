/*
 * Sends clicks from the wallet-credited gift sheet to its static close or consult handler. The
 * handler is chosen by an action code stored at construction, together with the fragment the
 * handler receives.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

import android.view.View;

public final class WalletCreditedWithGiftClickListener implements View.OnClickListener {
  // 0 handles the close button, any other value the consult button
  public final int action;

  public final WalletCreditedWithGiftBottomSheetDialogFragment fragment;

  public WalletCreditedWithGiftClickListener(WalletCreditedWithGiftBottomSheetDialogFragment walletCreditedWithGiftBottomSheetDialogFragment, int action) {
    this.action = action;
    this.fragment = walletCreditedWithGiftBottomSheetDialogFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Only 0 picks the close handler; any other code, say 2, falls to default and calls
    // onConsultClick.
    switch (action) {
      case 0:
        WalletCreditedWithGiftBottomSheetDialogFragment.onCloseClick(this.fragment, view);
        return;
      default:
        WalletCreditedWithGiftBottomSheetDialogFragment.onConsultClick(this.fragment, view);
        return;
    }
  }
}
