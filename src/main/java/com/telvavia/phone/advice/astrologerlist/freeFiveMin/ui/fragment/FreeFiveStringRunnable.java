/*
 * Defers a fragment call that needs one string. The constructor captures fragment, text and kind.
 * run forwards the text unchanged to one of nine static fragment handlers: kinds 0 to 7 are
 * matched explicitly, and any other value goes to handleTextResponse. Because the string is
 * captured, the action runs with the value given at creation.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment;

// Runs a fragment action that takes a string, selected by kind.
public final class FreeFiveStringRunnable implements Runnable {

    public final int kind;
    public final FreeFiveAstrologerListFragment fragment;
    public final String text;

    public FreeFiveStringRunnable(FreeFiveAstrologerListFragment fragment, String text, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // Nothing here parses or checks the text, so an empty or null string reaches the handler
        // as is. An out-of-range kind, such as 9 or -1, silently runs handleTextResponse.
        switch (kind) {
            case 0 -> FreeFiveAstrologerListFragment.forwardPromoStatus(fragment, text);
            case 1 -> FreeFiveAstrologerListFragment.applyTextUpdate(fragment, text);
            case 2 -> FreeFiveAstrologerListFragment.handleTextPayload(fragment, text);
            case 3 -> FreeFiveAstrologerListFragment.handlePusherEventData(fragment, text);
            case 4 -> FreeFiveAstrologerListFragment.applyUserQueueData(fragment, text);
            case 5 -> FreeFiveAstrologerListFragment.invokeRechargeOnTheGoResponse(
                    fragment, text);
            case 6 -> FreeFiveAstrologerListFragment.forwardNewChatStatus(fragment, text);
            case 7 -> FreeFiveAstrologerListFragment.invokeRedialConsultationResponse(
                    fragment, text);
            default -> FreeFiveAstrologerListFragment.handleTextResponse(fragment, text);
        }
    }
}
