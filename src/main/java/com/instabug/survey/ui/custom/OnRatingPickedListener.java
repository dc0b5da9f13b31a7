package com.instabug.survey.ui.custom;

/**
 * Told of the rating the user picked on a rating bar (i).
 */
public interface OnRatingPickedListener {
    void i(float rating);
}
