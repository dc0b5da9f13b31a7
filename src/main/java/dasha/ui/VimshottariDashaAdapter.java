/*
 * Binds a raw list of DashaPeriod objects to single_dasha_contianer rows held by
 * SubDashaViewHolder. Each row shows the period's planet sub-names and start value, and the period
 * whose isCurrentDate is true is highlighted. The holder reads this adapter's fonts, list and
 * callback directly, so a tap on a row does nothing unless apiCallback is non-null.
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

import listeners.PhoneConsultCallService;

import java.util.ArrayList;

public final class VimshottariDashaAdapter extends RecyclerView.Adapter< SubDashaViewHolder >
{
	public final Context context;
	/**
	 * Raw list: each read casts to DashaPeriod, so an element of any other type throws
	 * ClassCastException on bind or tap.
	 */
	public final ArrayList dashaPeriods;
	public final PhoneConsultCallService apiCallback ;
	public final Typeface regularTypeface, semiBoldTypeface;

	public final String headerTitle;
	public final String subtitle;
	public final String extra;
	public final String label;

	public VimshottariDashaAdapter(FragmentActivity activity, ArrayList dashaPeriods, PhoneConsultCallService apiCallback, String headerTitle, String subtitle, String label)
	{
		this.headerTitle = headerTitle;
		this.subtitle = subtitle;
		this.label = label;
		// Always null in this constructor.
		this.extra = null;
		this.context = activity;
		this.dashaPeriods = dashaPeriods;
		this.apiCallback = apiCallback;
		this.regularTypeface = Typeface.createFromAsset( activity.getAssets(), "JosefinSans-Regular.ttf" );
		// Both fonts must be set before any holder is made, since the holder constructor applies
		// them to its text views.
		this.semiBoldTypeface = Typeface.createFromAsset( activity.getAssets(), "JosefinSans-SemiBold.ttf" );
	}

	@Override
	public final SubDashaViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View itemView = MiscUtils.inflateLayout(parent, R.layout.single_dasha_contianer, parent, false);
		return new SubDashaViewHolder( this, itemView);
	}

	@Override
	public void onBindViewHolder(SubDashaViewHolder holder, int position)
	{
		int adapterPosition = holder.getBindingAdapterPosition();
		boolean isCurrentDate = ((DashaPeriod) dashaPeriods.get(adapterPosition)).isCurrentDate();

		// Both branches reset the background and colours, so a reused holder does not keep the
		// previous row's highlight.
		if (isCurrentDate)
		{
			holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.white_radius_5));
			holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
			holder.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.black));
		} else {
			holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.container_bg));
			holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
			holder.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.white));
		}

		holder.titleView.setText(((DashaPeriod) dashaPeriods.get(adapterPosition)).getPlanetsubnames());
		holder.subtitleView.setText(((DashaPeriod) dashaPeriods.get(adapterPosition)).getStart());
	}


	@Override
	public final int getItemCount() {
		// A null list yields zero rows.
		return dashaPeriods != null ? dashaPeriods.size() : 0;
	}
}
