/*
 * Binds one DashaPeriodAdapter row and handles taps on its container. A tap records the period's
 * planet id in AdviceUtils.firstLevelPlanetId, then posts a TaskRunnable carrying the fragment and
 * the tapped period to the UI thread. Unlike the other dasha holders, it passes the whole period
 * on instead of storing its planet in static fields, and it checks the period for null rather than
 * its planet.
 */
package dasha.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch4.TaskRunnable;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class DashaPeriodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final DashaPeriodAdapter adapter;
    public final RelativeLayout container;
    public final TextView nameView, dateView;

    public DashaPeriodViewHolder(DashaPeriodAdapter adapter, View viewItem) {
        super(viewItem);
        this.adapter = adapter;
        container = viewItem.findViewById(R.id.dashaContainer);
        nameView = viewItem.findViewById(R.id.name);
        nameView.setTypeface(adapter.semiBoldTypeface);
        dateView = viewItem.findViewById(R.id.date);
        dateView.setTypeface(adapter.regularTypeface);
        container.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int index = getBindingAdapterPosition();
        // An index of -1 means the holder is no longer bound, so the tap is ignored.
        if (view.getId() == R.id.dashaContainer && adapter.listener != null && index != -1) {
            DashaPeriod dashaPeriod = adapter.periods.get(index);
            // The listener is always the hosting dasha fragment
            Fragment fragment = (VimshottariDashaFragment) adapter.listener;
            if (fragment.getActivity() != null && dashaPeriod != null) {
                // The id is written before the runnable is posted, so it is already set when the
                // runnable runs.
                AdviceUtils.firstLevelPlanetId = String.valueOf(dashaPeriod.getPlanetID());
                fragment.getActivity().runOnUiThread(new TaskRunnable(8, fragment, dashaPeriod));
            }
        }
    }
}
