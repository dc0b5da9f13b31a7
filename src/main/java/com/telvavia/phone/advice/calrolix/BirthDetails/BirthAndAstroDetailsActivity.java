/*
 * Hosts two tabs, birth details and astro details, in a ViewPager whose pages come from
 * BirthAndAstroDetailsAdapter. onCreate binds the views with ButterKnife and then runs init. init
 * logs an analytics event, wires the back arrow and header, and builds the tabs and pager only
 * when ConnectionDetector reports a connection. When offline it shows the no-internet panel;
 * tapping that panel or the refresh icon repeats the same tab and pager setup once a connection is
 * found. refreshTabs works through the separate binding field and is not called anywhere in this
 * class.
 */
package com.telvavia.phone.advice.calrolix.BirthDetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.ConnectionDetector;
import com.telvavia.phone.advice.utils.NetworkChecker;

import app.support.LogSyncer;

import java.util.ArrayList;

public class BirthAndAstroDetailsActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then, so init
     * must run after binding.
     */
    @BindView(R.id.toolbar_top)
    Toolbar toolbar;
    @BindView(R.id.imgBackPress)
    ImageView imgBackPress;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.header_text)
    TextView mHeaderTextView;
    @BindView(R.id.no_internet_linear)
    LinearLayout mNoInternetLinear;
    @BindView(R.id.refresh_content_imageview)
    ImageView refresh_content;

    ArrayList arrayList;
    BirthAndAstroDetailsAdapter adapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthandastro_details);
        // Must come before init, which dereferences the bound views.
        ButterKnife.bind(this);
        arrayList = new ArrayList();
        init();
    }

    public void init() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {

            Bundle params = new Bundle();
            mFirebaseAnalytics.logEvent("BirthAndAstroDetailsActivity", params);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        cd = new ConnectionDetector(getApplicationContext());

        imgBackPress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BirthAndAstroDetailsActivity.this.onBackPressed();
            }
        });

        // The header title is set whatever the connection state.
        mHeaderTextView.setText(getResources().getString(R.string.matchmakinganakundliBirthDetails_title));

        // Connectivity is checked once here; the tabs and the pager adapter exist only in this
        // online branch.
        if (cd.isConnectingToInternet()) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.BirthDetails_title));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.matchmakingastrodetails_title));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // The page count is read from the tab count at this moment, so the adapter must be
            // created after both addTab calls. With two tabs it serves positions 0 and 1.
            BirthAndAstroDetailsAdapter adapter = new BirthAndAstroDetailsAdapter(BirthAndAstroDetailsActivity.this, getSupportFragmentManager(),
                    tabLayout.getTabCount());
            viewPager.setAdapter(adapter);
            // Swipes update the selected tab, and tab taps move the pager; together the two
            // listeners keep them in step.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {


                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {


                }
            });
        } else {
            mNoInternetLinear.setVisibility(View.VISIBLE);
        }
        // Installing the toolbar as the action bar routes its home item to onOptionsItemSelected.
        setSupportActionBar(toolbar);

        // Retry path that repeats the online branch of init once a connection is detected. If the
        // device is still offline, the panel stays visible and a toast asks the user to check the
        // connection.
        mNoInternetLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    mNoInternetLinear.setVisibility(View.GONE);
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.BirthDetails_title));
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.matchmakingastrodetails_title));
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                    BirthAndAstroDetailsAdapter adapter1 = new BirthAndAstroDetailsAdapter(BirthAndAstroDetailsActivity.this, getSupportFragmentManager(),
                            tabLayout.getTabCount());
                    viewPager.setAdapter(adapter1);
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            viewPager.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {


                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {


                        }
                    });
                } else {
                    mNoInternetLinear.setVisibility(View.VISIBLE);
                    Toast.makeText(BirthAndAstroDetailsActivity.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
                }
            }
        });

        // The refresh icon runs the same retry as the panel. Any change to the tab and pager setup
        // has to be made in init and in both listeners.
        refresh_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    mNoInternetLinear.setVisibility(View.GONE);
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.BirthDetails_title));
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.matchmakingastrodetails_title));
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                    BirthAndAstroDetailsAdapter adapter1 = new BirthAndAstroDetailsAdapter(BirthAndAstroDetailsActivity.this, getSupportFragmentManager(),
                            tabLayout.getTabCount());
                    viewPager.setAdapter(adapter1);
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            viewPager.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {


                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {


                        }
                    });
                } else {
                    mNoInternetLinear.setVisibility(View.VISIBLE);
                    Toast.makeText(BirthAndAstroDetailsActivity.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Handles the action bar's home item the same way as the back arrow image.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // The screen as its ViewPager2 tab listeners (app.calrolix.astrodetails) read it, in the shape of
    // the match-making details screen: the binding (email the no-internet panel, settings the tabs,
    // handler the pager), the connection check, and the tab titles set once the mediator made the tabs.
    public LogSyncer binding;
    public NetworkChecker connectionDetector;

    /** Gives tabs 0 and 1 their title views; the mediator must have made both tabs. */
    public void refreshTabs() {
        // The font is loaded from assets on every call.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        // The cast throws if binding.settings is not a TabLayout.
        TabLayout tabs = (TabLayout) binding.settings;
        int[] titles = {R.string.birth_details, R.string.astro_details};
        for (int i = 0; i < titles.length; i++) {
            // Inflated without a parent, so the layout root itself becomes the custom view; the
            // cast needs that root to be a TextView.
            TextView title = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_top_tab_item, null);
            title.setText(getResources().getString(titles[i]));
            // setTextSize with a single float uses scaled pixels, so 16 follows the user's
            // font-size setting.
            title.setTextSize(16.0f);
            title.setTypeface(typeface);
            tabs.getTabAt(i).setCustomView(title);
        }
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
