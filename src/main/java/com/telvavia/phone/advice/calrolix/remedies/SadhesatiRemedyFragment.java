/*
 * Fetches and shows the sadhesati explanation and its remedy list, reading the inputs from static
 * AdviceUtils fields when the view is created. onCreateView inflates the layout, sets fonts, logs
 * an analytics event and, if the device is online, starts the request through
 * ApiCallSadhesatiRemedyDetails. showDialog and hideDialog are the MainViewInterface hooks that
 * put up and remove a non-cancelable spinner. The result lands in onSadhesatiRemedySuccess, which
 * renders the HTML text and hands the remedies to a SadhesatiAdapter, or in
 * onSadhesatiRemedyError, which shows a toast.
 */
package com.telvavia.phone.advice.calrolix.remedies;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.ApiCallSadhesatiRemedyDetails;
import com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.SadhesatiRemedyInterface;
import com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy.BaseSadhesatiRemedyResponseModel;
import com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy.MainDataSadhesatiRamedy;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ConnectionDetector;

/**
 * Shows the sadhesati explanation and a list of remedies for the birth details the opened kundli left in AdviceUtils. It
 * is both the view and the callback for ApiCallSadhesatiRemedyDetails.
 */
public class SadhesatiRemedyFragment extends Fragment implements MainViewInterface, SadhesatiRemedyInterface {

    TextView tv_ascedantnamedetails, tv_ascedantname, tv_remedies;
    ImageView imgvHouse;
    ConnectionDetector cd;
    RecyclerView recyclerView;
    String languageid;
    /**
     * Holds only the most recently created progress dialog, and that is the one hideDialog
     * dismisses.
     */
    private ProgressDialog dialog;

    //Firebase Analytics
    private FirebaseAnalytics mFirebaseAnalytics;
    private ApiCallSadhesatiRemedyDetails mApiCallSadhesatiRemedyDetails;

    public SadhesatiRemedyFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments are an empty bundle; all inputs come from AdviceUtils instead.
     */
    public static SadhesatiRemedyFragment newInstance() {
        SadhesatiRemedyFragment fragment = new SadhesatiRemedyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_sadhesatiview, container, false);
        tv_ascedantnamedetails = (TextView) view.findViewById(R.id.tv_ascedantnamedetails);
        imgvHouse = (ImageView) view.findViewById(R.id.imgvHouse);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tv_ascedantname = (TextView) view.findViewById(R.id.tv_ascedantname);
        tv_remedies = (TextView) view.findViewById(R.id.tv_remedies);
        mApiCallSadhesatiRemedyDetails = new ApiCallSadhesatiRemedyDetails(this, this, getActivity());
        // The fonts, analytics, the ring background and the request all need the activity, so none
        // of them happen while the fragment is detached.
        if (getActivity() != null) {
            Typeface typeFaceGlobalOpenSanssemiBold = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            tv_ascedantname.setTypeface(typeFaceGlobalOpenSanssemiBold);
            tv_remedies.setTypeface(typeFaceGlobalOpenSanssemiBold);

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // A NullPointerException from logging is printed and sent to Crashlytics, so view
            // creation continues.
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("SadhesatiRemedyFragment", bundle);
            } catch (NullPointerException e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(e);
                e.printStackTrace();
            }

            imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.planet_ring));
            languageid = "en";
            cd = new ConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                if (getActivity() != null) {
                    // The arguments are positional: savedInt10 goes third, ahead of savedInt8 and
                    // savedInt9, and the two doubles are narrowed to float, so keep this order
                    // when editing.
                    mApiCallSadhesatiRemedyDetails.getSadhesatiremedy(languageid, AdviceUtils.savedInt6, AdviceUtils.savedInt7,
                            AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9,
                            (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);

                }
            } else {
                // Offline, no request is made and the views keep the layout's defaults.
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }
            Typeface typeFaceGlobalOpenSansItalicRegular = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            tv_ascedantnamedetails.setTypeface(typeFaceGlobalOpenSansItalicRegular);
        }
        return view;
    }

    @Override
    public void showDialog() {
        if (getActivity() != null) {
            dialog = new ProgressDialog(getActivity());
            // show() comes before setContentView because showing runs the dialog's own creation,
            // which installs the stock progress layout; the custom layout set afterwards replaces
            // it. The transparent window leaves only that layout visible, and with cancelling
            // disabled only hideDialog closes the dialog. Any exception here, such as a window
            // that is no longer valid, is printed and reported to Crashlytics.
            try {
                dialog.show();
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setContentView(R.layout.progress_item_center);
                dialog.setCancelable(false);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(e);
            }
        }
    }

    @Override
    public void hideDialog() {
        // Does nothing when no dialog was ever created or the last one is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSadhesatiRemedySuccess(MainDataSadhesatiRamedy body) {
        // A null body, or one without data, leaves the screen unchanged.
        BaseSadhesatiRemedyResponseModel baseSadhesatiRemedyResponseModel = body == null ? null : body.getData();
        if (baseSadhesatiRemedyResponseModel != null) {
            // Flag 0 is FROM_HTML_MODE_LEGACY, which gives the same rendering as the deprecated
            // one-argument call kept for versions below API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_ascedantnamedetails.setText(Html.fromHtml(baseSadhesatiRemedyResponseModel.getWhatIsSadhesati(), 0));
            } else {
                tv_ascedantnamedetails.setText(Html.fromHtml(baseSadhesatiRemedyResponseModel.getWhatIsSadhesati()));
            }
            final LinearLayoutManager linerarLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linerarLayoutManager);
            // Nested scrolling is turned off so the list does not scroll on its own inside a
            // scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            // Each success replaces any earlier adapter with a fresh one. getRemedies must return
            // a non-null list, because the adapter's row count reads its size.
            SadhesatiAdapter sadhesatiAdapter = new SadhesatiAdapter(getActivity(), baseSadhesatiRemedyResponseModel.getRemedies());
            recyclerView.setAdapter(sadhesatiAdapter);
        }
    }

    @Override
    public void onSadhesatiRemedyError(String message) {
        // An error that arrives after detachment is dropped, because the toast needs a Context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
