/*
 * One click listener class serves many views. Each instance holds a target object and an action
 * index, and onClick uses that index to pick the static handler it calls with the target and the
 * clicked view. Indices 0 to 9 go to handlers on EPassOrderDetailsActivity, and every other index
 * goes to EPassOrderDetailsActivity$1.
 */
package com.telvavia.phone.advice.epass.activity;

import android.view.View;

public final class EPassClickDispatcher implements View.OnClickListener {
    /**
     * Set once at construction, it decides both which handler runs and which type the target must
     * have.
     */
    public final int action;
    /**
     * Passed to the handler as its first argument. Its type must match what the action expects, or
     * the cast throws ClassCastException.
     */
    public final Object target;

    public EPassClickDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    // Routes the click to the handler selected by the action index.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EPassOrderDetailsActivity.onFirstViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            case 1:
                EPassOrderDetailsActivity.onSecondViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            case 2:
                EPassOrderDetailsActivity.onThirdViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            case 3:
                EPassOrderDetailsActivity.onFourthViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            case 4:
                EPassOrderDetailsActivity.onFifthViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            case 5:
                EPassOrderDetailsActivity.onSixthViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            case 6:
                EPassOrderDetailsActivity.onSeventhViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            case 7:
                EPassOrderDetailsActivity.onEighthViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            case 8:
                EPassOrderDetailsActivity.onNinthViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            case 9:
                EPassOrderDetailsActivity.onTenthViewClick((EPassOrderDetailsActivity) this.target, view);
                return;
            // Every value outside 0 to 9, negatives included, lands here, so the target must then
            // be an EPassOrderDetailsActivity$1.
            default:
                EPassOrderDetailsActivity$1.onViewClick((EPassOrderDetailsActivity$1) this.target, view);
                return;
        }
    }
}
