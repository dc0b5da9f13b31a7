/*
 * Forwards a view click to the close or savings handler of the cashback alert fragment, chosen
 * once by the action code given to the constructor. Both handlers are static and take the fragment
 * and the clicked view.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

import android.view.View;

public final class CashbackAlertMoreThan4mClickListener implements View.OnClickListener {
  // 0 handles the close button, any other value the savings button
  public final int action;

  public final CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment fragment;

  public CashbackAlertMoreThan4mClickListener(
      CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment cashbackAlertMoreThan4mCallChatBottomSheetDialogFragment, int action) {
    this.action = action;
    this.fragment = cashbackAlertMoreThan4mCallChatBottomSheetDialogFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // No case besides 0 exists, so any other code, such as 1, ends in onSavingsClicked.
    switch (action) {
      case 0:
        CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment.onCloseClicked(this.fragment, view);
        return;
      default:
        CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment.onSavingsClicked(this.fragment, view);
        return;
    }
  }
}
