/*
 * Sends a click on the Panchang details screen either to the listener the activity returns from
 * onRefreshImageClick or to onBackPressed, by the id fixed at construction.
 */
package com.telvavia.phone.advice.panchang;

import android.view.View;

public final class PanchangClickListener implements View.OnClickListener {

    public final int id;
    public final PanchangDetailsActivity activity;

    public PanchangClickListener(PanchangDetailsActivity panchangDetailsActivity, int id) {
        this.id = id;
        this.activity = panchangDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // onRefreshImageClick is called anew on every click, and the View.OnClickListener
                // it returns then receives the view.
                this.activity.onRefreshImageClick().onClick(view);
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
