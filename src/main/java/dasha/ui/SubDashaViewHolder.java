/*
 * Holds the container, title and subtitle views of one VimshottariDashaAdapter row, applies the
 * adapter's fonts, and listens for taps on the container. A tap stores the tapped period's planet
 * in the static subSubMinorPlanet field of VimshottariDashaFragment.
 */
package dasha.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

public final class SubDashaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	public final VimshottariDashaAdapter adapter;
	public final RelativeLayout container;
	public final TextView titleView, subtitleView;

	public SubDashaViewHolder(VimshottariDashaAdapter adapter, View view)
	{
		super(view);
		this.adapter = adapter;

		container = view.findViewById(R.id.container);
		titleView = view.findViewById(R.id.titleView);
		titleView.setTypeface(adapter.semiBoldTypeface);
		subtitleView = view.findViewById(R.id.subtitleView);
		subtitleView.setTypeface(adapter.regularTypeface);
		container.setOnClickListener(SubDashaViewHolder.this);
	}

	@Override
	public void onClick(View view)
	{
		int position = getBindingAdapterPosition();

		// Acts only when the adapter has a callback and the holder is still bound; NO_POSITION
		// (-1) would otherwise index the list out of range.
		if (view.getId() == R.id.container && adapter.apiCallback != null && position != RecyclerView.NO_POSITION)
		{
			// Cast because the adapter's list is a raw ArrayList.
			DashaPeriod period = (DashaPeriod) adapter.dashaPeriods.get(position);
			// Remember the tapped period's planet on the fragment
			if (period.getPlanet() != null) {
				VimshottariDashaFragment.subSubMinorPlanet = period.getPlanet();
			}
		}
	}
}
