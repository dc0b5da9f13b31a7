/*
 * Runs one of two static NewThankYouActivity methods with the message captured at construction:
 * kind 0 calls showMessage, any other kind calls showAlternateMessage. The message may be null and
 * is passed on unchanged.
 */
package com.telvavia.phone.advice.reDial;

public final class ThankYouRunnable implements Runnable
{
    public final int kind;
    public final NewThankYouActivity activity;
    public final String message;

    public ThankYouRunnable(NewThankYouActivity thankYouActivity, String str, int kind) {
        this.kind = kind;
        this.activity = thankYouActivity;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NewThankYouActivity.showMessage(this.activity, this.message);
                return;
            default:
                NewThankYouActivity.showAlternateMessage(this.activity, this.message);
        }
    }
}
