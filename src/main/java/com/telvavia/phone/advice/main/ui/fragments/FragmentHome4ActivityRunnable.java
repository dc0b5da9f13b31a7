/*
 * Defers one of two FragmentHome4 actions that need both the fragment and a host activity, both
 * captured at construction.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import androidx.fragment.app.FragmentActivity;

public final class FragmentHome4ActivityRunnable implements Runnable {
  public final int type;
  public final FragmentHome4 fragment;
  public final FragmentActivity activity;

  public FragmentHome4ActivityRunnable(FragmentHome4 fragment, FragmentActivity activity, int type) {
    this.type = type;
    this.fragment = fragment;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Type 0 runs handleLowBalancePopup; any other type runs onGiftClaimConfirmed.
    switch (type) {
      case 0:
        FragmentHome4.handleLowBalancePopup(fragment, activity);
        break;
      default:
        FragmentHome4.onGiftClaimConfirmed(fragment, activity);
    }
  }
}
