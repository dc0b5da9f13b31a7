/*
 * Runnable that hides the chart activity's progress layout when run. Both branches do the same
 * thing, so the type code does not change the result. It touches views, so it has to run on the UI
 * thread.
 */
package app.matchmaking2;

import android.view.View;

import com.telvavia.phone.advice.calrolix.horoscopeChart.HoroscopeChartActivity;

public final class ChartHideTask implements Runnable {

    public final int type;

    public final HoroscopeChartActivity activity;

    public ChartHideTask(HoroscopeChartActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> {
                activity.binding.progressLayout.setVisibility(View.GONE);
            }
            default -> {
                activity.binding.progressLayout.setVisibility(View.GONE);
            }
        }
    }
}
