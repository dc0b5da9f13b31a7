/*
 * Shows a chart and a grid of planet degrees for birth data copied from static AdviceUtils fields.
 * onCreate inflates CalrolixBinding and calls init. init sets fonts and analytics, builds six
 * chart options and stores the birth values in fields, then requests the D1 chart through
 * loadChart and, when online, requests planet degrees. Chart results arrive in getChartDataSuccess
 * and are drawn by CalrolixHouseView through showChartData, while planet results refill
 * planetDegrees for a three-column grid. onChartItemSelected maps a picked option to a chart code
 * and calls loadChart again, and the static dialog shared by all instances is cleared in
 * onDestroy.
 */
package com.telvavia.phone.advice.matchmaking.matchmakingHoroscopeChart;

import app.listeners4.ChartItem;

import app.matchmaking.ChartClickListener;
import app.matchmaking.HideViewRunnable;

import app.binding.CalrolixBinding;

import decoration.GridSpacingItemDecoration;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import app.matchmaking2.PlanetDegreeAdapter;

import callbacks.ChannelListener;

import java.util.ArrayList;

public class MatchmakingChartActivity extends AppCompatActivity implements MainViewInterface, ChannelListener, getChartDataInterFace, GetMajorYoginiDashgaDataInterFace, PlanetDigreeDataInterFace {
    // Views the ButterKnife binding (MatchmakingChartActivity_ViewBinding) fills.
    TextView mHeaderTextView;
    android.widget.ProgressBar recyclerprogress;
    FrameLayout chartView;
    ImageView tv_selectchart;
    TextView tv_laganchart;
    RecyclerView reclvPLaneDegree;
    TextView tv_male;
    TextView tv_female;
    RelativeLayout lnr_genderselection;
    TextView tv_chartdetails;
    TextView tv_charttype;
    RelativeLayout relCheckMale;
    RelativeLayout relCheckFemale;
    Toolbar toolbar;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    android.widget.LinearLayout lnr_chart;
    RelativeLayout relativechartselection;
    ImageView imgBackPress;
    TextView tv_chartdetailstw;
    /**
     * Inflated in onCreate before init. Every method here reads views through it, so none of them
     * may run before onCreate.
     */
    public CalrolixBinding binding;
    /**
     * Starts as the localized birth_chart title in init. It then holds the title of the last
     * picked option, compared case-insensitively in onChartItemSelected.
     */
    public String selectedChart;
    /**
     * Static, so one reference is shared by every instance and can outlive a single activity.
     * onChartItemSelected dismisses it, and onDestroy dismisses it and sets it to null.
     */
    public static Dialog dialog;
    public String userToken;
    public ChartApiCall chartApi;
    /**
     * The list object given to the adapter in init. It is never reassigned afterwards, only
     * cleared and refilled in onPlanetDegreeDataSuccess.
     */
    public ArrayList planetDegrees;
    public PlanetdigreeApiCall planetDegreeApi;
    public NetworkChecker internetChecker;

    public PlanetDegreeAdapter chartAdapter;
    /**
     * Filled in init with six options in the order birth, moon, sun, hora, drishkan, chalit. Each
     * option takes a title, 0 and a description string.
     */
    public final ArrayList chartOptions = new ArrayList();
    /**
     * Both flags are set back to false in loadChart after a chart request is sent, and are left
     * unchanged when offline.
     */
    public boolean pendingChart = false;
    public boolean pendingPlanets = false;
    /**
     * Copied in init from AdviceUtils.savedFloat3, savedDouble5 and savedDouble6. Both the chart
     * and planet requests send these values as stored.
     */
    public float timezone;
    public double latitude;
    public double longitude;
    public String chartTitle = "Birth Chart";
    /**
     * Copied in init from AdviceUtils.savedInt11 to savedInt15 as day, month, year, hour, minute,
     * and passed in that order to both requests.
     */
    public int birthDay, birthMonth, birthYear;

    public int birthHour, birthMinute;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Stops the progress bar and shows the message. The house view keeps whatever chart it drew
     * before.
     */
    @Override
    public final void getChartDataError(String errorMessage) {

        binding.progressBar.setVisibility(View.GONE);

        Toast.makeText(MatchmakingChartActivity.this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Acts only when the result, its data and its chart list are all non-null; otherwise the
     * progress bar stays visible as loadChart left it. Any exception here is caught and dropped.
     */
    @Override
    public final void getChartDataSuccess(ChartMainData result) {

        try {

            if (result != null) {

                if (result.getData() != null) {
                    if (result.getData().getChart() != null) {

                            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
                            ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);
                            binding.detailsLayout.setVisibility(View.VISIBLE);
                            // runOnUiThread runs this at once if the callback is already on the UI
                            // thread and otherwise queues it. Index 1 is used here and index 0 in
                            // the planet-degree callback.
                            runOnUiThread(new HideViewRunnable(this,1));

                        // Runs only inside the chart-present branch, after headerLayout was
                        // cleared and detailsLayout shown.
                        showChartData(result.getData().getChart());
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Maps the picked title to a chart code by comparing it, ignoring case, with the localized
     * chart names: birth_chart to D1, moon_chart to MOON, sun_chart to SUN, hora_chart to D2,
     * drishkan_chart to D3 and chalit_chart to chalit. Only the birth chart keeps the planet grid
     * visible. Hora and drishkan get their own heading strings, and the rest use planets. A title
     * matching none of these changes nothing and leaves the dialog open. Each matching branch
     * expects dialog to be set, since it calls dismiss on it.
     */
    @Override
    public final void onChartItemSelected(ChartItem item) {
        selectedChart = item.title;
        if (selectedChart.equalsIgnoreCase(getResources().getString(R.string.birth_chart))) {
            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);
            // loadChart runs before the label and heading change, using the birth fields that init
            // stored.
            loadChart("D1");
            chartTitle = "Birth Chart";
            binding.labelText.setText(selectedChart);
            ((RecyclerView) binding.listView).setVisibility(View.VISIBLE);
            binding.titleText.setText(getResources().getString(R.string.planets));
            dialog.dismiss();
        } else if (selectedChart.equalsIgnoreCase(getResources().getString(R.string.moon_chart))) {
            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);
            loadChart("MOON");
            chartTitle = "moon chart";
            binding.labelText.setText(selectedChart);
            ((RecyclerView) binding.listView).setVisibility(View.GONE);
            binding.titleText.setText(getResources().getString(R.string.planets));
            dialog.dismiss();
        } else if (selectedChart.equalsIgnoreCase(getResources().getString(R.string.sun_chart))) {
            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);
            loadChart("SUN");
            chartTitle = "sun chart";
            binding.labelText.setText(selectedChart);
            ((RecyclerView) binding.listView).setVisibility(View.GONE);
            binding.titleText.setText(getResources().getString(R.string.planets));
            dialog.dismiss();
        } else if (selectedChart.equalsIgnoreCase(getResources().getString(R.string.hora_chart))) {
            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);
            loadChart("D2");
            chartTitle = "hora chart";
            binding.labelText.setText(selectedChart);
            ((RecyclerView) binding.listView).setVisibility(View.GONE);
            binding.titleText.setText(getResources().getString(R.string.hora_chart_information));
            dialog.dismiss();
        } else if (selectedChart.equalsIgnoreCase(getResources().getString(R.string.drishkan_chart))) {
            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);
            loadChart("D3");
            chartTitle = "dreshkan chart";
            binding.labelText.setText(selectedChart);
            ((RecyclerView) binding.listView).setVisibility(View.GONE);
            binding.titleText.setText(getResources().getString(R.string.drishkan_chart_information));
            dialog.dismiss();
        } else if (selectedChart.equalsIgnoreCase(getResources().getString(R.string.chalit_chart))) {
            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);
            loadChart("chalit");
            chartTitle = "chalit chart";
            binding.labelText.setText(selectedChart);
            ((RecyclerView) binding.listView).setVisibility(View.GONE);
            binding.titleText.setText(getResources().getString(R.string.planets));
            dialog.dismiss();
        }
    }


    /**
     * Shows the progress bar, then checks connectivity with a new NetworkChecker. Offline, it
     * shows footerLayout, hides the progress bar and detailsLayout, and sends nothing. Online, it
     * hides footerLayout, clears headerLayout and sends one chart request for the given code, for
     * example "D2" when the hora chart is picked.
     */
    public final void loadChart(String chartCode) {

        binding.progressBar.setVisibility(View.VISIBLE);
        internetChecker = new NetworkChecker(this);
        if (!internetChecker.isConnected()) {
            ((RelativeLayout) binding.footerLayout).setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
        } else {
            ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);
            ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
            // Requires chartApi and userToken to be set first. Latitude and longitude are set
            // in init.
            chartApi.GetPhoneConsultCallApi(userToken, birthDay, birthMonth, birthYear, birthHour, birthMinute, this.latitude, this.longitude, this.timezone, chartCode);

            pendingChart = false;
            pendingPlanets = false;
        }
    }

    /**
     * Left empty because this screen shows loading through binding.progressBar in loadChart, not
     * through a dialog.
     */
    @Override
    public final void hideDialog() {

    }

    @Override
    public final void showDialog() {

    }

    /**
     * Must run after binding is set. userToken, chartApi and the birth fields are assigned before
     * loadChart("D1") sends the first request. The adapter exists before the planet request so its
     * success callback can refresh the grid.
     */
    public final void init() {
        Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),
                "OPEN-SANS-SEMI-BOLD.TTF");
        Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
                "OPEN-SANS-REGULAR.TTF");
        userToken = AdviceUtils.getUserToken(MatchmakingChartActivity.this);

        binding.valueText.setTypeface(typeFaceBold);
        binding.labelText.setTypeface(typeFaceBold);
        binding.titleText.setTypeface(typeFaceRegular);
        binding.subtitleText.setTypeface(typeFaceRegular);

        //firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //firebase
        final String screenName = "MatchmakingChartActivity";
        try {
            Bundle params = new Bundle();
            // A NullPointerException from this call on firebaseAnalytics is recorded, and setup
            // continues.
            firebaseAnalytics.a(params, screenName);
        } catch (final NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
        // contentLayout starts shown and valueText hidden, and nothing else in this class changes
        // either one.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.valueText.setVisibility(View.GONE);
        planetDegrees = new ArrayList();
        ((TextView) binding.insightsView.c).setText(getResources().getString(R.string.calrolix));
        chartApi = new ChartApiCall(MatchmakingChartActivity.this, this, MatchmakingChartActivity.this);
        ((FrameLayout) binding.headerLayout).removeAllViewsInLayout();
        ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);
        ((ImageView) binding.insightsView.d).setOnClickListener(new ChartClickListener(this,0));
        // The default selection is the birth chart, matching the D1 request sent below.
        selectedChart = getResources().getString(R.string.birth_chart);

        this.chartOptions.add(new ChartItem(getResources().getString(R.string.birth_chart), 0, getResources().getString(R.string.get_detailed_information)));
        this.chartOptions.add(new ChartItem(getResources().getString(R.string.moon_chart), 0, getResources().getString(R.string.get_moon_information)));
        this.chartOptions.add(new ChartItem(getResources().getString(R.string.sun_chart), 0, getResources().getString(R.string.get_sun_information)));
        this.chartOptions.add(new ChartItem(getResources().getString(R.string.hora_chart), 0, getResources().getString(R.string.get_hora_information)));
        this.chartOptions.add(new ChartItem(getResources().getString(R.string.drishkan_chart), 0, getResources().getString(R.string.get_drishkan_information)));
        this.chartOptions.add(new ChartItem(getResources().getString(R.string.chalit_chart), 0, getResources().getString(R.string.get_chalit_information)));


        //Getting Chart Data
        birthDay = AdviceUtils.savedInt11;
        birthMonth = AdviceUtils.savedInt12;
        birthYear = AdviceUtils.savedInt13;
        birthHour = AdviceUtils.savedInt14;
        birthMinute = AdviceUtils.savedInt15;
        // The saved values are stored as doubles, so their full precision is kept.
        latitude = AdviceUtils.savedDouble5;
        longitude = AdviceUtils.savedDouble6;
        timezone = AdviceUtils.savedFloat3;

        loadChart("D1");


        //planets degree

        chartAdapter = new PlanetDegreeAdapter(this, planetDegrees);
        // Uses three columns. The item decoration gets the same span count of 3, with the
        // grid_spacing dimension in pixels, so its spacing lines up with the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView) binding.listView).setLayoutManager(gridLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        ((RecyclerView) binding.listView).addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));
        ((RecyclerView) binding.listView).setAdapter(chartAdapter);

        planetDegreeApi = new PlanetdigreeApiCall(this, this, MatchmakingChartActivity.this);

        internetChecker = new NetworkChecker(MatchmakingChartActivity.this);
        // The planet request is made only here, once. When offline, this sets the same footer,
        // progress and details state as loadChart and fetches nothing.
        if (!internetChecker.isConnected()) {

            ((RelativeLayout) binding.footerLayout).setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);

        } else {

            ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);
            // Sends "en" and "planets" with the same birth values as the chart request, but with
            // no chart code.
            planetDegreeApi.getPlanetDegreeDetails("en",birthDay,birthMonth,birthYear,birthHour,birthMinute,latitude,longitude,timezone,"planets");

        }


        ((RelativeLayout) binding.rightPanel).setOnClickListener(new ChartClickListener(this,1));
        ((RelativeLayout) binding.centerPanel).setOnClickListener(new ChartClickListener(this,2));
        ((RelativeLayout) binding.leftPanel).setOnClickListener(new ChartClickListener(this,3));
        setSupportActionBar((Toolbar) binding.insightsView.e);
        ((RelativeLayout) binding.footerLayout).setOnClickListener(new ChartClickListener(this,4));
        // Each click listener is a ChartClickListener with its own index: 0 for the view inside
        // insightsView, 1 for rightPanel, 2 for centerPanel, 3 for leftPanel, 4 for footerLayout
        // and 5 for iconView.
        binding.iconView.setOnClickListener(new ChartClickListener(this,5));
    }

    /**
     * The binding must exist before init, which reads it throughout.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CalrolixBinding.inflate(getLayoutInflater());
        View rootView = binding.rootView;
        setContentView(rootView);
        init();
    }

    /**
     * Hides the progress bar and hands the chart list to CalrolixHouseView. If a
     * NullPointerException occurs, it is recorded and the views keep the state reached up to that
     * point.
     */
    public final void showChartData(ArrayList planets) {
        try {
            ((FrameLayout) binding.headerLayout).setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            ((CalrolixHouseView) binding.houseView).setVisibility(View.VISIBLE);
            ((CalrolixHouseView) binding.houseView).setChartData(planets);
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
    }

    /**
     * No yogini dasha request is made in this class, so this callback is left empty.
     */
    @Override
    public final void getyoginiDashaData(ArrayList yoginiDetailsData, String curentDashaData) {

    }


    /**
     * The static dialog is dismissed and set to null before super.onDestroy so its reference does
     * not outlast this activity. Because the field is shared, this also clears a dialog set by
     * another instance.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    /**
     * The home item is handled like the back button and consumed by returning true. Other items go
     * to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Hides footerLayout, shows detailsLayout and runs HideViewRunnable before checking the
     * result, so these happen even for an empty response. The list is refilled only when details
     * is non-null. The unchecked warning comes from adding into the raw ArrayList.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onPlanetDegreeDataSuccess(MainDataPlanetDegree result) {

        ((RelativeLayout) binding.footerLayout).setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.VISIBLE);
        runOnUiThread(new HideViewRunnable(this,0));
        try {

            if (result != null) {
                if (result.getData() != null) {
                    if (result.getData().getDetails() != null) {
                        // Clearing first replaces the old rows instead of appending to them, so a
                        // repeated response does not duplicate entries.
                        planetDegrees.clear();

                        planetDegrees.addAll(result.getData().getDetails());
                        chartAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored here: no message is shown and the grid keeps its previous rows.
     */
    @Override
    public final void onPlanetDegreeDataError(String errorMessage) {

    }
}
