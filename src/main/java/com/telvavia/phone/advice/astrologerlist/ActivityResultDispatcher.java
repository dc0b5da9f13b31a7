/*
 * Routes an activity result, made of a result code and an Intent, to the static handler of the
 * screen that built this dispatcher. The index picks the screen: 0 AstroListMainViewAll, 1
 * GetOfferAstrologerActivity, 2 RecommendAstroListMainViewAll, and any other value SearchAstro,
 * which registers with 3.
 */
package com.telvavia.phone.advice.astrologerlist;

import android.content.Intent;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;

import kotlin.jvm.functions.Function2;

public final class ActivityResultDispatcher implements Function2 {
    public final int index;
    public final BaseActivityMain activity;

    public ActivityResultDispatcher(BaseActivityMain activity, int index) {
        this.index=index;
        this.activity=activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The stored activity must be of the type its index casts to, or a ClassCastException is
        // thrown; p1 must be an Integer and p2 an Intent.
        switch (index) {
            case 0:
                return AstroListMainViewAll.onCwylResult((AstroListMainViewAll)activity, (Integer)p1, (Intent)p2);
            case 1:
                return GetOfferAstrologerActivity.onCwylResult((GetOfferAstrologerActivity)activity, (Integer)p1, (Intent)p2);
            case 2:
                return RecommendAstroListMainViewAll.onCwylResult((RecommendAstroListMainViewAll)activity, (Integer)p1, (Intent)p2);
            default:
                return SearchAstro.onCwylResult((SearchAstro)activity, (Integer)p1, (Intent)p2);
        }
    }
}
