/*
 * Lists dasha periods as pill rows with the period's sub-name and start text, highlighting the one
 * flagged as the current date. It holds the period list, a MajorDashaListener and two fonts for
 * its PlanetDashaViewHolder rows. Those rows use the fonts at creation and the list and listener
 * when a tap selects a period.
 */
package dasha.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.datetime.MiscUtils;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

import listeners.MajorDashaListener;

import java.util.ArrayList;

public final class PlanetDashaAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at null, since it is a final field with a null initializer.
     */
    public final String label = null;
    /**
     * The holder casts this to VimshottariDashaFragment on click, so only that fragment works as
     * the listener.
     */
    public final MajorDashaListener listener;
    public final Context context;
    public final ArrayList<DashaPeriod> periods;
    public final Typeface regularTypeface, semiBoldTypeface;

    public PlanetDashaAdapter(FragmentActivity context, ArrayList<DashaPeriod> periods, MajorDashaListener dashaClickListener) {
        this.context = context;
        this.periods = periods;
        listener = dashaClickListener;
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
        // Loaded once and shared by every holder this adapter creates.
        semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "JosefinSans-SemiBold.ttf");
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as an empty one.
        if (periods != null) {
            return periods.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlanetDashaViewHolder viewHolder = (PlanetDashaViewHolder) holder;
        int index = viewHolder.getBindingAdapterPosition();
        // Both branches set every colour, because recycled holders would otherwise keep the
        // current-period styling on other rows.
        if (periods.get(index).isCurrentDate()) {
            viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.pill_theme_solid));
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.dateView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.pill_white_solid));
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
            viewHolder.dateView.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
        }
        viewHolder.nameView.setText(periods.get(index).getPlanetsubnames());
        viewHolder.dateView.setText(periods.get(index).getStart());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanetDashaViewHolder(this, MiscUtils.inflateLayout(parent, R.layout.item_dasha_periods, parent, false));
    }
}
