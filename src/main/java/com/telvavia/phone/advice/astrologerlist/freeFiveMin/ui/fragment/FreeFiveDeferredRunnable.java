/*
 * Captures a fragment, an index, a Mainlist item and a string so an astrologer item action can run
 * later as a Runnable. run hands all four to one of two static fragment methods: kind 0 goes to
 * the item action, and any other kind goes to the consult chat/call click.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

// Dispatches an astrologer item action to the fragment, selected by kind.
public final class FreeFiveDeferredRunnable implements Runnable {

    public final int kind;
    public final FreeFiveAstrologerListFragment fragment;
    public final int index;
    public final String text;
    public final Mainlist api;

    /**
     * The parameter order here (fragment, text, index, api, kind) differs from the order run
     * passes them on (index, api, fragment, text), so check both when adding a kind.
     */
    public FreeFiveDeferredRunnable(
            FreeFiveAstrologerListFragment fragment, String text, int index, Mainlist api, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
        this.index = index;
        this.api = api;
    }

    @Override
    public final void run() {
        // Only 0 is matched exactly; every other value, negatives included, falls to the consult
        // handler.
        switch (kind) {
            case 0 -> FreeFiveAstrologerListFragment.invokeAstrologerItemAction(index, api, fragment, text);
            default -> FreeFiveAstrologerListFragment.invokeConsultPopularAstrologerChatCallClick(
                    index, api, fragment, text);
        }
    }
}
