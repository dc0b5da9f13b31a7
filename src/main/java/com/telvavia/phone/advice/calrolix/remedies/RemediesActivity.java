/*
 * Shows three tabbed pages with a ViewPager2 and a TabLayout. onCreate builds a TabPagerBinding by
 * hand, throws if a required child view is missing, and then calls init. init makes an analytics
 * call, sets the toolbar title and click listeners, and only when a network is available hides
 * contentLayout and builds the pager and then the tab labels. Offline it shows contentLayout
 * instead and builds no pages. setupViewPager must run before setupTabViews, because the tabs
 * exist only once the mediator is attached.
 */
package com.telvavia.phone.advice.calrolix.remedies;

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

import remedies.RemediesClickListener;

public class RemediesActivity extends AppCompatActivity {
    // Views the ButterKnife binding (RemediesActivity_ViewBinding) fills.
    TabLayout tabLayout;
    androidx.viewpager.widget.ViewPager viewPager;
    TextView mHeaderTextView;
    Toolbar toolbar;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    RelativeLayout rel_remedy;
    ImageView imgBackPress;
    public TabPagerBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public Typeface typeface;
    public NetworkChecker connectionChecker;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is cast to RelativeLayout below, so the inflated layout's top view must be one.
        View rootView = getLayoutInflater().inflate(2131558533, null, false);
        // id of the first required child that is missing, reported in the exception below
        int missingId = 2131363017;
        View toolbarView = ViewBindings.findChildViewById(rootView, 2131363017);
        if (toolbarView != null) {
            SharedViewBinding toolbarBinding = SharedViewBinding.bindToolbar(toolbarView);
            missingId = 2131364436;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364436);
            if (contentLayout != null) {
                missingId = 2131364809;
                ImageView bannerView = (ImageView) ViewBindings.findChildViewById(rootView, 2131364809);
                if (bannerView != null) {
                    missingId = 2131364887;
                    // This child and the one checked after tabLayout are only tested for presence
                    // and are not stored in the binding.
                    if (ViewBindings.findChildViewById(rootView, 2131364887) != null) {
                        missingId = 2131365288;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131365288);
                        if (tabLayout != null) {
                            missingId = 2131365449;
                            if (ViewBindings.findChildViewById(rootView, 2131365449) != null) {
                                missingId = 2131367035;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131367035);
                                if (viewPager != null) {
                                    RelativeLayout root = (RelativeLayout) rootView;
                                    binding = new TabPagerBinding(root, toolbarBinding, contentLayout, bannerView, tabLayout, viewPager, 1);
                                    setContentView(root);
                                    // init runs only after setContentView and after binding is
                                    // set, since everything it touches goes through binding.
                                    init();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names missingId through
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }


    public final void init() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(RemediesActivity.this);
        try {
            Bundle bundle = new Bundle();
            // An empty Bundle and the activity name are passed; a NullPointerException is reported
            // and setup goes on.
            firebaseAnalytics.a(bundle, "RemediesActivity");
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
        // Built from the application context, not from the activity.
        connectionChecker = new NetworkChecker(getApplicationContext());
        ((TextView) binding.toolbarHolder.c).setText(getResources().getString(R.string.text_remedies));
        ((ImageView) binding.toolbarHolder.d).setOnClickListener(new RemediesClickListener(this, 0));
        // The network is checked once here, and contentLayout is visible only in the offline case.
        if (connectionChecker.isNetworkAvailable()) {
            binding.contentLayout.setVisibility(View.GONE);
            // The pager and its mediator come first, because setupTabViews reads tabs 0 to 2 that
            // the mediator creates.
            setupViewPager(binding.viewPager);
            setupTabViews();
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        setSupportActionBar((Toolbar) binding.toolbarHolder.e);
        // Each RemediesClickListener gets this activity and its own selector: 0 for the toolbar
        // image, 1 for contentLayout and 2 for bannerView.
        binding.contentLayout.setOnClickListener(new RemediesClickListener(this, 1));
        binding.bannerView.setOnClickListener(new RemediesClickListener(this, 2));

    }

    public final void setupTabViews() {

        // The font is loaded again on every call and stored in the typeface field.
        typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        TextView textViewone = (TextView) LayoutInflater.from(this).inflate(R.layout.remedies_textview, null);

        textViewone.setText(getResources().getString(R.string.astrohealth));
        textViewone.setTextSize(16);
        textViewone.setTypeface(typeface);
        // getTabAt returns null for a tab that does not exist, so this line and the two like it
        // throw unless at least three tabs are already present.
        binding.tabLayout.getTabAt(0).setCustomView(textViewone);

        TextView textViewtwo = (TextView) LayoutInflater.from(this).inflate(R.layout.remedies_textview, null);

        // The second and third labels get two spaces of padding on each side, and the first does
        // not.
        textViewtwo.setText("  " + getResources().getString(R.string.overview) + "  ");
        textViewtwo.setTextSize(16);
        textViewtwo.setTypeface(typeface);
        binding.tabLayout.getTabAt(1).setCustomView(textViewtwo);

        TextView textViewthree = (TextView) LayoutInflater.from(this).inflate(R.layout.remedies_textview, null);

        textViewthree.setText("  " + getResources().getString(R.string.rep_traditional) + "  ");
        textViewthree.setTextSize(16);
        textViewthree.setTypeface(typeface);
        binding.tabLayout.getTabAt(2).setCustomView(textViewthree);


    }

    public final void setupViewPager(ViewPager2 viewPager)  {


        viewPager.setCurrentItem(3);
        // The adapter is given a page count of 3, matching the three tab labels set in
        // setupTabViews.
        viewPager.setAdapter(new PagerFragmentAdapter(this, 3));
        // With three pages, a limit of 3 keeps every page loaded instead of rebuilding it on a
        // swipe.
        binding.viewPager.setOffscreenPageLimit(3);
        // TabLayoutMediator needs the pager to have an adapter when attach runs, which is why
        // setAdapter comes first; attach makes one tab per page, and CallbackRouter with selector
        // 27 is passed as its tab configuration callback.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackRouter(this, 27));
        tabLayoutMediator.attach();


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button acts as back; any other item goes to the default handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
