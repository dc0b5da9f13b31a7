/*
 * Defers one of two fragment actions with a stored payload; the fragment and payload are held
 * under general types and cast when run.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse;

public final class FragmentRunnable implements Runnable {
  public final int type;
  public final Object data;
  public final Fragment fragment;

  public FragmentRunnable(Fragment fragment, Object data, int type) {
    this.type = type;
    this.fragment = fragment;
    this.data = data;
  }

  @Override
  public final void run() {
    // Type 0 needs a FragmentHome4 and a RechargeOnTheGoResponse; any other type needs a
    // FreeFragment and a FragmentActivity.
    switch (type) {
      case 0:
        RechargeOnTheGoLauncher.Companion.onRotgResponse((FragmentHome4) fragment, (RechargeOnTheGoResponse) data);
        return;
      default:
        FreeFragment.onActivityAvailable((FreeFragment) fragment, (FragmentActivity) data);
    }
  }
}
