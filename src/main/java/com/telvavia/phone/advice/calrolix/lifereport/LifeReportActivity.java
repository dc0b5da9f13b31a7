/*
 * Hosts a life-report screen with three tabs: life report, remedies and horoscope chart. onCreate
 * looks up each required view by id, wraps them in a TabPagerBinding and throws if any view is
 * missing; init then sets up analytics and the title. When the device is connected, init builds
 * the pager and the tab titles; when it is offline, it shows contentLayout instead. setupTabTitles
 * must run after setupViewPager, because the tabs it customises exist only once TabLayoutMediator
 * has attached. Each clickable view gets a LifeReportClickListener with its own index, 0 to 2.
 */
package com.telvavia.phone.advice.calrolix.lifereport;

import app.binding.TabPagerBinding;

import app.recharge.adapter.PagerFragmentAdapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.CallbackRouter;
import com.telvavia.phone.advice.utils.NetworkChecker;
import app.planet.ui.LifeReportClickListener;

public class LifeReportActivity extends AppCompatActivity {
    // Views the ButterKnife binding (LifeReportActivity_ViewBinding) fills.
    TabLayout tabLayout;
    androidx.viewpager.widget.ViewPager viewPager;
    TextView mHeaderTextView;
    Toolbar toolbar;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    RelativeLayout rel_lifereport;
    ImageView imgBackPress;


    public static final int DEFAULT_TAB = 0;


    /**
     * Built from the application context, not from the activity.
     */
    public NetworkChecker connectionHelper;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Assigned only when every view lookup in onCreate succeeds; init reads it, so init must not
     * run before then.
     */
    public TabPagerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout's views by hand and fails with the missing view's name.
        View root = getLayoutInflater().inflate(2131558480, null, false);
        // Holds the id of the view being looked up and is updated before each lookup, so the
        // exception at the end names the first view that was not found.
        int missingId = 2131363017;
        View toolbarView = ViewBindings.findChildViewById(root, 2131363017);
        if (toolbarView != null) {
            // The found view is wrapped by SharedViewBinding.bindToolbar, and that wrapper is
            // stored in the binding.
            SharedViewBinding toolbarBinding = SharedViewBinding.bindToolbar(toolbarView);
            missingId = 2131364436;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(root, 2131364436);
            if (contentLayout != null) {
                missingId = 2131364809;
                ImageView bannerView = ViewBindings.findChildViewById(root, 2131364809);
                if (bannerView != null) {
                    missingId = 2131364885;
                    // This view and the one checked further down only need to exist; neither is
                    // stored in the binding.
                    if (ViewBindings.<RelativeLayout>findChildViewById(root, 2131364885) != null) {
                        missingId = 2131365288;
                        TabLayout tabLayout = ViewBindings.findChildViewById(root, 2131365288);
                        if (tabLayout != null) {
                            missingId = 2131365449;
                            if (ViewBindings.<TextView>findChildViewById(root, 2131365449) != null) {
                                missingId = 2131367035;
                                ViewPager2 viewPager = ViewBindings.findChildViewById(root, 2131367035);
                                if (viewPager != null) {
                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                    binding = new TabPagerBinding(rootLayout, toolbarBinding, contentLayout, bannerView, tabLayout, viewPager, 0);
                                    setContentView(rootLayout);

                                    // init runs only after setContentView, and the return skips
                                    // the exception below.
                                    init();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    /**
     * Assigned in setupTabTitles and shared by all three tab labels.
     */
    public Typeface typeface;

    public void init() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {

            Bundle params = new Bundle();
            firebaseAnalytics.a(params, LifeReportActivity.class.getSimpleName());

        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }

        connectionHelper = new NetworkChecker(getApplicationContext());

        ((TextView) binding.toolbarHolder.c).setText(getResources().getString(R.string.life_report_str));

        // When offline, the pager gets no adapter and the tabs get no custom titles; contentLayout
        // is shown instead.
        if (connectionHelper.isConnected()) {

            binding.contentLayout.setVisibility(View.GONE);

            // The pager and mediator must be set up first, because setupTabTitles looks the tabs
            // up by index.
            setupViewPager(binding.viewPager);
            setupTabTitles();

        } else {

            binding.contentLayout.setVisibility(View.VISIBLE);

        }

        ((ImageView) binding.toolbarHolder.d).setOnClickListener(new LifeReportClickListener(this, 0));

        setSupportActionBar((Toolbar) binding.toolbarHolder.e);

        binding.contentLayout.setOnClickListener(new LifeReportClickListener(this, 1));

        binding.bannerView.setOnClickListener(new LifeReportClickListener(this, 2));

    }

    /**
     * Inflates the same custom tab layout three times; its root must be a TextView or the casts
     * fail. setTextSize(16) is in scaled pixels (sp), and each label uses the regular Open Sans
     * face.
     */
    public void setupTabTitles() {

        typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");

        View view1 = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_view, null);
        TextView tabOne = (TextView) view1;
        tabOne.setText(getResources().getString(R.string.calrolix_life_report));
        tabOne.setTextSize(16);
        tabOne.setTypeface(typeface);
        binding.tabLayout.getTabAt(0).setCustomView(tabOne);

        View view2 = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_view, null);
        TextView tabTwo = (TextView) view2;
        // The two spaces on each side widen the remedies and chart tabs; the first tab gets no
        // padding.
        tabTwo.setText("  " + getResources().getString(R.string.calrolix_remedies) + "  ");
        tabTwo.setTextSize(16);
        tabTwo.setTypeface(typeface);
        binding.tabLayout.getTabAt(1).setCustomView(tabTwo);

        View view3 = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_view, null);
        TextView tabThree = (TextView) view3;
        tabThree.setText("  " + getResources().getString(R.string.horo_chart) + "  ");
        tabThree.setTextSize(16);
        tabThree.setTypeface(typeface);
        binding.tabLayout.getTabAt(2).setCustomView(tabThree);

    }

    /**
     * Sets the starting page, installs a PagerFragmentAdapter and keeps up to three pages off
     * screen. TabLayoutMediator then creates one tab per adapter page and lets the CallbackRouter
     * configure each one.
     */
    public void setupViewPager(ViewPager2 viewPager) {
        viewPager.setCurrentItem(3);
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(this, 2);
        viewPager.setAdapter(pagerFragmentAdapter);
        binding.viewPager.setOffscreenPageLimit(3);

        // attach() fills the TabLayout from the adapter and keeps the tabs and pages in step while
        // the user swipes or taps.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackRouter(this, 26)).attach();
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

}
