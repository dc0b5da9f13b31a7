/*
 * Binds a list of ChartItem names into item_rashi rows and colours each row. A row is light cyan
 * when its position equals selectedPosition or its name matches the fragment's selectedPlanet
 * ignoring case, and white otherwise. The fragment's selectedPlanet is re-read on each bind, so a
 * full rebind after a selection moves the name-based highlight. Row-layout taps go to
 * AdapterClickListener with code 29, while item-view taps reach the listener through
 * HouseViewHolder.
 */
package app.planet.ui;

import app.channel.ChannelListener;
import app.listeners4.ChartItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.adapter.AdapterClickListener;
import com.telvavia.phone.advice.panchang.fragments.DispatchRunnable;

public final class HouseAdapter extends RecyclerView.Adapter {

    /**
     * The list reference is kept as passed, not copied, so its current size is the item count.
     */
    public final ArrayList items;
    public final Context context;
    public final ChannelListener listener;
    public final PlanetHouseFragment fragment;
    /**
     * -1 matches no bound row, so until it is set only the name match can highlight a row.
     */
    public int selectedPosition = -1;
    public String selectedPlanet;

    public HouseAdapter(FragmentActivity context, ArrayList items, ChannelListener listener, PlanetHouseFragment fragment) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rashi, parent, false);
        HouseViewHolder holder = new HouseViewHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        HouseViewHolder holder = (HouseViewHolder) holder1;
        // The item is picked by the holder's live binding position rather than the position
        // argument.
        holder.planet = (ChartItem) items.get(holder.getBindingAdapterPosition());
        holder.nameText.setText(holder.planet.name);
        selectedPlanet = fragment.selectedPlanet;
        Typeface tfSemiBold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        holder.nameText.setTypeface(tfSemiBold);


        holder.rowLayout.setOnClickListener(new AdapterClickListener(29, this, holder));
        // The position test comes first, so a tapped row is coloured and gets the delayed runnable
        // even if its name also matches. With selectedPosition 2 and the selected name at row 1,
        // both rows turn light cyan.
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.light_cyan));
            // briefly keep the tapped row highlighted
            new Handler().postDelayed(new DispatchRunnable(22, this, holder), 400);
        } else if(((ChartItem) items.get(holder.getBindingAdapterPosition())).name.equalsIgnoreCase(selectedPlanet)) {
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.light_cyan));
        } else {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
