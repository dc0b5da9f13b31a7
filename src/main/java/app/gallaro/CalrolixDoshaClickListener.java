/*
 * Handles clicks on the dosha activity's controls. Mode 0 hands the click to the activity's back
 * handling, and any other mode retries loading the tabbed content. The retry checks connectivity
 * through activity.connectionHelper. When online, it hides the binding.email layout and wires
 * binding.handler, as a ViewPager, to binding.settings as its TabLayout. When offline, it shows
 * that layout with a long toast. The activity's binding must already exist when a click arrives.
 */
package app.gallaro;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.calrolix.dosha.CalrolixDoshaActivity;

final public class CalrolixDoshaClickListener implements View.OnClickListener {
    
	final public CalrolixDoshaActivity activity;
    final public int mode;

	public CalrolixDoshaClickListener(CalrolixDoshaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CalrolixDoshaActivity activity = this.activity;
        // Mode 1 and every other non-zero mode run the same steps, so only mode 0 behaves
        // differently.
        switch (mode) {
            case 0:
	            activity.onBackPressed();
		        return;
            case 1:
	            if (activity.connectionHelper.isConnected()) {
					((RelativeLayout) activity.binding.email).setVisibility(View.GONE);
    				// The adapter is set before setupWithViewPager because the TabLayout builds
    				// its tabs from the adapter's page titles; setupTabs runs last because
    				// setupWithViewPager rebuilds the tab list.
    				activity.setupViewPagerAdapter((ViewPager) activity.binding.handler);
    				((ViewPager) activity.binding.handler).setOffscreenPageLimit(4);
    				((TabLayout) activity.binding.settings).setupWithViewPager((ViewPager) activity.binding.handler);
    				activity.setupTabs();
    			} else {
        			((RelativeLayout) activity.binding.email).setVisibility(View.VISIBLE);
         			Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                }
                return;
            default:
                if (activity.connectionHelper.isConnected()) {
					((RelativeLayout) activity.binding.email).setVisibility(View.GONE);
	    			activity.setupViewPagerAdapter((ViewPager) activity.binding.handler);
	    			((ViewPager) activity.binding.handler).setOffscreenPageLimit(4);
	    			((TabLayout) activity.binding.settings).setupWithViewPager((ViewPager) activity.binding.handler);
	    			activity.setupTabs();
				} else {
	         		((RelativeLayout) activity.binding.email).setVisibility(View.VISIBLE);
	     			Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                }
                return;
        }
	}
}
