/*
 * Wraps one deferred setup or display step of several activities as a Runnable, so it can be
 * posted, for example through runOnUiThread. The index picks the activity type and its static
 * method. Indices 0 to 5 each name a screen, and any other index runs SearchAstro.onShowAstroList;
 * SearchAstro passes 6 for this on the Enter key.
 */
package com.telvavia.phone.advice.astrologerlist;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;

public final class BaseActivityRunnable implements Runnable {
    public final int index;
    public final BaseActivityMain activity;

    public  BaseActivityRunnable(BaseActivityMain activity, int index) {
        this.index=index;
        this.activity=activity;
    }

    @Override
    public final void run() {
        // The activity must be of the type its index casts to, as with the other dispatchers.
        switch (index) {
            case 0:
                AstroListMainViewAll.initDeferred((AstroListMainViewAll)activity);
                return;
            case 1:
                FreeConsultationActivity.initActivity((FreeConsultationActivity)activity);
                return;
            case 2:
                GetOfferAstrologerActivity.runInit((GetOfferAstrologerActivity)activity);
                return;
            case 3:
                MultiQueueAstrologerActivity.initActivity((MultiQueueAstrologerActivity)activity);
                return;
            case 4:
                NewAstroListMainViewAllActivity.initFromActivity((NewAstroListMainViewAllActivity)activity);
                return;
            case 5:
                RecommendAstroListMainViewAll.initDeferred((RecommendAstroListMainViewAll)activity);
                return;
            default:
                SearchAstro.onShowAstroList((SearchAstro)activity);
                return;
        }
    }
}
