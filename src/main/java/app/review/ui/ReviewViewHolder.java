/*
 * Row holder for ReviewListAdapter. It finds the row's views once, registers itself as the row's
 * click listener, and forwards clicks together with the currently bound item.
 */
package app.review.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import app.listener.ChannelListener;
import app.listeners4.ChartItem;

public final class ReviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ReviewListAdapter adapter;
    public final RelativeLayout backgroundView;
    public ChartItem item;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    @Override
    public final void onClick(View view) {
        ReviewListAdapter reviewListAdapter = adapter;
        ChannelListener channelListener = reviewListAdapter.listener;
        if (channelListener != null) {
            // item is replaced on every bind, so a recycled row reports the item it now shows;
            // with no listener, clicks are ignored.
            channelListener.onItemClick(item);
        }
    }

    public ReviewViewHolder(ReviewListAdapter listadapter, View view) {
        super(view);
        this.adapter = listadapter;
        // The whole row view is the click target.
        view.setOnClickListener(this);
        this.titleView = (TextView) view.findViewById(R.id.profile_item_title);
        this.iconView = (ImageView) view.findViewById(R.id.profile_item_icon);
        this.backgroundView = (RelativeLayout) view.findViewById(R.id.profile_item_background);
        CardView cardView = (CardView) view.findViewById(R.id.cardviw_customer_care_support);
        this.subtitleView = (TextView) view.findViewById(R.id.profile_item_subtitle);
        // Each holder creation loads the typeface asset again and overwrites the adapter's shared
        // field, so every row uses the most recently loaded instance.
        listadapter.typeface = Typeface.createFromAsset(listadapter.context.getAssets(), "OPEN-SANS-REGULAR.TTF");
    }
}
