/*
 * Holds one expandable row. The constructor applies the adapter's shared typeface to each text
 * view in the binding, and onClick switches the row between its collapsed and expanded views.
 * Clicks only count when they come from the expand or toggle view. If AdviceUtils.isExpandAllowed
 * is false, the row keeps its current state and a short upgrade-plan toast appears instead. Each
 * toggle writes the adapter's enabled flag, so the flag reflects the last row that was toggled,
 * not every row.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExpandableItemBinding;

import com.instabug.bug.ToastHelper;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ExpandableItemBinding binding;
    public final ExpandableAdapter adapter;

    public ExpandableViewHolder(ExpandableAdapter adapter, ExpandableItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;

        // The typefaces are set once, at creation, because this holder's views are reused for
        // every item bound to it later.
        binding.headerText.setTypeface(adapter.typeface);

        binding.titleView.setTypeface(adapter.typeface);
        binding.subtitleView.setTypeface(adapter.typeface);
        binding.footerText.setTypeface(adapter.typeface);

        binding.labelOne.setTypeface(adapter.typeface);
        binding.labelTwo.setTypeface(adapter.typeface);

        binding.valueOne.setTypeface(adapter.typeface);
        binding.valueTwo.setTypeface(adapter.typeface);
        binding.valueThree.setTypeface(adapter.typeface);
        binding.valueFour.setTypeface(adapter.typeface);
        binding.valueFive.setTypeface(adapter.typeface);
        binding.valueSix.setTypeface(adapter.typeface);
        binding.valueSeven.setTypeface(adapter.typeface);


        binding.detailOne.setTypeface(adapter.typeface);
        binding.detailTwo.setTypeface(adapter.typeface);


        binding.countText.setTypeface(adapter.typeface);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other view id falls through and does nothing, so this listener can be shared with
        // other views without side effects.
        if (id == R.id.expand || id == R.id.toggle) {
            if (AdviceUtils.isExpandAllowed) {
                // enabled lives on the adapter and is shared by all rows, so each row decides
                // from its own visible state.
                if (binding.expandedView.getVisibility() == View.VISIBLE) {
                    // When collapsing, the icon switches back to the add drawable, so the next tap
                    // on the same row expands it again.
                    binding.toggleIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.vector_add));
                    binding.collapsedView.setVisibility(View.VISIBLE);
                    binding.expandedView.setVisibility(View.GONE);
                    adapter.enabled = false;
                } else {
                    // When expanding, the icon switches to the remove drawable and only the
                    // expanded view stays visible.
                    binding.toggleIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.vector_remove));
                    binding.expandedView.setVisibility(View.VISIBLE);
                    binding.collapsedView.setVisibility(View.GONE);
                    adapter.enabled = true;
                }
            } else {
                // Neither view changes visibility on this path, and enabled is left untouched.
                ToastHelper.show(adapter.context, R.string.upgrade_plan, adapter.context, Toast.LENGTH_SHORT);
            }
        }
    }
}
