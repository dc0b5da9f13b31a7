/*
 * Runs one of fourteen FragmentHome4 actions against the stored fragment, picked by the integer
 * type fixed at construction, so one Runnable class can be posted for many deferred tasks.
 */
package com.telvavia.phone.advice.main.ui.fragments;

public final class FragmentHome4ActionRunnable implements Runnable {
  public final int type;
  public final FragmentHome4 fragment;

  public FragmentHome4ActionRunnable(FragmentHome4 fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // Types 0 to 12 each map to their own action; any other value, negative or above 12, falls
    // through to onFreedomFiveClick, so a new action needs its own case before default.
    switch (type) {
      case 0:
        // Each run builds a fresh FragmentHome4ObserverLambda6 around the fragment and also passes
        // the fragment to scrollToLastItem.
        new FragmentHome4ObserverLambda6(fragment).scrollToLastItem(fragment);
        break;
      case 1:
        FragmentHome4.showCallUpdateAutoDialog(fragment);
        break;
      case 2:
        FragmentHome4.triggerLeaveExitView(fragment);
        break;
      case 3:
        FragmentHome4.refreshListApi(fragment);
        break;
      case 4:
        FragmentHome4.onRetryPayment(fragment);
        break;
      case 5:
        FragmentHome4.forwardMultiQueueResult(fragment);
        break;
      case 6:
        FragmentHome4.forwardPopUpConfirmation(fragment);
        break;
      case 7:
        FragmentHome4.onBookingRefresh(fragment);
        break;
      case 8:
        FragmentHome4.triggerSetAppAsHomeActivity(fragment);
        break;
      case 9:
        FragmentHome4.onCaptureScreenLogic(fragment);
        break;
      case 10:
        FragmentHome4.onNewQueuePopShown(fragment);
        break;
      case 11:
        FragmentHome4.handleSmartChatJioCall(fragment);
        break;
      case 12:
        FragmentHome4.openChatPackage(fragment);
        break;
      default:
        FragmentHome4.onFreedomFiveClick(fragment);
    }
  }
}
