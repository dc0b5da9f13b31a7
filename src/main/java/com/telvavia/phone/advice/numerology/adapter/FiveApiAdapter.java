/*
 * Binds a list of FiveApidata items into a RecyclerView, one icon-and-label row per item.
 * onBindViewHolder loads each item's icon resource through Glide with a TintOnLoad listener that
 * tints the image white once it is ready, then sets the name text. Clicking a row smooth-scrolls
 * the owning RecyclerView to that row. The scroll uses the reference captured in
 * onAttachedToRecyclerView, so the adapter must be attached before any click is handled.
 */
package com.telvavia.phone.advice.numerology.adapter;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.telvavia.phone.advice.R;

import app.datetime.MiscUtils;

import java.util.List;

public class FiveApiAdapter extends RecyclerView.Adapter<FiveApiAdapter.ViewHolder> {

    /**
     * Held by reference rather than copied; getItemCount and onBindViewHolder read the caller's
     * list directly.
     */
    private List<FiveApidata> data;
    /**
     * Set in onAttachedToRecyclerView and read by every ViewHolder click; it stays null until
     * then.
     */
    private RecyclerView parentRecycler;


    public FiveApiAdapter(List<FiveApidata> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        View view = MiscUtils.inflateLayout(parent, R.layout.horozntal_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FiveApiAdapter.ViewHolder viewHolder, int i) {


        // Resolved from the color resource on each bind and handed to the listener, which applies
        // it as a color filter.
        int colorToTint = ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white);
        FiveApidata item = data.get(i);

        // The icon is an int resource id; the listener runs after Glide has the drawable and
        // before the drawable is shown.
        Glide
                .with(viewHolder.itemView.getContext())
                .load(item.getCityIcon())
                .listener(new TintOnLoad(viewHolder.imageView, colorToTint))
                .into(viewHolder.imageView);


        viewHolder.textView.setText(item.getCityName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_plan_icon);
            textView = (TextView) itemView.findViewById(R.id.tv_plan_Name);
            // The holder itself handles clicks anywhere on the row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position in the adapter, which can differ
            // from the index it was bound with.
            parentRecycler.smoothScrollToPosition(getAdapterPosition());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Remembered so that row clicks can scroll this RecyclerView.
        parentRecycler = recyclerView;
    }

    // Applies the tint color to the image view once the icon has loaded.
    public static class TintOnLoad implements RequestListener<Drawable> {
        private ImageView imageView;
        private int tintColor;

        public TintOnLoad(ImageView imageView, int tintColor) {
            this.imageView = imageView;
            this.tintColor = tintColor;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false lets Glide handle the failure in its usual way, and no tint is
            // applied.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            imageView.setColorFilter(tintColor);
            // Returning false lets Glide put the drawable into the target itself after the tint is
            // set.
            return false;
        }


    }
}
