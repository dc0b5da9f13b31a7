/*
 * Loads a compatibility points report from a remote call and shows it as a total plus a list of
 * scored sections. The request goes out from init only when the network checker reports a
 * connection; otherwise the offline layout is shown and nothing is requested. The reply arrives in
 * the success or error callback. On success, the present sections are labelled and collected in a
 * fixed order into the shared planets list, which is handed to AshtokootaAdapter in a vertical
 * RecyclerView. showDialog and hideDialog keep one ProgressDialog in a field, so they act as a
 * show and dismiss pair.
 */
package com.telvavia.phone.advice.matchmaking.dashtkoota;

import dashakootaui.SnackBarDismissTask;

import app.binding.FeatureRequestBinding;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.MatchMackingDashKootInterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootapicall.DashKootPointAPI;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootbean.MainData;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import java.util.ArrayList;

import com.telvavia.phone.advice.matchmaking.ashtkoota.AshtokootaAdapter;

public class DashakootaActivity extends AppCompatActivity implements MainViewInterface, MatchMackingDashKootInterFace {
    // Views the ButterKnife binding (DashakootaActivity_ViewBinding) fills.
    TextView mHeaderTextView;
    TextView tv_totalpoints;
    TextView tv_totalmatchpoints;
    RecyclerView recyclerView;
    TextView tv_dashkootaconclusion;
    Toolbar toolbar;
    ImageView refresh_content;
    android.widget.RelativeLayout mNoInternetLinear;
    android.widget.LinearLayout lnr_dashakoot;
    ImageView imgBackPress;
    TextView tv_ascedantname;
    TextView attribute;
    TextView total;
    TextView match;
    TextView ttlvalue;

    /**
     * Set in init to this same instance and used as the Context for the network checker, the API
     * object and the progress dialog.
     */
    public DashakootaActivity activity;
    public FeatureRequestBinding binding;
    public NetworkChecker networkChecker;
    public FirebaseAnalytics firebaseAnalytics;
    public ProgressDialog progressDialog;
    public String userToken;
    /**
     * Raw list that is cleared and refilled on every successful reply, so it holds only the
     * sections of the latest reply, in display order; the adapter is built over this same list.
     */
    public ArrayList planets;
    public DashKootPointAPI dashKootPointApi;
    /**
     * Zero serves three roles here: the click index for the back image, the progress style passed
     * to setProgressStyle (the spinner style), and the colour for ColorDrawable (fully
     * transparent).
     */
    public static final int defaultIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before init, because init reads its
        // views right away.
        binding = FeatureRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    public void init() {

        // Initialize Firebase analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Only NullPointerException is caught around the analytics call; any other exception from
        // it ends onCreate.
        try {
            Bundle bundle = new Bundle();
            firebaseAnalytics.a(bundle, DashakootaActivity.class.getSimpleName());
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
        activity = DashakootaActivity.this;
        Typeface typefacesubCount = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface typefaceTitle = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.hintText.setTypeface(typefacesubCount);
        binding.footerText.setTypeface(typefaceTitle);
        binding.titleText.setTypeface(typefaceTitle);
        binding.headerText.setTypeface(typefaceTitle);
        binding.emptyText.setTypeface(typefaceTitle);
        binding.subtitleText.setTypeface(typefaceTitle);
        TextView ttle = (TextView) binding.emptyStateView.c;
        ttle.setText(this.getResources().getString(R.string.dashkoot_reports));
        planets = new ArrayList<>();
        // The value is stored as userToken and sent as the first argument of the request.
        userToken = AdviceUtils.getLocaleTag(activity);
        networkChecker = new NetworkChecker(activity);
        dashKootPointApi = new DashKootPointAPI(this, activity, this);

        // Offline, no request is made: contentLayout is shown and toolbarLayout is hidden, and
        // this screen sends nothing until one of its click listeners acts.
        if (networkChecker.isConnected()) {
            binding.contentLayout.setVisibility(View.GONE);
            // Sends userToken plus two groups of eight stored values: savedInt11 to savedInt15,
            // savedDouble5, savedDouble6, savedFloat3, then savedInt1 to savedInt5, savedDouble1,
            // savedDouble2, savedFloat1. The doubles are narrowed to float, so they can lose
            // precision.
            dashKootPointApi.getDashakootpointDetails(userToken, AdviceUtils.savedInt11, AdviceUtils.savedInt12,
                    AdviceUtils.savedInt13, AdviceUtils.savedInt14, AdviceUtils.savedInt15, (float) AdviceUtils.savedDouble5,
                    (float) AdviceUtils.savedDouble6, AdviceUtils.savedFloat3, AdviceUtils.savedInt1, AdviceUtils.savedInt2, AdviceUtils.savedInt3,
                    AdviceUtils.savedInt4, AdviceUtils.savedInt5, (float) AdviceUtils.savedDouble1, (float) AdviceUtils.savedDouble2, AdviceUtils.savedFloat1);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.toolbarLayout.setVisibility(View.GONE);
        }

        ImageView backImage = (ImageView) binding.emptyStateView.d;
        // One listener class serves three views and tells them apart by index: 0 for the back
        // image, 1 for contentLayout, 2 for iconImage.
        backImage.setOnClickListener(new SnackBarDismissTask(this, defaultIndex));

        setSupportActionBar((Toolbar) binding.emptyStateView.e);

        binding.contentLayout.setOnClickListener(new SnackBarDismissTask(this, defaultIndex + 1));

        binding.iconImage.setOnClickListener(new SnackBarDismissTask(this, 2));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the home item is handled here (it goes back); every other item falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDialog() {
        // A new dialog replaces the field on every call, so hideDialog can dismiss only the most
        // recent one.
        progressDialog = new ProgressDialog(activity);
        try {
            // show runs before setContentView so the dialog's own layout is installed first and
            // then replaced by progress_dialog.
            progressDialog.show();
            progressDialog.setProgressStyle(defaultIndex);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(defaultIndex));
            }
            progressDialog.setContentView(R.layout.progress_dialog);
            // With cancelling off, the user cannot dismiss the spinner; only hideDialog removes
            // it.
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            SharedHelpers.recordAndPrintSecond(e, e);
        }

    }

    @Override
    public void hideDialog() {
        try {
            // Skips dismissal when there is no dialog or the activity is finishing; any exception
            // thrown while dismissing is printed and dropped.
            if (progressDialog != null && !isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMatchMackingDashKootSuccess(MainData dashKootData) {
        // The layouts switch from the offline state to the content state before the data is
        // checked, so a null reply still shows an empty content view.
        binding.contentLayout.setVisibility(View.GONE);
        binding.toolbarLayout.setVisibility(View.VISIBLE);

        try {
            // When the reply or its data is null, the list and the adapter are left exactly as
            // they were.
            if (dashKootData != null && dashKootData.getData() != null) {
                if (dashKootData.getData().getTotal() != null) {
                    // The totals change only when a total object is present; otherwise the earlier
                    // text stays.
                    binding.actionText.setText(String.valueOf(dashKootData.getData().getTotal().getTotalPoints()));
                    binding.counterText.setText((String.valueOf(dashKootData.getData().getTotal().getReceivedPoints())));
                }
                // Clearing first keeps a repeated success from adding duplicate rows.
                planets.clear();

                // Ten sections are checked in a fixed order and each present one is renamed with
                // its string resource before being added. A missing section is skipped, so if
                // Rajju is null the list has nine rows and Vedha follows Rasyadhipati directly.
                if (dashKootData.getData().getDina() != null) {
                    dashKootData.getData().getDina().setPlaneName(getResources().getString(R.string.dina_));
                    planets.add(dashKootData.getData().getDina());
                }
                if (dashKootData.getData().getGana() != null) {
                    dashKootData.getData().getGana().setPlaneName(getResources().getString(R.string.gana_));
                    planets.add(dashKootData.getData().getGana());
                }
                if (dashKootData.getData().getYoni() != null) {
                    dashKootData.getData().getYoni().setPlaneName(getResources().getString(R.string.yoni_));
                    planets.add(dashKootData.getData().getYoni());
                }
                if (dashKootData.getData().getRashi() != null) {
                    dashKootData.getData().getRashi().setPlaneName(getResources().getString(R.string.rashi_));
                    planets.add(dashKootData.getData().getRashi());
                }
                if (dashKootData.getData().getRasyadhipati() != null) {
                    dashKootData.getData().getRasyadhipati().setPlaneName(getResources().getString(R.string.rasyadhipati_));
                    planets.add(dashKootData.getData().getRasyadhipati());
                }

                if (dashKootData.getData().getRajju() != null) {
                    dashKootData.getData().getRajju().setPlaneName(getResources().getString(R.string.rajju_));
                    planets.add(dashKootData.getData().getRajju());
                }

                if (dashKootData.getData().getVedha() != null) {
                    dashKootData.getData().getVedha().setPlaneName(getResources().getString(R.string.vedha_));
                    planets.add(dashKootData.getData().getVedha());
                }

                if (dashKootData.getData().getVashya() != null) {
                    dashKootData.getData().getVashya().setPlaneName(getResources().getString(R.string.vashya_));
                    planets.add(dashKootData.getData().getVashya());
                }

                if (dashKootData.getData().getMahendra() != null) {
                    dashKootData.getData().getMahendra().setPlaneName(getResources().getString(R.string.mahendra_));
                    planets.add(dashKootData.getData().getMahendra());
                }

                if (dashKootData.getData().getStreeDeergha() != null) {
                    dashKootData.getData().getStreeDeergha().setPlaneName(getResources().getString(R.string.stree_deergha_));
                    planets.add(dashKootData.getData().getStreeDeergha());
                }


                //set Data into the Adapter
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                // A fresh layout manager and adapter are set on every success; with nested
                // scrolling off, the list scrolls together with its parent.
                binding.recyclerView.setNestedScrollingEnabled(false);
                AshtokootaAdapter planetAdapter = new AshtokootaAdapter(DashakootaActivity.this, planets);
                binding.recyclerView.setAdapter(planetAdapter);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMatchMackingDashKootError(String error) {
        // The error is only shown as a toast: the layouts keep their current visibility, and this
        // callback does not touch the dialog.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
