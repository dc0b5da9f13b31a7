/*
 * Routes a click on one astrologer row of PopularLeaveAdapter to one of three static handlers of
 * that adapter. Each handler receives the row's Mainlist entry, the adapter, the row's view holder
 * and the clicked View. clickType 0 calls handlePopularClick, 1 calls handleCallClick, and any
 * other value calls handleChatClick.
 */
package com.telvavia.phone.advice.main.adapters;

import android.view.View;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public final class PopularLeaveClickListener implements View.OnClickListener {
    // Selects which view holder handler receives the click.
    public final int clickType;
    public final Mainlist astroList;
    public final PopularLeaveAdapter adapter;
    public final PopularLeaveAdapter.AstroLogerViewHolder holder;

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        Mainlist mainlist = this.astroList;
        PopularLeaveAdapter.AstroLogerViewHolder astroLogerViewHolder = this.holder;
        PopularLeaveAdapter popularLeaveAdapter = this.adapter;
        switch (i) {
            case 0:
                // This handler takes the adapter first and the Mainlist third, unlike the other
                // two, which take the Mainlist first; keep each call's argument order when
                // editing.
                PopularLeaveAdapter.handlePopularClick(popularLeaveAdapter, astroLogerViewHolder, mainlist, view);
                return;
            case 1:
                PopularLeaveAdapter.handleCallClick(mainlist, popularLeaveAdapter, astroLogerViewHolder, view);
                return;
            default:
                PopularLeaveAdapter.handleChatClick(mainlist, popularLeaveAdapter, astroLogerViewHolder, view);
                return;
        }
    }

    /**
     * Fixes clickType at 0, so a listener built this way always reaches handlePopularClick.
     */
    public PopularLeaveClickListener(PopularLeaveAdapter popularLeaveAdapter, PopularLeaveAdapter.AstroLogerViewHolder astroLogerViewHolder, Mainlist mainlist) {
        this.clickType = 0;
        this.adapter = popularLeaveAdapter;
        this.holder = astroLogerViewHolder;
        this.astroList = mainlist;
    }

    public PopularLeaveClickListener(Mainlist mainlist, PopularLeaveAdapter popularLeaveAdapter, PopularLeaveAdapter.AstroLogerViewHolder astroLogerViewHolder, int i) {
        this.clickType = i;
        this.astroList = mainlist;
        this.adapter = popularLeaveAdapter;
        this.holder = astroLogerViewHolder;
    }
}
