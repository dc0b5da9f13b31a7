/*
 * Shows a two-tab pager screen whose pages are built only when the device is online. onCreate
 * inflates the root view and looks up each required child in a fixed order. If all are present, it
 * wraps them in an AstroTabBinding, sets the root as content and calls init; otherwise it throws.
 * init styles the header, logs to Firebase Analytics and titles the toolbar. Then, depending on
 * one NetworkChecker read, it either shows the content and builds the pager and tab titles, or
 * shows the no-internet layout. The binding field is read by every later method, so none of them
 * may run before onCreate assigns it.
 */
package com.telvavia.phone.advice.calrolix.vimshottradasha;

import app.recharge.adapter.PagerFragmentAdapter;

import screenbinding.AstroTabBinding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import dasha.ui.DashaTabClickListener;

public class VimshotraDashaActivity extends AppCompatActivity {
    // Views the ButterKnife binding (VimshotraDashaActivity_ViewBinding) fills.
    TabLayout tabLayout;
    androidx.viewpager.widget.ViewPager viewPager;
    TextView mHeaderTextView;
    Toolbar toolbar;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    RelativeLayout rel_vimshottari;
    ImageView imgBackPress;
    TextView tv_housereportsunnamedetails;
    public AstroTabBinding binding;

    /**
     * Set by setupTabTitles. init loads the same font into a local variable of the same name, so
     * this field stays null when the device is offline.
     */
    public Typeface typeface;
    public static final int START_TAB = 0;


    /**
     * Created in init from the application context and queried only once there; it is null before
     * init runs.
     */
    public NetworkChecker connectionHelper;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached; setContentView attaches it only after every
        // lookup below succeeds.
        View rootView = getLayoutInflater().inflate(2131558561, null, false);
        // Binds the required child views, remembering the id of the one that is missing
        int missingId = 2131363017;
        View toolbarView = ViewBindings.findChildViewById(rootView, 2131363017);
        if (toolbarView != null) {
            SharedViewBinding toolbarBinding = SharedViewBinding.bindToolbar(toolbarView);
            missingId = 2131364436;
            RelativeLayout noInternetLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364436);
            if (noInternetLayout != null) {
                // Example: when the toolbar and no-internet views are found but this lookup
                // returns null, the method falls through with missingId still holding this id, so
                // the exception names this view.
                missingId = 2131364809;
                ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131364809);
                if (actionImage != null) {
                    missingId = 2131364888;
                    RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364888);
                    if (contentLayout != null) {
                        missingId = 2131364904;
                        // Looked up only to prove it exists. The result is not passed to the
                        // binding, but a null still ends in the throw below; the same holds for
                        // the two TextView checks that follow.
                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131364904) != null) {
                            missingId = 2131365288;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131365288);
                            if (tabLayout != null) {
                                missingId = 2131365449;
                                if ((TextView) ViewBindings.findChildViewById(rootView, 2131365449) != null) {
                                    missingId = 2131366511;
                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131366511) != null) {
                                        missingId = 2131366512;
                                        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, 2131366512);
                                        if (headerText != null) {
                                            missingId = 2131367035;
                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView,
                                                    2131367035);
                                            if (viewPager != null) {
                                                // The cast requires the inflated root to be a
                                                // RelativeLayout; any other root type fails with
                                                // ClassCastException.
                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                // The binding is assigned before init runs, since
                                                // init and the methods it calls reach every view
                                                // through it.
                                                binding = new AstroTabBinding(rootLayout, toolbarBinding, noInternetLayout,
                                                        actionImage, contentLayout, tabLayout, headerText, viewPager, 5);
                                                setContentView(rootLayout);
                                                init();
                                                // Returning here is the only way to skip the
                                                // exception below.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the recorded id makes
        // the message identify the absent view.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void init() {

        // Each call reads the font file from the app's assets; setupTabTitles loads it again for
        // the tab labels.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "OPEN-SANS-REGULAR.TTF");
        binding.headerText.setTypeface(typeface);

        FirebaseAnalytics mfirebaseFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        // A NullPointerException from the analytics call is passed to SharedHelpers.recordNullPointer instead of ending
        // onCreate.
        try {
            mfirebaseFirebaseAnalytics.a(bundle,"VimshotraDashaActivity");
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }


        ((TextView) binding.toolbar.c).setText(getResources().getString(R.string.vimshottradasha));

        connectionHelper = new NetworkChecker(getApplicationContext());

        ((ImageView) binding.toolbar.d).setOnClickListener(new DashaTabClickListener(this, 0));

        // Connectivity is read only here, once per init. When offline, neither setupViewPager nor
        // setupTabTitles runs, so the pager gets no adapter and the mediator creates no tabs.
        if (connectionHelper.isConnected()){
            binding.noInternetLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            setupViewPager(binding.viewPager);
            // Keeps up to two pages on each side of the current page created beyond the visible
            // one.
            binding.viewPager.setOffscreenPageLimit(2);

            // Must follow setupViewPager, because the tabs it fetches by index are created when
            // the mediator attaches.
            setupTabTitles();

        } else {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);

        }

        // Making the toolbar the support action bar is what delivers its home and menu selections
        // to onOptionsItemSelected.
        setSupportActionBar((Toolbar) binding.toolbar.e);

        // The three DashaTabClickListener instances share this activity and differ only by the
        // code 0, 1 or 2 given to each.
        binding.noInternetLayout.setOnClickListener(new DashaTabClickListener(this,1));
        binding.actionImage.setOnClickListener(new DashaTabClickListener(this,2));
    }

    public final void setupViewPager(ViewPager2 viewPager) {
        viewPager.setCurrentItem(2);
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(this, 4);
        viewPager.setAdapter( adapter);

        // attach creates one tab per adapter item and keeps tab selection and page position in
        // step; the CallbackRouter is invoked for each tab as it is created.
        new TabLayoutMediator(binding.tabLayout, viewPager, new CallbackRouter(this, 28)).attach();
    }

    public final void setupTabTitles() {
        typeface = Typeface.createFromAsset(this.getAssets(), "OPEN-SANS-REGULAR.TTF");

        LayoutInflater inflater = LayoutInflater.from(VimshotraDashaActivity.this);
        // Inflated with no parent, so layout parameters on the layout's root are ignored; the cast
        // requires that root to be a TextView.
        TextView tabMangalDsha = (TextView) inflater.inflate(R.layout.tab_title,null);
        tabMangalDsha.setText(getResources().getString(R.string.mahadasha));
        tabMangalDsha.setTextSize(16);
        tabMangalDsha.setTypeface(typeface);
        // getTabAt returns null when fewer tabs exist, so this line and index 1 below rely on the
        // adapter reporting at least two pages.
        binding.tabLayout.getTabAt(0).setCustomView(tabMangalDsha);

        TextView tabAshtotharDsha = (TextView) inflater.inflate(R.layout.tab_title,null);
        tabAshtotharDsha.setText("  " + getResources().getString(R.string.anterDasha) + "  ");
        tabAshtotharDsha.setTextSize(16);
        tabAshtotharDsha.setTypeface(typeface);
        binding.tabLayout.getTabAt(1).setCustomView(tabAshtotharDsha);


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the item id of the action bar's home button; selecting it behaves
        // like pressing back.
        if (menuItem.getItemId() == android.R.id.home) {
            VimshotraDashaActivity.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
