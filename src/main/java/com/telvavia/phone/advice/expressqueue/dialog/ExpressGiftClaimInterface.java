package com.telvavia.phone.advice.expressqueue.dialog;

/**
 * Callback carrying a title and header type for the claim result.
 */
public interface ExpressGiftClaimInterface {
    // The e-pass gift dialog reports a title and count, the express claim dialog its message only;
    // each listener takes the form its dialog sends.
    default void getgiftclaimsucess(String title, int headerType) {
    }

    default void getgiftclaimsucess(String message) {
    }
}
