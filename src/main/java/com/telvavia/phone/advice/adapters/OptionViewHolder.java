/*
 * Row holder for OptionsAdapter built from an already inflated OptionBinding; it gives the title
 * the adapter's typeface and listens for clicks on the content layout. A click selects the row the
 * same way CardItemViewHolder does, except that an item whose language id equals "1", ignoring
 * case, is not selectable: no flag changes and the listener is not called.
 */
package com.telvavia.phone.advice.adapters;

import bindings.OptionBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import language.Language2;
import app.listeners4.ThirdItemListener;

public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final OptionBinding binding;

    public final OptionsAdapter adapter;

    public OptionViewHolder(OptionsAdapter adapterVal, OptionBinding bindingVal) {
        super(bindingVal.rootLayout);
        adapter = adapterVal;
        binding = bindingVal;
        bindingVal.titleText.setTypeface(adapterVal.typeface);
        binding.contentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int pos = this.getBindingAdapterPosition();
        // Clicks from a holder without an adapter position are ignored.
        if (pos < 0) return;
        ArrayList<Language2> array = adapter.items;
        if (pos >= array.size()) return;
        if (!array.get(pos).getLanguageId().equalsIgnoreCase("1")) {
            // The old selection is cleared only when one exists, so after the first pick only the
            // new row is redrawn.
            if (adapter.selectedPosition != 301) {
                array.get(adapter.selectedPosition).selected = false;
                adapter.notifyItemChanged(adapter.selectedPosition);
            }
            adapter.selectedPosition = pos;
            array.get(pos).selected = true;
            adapter.notifyItemChanged(pos);
            ThirdItemListener listenerVal = adapter.listener;
            if (listenerVal != null)
                listenerVal.onThirdItemEvent(pos, array.get(pos));
        }
    }
}
