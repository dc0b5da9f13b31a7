/*
 * Binds a list of DashaPeriod items to dasha_period2 rows, each held by a
 * PratyantardashaViewHolder that is given this adapter. Each row shows the period's planet
 * sub-names and start value. The period whose isCurrentDate is true gets a white rounded
 * background with black text, and the others get the default background with white text.
 */
package dasha.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.datetime.MiscUtils;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

import listeners.DashaDataListener;

import java.util.ArrayList;

public final class DashaPeriodAdapter2 extends RecyclerView.Adapter< PratyantardashaViewHolder > {
    public final Context context;
    /**
     * Held by reference, so edits to this list reach the screen only after the matching
     * RecyclerView notify call.
     */
    public final ArrayList<DashaPeriod> dashaPeriods;
    public final DashaDataListener apiCallback ;

    /**
     * Created from assets once, in the constructor, rather than for each row.
     */
    public final Typeface regularTypeface, semiBoldTypeface;
    public final String title;
    public final String extra;
    public final String label;

    public DashaPeriodAdapter2(FragmentActivity activity, ArrayList< DashaPeriod > dashaPeriods, DashaDataListener apiCallback, String label, String headerTitle)
    {
        this.title = headerTitle;
        this.label = label;
        // Always null; no constructor argument sets it.
        this.extra = null;
        this.context = activity;
        this.dashaPeriods = dashaPeriods;
        this.apiCallback = apiCallback;
        this.regularTypeface = Typeface.createFromAsset( activity.getAssets(), "JosefinSans-Regular.ttf" );
        this.semiBoldTypeface = Typeface.createFromAsset( activity.getAssets(), "JosefinSans-SemiBold.ttf" );
    }

    @Override
    public PratyantardashaViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = MiscUtils.inflateLayout(parent, R.layout.dasha_period2, parent, false);
        return new PratyantardashaViewHolder( this, itemView );
    }

    @Override
    public void onBindViewHolder(PratyantardashaViewHolder holder, int position)
    {
        int adapterPosition = holder.getBindingAdapterPosition();
        // Taken from the holder's binding position; the same index is used for all three list
        // reads below.
        boolean isCurrentDate = dashaPeriods.get(adapterPosition).isCurrentDate();

        // Both branches set the background and both text colours because holders are reused: a
        // holder first bound to the current period and later to another would otherwise keep the
        // white highlight.
        if (isCurrentDate)
        {
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.white_radius_5));
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.container_bg));
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        holder.nameView.setText(dashaPeriods.get(adapterPosition).getPlanetsubnames());
        holder.dateView.setText(dashaPeriods.get(adapterPosition).getStart());
    }


    @Override
    public final int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return dashaPeriods != null ? dashaPeriods.size() : 0;
    }
}
