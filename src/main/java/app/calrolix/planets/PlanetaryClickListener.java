/*
 * Handles clicks on the planetary details screen, with behaviour chosen by the mode fixed at
 * construction. Mode 0 goes back. Every other mode reloads planet degree data when online; when
 * offline it shows the no-connection layout and a toast instead. The listener reads and changes
 * the activity's public fields directly (connectionChecker, binding, planetDegreeApi, userToken),
 * so these must be set before a click arrives.
 */
package app.calrolix.planets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvavia.phone.advice.calrolix.planetarydetails.PlanetaryDetailsActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class PlanetaryClickListener implements View.OnClickListener {

    public final int mode;
    public final PlanetaryDetailsActivity activity;

    public PlanetaryClickListener(PlanetaryDetailsActivity planetaryDetailsActivity, int i) {
        this.mode = i;
        this.activity = planetaryDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        PlanetaryDetailsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int i = PlanetaryDetailsActivity.NO_ID;
                activity.onBackPressed();
                return;
            case 1:
                // The request arguments are static AdviceUtils values, so whatever was last stored
                // there is sent. The offline layout is hidden first, and the content layout's
                // visibility is not touched here.
                if (activity.connectionChecker.isConnected()) {
                    activity.binding.noConnectionLayout.setVisibility(View.GONE);
                    activity.planetDegreeApi.getPlanetDegreeDetails(activity.userToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3, AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, "planets");
                    return;
                }
                // Offline, the no-connection layout is shown and the content hidden together. The
                // toast text is a string resource id passed as an int.
                activity.binding.noConnectionLayout.setVisibility(View.VISIBLE);
                activity.binding.contentLayout.setVisibility(View.GONE);
                Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                return;
            // Mode 1 and any mode other than 0 run this identical branch.
            default:
                if (activity.connectionChecker.isConnected()) {
                    activity.binding.noConnectionLayout.setVisibility(View.GONE);
                    activity.planetDegreeApi.getPlanetDegreeDetails(activity.userToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3, AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, "planets");
                    return;
                }
                activity.binding.noConnectionLayout.setVisibility(View.VISIBLE);
                activity.binding.contentLayout.setVisibility(View.GONE);
                Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
