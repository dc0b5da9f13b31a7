/*
 * Holds one row of a DashaPeriodAdapter2 list, taking its two fonts from that adapter at creation.
 * A tap on the container takes the tapped period from the adapter's dashaPeriods and stores its
 * planet in VimshottariDashaFragment.subSubMinorPlanet. It stores the English name and id in the
 * AdviceUtils fourth-level fields, then posts a DashaLoadRunnable with argument 1 to the
 * fragment's UI thread.
 */
package dasha.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class PratyantardashaViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    /**
     * Supplies the fonts read at creation, and the dashaPeriods list and apiCallback read on
     * click.
     */
    public final DashaPeriodAdapter2 adapter;
    public final RelativeLayout container;
    public final TextView nameView, dateView;

    public PratyantardashaViewHolder(DashaPeriodAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = itemView.findViewById(R.id.dashaContainer);
        nameView = itemView.findViewById(R.id.name);
        nameView.setTypeface(adapter.semiBoldTypeface);
        dateView = itemView.findViewById(R.id.date);
        dateView.setTypeface(adapter.regularTypeface);
        container.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int index = getBindingAdapterPosition();
        // Taps are handled only with a callback present and a valid position, since
        // getBindingAdapterPosition returns -1 for an unbound holder.
        if (view.getId() == R.id.dashaContainer && adapter.apiCallback != null && index != -1) {
            DashaPeriod dashaPeriod = adapter.dashaPeriods.get(index);
            String title = adapter.title;
            String label = adapter.label;
            String extra = adapter.extra;
            // The listener is always the hosting dasha fragment
            VimshottariDashaFragment fragment = (VimshottariDashaFragment) adapter.apiCallback;
            // The static fields are written only when the fragment is attached and the period has
            // a planet, and always before the runnable is posted.
            if (fragment.getActivity() != null && dashaPeriod.getPlanet() != null) {
                VimshottariDashaFragment.subSubMinorPlanet = dashaPeriod.getPlanet();
                AdviceUtils.fourthLevelPlanetName = dashaPeriod.getPlaneNameEnglish();
                AdviceUtils.fourthLevelPlanetId = String.valueOf(dashaPeriod.getPlanetID());
                fragment.getActivity().runOnUiThread(new DashaLoadRunnable(fragment, 1));
            }
        }
    }
}
