/*
 * Lets one raw Observer class stand in for thirteen LiveData observers. Each instance is created
 * with the fragment and a kind. onChanged casts the emitted value to the type that kind expects
 * and passes it to the matching static fragment handler. Because Observer is raw, nothing at
 * compile time checks that a kind is attached to LiveData of the matching value type.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

// Forwards LiveData updates to the fragment, selected by kind.
public final class FreeFiveLiveDataObserver implements Observer {

    public final int kind;
    public final FreeFiveAstrologerListFragment fragment;

    public FreeFiveLiveDataObserver(FreeFiveAstrologerListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Value types by kind: String for 0, 5, 9 and 10; Boolean for 1, 4, 7 and 11; ArrayList
        // for 2; Pair for 3, 6, 8 and every value above 11 or below 0. A null emission passes any
        // of these casts and reaches the handler as null.
        switch (kind) {
            case 0 -> FreeFiveAstrologerListFragment.handleObservedMessage(fragment, (String) value);
            case 1 -> FreeFiveAstrologerListFragment.handleObservedFlag(fragment, (Boolean) value);
            case 2 -> FreeFiveAstrologerListFragment.handleObservedList(fragment, (java.util.ArrayList) value);
            case 3 -> FreeFiveAstrologerListFragment.handleObservedPair(
                    fragment, (Pair) value);
            case 4 -> FreeFiveAstrologerListFragment.invokeSetUpExtension(
                    fragment, (Boolean) value);
            case 5 -> FreeFiveAstrologerListFragment.forwardSetUpExtension(fragment, (String) value);
            case 6 -> FreeFiveAstrologerListFragment.invokeSetUpExtensionPair(fragment, (Pair) value);
            case 7 -> FreeFiveAstrologerListFragment.handleObservedState(fragment, (Boolean) value);
            case 8 -> FreeFiveAstrologerListFragment.invokeFollowViewModelPair(
                    fragment, (Pair) value);
            case 9 -> FreeFiveAstrologerListFragment.invokeFollowViewModelString(
                    fragment, (String) value);
            case 10 -> FreeFiveAstrologerListFragment.handleObservedText(fragment, (String) value);
            case 11 -> FreeFiveAstrologerListFragment.handleObservedToggle(fragment, (Boolean) value);
            default -> FreeFiveAstrologerListFragment.handleObservedResultPair(
                    fragment, (Pair) value);
        }
    }
}
