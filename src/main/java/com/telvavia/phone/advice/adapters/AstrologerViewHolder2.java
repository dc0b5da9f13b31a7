/*
 * Holds the binding for one astrologer row and, at construction, gives the row, chat, call and
 * follow views each an `AstrologerClickListener` with kinds 0 to 3. Those listeners reach the
 * adapter's list, context and callbacks through this holder.
 */
package com.telvavia.phone.advice.adapters;

import app.binding.AstrologerItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

public final class AstrologerViewHolder2 extends RecyclerView.ViewHolder{
    /**
     * Kind for the whole row; chat, call and follow use the literals 1, 2 and 3, which the
     * listener's switch matches.
     */
    public static final int DEFAULT_KIND=0;
    public final AstrologerListAdapter adapter;
    public final AstrologerItemBinding binding;
    public AstrologerViewHolder2(AstrologerListAdapter adapter, AstrologerItemBinding binding){
        super(binding.root); this.adapter=adapter; this.binding=binding;
        binding.root.setOnClickListener(OnSingleClickListener.wrap(new AstrologerClickListener(this,DEFAULT_KIND)));
        binding.chatButton.setOnClickListener(OnSingleClickListener.wrap(new AstrologerClickListener(this,1)));
        binding.callButton.setOnClickListener(OnSingleClickListener.wrap(new AstrologerClickListener(this,2)));
        binding.followButton.setOnClickListener(OnSingleClickListener.wrap(new AstrologerClickListener(this,3)));
    }
}
