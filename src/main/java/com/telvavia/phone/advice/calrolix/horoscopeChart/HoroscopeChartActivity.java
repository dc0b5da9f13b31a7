/*
 * Shows a user's horoscope charts and a table of planet degrees. init builds the six chart
 * choices, then requests the lagna chart ("D1") through ChartApiCall and the planet degrees
 * through PlanetdigreeApiCall, both with the birth values held in AdviceUtils. The results come
 * back through the callback interfaces this activity implements: getChartDataSuccess hands the
 * chart list to showChartData, which draws it in the CalrolixHouseView, and
 * onPlanetDegreeDataSuccess refills planetDegrees for the three-column grid. onChartTypeSelected
 * maps each chart name to its request code and reloads. The footer layout is shown when the device
 * is offline or an error message equals the internet-check string, and hidden otherwise.
 */
package com.telvavia.phone.advice.calrolix.horoscopeChart;

import app.binding.CalrolixBinding;
import app.listeners4.ChartItem;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.PlanetDigreeDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.apicalls.PlanetdigreeApiCall;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDataPlanetDegree;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartapicall.ChartApiCall;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.ChartMainData;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.getChartDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.majoryoginidashaapi.GetMajorYoginiDashgaDataInterFace;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;
import com.telvavia.phone.advice.utils.calrolix.CalrolixHouseView;

import app.matchmaking2.ChartClickListener;
import app.matchmaking2.ChartHideTask;
import app.matchmaking2.PlanetDegreeAdapter;

import callbacks.ChannelListener;

import decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

/**
 * Implements five callback interfaces, but showDialog, hideDialog and getyoginiDashaData have
 * empty bodies, so only the chart and planet-degree callbacks change the screen.
 */
public class HoroscopeChartActivity extends AppCompatActivity implements MainViewInterface, ChannelListener, getChartDataInterFace, GetMajorYoginiDashgaDataInterFace, PlanetDigreeDataInterFace {
    // Views the ButterKnife binding (HoroscopeChartActivity_ViewBinding) fills.
    TextView mHeaderTextView;
    android.widget.ProgressBar recyclerprogress;
    FrameLayout chartView;
    ImageView tv_selectchart;
    TextView tv_laganchart;
    TextView tv_chartdetails;
    RecyclerView reclvPLaneDegree;
    RelativeLayout relativechartselection;
    Toolbar toolbar;
    android.widget.LinearLayout lnr_chart;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    ImageView imgBackPress;
    TextView tv_charttype;
    TextView tv_chartdetailstw;

    /**
     * Read in init before the first loadChart call, because every chart request sends it as its
     * first argument.
     */
    public String userId;

    /**
     * Static, so the value is shared by every instance of this activity; onDestroy dismisses it
     * and sets it to null.
     */
    public static Dialog loadingDialog;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Starts as the lagna chart name and is replaced with the chosen item's name on each
     * onChartTypeSelected call.
     */
    public String selectedChart;
    /**
     * Replaced with a new checker on every loadChart call, so it always reflects the most recent
     * check.
     */
    public NetworkChecker connectionHelper;
    public ArrayList chartTypes;
    public PlanetdigreeApiCall planetDegreeApi;
    public PlanetDegreeAdapter planetAdapter;
    /**
     * The same list object is passed to planetAdapter, and onPlanetDegreeDataSuccess refills it in
     * place with clear and addAll, then notifies the adapter.
     */
    public ArrayList planetDegrees;
    public ChartApiCall chartApi;
    public CalrolixBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init runs, because init reads and changes its views.
        binding = CalrolixBinding.inflate(getLayoutInflater());

        setContentView(binding.root);

        // Runs after setContentView, so the views that init configures are already attached to the
        // activity.
        init();
    }

    public void init() {

        userId = AdviceUtils.getUserId(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A NullPointerException from the analytics call is passed to
        // SharedHelpers.recordNullPointer, and the rest of the setup still runs.
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.a(params, HoroscopeChartActivity.class.getSimpleName());
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }

        Typeface openSansSemiBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        Typeface openSansRegular = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");

        binding.valueText.setTypeface(openSansSemiBold);
        binding.noteText.setTypeface(openSansSemiBold);
        binding.titleText.setTypeface(openSansRegular);
        binding.subtitleText.setTypeface(openSansRegular);

        // Created before any request is made, so the adapter built below always gets a non-null
        // list, even when the response never arrives.
        planetDegrees = new ArrayList<>();

        ((TextView) binding.insightsView.c).setText(getResources().getString(R.string.horoscope_chart));

        // Must be created before loadChart("D1") below, which calls it straight away.
        chartApi = new ChartApiCall(this, this, this);

        ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
        ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);

        // The default selection matches the "D1" chart loaded a few lines below.
        selectedChart = getResources().getString(R.string.lagna_chart_style_one);

        // Each ChartItem holds a display name, 0 and a note string; onChartTypeSelected later
        // matches items by that name.
        chartTypes = new ArrayList<>();
        chartTypes.add(new ChartItem(getResources().getString(R.string.lagna_chart_style_one), 0, getResources().getString(R.string.lagna_chart_note)));
        chartTypes.add(new ChartItem(getResources().getString(R.string.moon_chart_style), 0, getResources().getString(R.string.moon_chart_note)));
        chartTypes.add(new ChartItem(getResources().getString(R.string.sun_chart_style), 0, getResources().getString(R.string.sun_chart_note)));
        chartTypes.add(new ChartItem(getResources().getString(R.string.hora_chart_style), 0, getResources().getString(R.string.hora_chart_note)));
        chartTypes.add(new ChartItem(getResources().getString(R.string.dreshkana_chart_style), 0, getResources().getString(R.string.dreshkana_chart_note)));
        chartTypes.add(new ChartItem(getResources().getString(R.string.chalit_chart_style), 0, getResources().getString(R.string.chalit_chart_note)));

        // Runs before connectionHelper is assigned below, which is fine because loadChart creates
        // its own checker.
        loadChart("D1");

        planetAdapter = new PlanetDegreeAdapter(this, planetDegrees);
        // The three columns here must match the column count given to GridSpacingItemDecoration on
        // the lines below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView) binding.listView).setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        ((RecyclerView) binding.listView).addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));
        ((RecyclerView) binding.listView).setAdapter(planetAdapter);

        planetDegreeApi = new PlanetdigreeApiCall(this, this, this);

        connectionHelper = new NetworkChecker(this);

        // This check guards only the planet-degree request, because loadChart has already done its
        // own check for the chart request.
        if (connectionHelper.isConnected()) {

            ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);

            // Uses the same birth values as the chart request, with the language "EN" and the
            // request kind "planets".
            planetDegreeApi.getPlanetDegreeDetails("EN", AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3, AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, "planets");

        } else {

            ((RelativeLayout) binding.footerLayout).setVisibility(View.VISIBLE);
            binding.detailsLayout.setVisibility(View.GONE);

        }

        ((RelativeLayout) binding.rightPanel).setOnClickListener(new ChartClickListener(this,0));

        ((ImageView) binding.insightsView.d).setOnClickListener(new ChartClickListener(this,1));

        setSupportActionBar((Toolbar) binding.insightsView.e);

        ((RelativeLayout) binding.footerLayout).setOnClickListener(new ChartClickListener(this,2));

        // The four listeners carry the distinct indexes 0 to 3, each paired with the view it is
        // set on.
        binding.iconView.setOnClickListener(new ChartClickListener(this, 3));

    }

    /**
     * Yogini dasha data is never displayed here; the callback does nothing.
     */
    @Override
    public void getyoginiDashaData(ArrayList arrayYoginiDashagResponse, String message) {

    }


    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home (up) button behaves like the back button, and the event is reported as handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Compares the item's name, ignoring case, against each chart string: lagna loads "D1", moon
     * "MOON", sun "SUN", hora "D2", dreshkana "D3" and chalit "chalit". For example, choosing the
     * hora item clears the header, requests "D2", hides the grid and sets the navamasa label. Only
     * lagna keeps the planet grid visible. A name that matches no branch updates selectedChart but
     * reloads nothing.
     */
    @Override
    public void onChartTypeSelected(ChartItem chartItem) {

        selectedChart = chartItem.name;

        // selectedChart was assigned from chartItem.name just above, so this test is the same as
        // the chartItem.name tests in the later branches.
        if (selectedChart.equalsIgnoreCase(getResources().getString(R.string.lagna_chart_style_one))) {

            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);

            loadChart("D1");

            binding.noteText.setText(chartItem.name);

            ((RecyclerView) binding.listView).setVisibility(View.VISIBLE);

            binding.titleText.setText(getResources().getString(R.string.planet_table_label));

            loadingDialog.dismiss();

        } else if (chartItem.name.equalsIgnoreCase(getResources().getString(R.string.moon_chart_style))) {

            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);

            loadChart("MOON");

            binding.noteText.setText(chartItem.name);

            ((RecyclerView) binding.listView).setVisibility(View.GONE);

            binding.titleText.setText(getResources().getString(R.string.planet_table_label));

            loadingDialog.dismiss();

        } else if (chartItem.name.equalsIgnoreCase(getResources().getString(R.string.sun_chart_style))) {

            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);

            loadChart("SUN");

            binding.noteText.setText(chartItem.name);

            ((RecyclerView) binding.listView).setVisibility(View.GONE);

            binding.titleText.setText(getResources().getString(R.string.planet_table_label));

            loadingDialog.dismiss();

        } else if (chartItem.name.equalsIgnoreCase(getResources().getString(R.string.hora_chart_style))) {

            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);

            // The hora chart is requested as "D2" and titled with the navamasa label, not the
            // planet label.
            loadChart("D2");

            binding.noteText.setText(chartItem.name);

            ((RecyclerView) binding.listView).setVisibility(View.GONE);

            binding.titleText.setText(getResources().getString(R.string.navamasa_table_label));

            loadingDialog.dismiss();

        } else if (chartItem.name.equalsIgnoreCase(getResources().getString(R.string.dreshkana_chart_style))) {

            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);

            loadChart("D3");

            binding.noteText.setText(chartItem.name);

            ((RecyclerView) binding.listView).setVisibility(View.GONE);

            // Dreshkana is the only chart with its own table label.
            binding.titleText.setText(getResources().getString(R.string.dreshkana_table_label));

            loadingDialog.dismiss();

        } else if (chartItem.name.equalsIgnoreCase(getResources().getString(R.string.chalit_chart_style))) {

            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);

            loadChart("chalit");

            binding.noteText.setText(chartItem.name);

            ((RecyclerView) binding.listView).setVisibility(View.GONE);

            binding.titleText.setText(getResources().getString(R.string.planet_table_label));

            loadingDialog.dismiss();

        }
    }

    /**
     * Shows the progress bar before requesting; showChartData hides it once a chart arrives, and
     * getChartDataError when the request fails.
     * Connectivity is checked again on every call, so each chart switch sees the current network
     * state.
     */
    public void loadChart(String tabName) {

        binding.progressBar.setVisibility(View.VISIBLE);

        connectionHelper = new NetworkChecker(this);

        if (connectionHelper.isConnected()) {

            ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);

            // The chart code is the last argument; the birth values are the same ones init sends
            // for the planet degrees.
            chartApi.GetPhoneConsultCallApi(userId, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3, AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, tabName);

        } else {

            ((RelativeLayout) binding.footerLayout).setVisibility(View.VISIBLE);
            binding.detailsLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Hides the progress bar that loadChart showed. Only an exact, case-insensitive match with the
     * internet-check string shows the footer; any other message hides it and leaves the chart area
     * as it was.
     */
    @Override
    public void getChartDataError(String message) {

        binding.progressBar.setVisibility(View.GONE);

        if (message.equalsIgnoreCase(getString(R.string.please_check_your_internet_connection))) {

            ((RelativeLayout) binding.footerLayout).setVisibility(View.VISIBLE);

        } else {

            ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);

        }
    }

    @Override
    public void getChartDataSuccess(ChartMainData chartMainData) {
        try {
            // A response with no data or no chart list is ignored, so the screen keeps whatever it
            // showed before.
            if (chartMainData != null && chartMainData.getData() != null && chartMainData.getData().getChart() != null) {
                ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);

                binding.detailsLayout.setVisibility(View.VISIBLE);

                ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();

                // runOnUiThread runs the task at once when called on the UI thread, and posts it
                // to the UI thread otherwise.
                runOnUiThread(new ChartHideTask(this, 0));

                showChartData(chartMainData.getData().getChart());
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failure here leaves the views in their earlier
            // state.
            e.printStackTrace();
        }
    }

    /**
     * Hides the placeholder, the header and the progress bar, then shows the house view and gives
     * it the chart list. A NullPointerException is recorded, not rethrown.
     */
    public void showChartData(ArrayList planetList) {

        try {

            binding.placeholderView.setVisibility(View.GONE);
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            ((CalrolixHouseView) binding.houseView).setVisibility(View.VISIBLE);
            ((CalrolixHouseView) binding.houseView).setChartData(planetList);

        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }

    }

    /**
     * Shows the details area and hides the footer before checking the response, so even an empty
     * response reveals the details layout.
     */
    @Override
    public void onPlanetDegreeDataSuccess(MainDataPlanetDegree mainDataPlanetDegree) {

        ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.VISIBLE);
        runOnUiThread(new ChartHideTask(this, 1));

        try {

            if (mainDataPlanetDegree != null && mainDataPlanetDegree.getData() != null && mainDataPlanetDegree.getData().getDetails() != null) {
                // Clearing first means the new rows replace the old ones; an empty details list
                // leaves the grid empty.
                this.planetDegrees.clear();
                this.planetDegrees.addAll(mainDataPlanetDegree.getData().getDetails());
                planetAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same footer rule as getChartDataError, but this error does not change the
     * progress bar.
     */
    @Override
    public void onPlanetDegreeDataError(String message) {
        if (message.equalsIgnoreCase(getString(R.string.please_check_your_internet_connection))) {
            ((RelativeLayout) binding.footerLayout).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

}
