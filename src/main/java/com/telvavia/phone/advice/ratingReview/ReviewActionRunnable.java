/*
 * Defers the end of a progress display on an AllReviewFragment until run() is called. Action 0
 * calls hideProgressOnSuccess, and any other value calls hideProgressOnError.
 */
package com.telvavia.phone.advice.ratingReview;

public final class ReviewActionRunnable implements Runnable {
    public final int action;
    public final AllReviewFragment fragment;

    public ReviewActionRunnable(AllReviewFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AllReviewFragment.hideProgressOnSuccess(this.fragment);
                return;
            default:
                AllReviewFragment.hideProgressOnError(this.fragment);
                return;
        }
    }
}
