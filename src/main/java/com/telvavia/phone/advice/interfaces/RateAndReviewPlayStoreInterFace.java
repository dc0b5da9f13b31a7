/*
 * Callback that delivers one int, named userRating, to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface RateAndReviewPlayStoreInterFace {
    void onUserClickRateApp(int userRating);
}
