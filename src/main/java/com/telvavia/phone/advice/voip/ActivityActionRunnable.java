/*
 * Runnable that holds an action code and an activity, so one class can post any of four
 * VoipFullScreenActivity static actions; run dispatches on the code fixed at construction.
 */
package com.telvavia.phone.advice.voip;

public final class ActivityActionRunnable implements Runnable {
    public final int action;
    public final VoipFullScreenActivity activity;
    public ActivityActionRunnable(VoipFullScreenActivity voipFullScreenActivity, int i) {
        this.action = i;
        this.activity = voipFullScreenActivity;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 pick end call, open main activity and accept; any other value, negative
        // ones included, falls to reject, so 3 or 7 both reject the call.
        switch (action) {
            case 0:
                VoipFullScreenActivity.clickEndCallButton(activity);
                break;
            case 1:
                VoipFullScreenActivity.navigateToMainActivity(activity);
                break;
            case 2:
                VoipFullScreenActivity.clickAcceptButton(activity);
                break;
            default:
                VoipFullScreenActivity.clickRejectButton(activity);
                break;
        }
    }
}
