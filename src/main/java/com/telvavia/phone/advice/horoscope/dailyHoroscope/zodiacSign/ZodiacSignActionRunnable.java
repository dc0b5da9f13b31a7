/*
 * Calls one of thirteen static methods of ZodiacSignActivity, chosen by the integer fixed at
 * construction, and passes the stored activity as the only argument. One Runnable class therefore
 * stands in for many separate action bodies. Each instance is bound to one activity and one id for
 * its whole life, because both fields are final.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign;

/**
 * Runs one of the activity's posted actions, chosen by {@link #actionId}.
 */
public final class ZodiacSignActionRunnable implements Runnable {

    /**
     * Values 0 to 11 each pick their own method. Every other value, including any negative one,
     * falls through to the default branch.
     */
    public final int actionId;
    public final ZodiacSignActivity activity;

    public ZodiacSignActionRunnable(ZodiacSignActivity zodiacSignActivity, int actionId) {
        this.actionId = actionId;
        this.activity = zodiacSignActivity;
    }

    @Override
    public final void run() {

        switch (this.actionId) {
            case 0:
                ZodiacSignActivity.runFirstAction(this.activity);
                return;
            case 1:
                ZodiacSignActivity.runSecondAction(this.activity);
                return;
            case 2:
                ZodiacSignActivity.runThirdAction(this.activity);
                return;
            case 3:
                ZodiacSignActivity.runFourthAction(this.activity);
                return;
            case 4:
                ZodiacSignActivity.runFifthAction(this.activity);
                return;
            case 5:
                ZodiacSignActivity.runSixthAction(this.activity);
                return;
            case 6:
                ZodiacSignActivity.runSeventhAction(this.activity);
                return;
            case 7:
                ZodiacSignActivity.runEighthAction(this.activity);
                return;
            case 8:
                ZodiacSignActivity.runNinthAction(this.activity);
                return;
            case 9:
                ZodiacSignActivity.runTenthAction(this.activity);
                return;
            case 10:
                ZodiacSignActivity.runEleventhAction(this.activity);
                return;
            case 11:
                ZodiacSignActivity.runTwelfthAction(this.activity);
                return;
            // Any id outside 0..11 ends up here. For example, 12, 99 and -1 all run
            // runThirteenthAction, so an id out of range runs this action instead of throwing.
            default:
                ZodiacSignActivity.runThirteenthAction(this.activity);
                return;
        }
    }
}
