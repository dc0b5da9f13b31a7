/*
 * Holds the views for one chart-type row. ChartSelectorAdapter fills the view fields in
 * onCreateViewHolder and sets item on each bind.
 */
package app.matchmaking2;

import app.listeners4.ChartItem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ChartItem item;

    public TextView nameText;

    public View extraView;

    public TextView valueText;
    public RelativeLayout rowLayout;


    /**
     * Registered as the whole row's click listener but empty. Selection is handled by the listener
     * set on rowLayout.
     */
    @Override
    public final void onClick(View view) {

    }

    public ChartItemViewHolder(View view) {
        super(view);
    }
}
