package com.telvavia.phone.advice.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StickyHeaderAdapter extends RecyclerView.Adapter {

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Returns the adapter position of the item's header, or NO_POSITION when there is none.
     */
    public abstract int getHeaderPositionForItem(int position);

    /** Creates the holder of the header drawn over the top of the list. */
    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);
}
