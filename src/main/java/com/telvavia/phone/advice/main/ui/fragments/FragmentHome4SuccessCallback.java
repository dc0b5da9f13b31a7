/*
 * Forwards a success result, together with a stored Kotlin Function1, to one of four static
 * FragmentHome4 handlers chosen by type; no fragment reference is kept.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import kotlin.jvm.functions.Function1;

import tasks.SuccessListener;

public final class FragmentHome4SuccessCallback implements SuccessListener {
  public final int type;
  public final Function1 callback;

  public FragmentHome4SuccessCallback(int type, Function1 callback) {
    this.type = type;
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Object obj) {
    // Types 0 to 2 select their own handlers; any other value runs onQueueStatusSuccess.
    switch (type) {
      case 0:
        FragmentHome4.onPermissionCheckSuccess(obj, callback);
        break;
      case 1:
        FragmentHome4.onQueueUpdateResult100ms(obj, callback);
        break;
      case 2:
        FragmentHome4.onQueueUpdateResult(obj, callback);
        break;
      default:
        FragmentHome4.onQueueStatusSuccess(obj, callback);
    }
  }
}
