/*
 * Holds the name text and row layout of one item_rashi row and registers itself as the item view's
 * click listener, forwarding the bound ChartItem to the adapter's listener.
 */
package app.planet.ui;

import app.listeners4.ChartItem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

public final class HouseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameText;
    public final RelativeLayout rowLayout;
    /**
     * Set by HouseAdapter on each bind and forwarded on click; when the adapter's listener is
     * null, a click does nothing.
     */
    public ChartItem planet;
    public final HouseAdapter adapter;

    public HouseViewHolder(HouseAdapter parent, View itemView) {
        super(itemView);
        adapter = parent;
        itemView.setOnClickListener(this);
        nameText = itemView.findViewById(R.id.rashiname);
        rowLayout = itemView.findViewById(R.id.rowLayout);
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPlanetSelected(planet);
        }
    }
}
