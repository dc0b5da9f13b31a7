/*
 * Builds a toolbar screen whose pager holds two history pages under a tab strip. onCreate inflates
 * the layout, binds the views, turns on the up arrow and puts the title in its own TextView
 * instead of the action bar. It reads the saved currency once to choose which of the two currency
 * labels to show. The up arrow closes the screen.
 */
package com.telvavia.phone.advice.javaclass;

import app.preferences.AppPreferences;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.fragmentsclass.CallHistory;
import com.telvavia.phone.advice.fragmentsclass.RecargHistory;

import butterknife.ButterKnife;

/**
 * The user's history in two tabs: consultations (CallHistory) and recharges (RecargHistory). The
 * currency mark beside the balance follows the user's country (INR or USD).
 */
public class CallRechargHistory extends BaseActivityMain {
    // Views bound by CallRechargHistory_ViewBinding.
    Toolbar toolbar;
    TextView text_two;
    TextView text_one;
    ViewPager viewPager;
    TabLayout tabLayout;
    TextView tvInrRupees;
    TextView tvUsDollar;
    View deviderUserCurrency;
    TextView toolbar_title;
    TextView tvCurrentBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_recharg_history);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar_title.setText(R.string.call_recharge_history_title);
        // The constant is on the left of equals, so a null currency counts as not USD and the
        // rupee label is shown.
        boolean usd = "USD".equals(AppPreferences.getCurrency(this));
        tvInrRupees.setVisibility(usd ? View.GONE : View.VISIBLE);
        tvUsDollar.setVisibility(usd ? View.VISIBLE : View.GONE);
        // With this behaviour only the visible page is resumed; the page beside it is kept but
        // stays merely started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 passes 1 (position + 1) to CallHistory.newInstance; every other
                // position gets a RecargHistory.
                return position == 0 ? CallHistory.newInstance(position + 1) : new RecargHistory();
            }

            @Override
            public int getCount() {
                // Must stay in step with getItem and getPageTitle, which each handle position 0
                // and treat anything else as the second page.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.call_history_tab : R.string.recharge_history);
            }
        });
        // Runs after setAdapter because the tab strip takes its tab labels from the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes the activity outright rather than going through onBackPressed.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
