/*
 * Shows a tabbed pager screen: it inflates LogSyncer as its view binding and sets the title from
 * R.string.match_making. When online, it connects a ViewPager2 backed by PagerFragmentAdapter to a
 * TabLayout through TabLayoutMediator and TabTitleStrategy, then setupTabs replaces the first two
 * tab views with styled text views. When offline, the email layout is shown and no pager adapter
 * is set. In both cases, click handlers are attached through TabClickHandler with distinct
 * integers.
 */
package com.telvavia.phone.advice.matchmaking.birthDetails;

import app.recharge.adapter.PagerFragmentAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.NetworkChecker;

import app.support.LogSyncer;

import app.matchmaking.birth.TabClickHandler;
import app.matchmaking.birth.TabSelectionListener;
import app.matchmaking.birth.TabTitleStrategy;

public class BirthAndAstroMatchmakingDetailsActivity extends AppCompatActivity {

    /**
     * LogSyncer binding whose fields type, settings, handler, email and provider are cast here to
     * SharedViewBinding, TabLayout, ViewPager2, LinearLayout and ImageView.
     */
    public LogSyncer binding;
    public NetworkChecker connectionDetector;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Used as tab index 0, as the integer given to TabTitleStrategy and the first TabClickHandler,
     * and as a gravity value in setupTabs.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LogSyncer.inflate(getLayoutInflater());
        // the binding's kind 1 keeps its root as config (root stays null): getRoot() hands it back
        setContentView((RelativeLayout) binding.getRoot());
        init();
    }

    public final void init() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.a(params, BirthAndAstroMatchmakingDetailsActivity.class.getSimpleName());
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
        Context context = getApplicationContext();
        // Built from the application context rather than the activity.
        connectionDetector = new NetworkChecker(context);

        ((TextView) ((SharedViewBinding) binding.type).c).setText(getResources().getString(R.string.match_making));

        // The pager is set up only when online; when offline, the email layout becomes visible and
        // the TabLayout gets no tabs.
        if (connectionDetector.isConnected()) {
            ((TabLayout) binding.settings).setTabGravity(TabLayout.GRAVITY_FILL);
            PagerFragmentAdapter adapter = new PagerFragmentAdapter(this, 5);
            ((ViewPager2) binding.handler).setAdapter(adapter);
            // attach() creates the tabs from the adapter, so setupTabs has to run after it, or
            // getTabAt would return null.
            new TabLayoutMediator((TabLayout) binding.settings, (ViewPager2) binding.handler, new TabTitleStrategy(this,DEFAULT_INDEX)).attach();
            setupTabs();
            ((TabLayout) binding.settings).addOnTabSelectedListener(new TabSelectionListener(this));
        } else {
            ((LinearLayout) binding.email).setVisibility(View.VISIBLE);
        }

        ((LinearLayout) binding.email).setOnClickListener(new TabClickHandler(this,DEFAULT_INDEX));
        ((ImageView) binding.provider).setOnClickListener(new TabClickHandler(this,1));
        setSupportActionBar((Toolbar) ((SharedViewBinding) binding.type).e);
        ((ImageView) ((SharedViewBinding) binding.type).d).setOnClickListener(new TabClickHandler(this,2));
    }

    /**
     * Needs at least two tabs already attached; getTabAt returns null for a missing index, and
     * setCustomView would then throw.
     */
    public final void setupTabs() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        // Inflated with a null parent, so the layout parameters on the item's XML root are not
        // applied; the tab gives the view its own.
        TextView personTextOverview = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_top_tab_item, null);
        personTextOverview.setText(getResources().getString(R.string.birth_details));
        personTextOverview.setTextSize(16.0f);
        personTextOverview.setTypeface(typeface);
        ((TabLayout) binding.settings).getTabAt(DEFAULT_INDEX).setCustomView(personTextOverview);

        TextView personTextFeatures = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_top_tab_item, null);
        personTextFeatures.setText(getResources().getString(R.string.astro_details));
        personTextFeatures.setTextSize(16.0f);
        personTextFeatures.setTypeface(typeface);
        ((TabLayout) binding.settings).getTabAt(1).setCustomView(personTextFeatures);
        ((TabLayout) binding.settings).setTabGravity(DEFAULT_INDEX);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
