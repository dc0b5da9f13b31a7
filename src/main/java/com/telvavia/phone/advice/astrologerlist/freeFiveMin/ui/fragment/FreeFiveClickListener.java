/*
 * Lets one View.OnClickListener class serve four click handlers. The constructor fixes target and
 * kind. onClick casts target to the fragment for kinds 0 to 2, or to a ThumbnailRowBinding for any
 * other kind, then passes the clicked view to the matching static method.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment;

import app.binding.ThumbnailRowBinding;

import android.view.View;

// Forwards view clicks to the fragment, selected by kind.
public final class FreeFiveClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public FreeFiveClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 2 route to two differently named onCreateView handlers, so swapping them
        // changes which behavior a view gets. A target of the wrong type surfaces as
        // ClassCastException on click.
        switch (kind) {
            case 0 -> FreeFiveAstrologerListFragment.forwardOnCreateViewClick(
                    (FreeFiveAstrologerListFragment) target, view);
            case 1 -> FreeFiveAstrologerListFragment.handleFragmentClick((FreeFiveAstrologerListFragment) target, view);
            case 2 -> FreeFiveAstrologerListFragment.invokeOnCreateViewClick(
                    (FreeFiveAstrologerListFragment) target, view);
            default -> FreeFiveAstrologerListFragment.handleBindingClick((ThumbnailRowBinding) target, view);
        }
    }
}
