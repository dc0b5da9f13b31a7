/*
 * Shows a screen of six matchmaking options in a three-column grid and opens a different activity
 * for each one tapped. onCreate inflates the view binding and then calls init, which logs an
 * analytics event, sets up the toolbar, builds the item list and attaches the adapter. The adapter
 * reports taps back through onItemClick, which this activity provides as the ChannelListener. Each
 * tap is routed by comparing the item's title with the same string resources used to build the
 * list.
 */
package com.telvavia.phone.advice.matchmaking;

import app.listeners4.ChartItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.review.ui.ReviewListAdapter;
import app.ui.holder.ViewHolderBundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.InstabugReporter;
import com.instabug.featuresrequest.ui.custom.ReviewPopupBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.matchmaking.ashtkoota.AshtkootaActivity;
import com.telvavia.phone.advice.matchmaking.birthDetails.BirthAndAstroMatchmakingDetailsActivity;
import com.telvavia.phone.advice.matchmaking.dashtkoota.DashakootaActivity;
import com.telvavia.phone.advice.matchmaking.matchGallaro.MatchGallaroActivity;
import com.telvavia.phone.advice.matchmaking.matchGallaroConclusion.MatchGallaroConclusionActivity;
import com.telvavia.phone.advice.matchmaking.matchmakingHoroscopeChart.MatchmakingChartActivity;
import com.telvavia.phone.advice.ratingReview.ReviewClickListener;

import decoration.GridSpacingItemDecoration;

import listeners.ChannelListener;

import java.util.ArrayList;

public class MatchmakingUserProfileDetails extends AppCompatActivity implements ChannelListener {
    // Views the ButterKnife binding (MatchmakingUserProfileDetails_ViewBinding) fills.
    androidx.recyclerview.widget.RecyclerView recyclerView;
    android.widget.TextView mHeaderTextView;
    androidx.appcompat.widget.Toolbar toolbar;
    android.widget.ImageView imgBackPress;

    public ViewHolderBundle binding;
    public ArrayList matchmakingItems;
    public static final int DEFAULT_VALUE=0;
    public FirebaseAnalytics firebaseAnalytics;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and init, because both read its root,
        // toolbar and grid views.
        binding = ViewHolderBundle.inflateBinding(getLayoutInflater());
        setContentView(binding.root);
        init();

    }

    public void init() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A NullPointerException while logging goes to InstabugReporter and does not stop screen
        // setup.
        try
        {
            Bundle dataMobile = new Bundle();
            firebaseAnalytics.logEvent("MatchmakingUserProfileDetails", dataMobile);
        } catch (NullPointerException ex) {
            InstabugReporter.reportException(ex);
        }
        ReviewPopupBinding binding_include = binding.includedtoolbar;
        binding_include.titleView.setText(getResources().getString(R.string.Matchmaking));
        binding_include.backButton.setOnClickListener(new ReviewClickListener(this, 25));
        // List order sets grid order. With three columns, the six entries form two rows of three.
        matchmakingItems = new ArrayList<>();
        matchmakingItems.add(new ChartItem(getResources().getString(R.string.matchmakingbirthdetails), R.drawable.astrology, "#FFFFFF"));
        matchmakingItems.add(new ChartItem(getResources().getString(R.string.Matchmaking_Chart), R.drawable.influence, "#FFFFFF"));
        matchmakingItems.add(new ChartItem(getResources().getString(R.string.matchingAshtkoot), R.drawable.pnb, "#FFFFFF"));
        matchmakingItems.add(new ChartItem(getResources().getString(R.string.matchingDashakoot), R.drawable.linechart, "#FFFFFF"));
        matchmakingItems.add(new ChartItem(getResources().getString(R.string.matchingGallaro), R.drawable.ic_gallaro, "#FFFFFF"));
        matchmakingItems.add(new ChartItem(getResources().getString(R.string.matchingGallaro_conclusion), R.drawable.basic_conclusion, "#FFFFFF"));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.chartList.setLayoutManager(layoutManager);
        // This must equal the GridLayoutManager span of 3 so the spacing decoration lays out the
        // same columns the manager uses.
        int spanCount = 3;
        int spacing = getResources().getDimensionPixelSize(R.dimen._10dp);
        boolean includeEdge = true;
        binding.chartList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        binding.chartList.setLayoutManager(layoutManager);
        // The activity is passed twice: once as the context and once as the listener that receives
        // onItemClick.
        ReviewListAdapter listAdapter = new ReviewListAdapter(this, matchmakingItems, this);
        binding.chartList.setAdapter(listAdapter);
        // Registering the included toolbar as the action bar lets its home item reach
        // onOptionsItemSelected.
        setSupportActionBar(binding_include.toolbar);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(ChartItem item) {
        // Matching is by title text, ignoring case, against the strings used in init, so a title
        // stays routable even if its resource text changes. For example, tapping the item titled
        // with R.string.Matchmaking_Chart starts MatchmakingChartActivity. A title that matches
        // none of the six does nothing.
        if (item.title.equalsIgnoreCase(getResources().getString(R.string.matchmakingbirthdetails))) {
            startActivity(new Intent(this, BirthAndAstroMatchmakingDetailsActivity.class));
        } else if (item.title.equalsIgnoreCase(getResources().getString(R.string.Matchmaking_Chart))) {
            startActivity(new Intent(this, MatchmakingChartActivity.class));
        } else if (item.title.equalsIgnoreCase(getResources().getString(R.string.matchingAshtkoot))) {
            startActivity(new Intent(this, AshtkootaActivity.class));
        } else if (item.title.equalsIgnoreCase(getResources().getString(R.string.matchingDashakoot))) {
            startActivity(new Intent(this, DashakootaActivity.class));
        } else if (item.title.equalsIgnoreCase(getResources().getString(R.string.matchingGallaro))) {
            startActivity(new Intent(this, MatchGallaroActivity.class));
        } else if (item.title.equalsIgnoreCase(getResources().getString(R.string.matchingGallaro_conclusion))) {
            startActivity(new Intent(this, MatchGallaroConclusionActivity.class));
        }

    }
}
