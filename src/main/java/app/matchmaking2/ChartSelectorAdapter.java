/*
 * Adapter that lists chart types as name and value rows and highlights the current choice. Each
 * bind reads the activity's selectedChart, so the context must be a HoroscopeChartActivity or the
 * cast throws. A row is drawn blue with white text when it sits at selectedPosition or its name
 * matches the selected chart, ignoring case. Other rows are white with black and dark grey text.
 * Row clicks go to an AdapterClickListener with code 28, which receives this adapter and the
 * holder.
 */
package app.matchmaking2;

import app.listeners4.ChartItem;

import callbacks.ChannelListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.horoscopeChart.HoroscopeChartActivity;
import com.telvavia.phone.advice.liveShow.adapter.AdapterClickListener;

import java.util.ArrayList;

public final class ChartSelectorAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList items;

    public String selectedName;
    public final ChannelListener listener;

    /**
     * -1 matches no position, so until it is set, only the name match highlights a row.
     */
    public int selectedPosition = -1;

    public ChartSelectorAdapter(Context context, ArrayList items, ChannelListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChartItemViewHolder viewHolder = (ChartItemViewHolder) holder;
        // Uses the binding adapter position rather than the position argument. The items list must
        // hold ChartItem objects, or the cast throws.
        viewHolder.item = (ChartItem) items.get(viewHolder.getBindingAdapterPosition());
        viewHolder.nameText.setText(viewHolder.item.name);
        viewHolder.valueText.setText(viewHolder.item.value);

        // The separator is hidden for the chalit chart row, matched case-insensitively; other
        // rows show it.
        if (viewHolder.item.name.equalsIgnoreCase("chalit chart")) {
            viewHolder.extraView.setVisibility(View.GONE);
        } else {
            viewHolder.extraView.setVisibility(View.VISIBLE);
        }

        // Both typefaces are loaded from assets again on every bind.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        viewHolder.nameText.setTypeface(typeface);
        viewHolder.valueText.setTypeface(typeface2);

        // Refreshed on each bind, so a change to the activity's selectedChart shows up when rows
        // are rebound.
        selectedName = ((HoroscopeChartActivity) context).selectedChart;
        viewHolder.rowLayout.setOnClickListener(new AdapterClickListener(28, this, viewHolder));

        if (this.selectedPosition == viewHolder.getBindingAdapterPosition()) {
            viewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
            viewHolder.nameText.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.valueText.setTextColor(Color.parseColor("#ffffff"));
            // Only a position match notifies the listener. It does so on every bind of that row,
            // so each rebind repeats the callback.
            listener.onChartTypeSelected(viewHolder.item);
        } else if (((ChartItem) items.get(viewHolder.getBindingAdapterPosition())).name.equalsIgnoreCase(this.selectedName)) {
            viewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
            viewHolder.nameText.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.valueText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // All three colours are reset because a recycled holder may still carry highlight
            // colours from an earlier row.
            viewHolder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.nameText.setTextColor(Color.parseColor("#000000"));
            viewHolder.valueText.setTextColor(context.getResources().getColor(R.color.darkgrey2));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.chart_type_item, parent, false);
        ChartItemViewHolder viewHolder = new ChartItemViewHolder(itemView);
        // The holder's own onClick does nothing. Row selection comes from the listener set on
        // rowLayout during bind.
        itemView.setOnClickListener(viewHolder);
        viewHolder.nameText = itemView.findViewById(R.id.chart_item);
        viewHolder.valueText = itemView.findViewById(R.id.valueText);
        viewHolder.rowLayout = itemView.findViewById(R.id.item_row);
        viewHolder.extraView = itemView.findViewById(R.id.view_spr_1);
        return viewHolder;
    }
}
