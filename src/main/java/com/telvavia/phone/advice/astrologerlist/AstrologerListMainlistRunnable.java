/*
 * Captures a fragment, a list item, its position and a string so that a consult action can run
 * later as a Runnable. Type 0 calls runConsultPopularAstrologerChatCallClick and any other type
 * calls handleConsultJoinPopupClick; both receive the same four values in the same order.
 */
package com.telvavia.phone.advice.astrologerlist;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

// Runs one of the Astrologerslist consult tasks for a list item, picked by type.
public final class AstrologerListMainlistRunnable implements Runnable {

    public final Astrologerslist astrologerslist;
    public final String value;
    public final int index;
    public final Mainlist mainlist;
    public final int type;

    public AstrologerListMainlistRunnable(Astrologerslist fragment, String value,
                                          int index, Mainlist mainlist, int type) {
        this.astrologerslist = fragment;
        this.value = value;
        this.index = index;
        this.mainlist = mainlist;
        this.type = type;
    }

    @Override public void run() {
        switch (type) {
            case 0:
                // The target takes the index and the item first and the fragment third, unlike the
                // fragment-first order of the sibling runnables; keep this order if the signature
                // changes.
                Astrologerslist.runConsultPopularAstrologerChatCallClick(
                        index, mainlist, astrologerslist, value);
                break;
            default:
                Astrologerslist.handleConsultJoinPopupClick(
                        index, mainlist, astrologerslist, value);
                break;
        }
    }
}
