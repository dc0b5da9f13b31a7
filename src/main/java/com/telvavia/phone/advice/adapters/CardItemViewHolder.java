/*
 * Row holder for CardItemsAdapter that finds its title, icon, container and card views by id,
 * gives the title the adapter's typeface, and listens for container clicks. A click moves the
 * adapter's single selection to this row, has the adapter redraw the old and new rows, then tells
 * the listener.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import language.Language2;
import app.listeners4.SecondaryItemListener;

public final class CardItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final CardView card;
    public final RelativeLayout container;
    public final TextView titleView;

    public final CardItemsAdapter adapter;

    public final ImageView iconView;

    public CardItemViewHolder(CardItemsAdapter adapterArg, View view) {
        super(view);
        adapter = adapterArg;
        titleView = view.findViewById(2131365688);
        titleView.setTypeface(adapterArg.typeface);
        iconView = view.findViewById(2131363378);
        container = view.findViewById(2131363969);
        card = view.findViewById(2131362532);
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = this.getBindingAdapterPosition();
        // A negative position means the holder has no adapter position at the moment, for example
        // while its row is being removed, so the click is ignored.
        if (position < 0) return;
        CardItemsAdapter cardAdapter = adapter;
        ArrayList<Language2> adapterVal = cardAdapter.items;
        // Guards against the list having shrunk since the position was computed.
        if (position >= adapterVal.size()) return;
        // With nothing selected yet this step is skipped, so the first click on row 2 only flags
        // and redraws row 2.
        if (cardAdapter.selectedPosition != 301) {
            (adapterVal.get(cardAdapter.selectedPosition)).selected = false;
            cardAdapter.notifyItemChanged(cardAdapter.selectedPosition);
        }
        cardAdapter.selectedPosition = position;
        (adapterVal.get(position)).selected = true;
        cardAdapter.notifyItemChanged(position);
        SecondaryItemListener listenerVal = cardAdapter.listener;
        // With no listener the selection still changes; only the notification is skipped.
        if (listenerVal != null) {
            listenerVal.onItemSelected(position, adapterVal.get(position));
        }
    }
}
