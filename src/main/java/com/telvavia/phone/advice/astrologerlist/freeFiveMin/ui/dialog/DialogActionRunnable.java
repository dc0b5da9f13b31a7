/*
 * Wraps a deferred call in a Runnable: an integer key picks which static method of the dialog
 * classes to invoke, and two untyped slots carry its arguments. The arguments are cast back to
 * their real types only when run executes.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse;

public final class DialogActionRunnable
  implements Runnable
{
  public final int key;
  public final Object obj;
  public final Object obj2;
  
  public DialogActionRunnable(int key, Object obj, Object obj2) {
    this.key = key;
    this.obj = obj;
    this.obj2 = obj2;
  }

  /**
   * Fixed to key 2, so run hands the string and the activity to the redial handler; the argument
   * order here is the reverse of the obj and obj2 slots.
   */
  public DialogActionRunnable(String consultationData, FreeFiveThankyouActivity freeFiveThankyouActivity) {
    key = 2;
    obj2 = consultationData;
    obj = freeFiveThankyouActivity;
  }
  
  @Override
  public final void run() {
    // Callers must pair each key with the types its case casts to, or a ClassCastException
    // surfaces when run executes; any key above 2 falls to the popular-astrologers fetch.
    switch(key) {
      case 0:
        FreeFiveThankyouActivity.showRotgAlertDialog((FreeFiveThankyouActivity) obj, (RechargeOnTheGoResponse) obj2);
        break;
      case 1:
        FreeFiveAstroProfileAfterRecharge.onTimerTick((FreeFiveAstroProfileAfterRecharge) obj, (TextView) obj2);
        break;
      case 2:
        FreeFiveThankyouActivity.handleRedialConsultationData((String) obj2, (FreeFiveThankyouActivity) obj);
        break;
      default:
        FreeFiveUsedBottomSheetFragment.fetchPopularAstrologers((FragmentActivity) obj, (FreeFiveUsedBottomSheetFragment) obj2);
    }
  }
}
