/*
 * Callbacks through which ClaimGiftEpassApiCall delivers a claim result or an error message.
 */
package com.telvavia.phone.advice.expressqueue.apicall.claimGift;

public interface ClaimGiftEpassInterface {

    void seClaimGiftEpassResponse(Claimgiftresponse claimgiftresponse);
    void setClaimGiftEpassError(String Error);

}
