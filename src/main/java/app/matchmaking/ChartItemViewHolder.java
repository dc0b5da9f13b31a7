/*
 * Row holder for the chart-picker list. It caches the row's title, subtitle and container views,
 * and it reports a click on the row to the adapter's listener together with the item bound last.
 */
package app.matchmaking;

import app.listeners4.ChartItem;
import callbacks.ChannelListener;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set by MatchmakingChartAdapter.onBindViewHolder. It is null until the first bind, and a
     * click before then passes null on.
     */
    public ChartItem boundItem;
    public final MatchmakingChartAdapter adapter;
    public final RelativeLayout container;
    public final TextView subtitleView;
    public final TextView titleView;

    public ChartItemViewHolder(MatchmakingChartAdapter matchmakingChartAdapter, View view) {
        super(view);
        this.adapter = matchmakingChartAdapter;
        // The adapter also attaches its own listener to container on each bind, separate from this
        // listener on the whole row.
        view.setOnClickListener(this);
        this.titleView = (TextView) view.findViewById(2131364387);
        this.subtitleView = (TextView) view.findViewById(2131366430);
        this.container = (RelativeLayout) view.findViewById(2131364904);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChannelListener channelListener = this.adapter.listener;
        if (channelListener != null) {
            ChartItem chartItem = this.boundItem;
            channelListener.onChartSelected(chartItem);
        }
    }
}
