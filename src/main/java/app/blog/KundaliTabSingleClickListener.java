/*
 * Retries building the section's tabs after a connectivity failure. When online, it hides the
 * no-internet layout and rebuilds the pager adapter and tab icons; otherwise it shows that layout
 * and a long toast. Clicks arrive through onSingleClick of the OnSingleClickListener base class.
 */
package app.blog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

public final class KundaliTabSingleClickListener extends OnSingleClickListener {

    public final int kind;
    public final KundaliSectionMainActivity activity;

    public KundaliTabSingleClickListener(KundaliSectionMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View view) {
        // Both kind branches run identical code, so the kind does not change the outcome.
        switch (kind) {
            case 0: {
                // retry loading the tabs when online
                if (activity.networkUtils.isConnected()) {
                    ((RelativeLayout) activity.binding.noInternetLayout).setVisibility(View.GONE);
                    // Each online retry sets up the pager adapter again and then the tab icons, so
                    // repeated clicks rebuild both each time.
                    activity.setupViewPagerAdapter(
                            (androidx.viewpager.widget.ViewPager) activity.binding.viewPager);
                    activity.setupTabIcons();
                } else {
                    ((RelativeLayout) activity.binding.noInternetLayout).setVisibility(View.VISIBLE);
                    // Offline, the layout stays visible, nothing is rebuilt, and the toast shows a
                    // string resource.
                    Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                if (activity.networkUtils.isConnected()) {
                    ((RelativeLayout) activity.binding.noInternetLayout).setVisibility(View.GONE);
                    activity.setupViewPagerAdapter(
                            (androidx.viewpager.widget.ViewPager) activity.binding.viewPager);
                    activity.setupTabIcons();
                } else {
                    ((RelativeLayout) activity.binding.noInternetLayout).setVisibility(View.VISIBLE);
                    Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
