/*
 * One click listener class serves LifeReportActivity buttons and picks its behaviour from the
 * action code given at construction. Code 0 goes back, and every other code retries loading using
 * the activity's connection helper. When connected, the retry hides the no-internet view and
 * rebuilds the pager and tab titles; when offline, it shows that view and a toast. It drives the
 * activity through its public binding and helper fields.
 */
package app.planet.ui;

import android.view.View;
import android.widget.Toast;

import com.telvavia.phone.advice.calrolix.lifereport.LifeReportActivity;

public final class LifeReportClickListener implements View.OnClickListener {
    /**
     * Only 0 differs; 1 and every other value take the same retry path.
     */
    public final int action;
    public final LifeReportActivity activity;

    public LifeReportClickListener(LifeReportActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        LifeReportActivity lifeReportActivity = this.activity;
        switch (action) {
            case 0:
                // Delegates to the activity's own back handling, so any logic there also runs.
                lifeReportActivity.onBackPressed();
                break;
            case 1:
                // When connected, hides the no-internet view and rebuilds the
                // pager and tab titles. Otherwise shows that view and a toast.
                if (lifeReportActivity.connectionHelper.isConnected()) {
                    lifeReportActivity.binding.noInternetView.setVisibility(View.GONE);
                    lifeReportActivity.setupViewPager(lifeReportActivity.binding.viewPager);
                    lifeReportActivity.setupTabTitles();
                } else {
                    lifeReportActivity.binding.noInternetView.setVisibility(View.VISIBLE);
                    Toast.makeText(lifeReportActivity, 2132017674, Toast.LENGTH_LONG).show();
                }
                break;
            // Repeats case 1, so codes other than 0 and 1 also retry.
            default:
                if (lifeReportActivity.connectionHelper.isConnected()) {
                    lifeReportActivity.binding.noInternetView.setVisibility(View.GONE);
                    lifeReportActivity.setupViewPager(lifeReportActivity.binding.viewPager);
                    lifeReportActivity.setupTabTitles();
                } else {
                    lifeReportActivity.binding.noInternetView.setVisibility(View.VISIBLE);
                    Toast.makeText(lifeReportActivity, 2132017674, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
