/*
 * Lets one Runnable class stand for twenty-six no-argument Astrologerslist actions, so the caller
 * picks the action by passing a type code when the task is built. run switches on the code once
 * and calls the matching static method with the stored fragment. Codes 0 to 24 each have their own
 * method, and every other code, including negatives, runs runRecommendError. Pairs of codes that
 * lead to similarly named methods, such as 8 and 9 or 17 and 18, are still distinct calls.
 */
package com.telvavia.phone.advice.astrologerlist;

// Runs one of the Astrologerslist tasks, picked by type.
public final class AstrologerListRunnable implements Runnable {

    public final Astrologerslist astrologerslist;
    /**
     * Fixed at construction. The mapping is positional, so renumbering a case changes the action
     * for every caller that passes that number.
     */
    public final int type;

    public AstrologerListRunnable(Astrologerslist fragment, int type) {
        this.astrologerslist = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        // Example: type 12 calls runOnStop, and type 25 or -1 calls runRecommendError, because
        // nothing checks the range.
        switch (type) {
            case 0:
                Astrologerslist.runLoadAstroStatusOnce(astrologerslist);
                break;
            case 1:
                Astrologerslist.runLoadAstroStatusSecond(astrologerslist);
                break;
            case 2:
                Astrologerslist.runLoadAstroStatusLate(astrologerslist);
                break;
            case 3:
                Astrologerslist.callLoadAstroStatus(astrologerslist);
                break;
            case 4:
                Astrologerslist.handleFilterChange(astrologerslist);
                break;
            case 5:
                Astrologerslist.runAstrolistBrifV2Error(astrologerslist);
                break;
            case 6:
                Astrologerslist.callLeaveQueueExit2(astrologerslist);
                break;
            case 7:
                Astrologerslist.invokeActiveCallChatApi(astrologerslist);
                break;
            case 8:
                Astrologerslist.handleUserCampaignSuccess(astrologerslist);
                break;
            case 9:
                Astrologerslist.runUserCampaignSuccess(astrologerslist);
                break;
            case 10:
                Astrologerslist.runGetAllMultiAstrologerResponseAgain(astrologerslist);
                break;
            case 11:
                Astrologerslist.runGetAllMultiAstrologerResponse(astrologerslist);
                break;
            case 12:
                Astrologerslist.runOnStop(astrologerslist);
                break;
            case 13:
                Astrologerslist.onRecommendSuccess(astrologerslist);
                break;
            case 14:
                Astrologerslist.runRecommendSuccess(astrologerslist);
                break;
            case 15:
                Astrologerslist.runSetCleverTapRedirection(astrologerslist);
                break;
            case 16:
                Astrologerslist.runLoadData(astrologerslist);
                break;
            case 17:
                Astrologerslist.runAstrolistBrifV2SuccessFirst(astrologerslist);
                break;
            case 18:
                Astrologerslist.runAstrolistBrifV2Success(astrologerslist);
                break;
            case 19:
                Astrologerslist.runNewLoadAstroStatus(astrologerslist);
                break;
            case 20:
                Astrologerslist.runNewLoadAstroStatusRefresh(astrologerslist);
                break;
            case 21:
                Astrologerslist.runPopUpForDIDUserConfirmationResponse(astrologerslist);
                break;
            case 22:
                Astrologerslist.runHandlerFreeTryBuy(astrologerslist);
                break;
            case 23:
                Astrologerslist.runHandlerPusherEstimate(astrologerslist);
                break;
            case 24:
                Astrologerslist.runLoadDataForSearchText(astrologerslist);
                break;
            // Catches every code not listed above, so a mistyped type runs runRecommendError
            // instead of failing.
            default:
                Astrologerslist.runRecommendError(astrologerslist);
                break;
        }
    }
}
