/*
 * Fills a RecyclerView with one pill-shaped row per DashaPeriod, showing the period's sub-name and
 * start text. The row whose period is flagged as the current date gets the solid theme background
 * and white text. The adapter holds what its AntardashaViewHolder rows read: the two fonts when a
 * row is created, and the period list, listener and parent planet when a row is tapped.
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

import listeners.MinorDashaListener;

import java.util.ArrayList;

public final class AntardashaAdapter extends RecyclerView.Adapter {

    /**
     * parentPlanet is read by the holder on click, while label is always null because the
     * constructor sets it so.
     */
    public final String label, parentPlanet;
    public final MinorDashaListener listener;
    public final Context context;
    public final ArrayList<DashaPeriod> periods;
    public final Typeface regularTypeface, semiBoldTypeface;

    public AntardashaAdapter(FragmentActivity context, ArrayList<DashaPeriod> periods, MinorDashaListener listener, String parentPlanet) {
        this.parentPlanet = parentPlanet;
        this.label = null;
        this.context = context;
        this.periods = periods;
        this.listener = listener;
        // Both fonts are loaded once per adapter and shared by every holder it creates, so rows
        // never reload them.
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
        semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "JosefinSans-SemiBold.ttf");
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (periods != null) {
            return periods.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AntardashaViewHolder viewHolder = (AntardashaViewHolder) holder;
        int index = viewHolder.getBindingAdapterPosition();
        // Both branches set the background and both text colours because holders are recycled: a
        // row once drawn as current would otherwise keep white text when rebound to a row that is
        // not current.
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
        return new AntardashaViewHolder(this, MiscUtils.inflateLayout(parent, R.layout.item_dasha_periods, parent, false));
    }
}
