/*
 * Runnable that pairs a string with an activity and an action code, so a response string can be
 * handed to one of two VoipFullScreenActivity static handlers when it runs.
 */
package com.telvavia.phone.advice.voip;

public final class ActivityStringActionRunnable implements Runnable {
    public final int action;
    public final String message;
    public final VoipFullScreenActivity activity;

    public ActivityStringActionRunnable(String str, VoipFullScreenActivity voipFullScreenActivity, int i) {
        this.action = i;
        this.message = str;
        this.activity = voipFullScreenActivity;
    }

    @Override
    public final void run() {
        // Only code 0 goes to the recharge handler; any other code, such as 1 or -1, sends the
        // message to the tarot handler.
        switch (this.action) {
            case 0:
                VoipFullScreenActivity.onRechargeOnTheGoResponse(this.activity, this.message);
                break;
            default:
                VoipFullScreenActivity.onPusherTarotResponse(this.activity, this.message);
                break;
        }
    }
}
