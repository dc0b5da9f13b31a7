/*
 * Binds ChartItem names into item_rashi rows for the sign screen and colours them. A row is light
 * cyan when it sits at selectedPosition or its name matches PlanetSignFragment's selectedPlanet
 * ignoring case, and white otherwise. A row tap goes to ClickHandler with action 0, which stores
 * that row's position in selectedPosition and calls notifyDataSetChanged. Every row is then
 * rebound with its new colour.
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
import com.telvavia.phone.advice.panchang.fragments.DispatchRunnable;

public final class SignAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final Context context;
    public final ChannelListener listener;
    public final PlanetSignFragment fragment;
    /**
     * -1 matches no bound row, so before a tap only the name match can colour a row.
     */
    public int selectedPosition = -1;
    public String selectedPlanet;

    public SignAdapter(FragmentActivity context, ArrayList items, ChannelListener listener, PlanetSignFragment fragment) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rashi, parent, false);
        SignViewHolder holder = new SignViewHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        SignViewHolder holder = (SignViewHolder) holder1;
        holder.planet = (ChartItem) items.get(holder.getBindingAdapterPosition());
        holder.nameText.setText(holder.planet.name);
        // Re-read from the fragment on every bind, so a rebind picks up the latest selection.
        selectedPlanet = fragment.selectedPlanet;
        Typeface tfSemiBold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        holder.nameText.setTypeface(tfSemiBold);
        // A fresh ClickHandler per bind ties the tap to this holder, whose position is read at
        // click time.
        holder.rowLayout.setOnClickListener(new ClickHandler(0, this, holder));
        // Tapping row 3 sets selectedPosition to 3. After the rebind, row 3 turns light cyan and
        // posts the delayed runnable, while the name test still colours the selected planet's row.
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.light_cyan));
            // briefly keep the tapped row highlighted
            new Handler().postDelayed(new DispatchRunnable(23, this, holder), 400);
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
