/*
 * Holds one antardasha row and turns a tap on it into a load of the next dasha level. On click it
 * takes the tapped period from the adapter and stores its planet in
 * VimshottariDashaFragment.subMinorPlanet. It stores the English name and id in the AdviceUtils
 * third-level fields, then posts a DashaLoadRunnable with argument 0 to the fragment's UI thread.
 * The static fields are written before the runnable is posted.
 */
package dasha.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class AntardashaViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final AntardashaAdapter adapter;
    public final RelativeLayout container;
    public final TextView nameView, dateView;

    public AntardashaViewHolder(AntardashaAdapter adapter, View itemView) {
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
        // getBindingAdapterPosition returns -1 once the holder is no longer bound to a row, so
        // such taps are dropped instead of indexing the list.
        if (view.getId() == R.id.dashaContainer && adapter.listener != null && index != -1) {
            DashaPeriod dashaPeriod = adapter.periods.get(index);
            String label = adapter.label;
            String parentPlanet = adapter.parentPlanet;
            // The listener is always the hosting dasha fragment
            VimshottariDashaFragment fragment = (VimshottariDashaFragment) adapter.listener;
            // Taps are ignored when the fragment has no activity or the period has no planet, so
            // nothing is written to the static fields in those cases.
            if (fragment.getActivity() != null && dashaPeriod.getPlanet() != null) {
                VimshottariDashaFragment.subMinorPlanet = dashaPeriod.getPlanet();
                AdviceUtils.thirdLevelPlanetName = dashaPeriod.getPlaneNameEnglish();
                AdviceUtils.thirdLevelPlanetId = String.valueOf(dashaPeriod.getPlanetID());
                fragment.getActivity().runOnUiThread(new DashaLoadRunnable(fragment, 0));
            }
        }
    }
}
