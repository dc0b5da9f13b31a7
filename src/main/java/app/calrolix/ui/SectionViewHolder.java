/*
 * Holds one chart row's views and reports a tap on the whole row to the adapter's ChannelListener
 * with the item bound last. Creating a holder also reloads the regular typeface into the adapter
 * for the title text.
 */
package app.calrolix.ui;

import app.listeners4.ChartItem;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ChannelListener;

import com.telvavia.phone.advice.R;

public final class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set by SectionAdapter on each bind so the click reports the row's current item.
     */
    public ChartItem selectedItem;
    public final SectionAdapter adapter;
    public final TextView titleView;
    public final ImageView iconView;
    public final RelativeLayout colorBar;
    public final TextView subtitleView;

    public SectionViewHolder(SectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // The whole row view is the click target.
        view.setOnClickListener(this);

        titleView = view.findViewById(R.id.chartNameTv);

        iconView = view.findViewById(R.id.chartIcon);

        colorBar = view.findViewById(R.id.colorBarInside);

        CardView card = view.findViewById(R.id.calrolixPersonalData);

        subtitleView = view.findViewById(R.id.subSubChartNameTv);

        // Loaded from assets again for every new holder and stored on the adapter, so all rows
        // share the latest instance.
        adapter.typeface = Typeface.createFromAsset(
                adapter.context.getAssets(), "OPEN-SANS-REGULAR.TTF"
        );
    }

    @Override
    public final void onClick(View v) {
        ChannelListener listener = adapter.listener;
        // With no listener set, taps are ignored.
        if (listener != null) {
            listener.onItemClick(selectedItem);
        }
    }
}
