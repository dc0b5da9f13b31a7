/*
 * Builds the Kaal Sarp dosha page for a chosen birth record. onCreateView looks up the views,
 * registers a connectivity receiver and runs init to write a header line from the CommenUtil
 * selection. It then applies fonts and, if online, sends one request whose answer reaches
 * getKalSarpaDoshaSuccess or getKalSarpaDoshaError. Success hands the data to setData, which
 * switches between the present and not-present layouts on the UI thread. Besides the receiver,
 * onResume also writes the shared static CommenUtil.networkConnectionCheck, and onDestroyView
 * removes the receiver.
 */
package com.telvavia.phone.advice.calrolix.dosha;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.KalSarpaDoshaDatainterFace;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpapicall.KalsarpaDoshaApiCall;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean.KalSarpMainData;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean.MainKalSarpDosh;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

/**
 * Shows the Kaal Sarp dosha result for the selected calrolix, with inputs read from the static
 * CommenUtil selection fields. It also keeps CommenUtil.networkConnectionCheck updated from
 * connectivity broadcasts.
 */
public class KaalSarpDoshFragment extends Fragment implements KalSarpaDoshaDatainterFace, MainViewInterface {

    /**
     * Created in onCreateView with this fragment as both result listener and progress view.
     */
    private KalsarpaDoshaApiCall kalsarpaDoshaApiCall;
    private FirebaseAnalytics mFirebaseAnalytics;
    ConnectionDetector cd;

    /**
     * KaalSarpDoshFragment_ViewBinding assigns these same fields from the same ids; onCreateView
     * also assigns them itself with findViewById.
     */
    @BindView(R.id.tv_overview)
    TextView tv_overview;

    @BindView(R.id.tv_answerdate)
    TextView tv_answerdate;

    @BindView(R.id.tv_currentlocation)
    TextView tv_currentlocation;

    @BindView(R.id.gallaro_perccentage)
    TextView gallaro_perccentage;

    @BindView(R.id.tvBasedOnPlanet)
    TextView tvBasedOnPlanet;

    @BindView(R.id.tv_effect)
    TextView tv_effect;

    @BindView(R.id.tv_kaalsarp_shortdescription)
    TextView tv_kaalsarp_shortdescription;

    @BindView(R.id.tv_kaalsarpname)
    TextView tv_kaalsarpname;

    @BindView(R.id.tvReportDiscription)
    TextView tvReportDiscription;

    @BindView(R.id.overviewcard)
    CardView overviewcard;

    @BindView(R.id.reportcard)
    CardView reportcard;

    /**
     * Of the annotated fields, only tool_bar is assigned nowhere but the binding class;
     * onCreateView does not look it up.
     */
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    String languageid;

    /**
     * Attaches an empty argument bundle; the fragment's input comes from CommenUtil instead of
     * arguments.
     */
    public static KaalSarpDoshFragment newInstance() {
        KaalSarpDoshFragment fragment = new KaalSarpDoshFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_kaalsarpdosh_fragment, container, false);

        // These lookups have to come before init, which writes fonts and the header text into
        // these fields.
        tvReportDiscription = (TextView) view.findViewById(R.id.tvReportDiscription);
        tv_kaalsarp_shortdescription = (TextView) view.findViewById(R.id.tv_kaalsarp_shortdescription);
        tv_kaalsarpname = (TextView) view.findViewById(R.id.tv_kaalsarpname);
        tv_currentlocation = (TextView) view.findViewById(R.id.tv_currentlocation);
        tv_overview = (TextView) view.findViewById(R.id.tv_overview);
        tv_answerdate = (TextView) view.findViewById(R.id.tv_answerdate);
        gallaro_perccentage = (TextView) view.findViewById(R.id.gallaro_perccentage);
        tvBasedOnPlanet = (TextView) view.findViewById(R.id.tvBasedOnPlanet);
        tv_effect = (TextView) view.findViewById(R.id.tv_effect);

        tv_kaalsarp_shortdescription = (TextView) view.findViewById(R.id.tv_kaalsarp_shortdescription);
        tv_kaalsarpname = (TextView) view.findViewById(R.id.tv_kaalsarpname);
        tvReportDiscription = (TextView) view.findViewById(R.id.tvReportDiscription);
        overviewcard = (CardView) view.findViewById(R.id.overviewcard);
        reportcard = (CardView) view.findViewById(R.id.reportcard);

        // The receiver is registered on the activity and removed in onDestroyView. Unregistering a
        // receiver that was never registered throws IllegalArgumentException, so the two must stay
        // paired.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (getActivity() != null) {
            getActivity().registerReceiver(mChangeConnectionReceiver, filter);
        }

        // init runs before the request is sent, so the header line is shown even when offline or
        // when the request fails.
        init();
        kalsarpaDoshaApiCall = new KalsarpaDoshaApiCall(this, this, getActivity());

        // These faces replace the JosefinSans face that init gave tv_effect, tv_kaalsarpname,
        // tv_kaalsarp_shortdescription and tvReportDiscription, so all four end with
        // OPENSANS-REGULAR.
        if (getActivity() != null) {
            Typeface typefaceregular = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            Typeface typeaceopensans = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");

            tv_currentlocation.setTypeface(typefaceregular);
            tv_overview.setTypeface(typefaceregular);
            tv_answerdate.setTypeface(typefaceregular);
            gallaro_perccentage.setTypeface(typefaceregular);
            tvBasedOnPlanet.setTypeface(typefaceregular);

            tv_kaalsarp_shortdescription.setTypeface(typeaceopensans);
            tv_kaalsarpname.setTypeface(typeaceopensans);
            tv_effect.setTypeface(typeaceopensans);

            tvReportDiscription.setTypeface(typeaceopensans);
            // languageid is set only in this activity-attached branch, the same one that sends the
            // request.
            languageid = "en";

            cd = new ConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                // Arguments are day, month, year, hour, minute, latitude, longitude and timezone
                // from CommenUtil, in that order. Offline, a toast is shown instead and the cards
                // keep their layout content.
                kalsarpaDoshaApiCall.getkaalsarpdoshdetails(languageid, CommenUtil.SelecteddayOfMonth, CommenUtil.SelectedmonthOfYear, CommenUtil.Selectedyear, CommenUtil.SelectedHoure, CommenUtil.SelectedMinut, CommenUtil.Selectedlat, CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot);
            } else {
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }
        }

        if (getActivity() != null) {
            Typeface typeaceopensans = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            tv_kaalsarp_shortdescription.setTypeface(typeaceopensans);
            tvReportDiscription.setTypeface(typeaceopensans);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering has the same attached-activity condition as registering in onCreateView.
        super.onDestroyView();
        if (getActivity() != null)
            getActivity().unregisterReceiver(mChangeConnectionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        }
    }

    /**
     * Logs the analytics event, applies JosefinSans, and writes the header line into
     * tv_currentlocation; it needs the view lookups to be done first.
     */
    private void init() {
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("KaalSarpDoshFragment", bundle);
            } catch (NullPointerException npe) {
                FirebaseCrashlytics.getInstance().recordException(npe);
                npe.printStackTrace();
            }

            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
            Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Bold.ttf");
            Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-SemiBold.ttf");

            tv_effect.setTypeface(typeface);
            tv_kaalsarp_shortdescription.setTypeface(typeface);
            tv_kaalsarpname.setTypeface(typeface);
            tvReportDiscription.setTypeface(typeface);
        }

        // The header has the form name | date string | HH:MM | address, and name and address are
        // left out when null. The separators and the date string are always appended, so a null
        // name leaves the line starting with the separator.
        StringBuilder title = new StringBuilder();
        String hour;
        String minute;
        if (CommenUtil.SelectedUserName != null) {
            title.append(CommenUtil.SelectedUserName);
        }

        // Hour and minute are padded only when they are a single character: hour 7 and minute 5
        // become "07:05", while 14 and 30 stay "14:30".
        minute = String.valueOf(CommenUtil.SelectedMinut);

        hour = String.valueOf(CommenUtil.SelectedHoure);
        if (hour.length() == 1) {
            hour = "0" + hour;
        }

        if (minute.length() == 1) {
            minute = "0" + minute;
        }

        title.append("  |  ").append(CommenUtil.SelectedUserDObString).append("  |  ").append(hour).append(":").append(minute);
        if (CommenUtil.SelectedUserAddress != null) {
            title.append("  |  ").append(CommenUtil.SelectedUserAddress);
        }
        tv_currentlocation.setText(title.toString());
    }

    /**
     * The update is posted to the UI thread so view changes happen there whatever thread delivers
     * the result; the Runnable reads the captured data object.
     */
    private void setData(KalSarpMainData mainCallData) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For a present dosha, tv_effect turns red, and the name, type, one-line text
                    // and report are each written only when non-null, so a missing part keeps its
                    // earlier text.
                    if (mainCallData.getPresent()) {

                        tv_effect.setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            tv_effect.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                        }
                        if (mainCallData.getName() != null) {
                            tv_kaalsarpname.setText(mainCallData.getName());

                        }
                        if (mainCallData.getType() != null) {
                            tv_effect.setVisibility(View.VISIBLE);
                            tv_effect.setText(mainCallData.getType());
                        }
                        if (mainCallData.getOneLine() != null) {
                            // Html.fromHtml renders markup in the returned text instead of showing
                            // the tags.
                            tv_kaalsarp_shortdescription.setText(Html.fromHtml(mainCallData.getOneLine()));
                        }

                        if (mainCallData.getReport() != null && mainCallData.getReport().getReport() != null) {
                            tvReportDiscription.setText(Html.fromHtml(mainCallData.getReport().getReport()));
                        }


                    } else {
                        // For an absent dosha, the name becomes "-". The color, the not-present
                        // text and the hidden cards all need an attached activity, so a detached
                        // fragment changes only the name and visibility.
                        tv_kaalsarpname.setText("-");
                        tv_effect.setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            tv_effect.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                            tv_effect.setVisibility(View.VISIBLE);
                            tv_effect.setText(getResources().getString(R.string.notpresent));

                            if (mainCallData.getOneLine() != null) {
                                tv_kaalsarp_shortdescription.setText(Html.fromHtml(mainCallData.getOneLine()));
                            }
                            // GONE rather than INVISIBLE takes both cards out of the layout, so
                            // the views below them move up.
                            overviewcard.setVisibility(View.GONE);
                            reportcard.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

    }

    /**
     * Both progress callbacks are empty, so no indicator appears while this request runs.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void getKalSarpaDoshaSuccess(MainKalSarpDosh response) {
        // A null response or null data is dropped with no message, and the page keeps its layout
        // content.
        KalSarpMainData mainCallData = response == null ? null : response.getData();
        if (mainCallData != null) {
            setData(mainCallData);
        }
    }

    @Override
    public void getKalSarpaDoshaError(String error) {
        // The error toast needs an attached activity as its context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each connectivity broadcast re-checks the state through ConnectionHelper instead of reading
     * the intent's extras.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (getActivity() != null) {
                boolean value = ConnectionHelper.isConnectedOrConnecting(getActivity());
                CommenUtil.networkConnectionCheck = value;
            }
        }
    };
}
