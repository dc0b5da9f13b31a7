/*
 * Routes a view click to one of two static VedicDetailActivity handlers, chosen by the index fixed
 * when the listener is built.
 */
package com.telvavia.phone.advice.vedicLuck;

import android.view.View;

public final class VedicDetailClickListener implements View.OnClickListener {
    public final int index;
    public final VedicDetailActivity activity;

    public VedicDetailClickListener(VedicDetailActivity vedicDetailActivityActivity, int n) {
        this.index = n;
        this.activity = vedicDetailActivityActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 reaches onFirstViewClicked; every other value, including negatives, falls
        // through to onOtherViewClicked.
        switch (this.index) {
            case 0: {
                VedicDetailActivity.onFirstViewClicked(this.activity, view);
                return;
            }
        }
        VedicDetailActivity.onOtherViewClicked(this.activity, view);
    }
}
