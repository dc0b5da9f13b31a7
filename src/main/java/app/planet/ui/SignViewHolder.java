/*
 * Holds the name text and row layout of one item_rashi row for SignAdapter. As the item view's
 * click listener, it forwards the bound ChartItem to the adapter's listener and ignores the click
 * when that listener is null.
 */
package app.planet.ui;

import app.listeners4.ChartItem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

public final class SignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameText;
    public final RelativeLayout rowLayout;
    /**
     * Refreshed by SignAdapter on every bind, and this is the item a click forwards.
     */
    public ChartItem planet;
    public final SignAdapter adapter;
    public SignViewHolder(SignAdapter parent, View itemView) {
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
