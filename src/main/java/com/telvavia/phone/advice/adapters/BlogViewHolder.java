/*
 * Holds the binding for one blog row. At creation it applies the adapter's typefaces to the five
 * text views, and it forwards clicks on the row's click layout to `adapter.listener` with the
 * tapped blog.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;

import layouts.PlayerItemBinding;

public final class BlogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PlayerItemBinding binding;
    public final BlogAdapter adapter;
    public BlogViewHolder(BlogAdapter adapter, PlayerItemBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.titleText.setTypeface(adapter.semiBoldTypeface);
        binding.excerptText.setTypeface(adapter.lightTypeface);
        binding.dateText.setTypeface(adapter.italicTypeface);
        binding.authorText.setTypeface(adapter.italicTypeface);
        binding.sourceText.setTypeface(adapter.italicTypeface);
        // This holder is the click listener; `onClick` reads the current position when the tap
        // happens.
        binding.clickLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        // Clicks from a view with any other id are ignored.
        if (v.getId() == R.id.llViewDetails) {
            if (AdviceUtils.actionsEnabled) {
                // A null listener, or a position outside the list such as -1 for an unbound
                // holder, makes the tap do nothing; when actions are disabled a toast shows
                // instead.
                if (adapter.listener != null && position >= 0 && position < adapter.blogs.size())
                    adapter.listener.clickedBlogData(position, adapter.blogs.get(position));
            } else
                com.instabug.bug.SharedHelpers.showStringToast(adapter.context, 2132017296, adapter.context, 0);
        }
    }
}
