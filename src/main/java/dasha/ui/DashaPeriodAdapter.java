/*
 * Lists dasha periods as pill rows, each with the period's sub-name and start text. The period
 * flagged as the current date is marked with the solid theme background and white text. The
 * adapter keeps the period list, the click listener and two fonts. Its DashaPeriodViewHolder rows
 * read the fonts when created, and read the list and listener when tapped to set
 * AdviceUtils.firstLevelPlanetId and open the chosen period.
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

import listeners.DashaClickListener;

import java.util.ArrayList;

public final class DashaPeriodAdapter extends RecyclerView.Adapter {
    /**
     * The holder casts this to VimshottariDashaFragment on click, so any other DashaClickListener
     * there throws ClassCastException.
     */
    public final DashaClickListener listener;
    public final Context context;
    public final ArrayList<DashaPeriod> periods;
    public final Typeface regularTypeface, semiBoldTypeface;

    public DashaPeriodAdapter(FragmentActivity context, ArrayList<DashaPeriod> periods, DashaClickListener listener) {
        this.context = context;
        this.periods = periods;
        this.listener = listener;
        // The fonts are loaded once here and reused by every row, rather than loaded per bind.
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
        semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "JosefinSans-SemiBold.ttf");
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows instead of failing.
        if (periods != null) {
            return periods.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DashaPeriodViewHolder holder = (DashaPeriodViewHolder) viewHolder;
        int index = holder.getBindingAdapterPosition();
        // Every bind resets the background and both text colours, because a recycled holder keeps
        // whatever styling its previous row left.
        if (periods.get(index).isCurrentDate()) {
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.pill_theme_solid));
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.pill_white_solid));
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
        }
        holder.nameView.setText(periods.get(index).getPlanetsubnames());
        holder.dateView.setText(periods.get(index).getStart());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DashaPeriodViewHolder(this, MiscUtils.inflateLayout(parent, R.layout.item_dasha_periods, parent, false));
    }
}
