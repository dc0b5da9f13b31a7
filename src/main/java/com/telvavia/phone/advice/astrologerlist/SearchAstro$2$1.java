/*
 * Timer task that runs the debounced search of SearchAstro once typing pauses. It executes on the
 * Timer's background thread, so view changes are posted to the UI thread through
 * SearchAstroInnerRunnable: index 0 when the box holds text and 1 when it does not. Only the first
 * case passes the query to the fragment's search listener.
 */
package com.telvavia.phone.advice.astrologerlist;

import android.view.View;
import app.callbacks.CommonUtils;

import java.util.TimerTask;

class SearchAstro$2$1 extends TimerTask {
    final SearchAstro$2 watcher;

    public SearchAstro$2$1(SearchAstro$2 watcher) {
        this.watcher = watcher;
    }

    public static void onShowHint(SearchAstro$2$1 task) {
        task.showHint();
    }

    public static void onShowResults(SearchAstro$2$1 task) {
        task.showResults();
    }

    private void showHint() {
        // The hint is shown and the result frame hidden.
        SearchAstro.getBinding(this.watcher.searchAstro).hintText.setVisibility(View.VISIBLE);
        SearchAstro.getBinding(this.watcher.searchAstro).contentFrame.setVisibility(View.GONE);
    }

    /**
     * Hides the hint and reveals the frame that holds the astrologer list.
     */
    private void showResults() {
        SearchAstro.getBinding(this.watcher.searchAstro).hintText.setVisibility(View.GONE);
        SearchAstro.getBinding(this.watcher.searchAstro).contentFrame.setVisibility(View.VISIBLE);
    }

    public void run() {
        // Text counts only if it is non-null and CommonUtils finds it non-empty; anything else
        // takes the else branch and runs no search.
        if (SearchAstro.getBinding(this.watcher.searchAstro).searchEditText.getText() != null && !CommonUtils.isEditTextEmpty(SearchAstro.getBinding(this.watcher.searchAstro).searchEditText)) {
            this.watcher.searchAstro.runOnUiThread(new SearchAstroInnerRunnable(this, 0));
            if (SearchAstro.getSearchListener(this.watcher.searchAstro) != null && SearchAstro.getBinding(this.watcher.searchAstro).searchEditText.getText() != null) {
                // The query travels in the filter fields' sortBy, trimmed, so "  tarot " searches
                // for "tarot".
                SearchAstro.getFilterFields(this.watcher.searchAstro).sortBy = SearchAstro.getBinding(this.watcher.searchAstro).searchEditText.getText().toString().trim();
                SearchAstro.getSearchListener(this.watcher.searchAstro).searchAstroName(SearchAstro.getFilterFields(this.watcher.searchAstro));
            }
        } else {
            this.watcher.searchAstro.runOnUiThread(new SearchAstroInnerRunnable(this, 1));
        }

    }
}
