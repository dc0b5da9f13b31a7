/*
 * Casts its target according to actionType and applies one view update. 0 announces a newly
 * appended notification batch and scrolls to it. 1 and every unmatched value hide the place
 * progress bar and show the place or search results. 2 hides the recharge history progress bar.
 */
package com.telvavia.phone.advice.fragmentsclass;

import app.ui.callbacks.ActionTimerTask;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Performs one of several UI updates, selected by actionType
public final class UiActionRunnable implements Runnable {
    public final int actionType;
    /**
     * Must match actionType: a NotificationFragment for 0, a RecargHistory for 2, and otherwise an
     * ActionTimerTask wrapping a PlaceTextWatcher for 1 or a SearchTextWatcher for any other
     * value; a mismatch throws ClassCastException.
     */
    public final Object target;

    public UiActionRunnable(Object target, int type) {
        this.actionType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                NotificationFragment fragment = (NotificationFragment) target;
                // Example: previousListSize 20 and lastBatchSize 10 announce positions 20 to 29,
                // and the list then scrolls to position 20.
                fragment.adapter.notifyItemRangeInserted(
                        fragment.previousListSize,
                        fragment.lastBatchSize);
                ((RecyclerView) fragment.binding.d).scrollToPosition(fragment.previousListSize);
                break;
            }
            case 1: {
                PlaceTextWatcher watcher = (PlaceTextWatcher) ((ActionTimerTask) target).target;
                watcher.fragment.binding.placeProgress.setVisibility(View.GONE);
                watcher.fragment.binding.placeResultsLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                View progress = ((RecargHistory) target).progressBar;
                // progressBar stays null until onCreateView has looked it up, hence the check.
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                SearchTextWatcher watcher = (SearchTextWatcher) ((ActionTimerTask) target).target;
                watcher.fragment.binding.placeProgress.setVisibility(View.GONE);
                watcher.fragment.binding.searchResultsView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
