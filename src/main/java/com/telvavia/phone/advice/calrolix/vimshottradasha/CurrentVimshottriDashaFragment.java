/*
 * Shows the current dasha period at five nested levels: major, minor, sub-minor and two deeper
 * sub-levels, each as a planet with a start and end. onCreateView inflates and binds the layout,
 * applies one font, logs an analytics event and, when online, asks CurrentVishotriDashaAPICall for
 * data using birth details held in static CommenUtil fields. The API call reports back through the
 * two CurrentVishotriDashaDataInterFace callbacks on this fragment. A successful response is
 * written into the views on the UI thread, and an error message is shown as a toast.
 */
package com.telvavia.phone.advice.calrolix.vimshottradasha;

import android.graphics.Typeface;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean.MainCurrentVishmotriDasha;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.CurrentVishotriDashaDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashaapi.CurrentVishotriDashaAPICall;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean.CurrentVishotriDashaMainData;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

/**
 * The fragment fills two roles for the API call: MainViewInterface, whose dialog hooks are empty
 * here, and the dasha data callback.
 */
public class CurrentVimshottriDashaFragment extends Fragment implements MainViewInterface, CurrentVishotriDashaDataInterFace {

    @BindView(R.id.tvMajorVimshotriDasha)
    TextView tvMajorVimshotriDasha;
    @BindView(R.id.tvSignNameMajorVimshotriDasha)
    TextView tvSignNameMajorVimshotriDasha;
    @BindView(R.id.tvStartDateMajorDasha)
    TextView tvStartDateMajorDasha;
    @BindView(R.id.tvAntarVimshotriDasha)
    TextView tvAntarVimshotriDasha;
    @BindView(R.id.tvSignNameAntar_Dasha)
    TextView tvSignNameAntar_Dasha;
    @BindView(R.id.tvStartDateAntar_Dasha)
    TextView tvStartDateAntar_Dasha;
    @BindView(R.id.tvPratyantarVimshotriDasha)
    TextView tvPratyantarVimshotriDasha;
    @BindView(R.id.tvSignNamePratyantar_Dasha)
    TextView tvSignNamePratyantar_Dasha;
    @BindView(R.id.tvStartDatePratyantar_Dasha)
    TextView tvStartDatePratyantar_Dasha;
    @BindView(R.id.tvSookshmaVimshotriDasha)
    TextView tvSookshmaVimshotriDasha;
    @BindView(R.id.tvSignNameSookshma_Dasha)
    TextView tvSignNameSookshma_Dasha;
    @BindView(R.id.tvStartDateSookshma_Dasha)
    TextView tvStartDateSookshma_Dasha;
    @BindView(R.id.tvPranVimshotriDasha)
    TextView tvPranVimshotriDasha;
    @BindView(R.id.tvSignNamePran_Dasha)
    TextView tvSignNamePran_Dasha;
    @BindView(R.id.tvStartDatePran_Dasha)
    TextView tvStartDatePran_Dasha;
    /**
     * Cached root view. Only the first onCreateView call inflates it, but binding, font setup and
     * the request run again on every call.
     */
    View view = null;
    ConnectionDetector cd;
    /**
     * Set to "en" just before each request and not changed anywhere else in this class.
     */
    String languageid;
    private FirebaseAnalytics mFirebaseAnalytics;
    private CurrentVishotriDashaAPICall currentVishotriDashaAPICall;

    public CurrentVimshottriDashaFragment() {
    }

    /**
     * The argument bundle stays empty because every input is read from CommenUtil statics at
     * request time.
     */
    public static CurrentVimshottriDashaFragment newInstance() {
        CurrentVimshottriDashaFragment fragment = new CurrentVimshottriDashaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_currentvimshottaridasha, container, false);
        }
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            // A NullPointerException from logging is recorded to Crashlytics and swallowed, so
            // analytics cannot stop the screen from loading.
            try {
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("CurrentVimshottriDashaFragment", params);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            // Binding must come before init() and before any callback, because both init and
            // loadData dereference the bound TextViews.
            ButterKnife.bind(this, view);
            currentVishotriDashaAPICall = new CurrentVishotriDashaAPICall(this, this, getActivity());
            init();
            if (getActivity() != null) {
                cd = new ConnectionDetector(getActivity());
                languageid = "en";
                // Without a connection no request is sent. The views keep whatever the layout
                // gives them, and a toast explains why.
                if (cd.isConnectingToInternet()) {
                    if (getActivity() != null) {
                        // Date, time, coordinates and time zone are read from CommenUtil, so they
                        // must already be set when this fragment is created. Latitude and
                        // longitude are narrowed from double to float, which keeps only about
                        // seven significant digits.
                        currentVishotriDashaAPICall.GetCurrentVishotriDasha(languageid, CommenUtil.SelecteddayOfMonth, CommenUtil.SelectedmonthOfYear, CommenUtil.Selectedyear, CommenUtil.SelectedHoure, CommenUtil.SelectedMinut, (float) CommenUtil.Selectedlat, (float) CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot);
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
                }
            }
        }
        return view;
    }


    /**
     * Loads the font asset once and applies it to all fifteen bound TextViews, both level labels
     * and data views.
     */
    private void init() {
        if (getActivity() != null) {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            tvMajorVimshotriDasha.setTypeface(typeface);
            tvSignNameMajorVimshotriDasha.setTypeface(typeface);
            tvStartDateMajorDasha.setTypeface(typeface);
            tvAntarVimshotriDasha.setTypeface(typeface);
            tvSignNameAntar_Dasha.setTypeface(typeface);
            tvStartDateAntar_Dasha.setTypeface(typeface);
            tvPratyantarVimshotriDasha.setTypeface(typeface);
            tvSignNamePratyantar_Dasha.setTypeface(typeface);
            tvStartDatePratyantar_Dasha.setTypeface(typeface);
            tvSookshmaVimshotriDasha.setTypeface(typeface);
            tvSignNameSookshma_Dasha.setTypeface(typeface);
            tvStartDateSookshma_Dasha.setTypeface(typeface);
            tvPranVimshotriDasha.setTypeface(typeface);
            tvSignNamePran_Dasha.setTypeface(typeface);
            tvStartDatePran_Dasha.setTypeface(typeface);

        }

    }

    //Loads views with data from API
    private void loadData(CurrentVishotriDashaMainData currentVishotriDashaMainData) {
        // The callback may arrive off the main thread, so view updates are posted with
        // runOnUiThread. If the fragment is no longer attached, the result is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Only the planet and date-range views change here. The five level-label views
                // keep their layout text.
                tvSignNameMajorVimshotriDasha.setText(currentVishotriDashaMainData.getMajor().getPlanet());
                // Each range is built as start + " - " + end. For example, start "S" and end "E"
                // give "S - E", and a null part prints as "null".
                tvStartDateMajorDasha.setText(currentVishotriDashaMainData.getMajor().getStart() + " - " + currentVishotriDashaMainData.getMajor().getEnd());
                tvSignNameAntar_Dasha.setText(currentVishotriDashaMainData.getMinor().getPlanet());
                tvStartDateAntar_Dasha.setText(currentVishotriDashaMainData.getMinor().getStart() + " - " + currentVishotriDashaMainData.getMinor().getEnd());
                tvSignNamePratyantar_Dasha.setText(currentVishotriDashaMainData.getSubMinor().getPlanet());
                tvStartDatePratyantar_Dasha.setText(currentVishotriDashaMainData.getSubMinor().getStart() + " - " + currentVishotriDashaMainData.getSubMinor().getEnd());
                tvSignNameSookshma_Dasha.setText(currentVishotriDashaMainData.getSubSubMinor().getPlanet());
                tvStartDateSookshma_Dasha.setText(currentVishotriDashaMainData.getSubSubMinor().getStart() + " - " + currentVishotriDashaMainData.getSubSubMinor().getEnd());
                tvSignNamePran_Dasha.setText(currentVishotriDashaMainData.getSubSubSubMinor().getPlanet());
                tvStartDatePran_Dasha.setText(currentVishotriDashaMainData.getSubSubSubMinor().getStart() + " - " + currentVishotriDashaMainData.getSubSubSubMinor().getEnd());

            });
        }

    }

    @Override
    public void onCurrentVishotriDashaDataSuccess(MainCurrentVishmotriDasha response) {
        // A null response, or a response whose data is null, leaves the views unchanged.
        CurrentVishotriDashaMainData currentVishotriDashaMainData = response == null ? null : response.getData();
        if (currentVishotriDashaMainData != null) {
            loadData(currentVishotriDashaMainData);
        }
    }

    @Override
    public void onCurrentVishotriDashaDataError(String taballlistdata) {
        // The server's error text is toasted only while the fragment is attached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), taballlistdata, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }
}
