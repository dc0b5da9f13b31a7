/*
 * Shows a three-column grid of ten calrolix section tiles and opens the screen for whichever tile
 * is tapped. onCreate inflates the binding and creates the analytics handler, then calls init,
 * which fills menuItems and attaches a SectionAdapter with this activity as its listener. The
 * adapter reports taps back to onItemClick. onItemClick logs a "ButtonClicked" event and then
 * picks the target activity by comparing the tile's title with the same string resources init used
 * to build the tiles. Because routing goes by title text rather than by position, the tiles can be
 * reordered without changing the click dispatch.
 */
package com.telvavia.phone.advice.calrolix;

import app.listeners2.ClickHandler;

import app.instance.NotificationActionHandler;

import app.listeners4.ChartItem;

import app.calrolix.ui.SectionAdapter;

import databinding.KundliProfileBinding;

import app.callbacks.ChannelListener;

import decoration.GridSpacingItemDecoration;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.biorhythm.biorhythmdetailsActivity;
import com.telvavia.phone.advice.calrolix.BirthDetails.BirthAndAstroDetailsActivity;
import com.telvavia.phone.advice.calrolix.dailynakshatra.DailyNakshatraActivity;
import com.telvavia.phone.advice.calrolix.dosha.CalrolixDoshaActivity;
import com.telvavia.phone.advice.calrolix.favourables.favourableactivity;
import com.telvavia.phone.advice.calrolix.horoscopeChart.HoroscopeChartActivity;
import com.telvavia.phone.advice.calrolix.lifereport.LifeReportActivity;
import com.telvavia.phone.advice.calrolix.planetarydetails.PlanetaryDetailsActivity;
import com.telvavia.phone.advice.calrolix.remedies.RemediesActivity;
import com.telvavia.phone.advice.calrolix.vimshottradasha.VimshotraDashaActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid menu of calrolix sections. The activity passes itself to SectionAdapter as the listener, so
 * grid taps come back to onItemClick.
 */
public class CalrolixUserProfileDetails extends AppCompatActivity implements ChannelListener {
    // Views the ButterKnife binding (CalrolixUserProfileDetails_ViewBinding) fills.
    RecyclerView recyclerView;
    TextView mHeaderTextView;
    Toolbar toolbar;
    ImageView imgBackPress;
    public static final int DEFAULT_POSITION = 0;
    public final ArrayList menuItems = new ArrayList();
    public NotificationActionHandler analytics;
    public KundliProfileBinding binding;

    // Opens the screen whose title matches the tapped grid item.
    @Override
    public final void onItemClick(ChartItem menuItem) {
        // Every tap logs this event, including a tap on a title that matches no branch below.
        String screenName = "ButtonClicked";
        // Only spaces are removed and case is kept, so a title of "Birth Details" is logged as
        // "BirthDetails".
        String lowerCase = menuItem.title.replace(" ", "").trim();
        HashMap map = analytics.createScreenParams("Calrolix");
        map.put("ButtonName", lowerCase);
        analytics.trackEvent(screenName, map);
        // Titles are compared ignoring case against the resources init used for the tiles. A
        // renamed resource still matches, because both sides read the same string. A title that
        // matches no resource falls through every branch and opens nothing.
        if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_birth_details)))
            startActivity(new Intent(this, BirthAndAstroDetailsActivity.class));
        else if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_astrologer_horoscope_char_heading)))
            startActivity(new Intent(this, HoroscopeChartActivity.class));
        else if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_calrolix_planatry_details)))
            startActivity(new Intent(this, PlanetaryDetailsActivity.class));
        else if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_calrolix_favourable_heading_new)))
            startActivity(new Intent(this, favourableactivity.class));
        else if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_heading_vishmodada)))
            startActivity(new Intent(this, VimshotraDashaActivity.class));
        else if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_calrolix_dosh_heading)))
            startActivity(new Intent(this, CalrolixDoshaActivity.class));
        else if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_heading_life_report)))
            startActivity(new Intent(this, LifeReportActivity.class));
        else if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_calrolix_remedies)))
            startActivity(new Intent(this, RemediesActivity.class));
        else if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_heading_daily_naxatra)))
            startActivity(new Intent(this, DailyNakshatraActivity.class));
        else if (menuItem.title.equalsIgnoreCase(getResources().getString(R.string.txt_heading_biorhythm)))
            startActivity(new Intent(this, biorhythmdetailsActivity.class));

    }

    /**
     * init reads binding, so it must run after onCreate has inflated it. The adapter it creates
     * can deliver taps that use analytics, so analytics must already exist.
     */
    public final void init() {
        ((TextView) binding.secondary.c).setText(getResources().getString(R.string.calrolix_details_heading));
        ((ImageView) binding.secondary.d).setOnClickListener(new ClickHandler(this, 25));
        // Each tile takes a localized title, an icon drawable and the colour string "#FFFFFF". The
        // list order here sets the grid order, not the routing order.
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_birth_details), R.drawable.ic_birthdetails, "#FFFFFF"));
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_astrologer_horoscope_char_heading), R.drawable.ic_katchi, "#FFFFFF"));
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_calrolix_planatry_details), R.drawable.ic_planets, "#FFFFFF"));
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_calrolix_favourable_heading_new), R.drawable.ic_personality, "#FFFFFF"));
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_heading_vishmodada), R.drawable.ic_vishmotradasha, "#FFFFFF"));
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_heading_life_report), R.drawable.ic_life_report, "#FFFFFF"));
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_calrolix_dosh_heading), R.drawable.ic_doshas, "#FFFFFF"));
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_calrolix_remedies), R.drawable.ic_remedies, "#FFFFFF"));
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_heading_daily_naxatra), R.drawable.ic_daily_nakshatra, "#FFFFFF"));
        menuItems.add(new ChartItem(getResources().getString(R.string.txt_heading_biorhythm), R.drawable.ic_biorhythm, "#FFFFFF"));
        // Three columns hold ten tiles as three full rows plus a fourth row with one tile.
        GridLayoutManager lLayout = new GridLayoutManager(CalrolixUserProfileDetails.this, 3);
        binding.tertiary.setLayoutManager(lLayout);
        int spanCount = 3;
        // spacing is the pixel size of R.dimen.d30 and is shared by all three columns.
        int spacing = getResources().getDimensionPixelSize(R.dimen.d30);
        binding.tertiary.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));
        binding.tertiary.setLayoutManager(lLayout);
        // Passing this as the third argument routes grid taps to onItemClick.
        SectionAdapter sectionAdapter = new SectionAdapter(CalrolixUserProfileDetails.this, menuItems, this);
        binding.tertiary.setAdapter(sectionAdapter);
        // The toolbar from the included header becomes the action bar, so its home button arrives
        // in onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar1 = (Toolbar) binding.secondary.e;
        setSupportActionBar(toolbar1);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through the binding, and its root must be set as content before
        // init touches the header views and the grid.
        binding = KundliProfileBinding.inflateBinding(getLayoutInflater());
        setContentView(binding.root);
        // Created before init so that the handler exists before any tile can be tapped.
        analytics = new NotificationActionHandler(this);
        init();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button acts as the system back press. Every other menu item goes to
        // the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
