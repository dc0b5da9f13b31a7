/*
 * Shared click listener whose integer type selects one of several unrelated actions from different
 * screens. An action either dismisses a static dialog, snackbar or progress dialog, or passes the
 * clicked view to a static method of another class. Type 0 closes the chart-picker dialog that
 * ChartClickListener type 1 opens.
 */
package app.matchmaking;

import android.view.View;

import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.calrolix.horoscopeChart.HoroscopeChartActivity;
import com.telvavia.phone.advice.matchmaking.matchmakingHoroscopeChart.MatchmakingChartActivity;
import com.telvavia.phone.advice.productSelling.ui.ProductImageViewActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity;
import com.telvavia.phone.advice.utils.UiHelper;
import com.telvavia.phone.advice.vedicLuck.adapters.TodayTransitAdapter;
import app.planet.ui.PlanetHouseFragment;
import app.planet.ui.PlanetSignFragment;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Any value above 9 falls to the default case and dismisses PlanetSignFragment.progressDialog.
     */
    public final int type;

    public DispatchClickListener(int i) {
        this.type = i;
    }

    private final void noOpClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // each type is a click handler shared by a different screen
        switch (this.type) {
            case 0:
                // The static fields dismissed in types 0, 7, 8, 9 and default must already hold an
                // instance, or the call throws NullPointerException.
                MatchmakingChartActivity.dialog.dismiss();
                break;
            case 1:
                break;
            case 2:
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                break;
            case 3:
                // Types 3 to 6 pass the clicked view straight to the named class's static method.
                TodayTransitAdapter.onEmptyClick(view);
                break;
            case 4:
                ProductImageViewActivity.doNothing(view);
                break;
            case 5:
                SingleCardReadingActivity.onNoopClick(view);
                break;
            case 6:
                ThreeCardReadingActivity.ignoreClick(view);
                break;
            case 7:
                UiHelper.snackbar.dismiss();
                break;
            case 8:
                HoroscopeChartActivity.loadingDialog.dismiss();
                break;
            case 9:
                PlanetHouseFragment.progressDialog.dismiss();
                break;
            default:
                PlanetSignFragment.progressDialog.dismiss();
                break;
        }
    }
}
