/*
 * Click handler for the matchmaking chart screen, where one integer type picks the action: 0 goes
 * back, 1 opens the chart-picker dialog, 2 and 3 toggle the two tabs, and 4 or any other value
 * retries after a connection check. The actions read and write public fields of the
 * MatchmakingChartActivity passed in, including its binding, the static dialog and the birth
 * fields. The activity must therefore have set binding, chartTitle, planetDegreeApi and
 * internetChecker before the actions that use them run. The tab actions copy birth data from
 * static slots in AdviceUtils into the activity before asking it to draw a chart.
 */
package app.matchmaking;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.matchmaking.matchmakingHoroscopeChart.MatchmakingChartActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class ChartClickListener implements View.OnClickListener {
    public final MatchmakingChartActivity activity;
    /**
     * Fixed at construction. Values other than 0 to 3 behave like 4.
     */
    public final int type;

    public ChartClickListener(MatchmakingChartActivity matchmakingChartActivity, int i) {
        this.type = i;
        this.activity = matchmakingChartActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MatchmakingChartActivity matchmakingChartActivity = this.activity;
        switch (this.type) {
            case 0:
                Dialog dialog = MatchmakingChartActivity.dialog;
                // Type 0 acts the same as pressing the system back key in the activity.
                matchmakingChartActivity.onBackPressed();
                break;
            case 1:
                Dialog dialog2 = MatchmakingChartActivity.dialog;
                matchmakingChartActivity.getClass();
                // Type 1 builds a new Dialog on each click, and the static
                // MatchmakingChartActivity.dialog then points to it. DispatchClickListener type 0
                // later dismisses whatever that field holds.
                Dialog dialog3 = new Dialog(matchmakingChartActivity);
                MatchmakingChartActivity.dialog = dialog3;
                // Not cancelable, so the back key and taps outside leave the dialog open. The
                // close image, wired to DispatchClickListener type 0, is what dismisses it.
                dialog3.setCancelable(false);
                MatchmakingChartActivity.dialog.setContentView(2131559229);
                ((ImageView) MatchmakingChartActivity.dialog.findViewById(2131366437)).setOnClickListener(new DispatchClickListener(0));
                RecyclerView recyclerView = (RecyclerView) MatchmakingChartActivity.dialog.findViewById(2131364785);
                // The activity serves as the adapter's context, which the adapter casts back to
                // MatchmakingChartActivity, and also as its ChannelListener, so a picked row is
                // reported to the activity.
                recyclerView.setAdapter(new MatchmakingChartAdapter(matchmakingChartActivity, matchmakingChartActivity.chartOptions, matchmakingChartActivity));
                // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(matchmakingChartActivity.getApplicationContext(), 1, false));
                // Shown last, so the adapter and layout manager are in place before the dialog
                // becomes visible.
                MatchmakingChartActivity.dialog.show();
                break;
            case 2:
                // Type 2 toggles on pendingChart. When the flag is set, the first tab is restyled
                // and the flag is cleared with no chart request. When it is clear, the flag is
                // set, birth data is copied from the slots named below and a chart is requested.
                if (matchmakingChartActivity.pendingChart) {
                    ((RelativeLayout) matchmakingChartActivity.binding.firstTabLayout).setBackgroundResource(2131231522);
                    matchmakingChartActivity.binding.firstTabText.setTextColor(matchmakingChartActivity.getResources().getColor(2131101370));
                    matchmakingChartActivity.binding.secondTabText.setTextColor(matchmakingChartActivity.getResources().getColor(2131101507));
                    // Clearing the flag means the next type 2 click takes the else branch again
                    // and reloads the chart.
                    matchmakingChartActivity.pendingChart = false;
                } else {
                    // pendingChart and pendingPlanets are separate flags. This branch never
                    // touches pendingPlanets, so the two tabs toggle independently.
                    matchmakingChartActivity.pendingChart = true;
                    // This tab's birth data comes from the savedInt11 to savedInt15,
                    // savedDouble5/6 and savedFloat3 slots.
                    matchmakingChartActivity.birthDay = AdviceUtils.savedInt11;
                    matchmakingChartActivity.birthMonth = AdviceUtils.savedInt12;
                    matchmakingChartActivity.birthYear = AdviceUtils.savedInt13;
                    matchmakingChartActivity.birthHour = AdviceUtils.savedInt14;
                    matchmakingChartActivity.birthMinute = AdviceUtils.savedInt15;
                    matchmakingChartActivity.latitude = AdviceUtils.savedDouble5;
                    matchmakingChartActivity.longitude = AdviceUtils.savedDouble6;
                    matchmakingChartActivity.timezone = AdviceUtils.savedFloat3;
                    // chartTitle must not be null, or equalsIgnoreCase throws
                    // NullPointerException. Matching ignores case: a title of "MOON CHART" loads
                    // "MOON" with no planet-degree request, while an unlisted title such as
                    // "Navamsa" falls through to "D1" plus planet degrees, the same as "Birth
                    // Chart".
                    if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("Birth Chart")) {
                        matchmakingChartActivity.loadChart("D1");
                        // Only the D1 paths request planet degrees, always with "en" and
                        // "planets", passing the birth fields assigned just above. Those
                        // assignments must stay before this call, or it would send the previously
                        // loaded data.
                        matchmakingChartActivity.planetDegreeApi.getPlanetDegreeDetails("en", matchmakingChartActivity.birthDay, matchmakingChartActivity.birthMonth, matchmakingChartActivity.birthYear, matchmakingChartActivity.birthHour, matchmakingChartActivity.birthMinute, matchmakingChartActivity.latitude, matchmakingChartActivity.longitude, matchmakingChartActivity.timezone, "planets");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("moon chart")) {
                        matchmakingChartActivity.loadChart("MOON");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("sun chart")) {
                        matchmakingChartActivity.loadChart("SUN");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("hora chart")) {
                        matchmakingChartActivity.loadChart("D2");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("dreshkan chart")) {
                        matchmakingChartActivity.loadChart("D3");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("chalit chart")) {
                        matchmakingChartActivity.loadChart("chalit");
                    } else {
                        matchmakingChartActivity.loadChart("D1");
                        matchmakingChartActivity.planetDegreeApi.getPlanetDegreeDetails("en", matchmakingChartActivity.birthDay, matchmakingChartActivity.birthMonth, matchmakingChartActivity.birthYear, matchmakingChartActivity.birthHour, matchmakingChartActivity.birthMinute, matchmakingChartActivity.latitude, matchmakingChartActivity.longitude, matchmakingChartActivity.timezone, "planets");
                    }
                    ((RelativeLayout) matchmakingChartActivity.binding.firstTabLayout).setBackgroundResource(2131100851);
                    matchmakingChartActivity.binding.firstTabText.setTextColor(matchmakingChartActivity.getResources().getColor(2131099669));
                    matchmakingChartActivity.binding.secondTabText.setTextColor(matchmakingChartActivity.getResources().getColor(2131101370));
                    ((RelativeLayout) matchmakingChartActivity.binding.secondTabLayout).setBackgroundResource(2131231522);
                }
                break;
            case 3:
                // Type 3 mirrors type 2 for pendingPlanets, but it copies birth data from
                // savedInt1 to savedInt5, savedDouble1/2 and savedFloat1, and it swaps which tab
                // layout gets each background.
                if (matchmakingChartActivity.pendingPlanets) {
                    matchmakingChartActivity.pendingPlanets = false;
                    ((RelativeLayout) matchmakingChartActivity.binding.secondTabLayout).setBackgroundResource(2131231522);
                    matchmakingChartActivity.binding.secondTabText.setTextColor(matchmakingChartActivity.getResources().getColor(2131101370));
                    matchmakingChartActivity.binding.firstTabText.setTextColor(matchmakingChartActivity.getResources().getColor(2131099669));
                } else {
                    matchmakingChartActivity.pendingPlanets = true;
                    // These assignments overwrite any fields type 2 set, so the retry in type 4
                    // reloads whichever tab's data was copied last.
                    matchmakingChartActivity.birthDay = AdviceUtils.savedInt1;
                    matchmakingChartActivity.birthMonth = AdviceUtils.savedInt2;
                    matchmakingChartActivity.birthYear = AdviceUtils.savedInt3;
                    matchmakingChartActivity.birthHour = AdviceUtils.savedInt4;
                    matchmakingChartActivity.birthMinute = AdviceUtils.savedInt5;
                    matchmakingChartActivity.latitude = AdviceUtils.savedDouble1;
                    matchmakingChartActivity.longitude = AdviceUtils.savedDouble2;
                    matchmakingChartActivity.timezone = AdviceUtils.savedFloat1;
                    if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("Birth Chart")) {
                        matchmakingChartActivity.loadChart("D1");
                        matchmakingChartActivity.planetDegreeApi.getPlanetDegreeDetails("en", matchmakingChartActivity.birthDay, matchmakingChartActivity.birthMonth, matchmakingChartActivity.birthYear, matchmakingChartActivity.birthHour, matchmakingChartActivity.birthMinute, matchmakingChartActivity.latitude, matchmakingChartActivity.longitude, matchmakingChartActivity.timezone, "planets");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("moon chart")) {
                        matchmakingChartActivity.loadChart("MOON");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("sun chart")) {
                        matchmakingChartActivity.loadChart("SUN");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("hora chart")) {
                        matchmakingChartActivity.loadChart("D2");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("dreshkan chart")) {
                        matchmakingChartActivity.loadChart("D3");
                    } else if (matchmakingChartActivity.chartTitle.equalsIgnoreCase("chalit chart")) {
                        matchmakingChartActivity.loadChart("chalit");
                    } else {
                        matchmakingChartActivity.loadChart("D1");
                        matchmakingChartActivity.planetDegreeApi.getPlanetDegreeDetails("en", matchmakingChartActivity.birthDay, matchmakingChartActivity.birthMonth, matchmakingChartActivity.birthYear, matchmakingChartActivity.birthHour, matchmakingChartActivity.birthMinute, matchmakingChartActivity.latitude, matchmakingChartActivity.longitude, matchmakingChartActivity.timezone, "planets");
                    }
                    ((RelativeLayout) matchmakingChartActivity.binding.secondTabLayout).setBackgroundResource(2131100851);
                    ((RelativeLayout) matchmakingChartActivity.binding.firstTabLayout).setBackgroundResource(2131231522);
                    matchmakingChartActivity.binding.secondTabText.setTextColor(matchmakingChartActivity.getResources().getColor(2131101507));
                    matchmakingChartActivity.binding.firstTabText.setTextColor(matchmakingChartActivity.getResources().getColor(2131101370));
                }
                break;
            case 4:
                // Retry. With a connection, the offline layout hides and D1 plus planet degrees
                // reload from the birth fields as last set. Without one, content and progress hide
                // and a long toast shows.
                if (matchmakingChartActivity.internetChecker.isConnected()) {
                    ((RelativeLayout) matchmakingChartActivity.binding.noInternetLayout).setVisibility(View.GONE);
                    matchmakingChartActivity.loadChart("D1");
                    // No birth fields are reassigned here. If no tab action has run yet, the
                    // request uses whatever values the activity holds already.
                    matchmakingChartActivity.planetDegreeApi.getPlanetDegreeDetails("en", matchmakingChartActivity.birthDay, matchmakingChartActivity.birthMonth, matchmakingChartActivity.birthYear, matchmakingChartActivity.birthHour, matchmakingChartActivity.birthMinute, matchmakingChartActivity.latitude, matchmakingChartActivity.longitude, matchmakingChartActivity.timezone, "planets");
                } else {
                    ((RelativeLayout) matchmakingChartActivity.binding.noInternetLayout).setVisibility(View.VISIBLE);
                    matchmakingChartActivity.binding.contentLayout.setVisibility(View.GONE);
                    matchmakingChartActivity.binding.progressView.setVisibility(View.GONE);
                    Toast.makeText(matchmakingChartActivity, 2132017674, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                // Any type not listed above runs the same retry as type 4. Only the order of
                // hiding progress and content differs, which has no visible effect.
                if (matchmakingChartActivity.internetChecker.isConnected()) {
                    ((RelativeLayout) matchmakingChartActivity.binding.noInternetLayout).setVisibility(View.GONE);
                    matchmakingChartActivity.loadChart("D1");
                    matchmakingChartActivity.planetDegreeApi.getPlanetDegreeDetails("en", matchmakingChartActivity.birthDay, matchmakingChartActivity.birthMonth, matchmakingChartActivity.birthYear, matchmakingChartActivity.birthHour, matchmakingChartActivity.birthMinute, matchmakingChartActivity.latitude, matchmakingChartActivity.longitude, matchmakingChartActivity.timezone, "planets");
                } else {
                    ((RelativeLayout) matchmakingChartActivity.binding.noInternetLayout).setVisibility(View.VISIBLE);
                    matchmakingChartActivity.binding.progressView.setVisibility(View.GONE);
                    matchmakingChartActivity.binding.contentLayout.setVisibility(View.GONE);
                    Toast.makeText(matchmakingChartActivity, 2132017674, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
