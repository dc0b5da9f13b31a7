/*
 * Shows a sade sati report for the birth details held in CommenUtil's static Selected fields.
 * onCreateView looks up the views, logs an analytics event, registers a connectivity receiver,
 * fills the header line through init and, when a connection is detected, asks SadesatiApicall for
 * the report, passing this fragment as its first two arguments. The answer arrives through
 * getSadeSatiDataSuccess, which hands the bean to setData to fill the value views on the UI
 * thread, or through getSadeSatiDataError, which shows a toast. The receiver and onResume both
 * refresh CommenUtil.networkConnectionCheck, and onDestroyView unregisters the receiver.
 */
package com.telvavia.phone.advice.calrolix.dosha;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.SadeSatiDataInteraface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatiapicall.SadesatiApicall;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean.SadesatiDataBean;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean.MainDataSadeSati;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

/**
 * This fragment gives the sadesati related information.
 */
public class SadesatiFragment extends Fragment implements SadeSatiDataInteraface, MainViewInterface {
    /**
     * Each of these six fields is also assigned by findViewById in onCreateView, so it holds its
     * view even when the ButterKnife binding class is not run.
     */
    @BindView(R.id.tv_sadesatianalyis_shortdescription)
    TextView tv_sadesatianalyis_shortdescription;
    @BindView(R.id.tv_issaturnvalue)
    TextView tv_issaturnvalue;
    @BindView(R.id.tv_considerationdatevalue)
    TextView tv_considerationdatevalue;
    @BindView(R.id.tv_moonsign)
    TextView tv_moonsign;
    @BindView(R.id.tv_saturnsignvalue)
    TextView tv_saturnsignvalue;
    @BindView(R.id.tvReportDiscription)
    TextView tvReportDiscription;
    /**
     * Set only when the fragment is attached while its view is created, and used just for the one
     * event logged there.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    String languageid;
    ConnectionDetector cd;
    private SadesatiApicall sadesatiApicall;
    /**
     * Label views used for typefaces, while tv_currentlocation also receives the header line built
     * in init.
     */
    TextView tv_currentlocation, tv_overview, tv_considerationdate, isasaturn, tv_answerdate, gallaro_perccentage, tvBasedOnPlanet;


    public SadesatiFragment() {

    }

    /**
     * The argument bundle is empty, so every instance is configured only through the static
     * CommenUtil values.
     */
    public static SadesatiFragment newInstance() {
        SadesatiFragment fragment = new SadesatiFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_sadesati_fragment, container, false);
        // These lookups must come before init and the typeface block, which call methods on these
        // views.
        tvReportDiscription = view.findViewById(R.id.tvReportDiscription);
        tv_sadesatianalyis_shortdescription = view.findViewById(R.id.tv_sadesatianalyis_shortdescription);
        tv_issaturnvalue = view.findViewById(R.id.tv_issaturnvalue);
        tv_saturnsignvalue = view.findViewById(R.id.tv_saturnsignvalue);
        tv_moonsign = view.findViewById(R.id.tv_moonsign);
        tv_considerationdatevalue = view.findViewById(R.id.tv_considerationdatevalue);

        tv_currentlocation = view.findViewById(R.id.tv_currentlocation);
        // tv_overview and tv_answerdate both resolve to tv_saturnsignvalue's view,
        // tv_considerationdate and gallaro_perccentage to tv_moonsign's, and isasaturn and
        // tvBasedOnPlanet to tv_considerationdatevalue's.
        tv_overview = view.findViewById(R.id.tv_saturnsignvalue);
        tv_considerationdate = view.findViewById(R.id.tv_moonsign);
        isasaturn = view.findViewById(R.id.tv_considerationdatevalue);
        tv_answerdate = view.findViewById(R.id.tv_saturnsignvalue);
        gallaro_perccentage = view.findViewById(R.id.tv_moonsign);
        tvBasedOnPlanet = view.findViewById(R.id.tv_considerationdatevalue);

        //check and change the network connection
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // Only a NullPointerException from logging is caught, then reported to Crashlytics and
            // printed, while any other exception propagates out of onCreateView.
            try {
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("SadesatiFragment", params);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            // Registered only when attached. onDestroyView unregisters under the same check.
            getActivity().registerReceiver(mChangeConnectionReceiver, filter);
        }

        // init sets JosefinSans on the value views, and some of those faces are replaced by the
        // typeface block further down.
        init();

        //Call the sadesati api call
        if (getActivity() != null) {
            // The language code is fixed to "en" for every request.
            languageid = "en";
            cd = new ConnectionDetector(getActivity());
            sadesatiApicall = new SadesatiApicall(this, this, getActivity());
            // Connectivity is checked once, here, and the request is sent only from this point,
            // since the receiver below just updates a flag and never resends it.
            if (cd.isConnectingToInternet()) {
                // Date, hour, minute, latitude, longitude and time zone are read from CommenUtil
                // at this moment, so changing them later does not refresh this view.
                sadesatiApicall.getSadesatidetails(languageid, CommenUtil.SelecteddayOfMonth, CommenUtil.SelectedmonthOfYear
                        , CommenUtil.Selectedyear, CommenUtil.SelectedHoure, CommenUtil.SelectedMinut
                        , CommenUtil.Selectedlat, CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot);
            } else
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
        }

        //Set the typefaces of the labels and descriptions
        if (getActivity() != null) {
            // Because tv_overview, tv_considerationdate and isasaturn share views with
            // tv_saturnsignvalue, tv_moonsign and tv_considerationdatevalue, the semibold face set
            // below replaces init's face on those three, and only tv_issaturnvalue keeps
            // JosefinSans.
            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            Typeface custom_font2 = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            tv_currentlocation.setTypeface(custom_font2);
            tv_overview.setTypeface(custom_font2);
            tv_considerationdate.setTypeface(custom_font2);
            isasaturn.setTypeface(custom_font2);
            tv_answerdate.setTypeface(custom_font2);
            gallaro_perccentage.setTypeface(custom_font2);
            tvBasedOnPlanet.setTypeface(custom_font2);
            // These two lines replace the JosefinSans face that init gave the same views with
            // OpenSans regular.
            tv_sadesatianalyis_shortdescription.setTypeface(custom_font);
            tvReportDiscription.setTypeface(custom_font);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so that each created view adds the receiver
        // once and removes it once.
        if (getActivity() != null)
            getActivity().unregisterReceiver(mChangeConnectionReceiver);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the connection state on every resume as well as on each connectivity broadcast.
        if (getActivity() != null)
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
    }

    /**
     * The BroadCastReceiver is for checking the connection is available or not
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's extras are ignored, and the current state is queried again through
            // ConnectionHelper.
            if (getActivity() != null)
                CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        }
    };


    /**
     * In this method we assign the typeface according to the changes
     */
    private void init() {

        // Only the regular JosefinSans face is applied, to all six bound views.
        if (getActivity() != null) {
            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
            Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Bold.ttf");
            Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-SemiBold.ttf");
            tv_issaturnvalue.setTypeface(custom_font);
            tv_saturnsignvalue.setTypeface(custom_font);
            tv_considerationdatevalue.setTypeface(custom_font);
            tv_moonsign.setTypeface(custom_font);
            tv_sadesatianalyis_shortdescription.setTypeface(custom_font);
            tvReportDiscription.setTypeface(custom_font);
        }
        // Builds the header as name, date of birth, time and address joined by "  |  ", dropping
        // the name when it is null and dropping the address together with its separator.
        StringBuilder finalGenderData = new StringBuilder();
        if (CommenUtil.SelectedUserName != null) {
            finalGenderData.append(CommenUtil.SelectedUserName);
        }
        // Hour and minute are padded to two digits when their text has one character, e.g. hour 9
        // and minute 5 become "09:05", while 14 and 30 stay "14:30".
        String minute = String.valueOf(CommenUtil.SelectedMinut);
        String hours = String.valueOf(CommenUtil.SelectedHoure);

        if (hours.length() == 1) {
            hours = "0" + hours;
        }

        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        // The date of birth is appended without a null check, so a null value appears as the text
        // "null".
        finalGenderData.append("  |  ").append(CommenUtil.SelectedUserDObString).append("  |  ").append(hours).append(":").append(minute);

        if (CommenUtil.SelectedUserAddress != null) {
            finalGenderData.append("  |  ").append(CommenUtil.SelectedUserAddress);
        }
        tv_currentlocation.setText(finalGenderData.toString());


    }

    /**
     * Neither dialog callback shows anything, so the screen gives no progress indication while the
     * request runs.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {


    }

    /**
     * This method loads the sadesati data from api call
     *
     * @param mMainCallData is bean class for sadesati data and it is coming from api call
     */
    private void setData(final SadesatiDataBean mMainCallData) {
        // A result that arrives after the fragment is detached is dropped, while runOnUiThread
        // runs the update at once on the main thread or posts it there otherwise.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both branches fill the same six views under the same null checks and differ
                    // only in their order, so the text shown does not depend on this status flag.
                    if (mMainCallData.getSadhesatiStatus()) {
                        getActivity();
                        if (mMainCallData.getIsUndergoingSadhesati() != null) {
                            // From Android N the two-argument fromHtml with legacy mode is used,
                            // while older versions use the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tv_sadesatianalyis_shortdescription.setText(Html.fromHtml(mMainCallData.getIsUndergoingSadhesati(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tv_sadesatianalyis_shortdescription.setText(Html.fromHtml(mMainCallData.getIsUndergoingSadhesati()));
                            }
                        }
                        if (mMainCallData.getIsSaturnRetrograde() != null) {
                            // Only a value whose text is exactly "false" shows the "no" string,
                            // and any other text, such as "true", shows "yes".
                            if (mMainCallData.getIsSaturnRetrograde().toString().equals("false"))
                                tv_issaturnvalue.setText(getResources().getString(R.string.no));
                            else
                                tv_issaturnvalue.setText(getResources().getString(R.string.yes));
                        }

                        // A null field leaves the view's existing text unchanged instead of
                        // clearing it.
                        if (mMainCallData.getSaturnSign() != null) {
                            tv_saturnsignvalue.setText(mMainCallData.getSaturnSign());
                        }
                        if (mMainCallData.getConsiderationDate() != null) {
                            tv_considerationdatevalue.setText(mMainCallData.getConsiderationDate());
                        }
                        if (mMainCallData.getMoonSign() != null) {
                            tv_moonsign.setText(mMainCallData.getMoonSign());
                        }
                        if (mMainCallData.getWhatIsSadhesati() != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvReportDiscription.setText(Html.fromHtml(mMainCallData.getWhatIsSadhesati(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tvReportDiscription.setText(Html.fromHtml(mMainCallData.getWhatIsSadhesati()));
                            }
                        }


                    } else {
                        if (mMainCallData.getIsSaturnRetrograde() != null) {
                            if (mMainCallData.getIsSaturnRetrograde().toString().equals("false"))
                                tv_issaturnvalue.setText(getResources().getString(R.string.no));
                            else
                                tv_issaturnvalue.setText(getResources().getString(R.string.yes));
                        }

                        if (mMainCallData.getSaturnSign() != null) {
                            tv_saturnsignvalue.setText(mMainCallData.getSaturnSign());
                        }
                        if (mMainCallData.getConsiderationDate() != null) {
                            tv_considerationdatevalue.setText(mMainCallData.getConsiderationDate());
                        }
                        if (mMainCallData.getMoonSign() != null) {
                            tv_moonsign.setText(mMainCallData.getMoonSign());
                        }

                        if (mMainCallData.getIsUndergoingSadhesati() != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tv_sadesatianalyis_shortdescription.setText(Html.fromHtml(mMainCallData.getIsUndergoingSadhesati(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tv_sadesatianalyis_shortdescription.setText(Html.fromHtml(mMainCallData.getIsUndergoingSadhesati()));
                            }
                        }
                        if (mMainCallData.getWhatIsSadhesati() != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvReportDiscription.setText(Html.fromHtml(mMainCallData.getWhatIsSadhesati(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tvReportDiscription.setText(Html.fromHtml(mMainCallData.getWhatIsSadhesati()));
                            }
                        }
                    }

                }
            });
        }

    }

    @Override
    public void getSadeSatiDataSuccess(MainDataSadeSati response) {
        // A null response, or a response without data, updates nothing and shows no error.
        SadesatiDataBean sadesatidatabean = response == null ? null : response.getData();

        if (sadesatidatabean != null) {
            setData(sadesatidatabean);
        }
    }

    @Override
    public void getSadeSatiDataError(String errorMsg) {
        // The server's message is shown as is, and only while attached, because the toast needs
        // the activity as its context.
        if (getActivity() != null)
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
    }
}
