/*
 * Sets up a toolbar with an up arrow and a title, then fills a pager with three profile fragments
 * through CalrolixDoshaPagerAdapter and links a tab strip to it. Views are looked up with
 * findViewById rather than bound. Both the up arrow and the back key end up in onBackPressed.
 */
package com.telvavia.phone.advice.javaclass;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.editProfileFragments.UserDateOfBirthFragment;
import com.telvavia.phone.advice.editProfileFragments.UserLocationFragment;
import com.telvavia.phone.advice.editProfileFragments.UserPersonalDetailFragment;

import app.gallaro.CalrolixDoshaPagerAdapter;

/**
 * The profile editor the account screen opens: one tab each for the personal details, the birth
 * details and the location, in that order.
 */
public class EditProfile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Unlike the sibling screens, the title is set on the action bar itself, not on a
            // separate title view.
            getSupportActionBar().setTitle(R.string.edit_profile);
        }
        // Each fragment is added with a string resource as its label, in the order the tabs should
        // appear.
        CalrolixDoshaPagerAdapter adapter = new CalrolixDoshaPagerAdapter(getSupportFragmentManager(), 0);
        adapter.addFragment(UserPersonalDetailFragment.newInstance(), getString(R.string.edit_profile_personal_tab));
        adapter.addFragment(UserDateOfBirthFragment.newInstance(), getString(R.string.birth_details));
        adapter.addFragment(UserLocationFragment.newInstance(), getString(R.string.edit_profile_location_tab));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Linked after setAdapter so the tab strip can read the pages the adapter already holds.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routed through onBackPressed so the up arrow behaves exactly like the system back
            // key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
