/*
 * Declares the one method through which the fragment component injects a LiveDetailFragment;
 * Hilt_LiveDetailFragment.inject casts its component to this type.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

public interface LiveDetailFragment_GeneratedInjector {
    void injectLiveDetailFragment(LiveDetailFragment liveDetailFragment);
}
