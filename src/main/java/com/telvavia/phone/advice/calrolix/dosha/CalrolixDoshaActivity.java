/*
 * Shows four dosha reports as tabs over a ViewPager. onCreate looks up the required views,
 * throwing with the resource name of the first one missing, wraps them in a LogSyncer binding and
 * calls init. init logs an analytics event and titles the toolbar. Only when a connection exists
 * does it fill the pager with four fragments, link the TabLayout to it and give each tab a custom
 * TextView. The retry, back and chat clicks go to CalrolixDoshaClickListener either way. viewAll
 * stores an astrologer-list filter in AdviceUtils.filterFields and starts AstroListMainViewAll.
 */
package com.telvavia.phone.advice.calrolix.dosha;

import android.content.Intent;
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
import androidx.viewpager.widget.ViewPager;

import app.gallaro.CalrolixDoshaPagerAdapter;
import app.gallaro.CalrolixDoshaClickListener;
import app.gallaro.KalSarpDoshaFragment;
import app.gallaro.GallaroDoshaFragment;
import app.gallaro.PitraDoshaFragment;
import app.gallaro.SadesatiFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import app.support.LogSyncer;

import app.preferences.AppPreferences;

import java.util.HashSet;

public class CalrolixDoshaActivity extends AppCompatActivity {
    // Views the ButterKnife binding (CalrolixDoshaActivity_ViewBinding) fills.
    TabLayout tabLayout;
    ViewPager viewPager;
    Toolbar toolbar;
    TextView mHeaderTextView;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    RelativeLayout rel_dosh;
    ImageView imgBackPress;

  public static final int DEFAULT_STATE = 0;

  /**
   * Filled in onCreate; init reads the toolbar binding, no-internet layout, chat icon, TabLayout
   * and ViewPager from it, so init must not run before it is set.
   */
  public LogSyncer binding;

  public NetworkChecker connectionHelper;

  public Typeface typeface;

  public FirebaseAnalytics analytics;

  /**
   * Run onCreate.
   *
   * @param savedInstanceState the instance state
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated without a parent and attached by setContentView; the root is cast to RelativeLayout
    // below.
    View rootView = getLayoutInflater().inflate(2131558476, null, false);

    // look up the required views; the first missing one is reported after this block
    int id;
    // Every lookup records its id first, so breaking out leaves the failing id for the exception
    // after the block; the return skips that throw when all views are found.
    missingId:
    {
      id = 2131363017;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      SharedViewBinding toolbarBinding = SharedViewBinding.bindToolbar(toolbarView);
      id = 2131364436;
      RelativeLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      id = 2131364809;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }
      // Checked only for presence; this view and the one at the next presence check are not kept
      // in the binding.
      id = 2131364883;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = 2131365288;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = 2131365449;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = 2131367035;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      RelativeLayout root = (RelativeLayout) rootView;
      // Argument order must match the LogSyncer constructor, since init reads these views back by
      // field.
      binding = new LogSyncer(root, toolbarBinding, noInternetLayout, chatIcon, tabLayout, viewPager, 4);
      setContentView(root);

      // Runs after setContentView so the views are on screen before listeners and the pager are
      // set up.
      init();
      return;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public final void init() {
    // Add Firebase Analytics with Activity name
    analytics = FirebaseAnalytics.getInstance(this);
    // A NullPointerException from logging is recorded and setup continues.
    try {
      Bundle bundle = new Bundle();
      analytics.a(bundle, "CalrolixDoshaActivity");
    } catch (NullPointerException e) {
      SharedHelpers.recordNullPointer(e);
    }
    /* Connection to internet check using NetworkCheker class */
    connectionHelper = new NetworkChecker(getApplicationContext());
    ((TextView) ((SharedViewBinding) binding.type).c).setText(getResources().getString(2132018459));
    // The connection is checked once; with no connection the pager gets no adapter and no tabs are
    // built, though the retry listener below is still attached.
    if (connectionHelper.isConnected()) {
      // Internet connection available
      ((RelativeLayout) binding.noInternetVh).setVisibility(View.GONE);
      // The adapter must be set before setupWithViewPager, which creates one tab per page, and
      // setupTabs needs tabs 0 to 3 to exist, so the order of these calls matters; the offscreen
      // limit of 4 covers the largest gap between four pages, which is 3.
      setupViewPagerAdapter((ViewPager) binding.handler);
      // This will ensure that all tabs are created when view is created and are in memory.
      // Hence the image and text views are in memory too.
      ((ViewPager) binding.handler).setOffscreenPageLimit(4);
      ((TabLayout) binding.settings).setupWithViewPager((ViewPager) binding.handler);
      // Inflate four (tab view) inside tab layout container
      setupTabs();
    } else {
      // Internet connection not available
      ((RelativeLayout) binding.noInternetVh).setVisibility(View.VISIBLE);
    }

    // Retry when no internet connection found
    ((RelativeLayout) binding.noInternetVh).setOnClickListener(new CalrolixDoshaClickListener(this, 1));

    // toolbar fancy stuff
    setSupportActionBar((Toolbar) ((SharedViewBinding) binding.type).e);
    // back button in toolbar
    ((ImageView) ((SharedViewBinding) binding.type).d).setOnClickListener(new CalrolixDoshaClickListener(this, 0));

    // handling click on chat icon
    ((ImageView) binding.provider).setOnClickListener(new CalrolixDoshaClickListener(this, 2));
  }

  // set up the pager with the Gallaro, Kalsarp, Pitra and Sadesati fragments
  public final void setupViewPagerAdapter(ViewPager viewPager) {
    // Pages and titles are added in order, and that order fixes tab indices 0 to 3 that setupTabs
    // addresses.
    CalrolixDoshaPagerAdapter calrolixDoshaPagerAdapter =
            new CalrolixDoshaPagerAdapter(getSupportFragmentManager(), 0);
    // Each fragment gets an empty Bundle as its arguments.
    GallaroDoshaFragment gallaroDoshaFragment = new GallaroDoshaFragment();
    Bundle gallaroBundle = new Bundle();
    gallaroDoshaFragment.setArguments(gallaroBundle);
    calrolixDoshaPagerAdapter.addFragment(gallaroDoshaFragment,getResources().getString(2132018590));

    KalSarpDoshaFragment kalSarpDoshaFragment = new KalSarpDoshaFragment();
    Bundle kalSarpBundle = new Bundle();
    kalSarpDoshaFragment.setArguments(kalSarpBundle);
    calrolixDoshaPagerAdapter.addFragment(kalSarpDoshaFragment,getResources().getString(2132018440));


    PitraDoshaFragment pitraDoshaFragment = new PitraDoshaFragment();
    Bundle pitraBundle = new Bundle();
    pitraDoshaFragment.setArguments(pitraBundle);
    calrolixDoshaPagerAdapter.addFragment(pitraDoshaFragment,getResources().getString(2132018910));

    SadesatiFragment sadesatiFragment = new SadesatiFragment();
    Bundle sadesatiBundle = new Bundle();
    sadesatiFragment.setArguments(sadesatiBundle);
    calrolixDoshaPagerAdapter.addFragment(sadesatiFragment,getResources().getString(2132019090));

    // Setting the adapter last means the pager sees all four pages at once.
    viewPager.setAdapter(calrolixDoshaPagerAdapter);
  }

  /*inflate tab (Gallaro, kalsarp,pitra and sadesati) inside tab layout  */
  public final void setupTabs() {
    //initialize typeface
    typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");

    // Each tab gets its own view inflated from the same layout, with no parent; setTextSize(16)
    // uses scaled pixels.
    TextView tabOne = (TextView) LayoutInflater.from(this).inflate(2131558649, null);
    tabOne.setText(getResources().getString(2132018590));
    tabOne.setTextSize(16);
    tabOne.setTypeface(typeface);
    ((TabLayout) binding.settings).getTabAt(0).setCustomView(tabOne);

    TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(2131558649, null);
    // Tabs one to three pad their titles with two spaces on each side; the first tab's title is
    // not padded.
    tabTwo.setText("  "+getResources().getString(2132018440)+"  ");
    tabTwo.setTextSize(16);
    tabTwo.setTypeface(typeface);
    ((TabLayout) binding.settings).getTabAt(1).setCustomView(tabTwo);

    TextView tabThree = (TextView) LayoutInflater.from(this).inflate(2131558649, null);
    tabThree.setText("  "+getResources().getString(2132018910)+"  ");
    tabThree.setTextSize(16);
    tabThree.setTypeface(typeface);
    ((TabLayout) binding.settings).getTabAt(2).setCustomView(tabThree);

    TextView tabFour = (TextView) LayoutInflater.from(this).inflate(2131558649, null);
    tabFour.setText("  "+getResources().getString(2132019090)+"  ");
    tabFour.setTextSize(16);
    tabFour.setTypeface(typeface);
    ((TabLayout) binding.settings).getTabAt(3).setCustomView(tabFour);
  }


  //go back to the previous screen when the back arrow in the action bar is clicked
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }


  //opens the astrologer list with a filter built from the saved category id,
  //or with online astrologers of the default skill when no id is saved
  public final void viewAll(){
    // A value of 0 means no category id is saved, and the fallback filter is used.
    int localeId = AppPreferences.getVedicCategoryId(this);
    FilterFieldsForAstroList field = new FilterFieldsForAstroList();
    // For example, an id of 5 gives keyword "5" and languages {"5"}; the same string fills both.
    if (localeId != 0) {
      field.keyword = String.valueOf(localeId);
      HashSet<String> languages = new HashSet<>();
      languages.add(String.valueOf(localeId));
      field.languages = languages;
    } else {
      // With no saved id the filter asks for online astrologers with the skill named by a string
      // resource.
      field.isOnline = true;
      field.skill = getResources().getString(2132018822);
    }
    // The filter is passed through a static field rather than the intent, so it stays set after
    // this screen is gone.
    AdviceUtils.filterFields = field;
    // Uses the analytics field set in init, so viewAll depends on onCreate having completed.
    analytics.a(new Bundle(), "Dosha_to_astro_list");
    Intent intent = new Intent(this, AstroListMainViewAll.class);
    // Both extras carry the same string resource.
    intent.putExtra("CategoryName", getResources().getString(2132017884));
    intent.putExtra("screenTagCameFrom", getResources().getString(2132017884));
    startActivity(intent);
  }
}
