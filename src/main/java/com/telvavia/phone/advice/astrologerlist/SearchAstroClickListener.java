/*
 * Routes clicks for SearchAstro: type 0 sends the view to clearSearchText, and any other type
 * sends it to handleBackClick, both with the held SearchAstro.
 */
package com.telvavia.phone.advice.astrologerlist;

import android.view.View;

public final class SearchAstroClickListener implements View.OnClickListener {

    public final SearchAstro searchAstro;
    /**
     * Any value other than 0 acts as the back action, including unexpected codes.
     */
    public final int type;

    public SearchAstroClickListener(SearchAstro search, int type) {
        this.searchAstro = search;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                SearchAstro.clearSearchText(searchAstro, v);
                break;
            default:
                SearchAstro.handleBackClick(searchAstro, v);
                break;
        }
    }
}
