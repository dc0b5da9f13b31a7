/*
 * Forwards LiveData values to one of four static handlers of NewThankYouActivity, picked by the
 * kind set at construction, so one class serves four observed streams.
 */
package com.telvavia.phone.advice.reDial;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class ThankYouObserver implements Observer
{
    public final int kind;
    public final NewThankYouActivity activity;

    public ThankYouObserver(NewThankYouActivity thankYouActivity, int kind) {
        this.kind = kind;
        this.activity = thankYouActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast to the type its kind expects: String for 1, Pair for 2, and Boolean
        // for 0 and for any kind other than 0 to 2; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                NewThankYouActivity.observeLoading(this.activity, (Boolean) obj);
                return;
            case 1:
                NewThankYouActivity.observeMessage(this.activity, (String) obj);
                return;
            case 2:
                NewThankYouActivity.observePairResult(this.activity, (Pair) obj);
                return;
            default:
                NewThankYouActivity.observeStatus(this.activity, (Boolean) obj);
                return;
        }
    }
}
