/*
 * Handles clicks for RemediesActivity according to actionId. 0 triggers back navigation. Any other
 * value rechecks connectivity, then either hides the no-network layout and rebuilds the view pager
 * and tabs, or shows that layout and a toast.
 */
package remedies;

import android.view.View;
import android.widget.Toast;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.remedies.RemediesActivity;

public final class RemediesClickListener implements View.OnClickListener {
  public final int actionId;
  public final RemediesActivity activity;

  public RemediesClickListener(RemediesActivity remediesActivity, int forViewId) {
    actionId = forViewId;
    activity = remediesActivity;
  }

  @Override
  public final void onClick(View v) {
    RemediesActivity remediesActivity = activity;
    // Case 1 and the default branch run identical code, so any id other than 0 acts as a retry.
    // setupViewPager runs before setupTabViews.
    switch (actionId) {
      case 0:
        remediesActivity.onBackPressed();
        break;
      case 1:
        if (remediesActivity.connectionChecker.isConnected()) {
          remediesActivity.binding.noNetworkLayout.setVisibility(View.GONE);
          remediesActivity.setupViewPager(remediesActivity.binding.viewPager);
          remediesActivity.setupTabViews();
        } else {
          remediesActivity.binding.noNetworkLayout.setVisibility(View.VISIBLE);
          Toast.makeText(remediesActivity, R.string.check_internet_connection, Toast.LENGTH_LONG).show();
        }
        break;
      default:
      if (remediesActivity.connectionChecker.isConnected()) {
        remediesActivity.binding.noNetworkLayout.setVisibility(View.GONE);
        remediesActivity.setupViewPager(remediesActivity.binding.viewPager);
        remediesActivity.setupTabViews();
      } else {
        remediesActivity.binding.noNetworkLayout.setVisibility(View.VISIBLE);
        Toast.makeText(remediesActivity, R.string.check_internet_connection, Toast.LENGTH_LONG).show();
      }

        break;
    }
  }
}
