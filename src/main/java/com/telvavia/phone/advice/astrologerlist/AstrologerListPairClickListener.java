/*
 * Binds a kotlin Pair to a click so the handler receives the pair along with the clicked view:
 * type 0 goes to onFollowClickWithPair, and any other type goes to runSetUpExtensionClick.
 */
package com.telvavia.phone.advice.astrologerlist;

import android.view.View;

import kotlin.Pair;

// Click handler carrying a Pair; type picks the action.
public final class AstrologerListPairClickListener implements View.OnClickListener {

    public final Astrologerslist astrologerslist;
    /**
     * A raw Pair, so its component types are not checked here; the receiving method must read them
     * as the types it expects.
     */
    public final Pair pair;
    public final int type;

    public AstrologerListPairClickListener(Astrologerslist fragment, Pair pair, int type) {
        this.astrologerslist = fragment;
        this.pair = pair;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                Astrologerslist.onFollowClickWithPair(astrologerslist, pair, v);
                break;
            default:
                Astrologerslist.runSetUpExtensionClick(astrologerslist, pair, v);
                break;
        }
    }
}
