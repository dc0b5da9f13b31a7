package com.telvavia.phone.advice.astrologerlist;

/**
 * Runnable for SearchAstro$2$1. Code 0 (a search is sent) runs showResults, and any other code
 * (the text is empty) runs showHint.
 */
public final class SearchAstroInnerRunnable implements Runnable {

    public final SearchAstro$2$1 owner;
    public final int type;

    public SearchAstroInnerRunnable(SearchAstro$2$1 owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                SearchAstro$2$1.onShowResults(owner);
                break;
            default:
                SearchAstro$2$1.onShowHint(owner);
                break;
        }
    }
}
