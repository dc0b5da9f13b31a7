/*
 * Handles a click for a fixed position: position 0 runs the activity's back handling, and every
 * other position takes the same path. That path asks the connection helper; when connected, it
 * shows the content layout and rebuilds the view pager and tab titles. When not connected, it
 * shows the no-internet layout and a long toast.
 */
package dasha.ui;

import android.view.View;
import android.widget.Toast;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.vimshottradasha.VimshotraDashaActivity;

public final class DashaTabClickListener implements View.OnClickListener {
	public final int position;
	public final VimshotraDashaActivity activity;

	public DashaTabClickListener(VimshotraDashaActivity activity, int position) {
		this.position = position;
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		switch (position) {
			case 0:
				activity.onBackPressed();
				break;

			case 1:
				if (activity.connectionHelper.isConnected()) {
					activity.binding.noInternetLayout.setVisibility(View.GONE);
					activity.binding.contentLayout.setVisibility(View.VISIBLE);

					// The pager is set up before its offscreen limit is raised to 2, which keeps
					// up to two pages on each side of the current one alive.
					activity.setupViewPager(activity.binding.viewPager);
					activity.binding.viewPager.setOffscreenPageLimit(2);
					activity.setupTabTitles();
				} else {
					activity.binding.noInternetLayout.setVisibility(View.VISIBLE);
					activity.binding.contentLayout.setVisibility(View.GONE);

					Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
				}
				break;

			default:
				if (activity.connectionHelper.isConnected()) {
					activity.binding.noInternetLayout.setVisibility(View.GONE);
					activity.binding.contentLayout.setVisibility(View.VISIBLE);

					activity.setupViewPager(activity.binding.viewPager);
					activity.binding.viewPager.setOffscreenPageLimit(2);
					activity.setupTabTitles();
				} else {
					activity.binding.noInternetLayout.setVisibility(View.VISIBLE);
					activity.binding.contentLayout.setVisibility(View.GONE);

					Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
				}
				break;
		}
	}
}
