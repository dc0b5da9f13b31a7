/*
 * Holds one PlanetDashaAdapter row and handles taps on it. A tap stores the period's planet in
 * VimshottariDashaFragment.minorPlanet and its id and English name in the AdviceUtils second-level
 * fields. It then posts a DashaLoadRunnable with argument 2 to the fragment's UI thread, after
 * those fields are written.
 */
package dasha.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class PlanetDashaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PlanetDashaAdapter adapter;
    public final RelativeLayout container;
    public final TextView nameView, dateView;

    public PlanetDashaViewHolder(PlanetDashaAdapter adapter, View itemView) {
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
        // -1 means the holder has lost its binding position, so the tap is dropped.
        if (view.getId() == R.id.dashaContainer && adapter.listener != null && index != -1) {
            DashaPeriod dashaPeriod = adapter.periods.get(index);
            String label = adapter.label;
            // The listener is always the hosting dasha fragment
            VimshottariDashaFragment fragment = (VimshottariDashaFragment) adapter.listener;
            // Taps are ignored when the fragment has no activity or the period has no planet.
            if (fragment.getActivity() != null && dashaPeriod.getPlanet() != null) {
                // All three values are written before the runnable is posted, so when it runs they
                // already hold this row's planet.
                AdviceUtils.secondLevelPlanetId = String.valueOf(dashaPeriod.getPlanetID());
                VimshottariDashaFragment.minorPlanet = dashaPeriod.getPlanet();
                AdviceUtils.secondLevelPlanetName = dashaPeriod.getPlaneNameEnglish();
                fragment.getActivity().runOnUiThread(new DashaLoadRunnable(fragment, 2));
            }
        }
    }
}
