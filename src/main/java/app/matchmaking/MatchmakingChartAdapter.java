/*
 * List adapter for the chart-picker dialog. It shows each ChartItem's name and description in a
 * row and paints one row as selected. A row is highlighted if its position equals
 * selectedPosition, or else if its name matches the activity's selectedChart ignoring case; the
 * other rows get a white background and black title. The context must be a
 * MatchmakingChartActivity, since every bind reads selectedChart from it.
 */
package app.matchmaking;

import app.listeners.ClickDispatcher;
import app.listeners4.ChartItem;
import callbacks.ChannelListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.matchmaking.matchmakingHoroscopeChart.MatchmakingChartActivity;

import java.util.ArrayList;

public final class MatchmakingChartAdapter extends RecyclerView.Adapter {
    public String selectedName;
    public final Context context;
    public final ArrayList items;
    public final ChannelListener listener;
    /**
     * -1 matches no position, so until this value changes the highlight comes only from the name
     * match.
     */
    public int selectedPosition = -1;

    public MatchmakingChartAdapter(Context context, ArrayList arrayList, ChannelListener channelListener) {
        this.context = context;
        this.items = arrayList;
        this.listener = channelListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChartItemViewHolder chartItemViewHolder = (ChartItemViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        chartItemViewHolder.boundItem = (ChartItem) arrayList.get(chartItemViewHolder.getBindingAdapterPosition());
        chartItemViewHolder.titleView.setText(chartItemViewHolder.boundItem.name);
        chartItemViewHolder.subtitleView.setText(chartItemViewHolder.boundItem.description);
        // Refreshed on every bind, so a change to the activity's selectedChart shows on rows as
        // they rebind.
        this.selectedName = ((MatchmakingChartActivity) this.context).selectedChart;
        chartItemViewHolder.container.setOnClickListener(new ClickDispatcher(1, this, chartItemViewHolder));
        if (this.selectedPosition == chartItemViewHolder.getBindingAdapterPosition()) {
            chartItemViewHolder.container.setBackgroundColor(this.context.getResources().getColor(2131100851));
            chartItemViewHolder.titleView.setTextColor(Color.parseColor("#ffffff"));
            chartItemViewHolder.subtitleView.setTextColor(Color.parseColor("#ffffff"));
            // Binding the row at selectedPosition also reports its item to the listener, so each
            // rebind of that row repeats the selection callback. A null listener would throw
            // NullPointerException here.
            this.listener.onChartSelected(chartItemViewHolder.boundItem);
            return;
        }
        // Example: with selectedPosition -1 and selectedChart "moon chart", a row named "Moon
        // Chart" takes the highlight colors below, and a row named "Birth Chart" stays white.
        if (!((ChartItem) arrayList.get(chartItemViewHolder.getBindingAdapterPosition())).name.equalsIgnoreCase(this.selectedName)) {
            chartItemViewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
            chartItemViewHolder.titleView.setTextColor(Color.parseColor("#000000"));
            chartItemViewHolder.subtitleView.setTextColor(this.context.getResources().getColor(2131099714));
            return;
        }
        chartItemViewHolder.container.setBackgroundColor(this.context.getResources().getColor(2131100851));
        chartItemViewHolder.titleView.setTextColor(Color.parseColor("#ffffff"));
        chartItemViewHolder.subtitleView.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChartItemViewHolder(this, LayoutInflater.from(this.context).inflate(2131559224, viewGroup, false));
    }
}
