/*
 * Dispatches clicks from the feedback sheet to its static close or submit handler, based on an
 * action code set when the listener is built. The stored fragment is handed on unchanged.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
  // 0 handles the close button, any other value the submit button
  public final int action;

  public final FeedbackBottomSheetDialogFragment fragment;

  public FeedbackClickListener(FeedbackBottomSheetDialogFragment feedbackBottomSheetDialogFragment,
      int action) {
    this.action = action;
    this.fragment = feedbackBottomSheetDialogFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Action 0 reaches onCloseClick; every other value, for example 1, reaches onSubmitClick.
    switch (action) {
      case 0:
        FeedbackBottomSheetDialogFragment.onCloseClick(this.fragment, view);
        return;
      default:
        FeedbackBottomSheetDialogFragment.onSubmitClick(this.fragment, view);
        return;
    }
  }
}
