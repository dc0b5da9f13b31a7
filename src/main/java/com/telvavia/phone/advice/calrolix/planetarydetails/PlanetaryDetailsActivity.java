/*
 * Shows a list of planet details in a RecyclerView. onCreate builds an AstroTabBinding by hand and
 * throws if any required child view is absent. It then sets fonts, the toolbar title and click
 * listeners, and calls PlanetdigreeApiCall.getPlanetDegreeDetails only when a network is
 * available; otherwise it shows the no-internet panel. The activity implements
 * PlanetDigreeDataInterFace, whose callbacks onPlanetDegreeDataSuccess and onPlanetDegreeDataError
 * take the result and fill the shared planetDetails list or set the panel. showDialog and
 * hideDialog share one progressDialog field.
 */
package com.telvavia.phone.advice.calrolix.planetarydetails;

import app.layout.AstroTabBinding;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.PlanetDigreeDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.apicalls.PlanetdigreeApiCall;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDataPlanetDegree;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import app.calrolix.planets.PlanetAdapter;
import app.calrolix.planets.PlanetaryClickListener;

import java.util.ArrayList;

public class PlanetaryDetailsActivity extends AppCompatActivity implements MainViewInterface, PlanetDigreeDataInterFace {
    /** Placeholder the click listeners read before acting; carries no state. */
    public static final int NO_ID = 0;
    // Views the ButterKnife binding (PlanetaryDetailsActivity_ViewBinding) fills.
    TextView mHeaderTextView;
    RecyclerView recyclerView;
    Toolbar toolbar;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    LinearLayout lnr_planetary;
    ImageView imgBackPress;
    TextView tvplanetary_details;
    TextView tvplanetary_name;
    public String userToken;
    public ArrayList planetDetails;
    public NetworkChecker connectionChecker;
    public FirebaseAnalytics firebaseAnalytics;
    public AstroTabBinding binding;
    public ProgressDialog progressDialog;
    public PlanetdigreeApiCall planetDegreeApi;


    @Override
    public final void showDialog() {
        progressDialog = new ProgressDialog(this);
        try {
            // The dialog is shown before its content view and style are set. Any failure here goes
            // to SharedHelpers.recordAndPrintSecond, and the screen carries on.
            progressDialog.show();
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            progressDialog.setContentView(R.layout.progressdialog);
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            SharedHelpers.recordAndPrintSecond(e, e);
        }

    }

    @Override
    public final void hideDialog() {
        // Skips the dismiss when no dialog was ever built, or when the activity is finishing or
        // destroyed, since the dialog's window belongs to this activity and dismissing it then can
        // throw.
        if (progressDialog != null && !isFinishing() && !isDestroyed()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root is cast to RelativeLayout further
        // down, so the layout's top view must be one or that cast fails.
        View rootView = getLayoutInflater().inflate(2131558518, null, false);
        // id of the first required child that is missing, reported in the exception below
        int missingId = 2131363017;
        View toolbarView = ViewBindings.findChildViewById(rootView, 2131363017);
        if (toolbarView != null) {
            SharedViewBinding toolbarBinding = SharedViewBinding.bindToolbar(toolbarView);
            missingId = 2131364154;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364154);
            if (contentLayout != null) {
                missingId = 2131364436;
                RelativeLayout noInternetLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364436);
                if (noInternetLayout != null) {
                    missingId = 2131364791;
                    RecyclerView planetList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131364791);
                    if (planetList != null) {
                        missingId = 2131364809;
                        ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131364809);
                        if (actionImage != null) {
                            missingId = 2131364904;
                            // This child and the next are only checked for presence and are not
                            // kept in the binding.
                            if (ViewBindings.findChildViewById(rootView, 2131364904) != null) {
                                missingId = 2131365449;
                                if (ViewBindings.findChildViewById(rootView, 2131365449) != null) {
                                    missingId = 2131366746;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131366746);
                                    if (titleText != null) {
                                        missingId = 2131366747;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131366747);
                                        if (subtitleText != null) {
                                            RelativeLayout root = (RelativeLayout) rootView;
                                            // From here on, views are reached only through
                                            // binding, under these names.
                                            binding = new AstroTabBinding(root, toolbarBinding, contentLayout, noInternetLayout, planetList, actionImage, titleText, subtitleText, 4);
                                            setContentView(root);

                                            firebaseAnalytics = FirebaseAnalytics.getInstance(PlanetaryDetailsActivity.this);
                                            try {
                                                Bundle bundle = new Bundle();
                                                // Passes an empty Bundle with the activity name; a
                                                // NullPointerException here is reported and setup
                                                // continues.
                                                firebaseAnalytics.a(bundle, "PlanetaryDetailsActivity");
                                            } catch (NullPointerException e) {
                                                SharedHelpers.recordNullPointer(e);
                                            }


                                            Typeface typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
                                            binding.titleText.setTypeface(typeface);

                                            // Created before the request below, so
                                            // onPlanetDegreeDataSuccess always has a list to clear
                                            // and fill.
                                            planetDetails = new ArrayList<>();
                                            ((TextView) binding.toolbar.c).setText(getResources().getString(R.string.text_planetarydetails));
                                            // The activity is passed three times; because it
                                            // implements MainViewInterface and
                                            // PlanetDigreeDataInterFace, the request object can
                                            // reach showDialog, hideDialog and the two
                                            // planet-degree callbacks through it.
                                            planetDegreeApi = new PlanetdigreeApiCall(PlanetaryDetailsActivity.this, PlanetaryDetailsActivity.this, PlanetaryDetailsActivity.this);

                                            connectionChecker = new NetworkChecker(this);
                                            // Sent as the first argument of the request below.
                                            userToken = AdviceUtils.getLocaleTag(PlanetaryDetailsActivity.this);

                                            ((ImageView) binding.toolbar.d).setOnClickListener(new PlanetaryClickListener(this, 0));
                                            Typeface subtitlTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                            binding.subtitleText.setTypeface(subtitlTypeface);

                                            // The network is checked once, here; a connection that
                                            // comes back later does not start a request from
                                            // onCreate.
                                            if (connectionChecker.isNetworkAvailable()) {
                                                binding.noInternetLayout.setVisibility(View.GONE);
                                                // The static saved values in AdviceUtils are read at
                                                // this moment, so whatever they hold when onCreate
                                                // runs is what gets sent, together with the literal
                                                // "planets".
                                                planetDegreeApi.getPlanetDegreeDetails(userToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3, AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, "planets");
                                            } else {
                                                // Offline, no request is made and the list area is
                                                // hidden, so neither data callback has anything to
                                                // answer.
                                                binding.noInternetLayout.setVisibility(View.VISIBLE);
                                                binding.contentLayout.setVisibility(View.GONE);
                                            }

                                            // Makes the bound toolbar the action bar, whose item
                                            // events reach onOptionsItemSelected.
                                            setSupportActionBar((Toolbar) binding.toolbar.e);
                                            // Each PlanetaryClickListener gets this activity and
                                            // its own selector: 0 for the toolbar image, 1 for the
                                            // no-internet panel and 2 for actionImage.
                                            binding.noInternetLayout.setOnClickListener(new PlanetaryClickListener(this, 1));
                                            binding.actionImage.setOnClickListener(new PlanetaryClickListener(this, 2));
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
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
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


    @Override
    public final void onPlanetDegreeDataSuccess(MainDataPlanetDegree degree) {
        // The panels are switched before the payload is checked, so a null response still shows
        // the content area with whatever list it had.
        binding.noInternetLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        try {
            if (degree != null) {
                if (degree.getData() != null) {
                    if (degree.getData().getDetails() != null) {
                        // Clearing before addAll means a repeated success replaces the list rather
                        // than appending to it; if degree, its data or its details is null, the
                        // list and the adapter stay as they were.
                        planetDetails.clear();
                        planetDetails.addAll(degree.getData().getDetails());
                        // Each success sets a fresh layout manager and adapter; the adapter gets
                        // the planetDetails list itself, so later changes to that list show up
                        // through it.
                        binding.planetList.setLayoutManager(new LinearLayoutManager(PlanetaryDetailsActivity.this, RecyclerView.VERTICAL, false));
                        PlanetAdapter adapter = new PlanetAdapter();
                        adapter.planets = planetDetails;
                        adapter.context = PlanetaryDetailsActivity.this;
                        binding.planetList.setAdapter(adapter);


                    }
                }
            }
        } catch (Exception e) {
            // Any exception while filling the list is only printed, and the screen keeps its
            // earlier state.
            e.printStackTrace();
        }

    }

    @Override
    public final void onPlanetDegreeDataError(String error) {
        // error must not be null, since it is the receiver; only a message equal to the
        // no_internet string, ignoring case, shows the panel, and contentLayout is left as it was
        // either way.
        if (error.equalsIgnoreCase(getString(R.string.no_internet))) {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
        } else
            binding.noInternetLayout.setVisibility(View.GONE);

    }
}
