/*
 * Callback receiving the bar, its new rating and whether the user made the change.
 */
package com.telvavia.phone.advice.utils;

public interface RatingChangedListener {
    void onRatingChanged(KanhiyaRatingBar ratingBar, float rating, boolean fromUser);
}
