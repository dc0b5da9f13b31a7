/*
 * Forwards an activity result to one of two MyAccountFragment handlers chosen by the type fixed at
 * construction.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class MyAccountResultCallback implements ActivityResultCallback {
  public final int type;
  public final MyAccountFragment fragment;

  public MyAccountResultCallback(MyAccountFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    // Both branches cast the result to ActivityResult, so this callback fits only contracts that
    // return that type.
    switch (type) {
      case 0:
        MyAccountFragment.onResultLauncherResult(fragment, (ActivityResult) obj);
        return;
      default:
        MyAccountFragment.onAccountLauncherResult(fragment, (ActivityResult) obj);
    }
  }
}
