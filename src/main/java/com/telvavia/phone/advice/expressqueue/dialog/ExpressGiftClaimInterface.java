package com.telvavia.phone.advice.expressqueue.dialog;

/**
 * Callback carrying a title and header type for the claim result.
 */
public interface ExpressGiftClaimInterface {
    void getgiftclaimsucess(String title, int headerType);
}
