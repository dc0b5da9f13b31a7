/*
 * Scrolls the birth-details ScrollView to its bottom in two steps, chosen by variant.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.widget.ScrollView;

public final class ScrollToBottomRunnable implements Runnable {
    // 0 posts the scroll onto the view, any other value scrolls to the bottom
    public final int variant;
    public final BirthDetailsFragment target;

    public ScrollToBottomRunnable(BirthDetailsFragment birthDetailsFragment, int i) {
        this.variant = i;
        this.target = birthDetailsFragment;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                BirthDetailsFragment birthDetailsFragment = this.target;
                // Posting a variant-1 copy makes the scroll run later on the view's UI thread
                // queue, not inside the current call.
                birthDetailsFragment.binding.scrollView.post(new ScrollToBottomRunnable(birthDetailsFragment, 1));
                return;
            default:
                ScrollView scrollView = this.target.binding.scrollView;
                // The view's bottom edge is used as the y offset.
                scrollView.scrollTo(0, scrollView.getBottom());
                return;
        }
    }
}
