/*
 * Fragment that, once its view is built, asks for an ascendant report for the birth date, time,
 * coordinates and time zone held in static CommenUtil fields, and then shows the result. The
 * request goes through ApiCallAscendantReport, which answers through onAscendantReportSuccess or
 * onAscendantReportError. On success the heading is filled in, setImage picks a sign picture, and
 * the report body is rendered as HTML. When the device is offline or the fragment is detached,
 * nothing is fetched and the views keep their inflated content.
 */
package com.telvavia.phone.advice.calrolix.lifereport;

import android.graphics.Typeface;
import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.beandatakundliascedantreport.MainDataAscReport;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.AcendantReportInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.ApiCallAscendantReport;
import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.beandatakundliascedantreport.BaseAscendantReportModel;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

/**
 * Implements both listener interfaces, so the fragment can be handed to ApiCallAscendantReport for
 * both callbacks.
 */
public class AscendantReport extends Fragment implements MainViewInterface, AcendantReportInterface {

    /**
     * Built in onCreateView before the connectivity check, because that check may send a request
     * through it at once.
     */
    private ApiCallAscendantReport mApiCallAscendantReport;
    TextView tv_ascedantname, tv_ascedantnamedetails;
    ImageView imgvHouse;
    ConnectionDetector cd;

    /**
     * Language code sent with the request. onCreateView sets it to "en" just before the call, so
     * the report is always asked for in English whatever the device locale.
     */
    String languageid;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Returns a fragment with an empty argument Bundle. No arguments are read; all input comes
     * from CommenUtil.
     */
    public static AscendantReport newInstance() {
        AscendantReport fragment = new AscendantReport();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ascendantreportview, container, false);
        tv_ascedantname = view.findViewById(R.id.tv_ascedantname);
        imgvHouse = view.findViewById(R.id.imgvHouse);
        tv_ascedantnamedetails = view.findViewById(R.id.tv_ascedantnamedetails);
        // Built with getActivity(), which may be null at this point. The null check below guards
        // only the fonts, the analytics and the request.
        mApiCallAscendantReport = new ApiCallAscendantReport(this, this, getActivity());
        if (getActivity() != null) {
            // Both faces are loaded from the app's assets folder. The semi-bold face goes to the
            // heading and the regular face to the report body.
            Typeface fontsforallcaptiion = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            Typeface fontsfortemparature = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            tv_ascedantname.setTypeface(fontsforallcaptiion);
            tv_ascedantnamedetails.setTypeface(fontsfortemparature);

            /*
             * This Code Is for Google Analytics(firebase)
             * */
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // A NullPointerException from logging is recorded in Crashlytics and printed instead
            // of being thrown, so a logging failure does not stop the view from being built.
            try {

                Bundle params = new Bundle();

                mFirebaseAnalytics.logEvent("AscendantReport", params);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }


            languageid = "en";

            cd = new ConnectionDetector(getActivity());
            // A new ConnectionDetector is checked on every view creation. Only when it reports a
            // connection is the request sent; otherwise a toast is shown.
            if (cd.isConnectingToInternet()) {

                // Birth data are read from CommenUtil's static fields at this moment, so they must
                // be set before this fragment's view is created. Latitude and longitude are passed
                // as floats.
                mApiCallAscendantReport.getascendanthousereport(
                        languageid,
                        CommenUtil.SelecteddayOfMonth,
                        CommenUtil.SelectedmonthOfYear,
                        CommenUtil.Selectedyear,
                        CommenUtil.SelectedHoure,
                        CommenUtil.SelectedMinut,
                        (float) CommenUtil.Selectedlat,
                        (float) CommenUtil.Selectedlot,
                        CommenUtil.SelectedTimeZoneFlot
                );
            } else {
                /*if cause is because of not connected to internet network*/
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }

        }
        // Applies the regular face to the report body again. The view is returned whether or not
        // an activity was available.
        if (getActivity() != null) {
            Typeface fontsfortemparature = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            tv_ascedantnamedetails.setTypeface(fontsfortemparature);
        }
        return view;
    }


    /**
     * The loading hooks from MainViewInterface do nothing, so no progress indicator appears while
     * the request runs.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onAscendantReportSuccess(MainDataAscReport response) {
        // A null response, or a response without data, leaves every view unchanged.
        BaseAscendantReportModel baseAscendantReportModel = response == null ? null : response.getData();
        if (baseAscendantReportModel != null) {
            // If getAscendant() returns "Leo", the heading reads "Your Acendant is Leo", and the
            // same value then chooses the image.
            tv_ascedantname.setText("Your Acendant is " + baseAscendantReportModel.getAscReport().getAscendant());
            setImage(baseAscendantReportModel.getAscReport().getAscendant());
            // FROM_HTML_MODE_LEGACY exists from API 24 (N) on. Older versions use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_ascedantnamedetails.setText(Html.fromHtml(baseAscendantReportModel.getAscReport().getReport(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_ascedantnamedetails.setText(Html.fromHtml(baseAscendantReportModel.getAscReport().getReport()));
            }
        }
    }

    @Override
    public void onAscendantReportError(String message) {
        // The toast is skipped when the fragment is no longer attached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Compares the sign name, ignoring case, with the twelve localized sign strings in turn and
     * sets the first matching drawable as the image background. A name that matches none leaves
     * the current image as it is, and nothing happens while the fragment is detached.
     */
    private void setImage(String ascendant) {
        if (getActivity() != null) {
            if (ascendant.equalsIgnoreCase(getResources().getString(R.string.aries))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.aries));
            } else if (ascendant.equalsIgnoreCase(getResources().getString(R.string.taurus))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.taurus));
            } else if (ascendant.equalsIgnoreCase(getResources().getString(R.string.gemini))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gemini));
            } else if (ascendant.equalsIgnoreCase(getResources().getString(R.string.cancer))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.cancer));
            } else if (ascendant.equalsIgnoreCase(getResources().getString(R.string.leo))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.leo));
            } else if (ascendant.equalsIgnoreCase(getString(R.string.virgo))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.virgo));
            } else if (ascendant.equalsIgnoreCase(getString(R.string.libra))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.libra));
            } else if (ascendant.equalsIgnoreCase(getString(R.string.scorpio))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.scorpio));
            } else if (ascendant.equalsIgnoreCase(getString(R.string.sagitarius))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sagittarius));
            } else if (ascendant.equalsIgnoreCase(getString(R.string.capricorn))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.capricon));
            } else if (ascendant.equalsIgnoreCase(getString(R.string.aquarious))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.aquarius));
            } else if (ascendant.equalsIgnoreCase(getString(R.string.pisces))) {
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.pisces));
            }
        }
    }
}
