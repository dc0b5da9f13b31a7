/*
 * Defers delivery of a response string to one of four FragmentHome4 handlers, chosen by type, so
 * the handling can be posted to run later.
 */
package com.telvavia.phone.advice.main.ui.fragments;

public final class FragmentHome4StringRunnable implements Runnable {
  public final int type;
  public final String text;
  public final FragmentHome4 fragment;

  public FragmentHome4StringRunnable(FragmentHome4 fragment, String text, int type) {
    this.type = type;
    this.fragment = fragment;
    this.text = text;
  }

  /**
   * Same result as the other constructor with its first two arguments swapped.
   */
  public FragmentHome4StringRunnable(String text, FragmentHome4 fragment, int type) {
    this.type = type;
    this.text = text;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // Types 0 to 2 pick their own handlers; any other value goes to onPendingPaymentResponse.
    switch (type) {
      case 0:
        FragmentHome4.onPusherRedialConsultationResponse(fragment, text);
        break;
      case 1:
        FragmentHome4.onPusherFreedomStarterResponse(fragment, text);
        break;
      case 2:
        FragmentHome4.onUpdatePusherStatusResponse(fragment, text);
        break;
      default:
        FragmentHome4.onPendingPaymentResponse(fragment, text);
    }
  }
}
