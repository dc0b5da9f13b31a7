/*
 * Forwards a view click to one of two static handlers on the cashback alert fragment. The handler
 * is picked by an action code fixed at construction, so one class can serve two buttons.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

import android.view.View;

public final class CashbackAlertLessThan4mClickListener implements View.OnClickListener {
  // 0 handles the close button, any other value the savings button
  public final int action;

  public final CashbackAlertLessThan4mCallChatBottomSheetDialogFragment fragment;

  public CashbackAlertLessThan4mClickListener(
      CashbackAlertLessThan4mCallChatBottomSheetDialogFragment cashbackAlertLessThan4mCallChatBottomSheetDialogFragment, int action) {
    this.action = action;
    this.fragment = cashbackAlertLessThan4mCallChatBottomSheetDialogFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Codes other than 0 fall to the default branch, so 1, 2 or -1 all reach the savings handler
    // with the same fragment and view.
    switch (action) {
      case 0:
        CashbackAlertLessThan4mCallChatBottomSheetDialogFragment.onCloseClickHandler(this.fragment, view);
        return;
      default:
        CashbackAlertLessThan4mCallChatBottomSheetDialogFragment.onSavingClickHandler(this.fragment, view);
        return;
    }
  }
}
