/*
 * Adapts FragmentHome4 to four callback interfaces at once, so one object can serve as banner
 * listener, task-completion listener, error-dismiss listener or activity-result callback. Only
 * onActivityResult and onErrorDismiss look at the type; banner clicks and task completions ignore
 * it and always reach the same handler.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telvavia.phone.advice.main.ui.callback.HomeBannerClickListener;
import com.telvavia.phone.advice.utils.ErrorDismissListener;

import java.util.Map;

public final class FragmentHome4CallbackAdapter implements HomeBannerClickListener, OnCompleteListener, ErrorDismissListener, ActivityResultCallback {
  public final int type;
  public final FragmentHome4 fragment;

  public FragmentHome4CallbackAdapter(FragmentHome4 fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public void onActivityResult(Object result) {
    // Types 4 and 7 and the default cast the result to ActivityResult, while 5 and 6 cast it to a
    // Map of permission results, so the type must match the launcher contract or the cast fails.
    switch (type) {
      case 4:
        FragmentHome4.onUpdateAppResult(fragment, (ActivityResult) result);
        return;
      case 5:
        FragmentHome4.onLiveShowPermissionResult(fragment, (Map) result);
        return;
      case 6:
        FragmentHome4.onPermissionResult(fragment, (Map) result);
        return;
      case 7:
        FragmentHome4.onMultiQueueRechargeResult(fragment, (ActivityResult) result);
        return;
      default:
        FragmentHome4.onExpressPayResult(fragment, (ActivityResult) result);
        return;
    }
  }

  @Override
  public void onBannerItemClick() {
    FragmentHome4.setupBannerAdapter(fragment);
  }

  @Override
  public void onComplete(Task task) {
    FragmentHome4.handleReviewFlow(fragment, task);
  }

  @Override
  public void onErrorDismiss() {
    // Type 2 reports the Jio dialog dismissal; every other type is handled as a loading dismissal.
    switch (type) {
      case 2:
        FragmentHome4.onJioDialogDismissed(fragment);
        break;
      default:
        FragmentHome4.onLoadingDismissed(fragment);
    }
  }
}
