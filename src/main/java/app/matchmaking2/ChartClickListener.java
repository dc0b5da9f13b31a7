/*
 * Handles clicks on the horoscope chart screen and picks its action from the type code given at
 * construction. Type 0 opens a non-cancelable dialog that lists the activity's chart types. Type 1
 * acts as a back press. Every other type retries loading. When connected, the retry hides the
 * no-internet layout, loads the D1 chart and requests planet degrees from the stored birth
 * details. When offline, it shows the no-internet layout, hides the chart and shows a toast.
 */
package app.matchmaking2;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ActionClickListener;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.horoscopeChart.HoroscopeChartActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class ChartClickListener implements View.OnClickListener {

    // selects which button of the chart screen this listener serves
    public final int type;

    public final HoroscopeChartActivity activity;

    public ChartClickListener(HoroscopeChartActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        switch (type) {
            case 0 -> {
                // The dialog is kept in a static field of the activity, so each type 0 click
                // replaces the reference to any earlier dialog.
                HoroscopeChartActivity.loadingDialog = new Dialog(activity);
                HoroscopeChartActivity.loadingDialog.setCancelable(false);
                HoroscopeChartActivity.loadingDialog.setContentView(R.layout.chart_type_selector_layout);
                ((ImageView) HoroscopeChartActivity.loadingDialog.findViewById(R.id.iv_cross)).setOnClickListener(new ActionClickListener(8));
                RecyclerView recyclerView = HoroscopeChartActivity.loadingDialog.findViewById(R.id.countries_list);
                // The activity serves as both the context and the ChannelListener, so a selected
                // row reaches it through onChartTypeSelected.
                recyclerView.setAdapter(new ChartSelectorAdapter(activity, activity.chartTypes, activity));
                // Vertical, non-reversed list, built on the application context rather than the
                // activity.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), RecyclerView.VERTICAL, false));
                HoroscopeChartActivity.loadingDialog.show();
            }
            case 1 -> {
                activity.onBackPressed();
            }
            case 2 -> {
                if (activity.connectionHelper.isConnected()) {
                    ((RelativeLayout) activity.binding.noInternetLayout).setVisibility(View.GONE);
                    // A retry always reloads D1, whichever chart was selected before.
                    activity.loadChart("D1");
                    // Birth details are read from static AdviceUtils fields at click time, so they
                    // must already be set. The last argument names the planets request.
                    activity.planetDegreeApi.getPlanetDegreeDetails(activity.userId, AdviceUtils.birthDay, AdviceUtils.birthMonth, AdviceUtils.birthYear, AdviceUtils.birthHour, AdviceUtils.birthMinute, AdviceUtils.birthLatitude, AdviceUtils.birthLongitude, AdviceUtils.birthTimezone, "planets");
                } else {
                    ((RelativeLayout) activity.binding.noInternetLayout).setVisibility(View.VISIBLE);
                    activity.binding.chartLayout.setVisibility(View.GONE);
                    Toast.makeText(activity, R.string.internet_connection_error, Toast.LENGTH_LONG).show();
                }
            }
            // Any type other than 0 and 1, including 2, runs the same retry steps.
            default -> {
                if (activity.connectionHelper.isConnected()) {
                    ((RelativeLayout) activity.binding.noInternetLayout).setVisibility(View.GONE);
                    activity.loadChart("D1");
                    activity.planetDegreeApi.getPlanetDegreeDetails(activity.userId, AdviceUtils.birthDay, AdviceUtils.birthMonth, AdviceUtils.birthYear, AdviceUtils.birthHour, AdviceUtils.birthMinute, AdviceUtils.birthLatitude, AdviceUtils.birthLongitude, AdviceUtils.birthTimezone, "planets");
                } else {
                    ((RelativeLayout) activity.binding.noInternetLayout).setVisibility(View.VISIBLE);
                    activity.binding.chartLayout.setVisibility(View.GONE);
                    Toast.makeText(activity, R.string.internet_connection_error, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
