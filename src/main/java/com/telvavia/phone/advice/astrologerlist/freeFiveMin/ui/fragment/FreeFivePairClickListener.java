/*
 * Binds a kotlin Pair to a click listener at construction, so the fragment's handler receives both
 * the pair and the clicked view. Kind 0 selects handlePairClick and every other value selects
 * handlePairItemClick.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment;

import android.view.View;

import kotlin.Pair;

// Forwards a click with its bound pair to the fragment, selected by kind.
public final class FreeFivePairClickListener implements View.OnClickListener {

    public final int kind;
    public final FreeFiveAstrologerListFragment fragment;
    /**
     * Fixed when the listener is created, so one instance always reports the same pair.
     */
    public final Pair pair;

    public FreeFivePairClickListener(FreeFiveAstrologerListFragment fragment, Pair pair, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.pair = pair;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> FreeFiveAstrologerListFragment.handlePairClick(fragment, pair, view);
            default -> FreeFiveAstrologerListFragment.handlePairItemClick(
                    fragment, pair, view);
        }
    }
}
