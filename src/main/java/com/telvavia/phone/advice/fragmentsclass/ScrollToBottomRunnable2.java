/*
 * Scrolls a BirthDetailFragment's scroll view toward its bottom in two hops chosen by mode. Mode 0
 * posts a mode 1 instance to the scroll view's own queue. Because of this, the scroll runs only
 * after work already queued there, such as a pending layout.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.widget.ScrollView;

public final class ScrollToBottomRunnable2 implements Runnable {
    public final int mode;
    public final BirthDetailFragment fragment;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BirthDetailFragment fragment = this.fragment;
                fragment.binding.scrollView.post(new ScrollToBottomRunnable2(fragment,1));
                return;
            default:
                BirthDetailFragment fragment1 = this.fragment;
                ScrollView sv = fragment1.binding.scrollView;
                // The target y is the view's bottom edge in its parent's coordinates, not the
                // height of its content.
                sv.scrollTo(0, sv.getBottom());
                return;
        }
    }

    public ScrollToBottomRunnable2(BirthDetailFragment fragment,int mode){
        this.mode=mode;
        this.fragment=fragment;
    }
}
