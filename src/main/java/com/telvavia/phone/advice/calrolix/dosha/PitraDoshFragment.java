/*
 * Shows whether a Pitra dosha is present for the birth details held in the static CommenUtil
 * fields. onCreateView inflates the layout, looks up the views itself, registers a connectivity
 * receiver and fills the header line in init. It then asks PitraDoshaApi for the data when online,
 * or shows a toast when offline. The API reports back through getPitraDoshaDataSuccess or
 * getPitraDoshaDataError; success hands the inner data to setData, which updates the views on the
 * UI thread. The receiver and onResume keep CommenUtil.networkConnectionCheck current, and
 * onDestroyView unregisters the receiver that onCreateView registered.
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
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.PitraDoshaDatainterface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshaapicall.PitraDoshaApi;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean.PitraDoshaMainData;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean.MainDataPitra;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

public class PitraDoshFragment extends Fragment implements PitraDoshaDatainterface, MainViewInterface {
    /**
     * Set to "en" in onCreateView just before the request and sent as the language of that
     * request.
     */
    String languageid;
    /**
     * Created anew in each onCreateView and used only for the single online check that decides
     * whether the request is sent.
     */
    ConnectionDetector cd;
    /**
     * setData fills this view with the getWhatIsPitriDosha text, and only when a conclusion is
     * also present.
     */
    @BindView(R.id.tvRulesMatchedDiscription)
    TextView tvRulesMatchedDiscription;

    private FirebaseAnalytics mFirebaseAnalytics;
    private PitraDoshaApi pitraDoshaApi;

    //TextViews
    @BindView(R.id.tv_ispresentname)
    TextView tv_ispresentname;

    /**
     * Shows the conclusion, which the matched rules replace when the present branch has any
     * non-empty rule.
     */
    @BindView(R.id.tv_pitradosh_shortdescription)
    TextView tv_pitradosh_shortdescription;

    /**
     * Header line built in init from the selected name, birth date, time and address.
     */
    TextView tv_currentlocation;
    TextView tv_overview;

    TextView tv_answerdate;
    /**
     * Only given a typeface in this class; no text is set on it here.
     */
    TextView gallaro_perccentage;
    TextView tvBasedOnPlanet;

    /**
     * Each connectivity broadcast recomputes the shared global network flag; the activity check
     * skips the update after the fragment has been detached.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(getActivity()!=null)
            {
                CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
            }
        }
    };

    /**
     * The argument bundle stays empty because every input is read from the static CommenUtil
     * fields, not from arguments.
     */
    public static PitraDoshFragment newInstance() {
        PitraDoshFragment fragment = new PitraDoshFragment( );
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

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.activity_pitradosh_fragment, container, false);

        // These fields are assigned directly from the inflated view, so they are usable by init
        // and setData without any separate binding step.
        tv_ispresentname = v.findViewById(R.id.tv_ispresentname);
        tv_pitradosh_shortdescription=v.findViewById(R.id.tv_pitradosh_shortdescription);
        tvRulesMatchedDiscription=v.findViewById(R.id.tvRulesMatchedDiscription);

        tv_currentlocation = v.findViewById(R.id.tv_currentlocation);
        tv_overview = v.findViewById(R.id.tv_overview);
        tv_answerdate = v.findViewById(R.id.tv_answerdate);
        gallaro_perccentage = v.findViewById(R.id.gallaro_perccentage);
        tvBasedOnPlanet = v.findViewById(R.id.tvBasedOnPlanet);

        // CONNECTIVITY_ACTION broadcasts arrive whenever network connectivity changes, which
        // drives the receiver above.
        IntentFilter intentFilter1 = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity here and unregistered in onDestroyView.
        getActivity().registerReceiver(mChangeConnectionReceiver, intentFilter1);

        // Must run after the lookups above, because init sets typefaces and text on those views.
        init();

        // The fragment is passed as both callback interfaces, so results arrive in
        // getPitraDoshaDataSuccess or getPitraDoshaDataError, and progress calls in the empty
        // showDialog and hideDialog.
        pitraDoshaApi = new PitraDoshaApi(this,this,getActivity());
        if(getActivity()!=null)
        {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            // A NullPointerException from logging is recorded in Crashlytics and printed, and the
            // data request still goes ahead.
            try {

                Bundle bundle = new Bundle();

                mFirebaseAnalytics.logEvent("PitraDoshaFragment", bundle);

            }
            catch(NullPointerException ex){
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
            }

            languageid = "en";

            cd = new ConnectionDetector(getActivity());
            // Sends day, month, year, hour, minute, latitude, longitude and time zone from
            // CommenUtil; when offline no request is made and the views keep their layout
            // contents.
            if (cd.isConnectingToInternet()) {
                pitraDoshaApi.getPitraDoshdetails(languageid, CommenUtil.SelecteddayOfMonth, CommenUtil.SelectedmonthOfYear,
                        CommenUtil.Selectedyear, CommenUtil.SelectedHoure, CommenUtil.SelectedMinut, CommenUtil.Selectedlat,
                        CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot);

            } else {

                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();

            }

        }

        // Runs after init, so the OpenSans faces set here replace the JosefinSans faces init gave
        // tv_pitradosh_shortdescription and tvRulesMatchedDiscription.
        if(getActivity()!=null) {
            Typeface regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            Typeface semiboldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");

            tv_currentlocation.setTypeface(semiboldTypeface);
            tv_overview.setTypeface(semiboldTypeface);
            tv_answerdate.setTypeface(semiboldTypeface);

            gallaro_perccentage.setTypeface(semiboldTypeface);
            tvBasedOnPlanet.setTypeface(semiboldTypeface);

            tv_pitradosh_shortdescription.setTypeface(regularTypeface);
              tvRulesMatchedDiscription.setTypeface(regularTypeface);




        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver registered in onCreateView; each view creation registers once,
        // so the two calls stay paired.
        if(getActivity()!=null) {
             getActivity().unregisterReceiver(mChangeConnectionReceiver);
        }
    }

    @Override
    public void onResume() {
        // Refreshes the global flag on return, since connectivity may have changed while the
        // fragment was paused.
        super.onResume();
        if(getActivity()!=null) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        }
    }

    /**
     * Builds the header as "name  |  date  |  hh:mm  |  address"; hour 7 and minute 5 give
     * "07:05", hour 14 and minute 30 give "14:30". A null name makes the text start with the
     * separator, and a null address leaves off the last part.
     */
    private void init()
    {
        Typeface typeregular = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
        Typeface typebold = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Bold.ttf");
        Typeface typesemibold = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-SemiBold.ttf");

        tv_ispresentname.setTypeface(typeregular);
        tv_pitradosh_shortdescription.setTypeface(typeregular);
        tvRulesMatchedDiscription.setTypeface(typesemibold);

        StringBuilder stringBuilde = new StringBuilder();
        if (CommenUtil.SelectedUserName != null) {
            stringBuilde.append(CommenUtil.SelectedUserName);
        }
        String minuteText = String.valueOf(CommenUtil.SelectedMinut);
        String hourText = String.valueOf(CommenUtil.SelectedHoure);
        String minutetime = "";
        if (hourText.length() == 1) {
            hourText = "0" + hourText;
        }
        if (minuteText.length() == 1) {
            minutetime = "0" + minuteText;
        } else {
            minutetime = minuteText;
        }
        stringBuilde.append("  |  " + CommenUtil.SelectedUserDObString + "  |  " + hourText + ":" + minutetime);
        if (CommenUtil.SelectedUserAddress != null) {
            stringBuilde.append("  |  " + CommenUtil.SelectedUserAddress);
        }
        tv_currentlocation.setText(stringBuilde.toString());

    }
    /**
     * Posts all view changes to the UI thread whichever thread calls it, and does nothing once the
     * fragment has no activity.
     */
    private void setData(PitraDoshaMainData mainCallData) {

        if(getActivity()!=null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The present branch may also show the matched rules; the absent branch shows
                    // only the conclusion and the description.
                    if(mainCallData.getIsPitriDoshaPresent())
                    {
                        tv_ispresentname.setVisibility(View.VISIBLE);
                        tv_ispresentname.setText(getResources().getString(R.string.yes));
                        // The description is set only inside this check, so a null conclusion also
                        // leaves tvRulesMatchedDiscription unchanged.
                        if (mainCallData.getConclusion() != null) {
                            tv_pitradosh_shortdescription.setVisibility(View.VISIBLE);
                            // Html.fromHtml with a mode flag exists from API 24; older devices use
                            // the single-argument form.
                            if(Build.VERSION.SDK_INT>=24){
                                tv_pitradosh_shortdescription.setText(Html.fromHtml(mainCallData.getConclusion(), Html.FROM_HTML_MODE_LEGACY));
                            }else{
                                tv_pitradosh_shortdescription.setText(Html.fromHtml(mainCallData.getConclusion()));
                            }
                            if (mainCallData.getWhatIsPitriDosha() != null) {
                                if(Build.VERSION.SDK_INT>=24){
                                    tvRulesMatchedDiscription.setText(Html.fromHtml(mainCallData.getWhatIsPitriDosha(), Html.FROM_HTML_MODE_LEGACY));
                                }else{
                                    tvRulesMatchedDiscription.setText(Html.fromHtml(mainCallData.getWhatIsPitriDosha()));
                                }
                            }
                        }

                        // The matched rules replace the conclusion in the same view. Each non-null
                        // rule is trimmed and followed by "<br>", e.g. [" A ", null, "B"] gives
                        // "A<br>B<br>".
                        if(mainCallData.getRulesMatched()!=null)
                        {
                            StringBuilder strRemedy = new StringBuilder();
                            tv_pitradosh_shortdescription.setVisibility(View.VISIBLE);
                            for (String remedyModelData : mainCallData.getRulesMatched()) {
                                if (remedyModelData != null) {
                                    strRemedy.append(remedyModelData.trim()).append("<br>");
                                }
                            }
                            // An empty or all-null rule list leaves strRemedy empty, so the
                            // conclusion set above stays in the view.
                            if(!strRemedy.toString().isEmpty())
                            {
                                if(Build.VERSION.SDK_INT>=24){

                                    tv_pitradosh_shortdescription.setText(Html.fromHtml(strRemedy.toString(), Html.FROM_HTML_MODE_LEGACY));
                                }else{
                                    tv_pitradosh_shortdescription.setText(Html.fromHtml(strRemedy.toString()));
                                }
                            }

                        }

                    }
                    else
                    {
                        // When no dosha is present, matched rules are not shown even if the
                        // response has them.
                        tv_ispresentname.setVisibility(View.VISIBLE);
                        tv_ispresentname.setText(getResources().getString(R.string.no));

                        if (mainCallData.getConclusion() != null) {
                            tv_pitradosh_shortdescription.setVisibility(View.VISIBLE);
                            if(Build.VERSION.SDK_INT>=24){
                                tv_pitradosh_shortdescription.setText(Html.fromHtml(mainCallData.getConclusion(), Html.FROM_HTML_MODE_LEGACY));
                            }else{
                                tv_pitradosh_shortdescription.setText(Html.fromHtml(mainCallData.getConclusion()));
                            }
                            if (mainCallData.getWhatIsPitriDosha() != null) {
                                if(Build.VERSION.SDK_INT>=24){
                                    tvRulesMatchedDiscription.setText(Html.fromHtml(mainCallData.getWhatIsPitriDosha(), Html.FROM_HTML_MODE_LEGACY));
                                }else{
                                    tvRulesMatchedDiscription.setText(Html.fromHtml(mainCallData.getWhatIsPitriDosha()));
                                }
                            }
                        }

                    }


                }
            });
        }
    }

    @Override
    public void getPitraDoshaDataSuccess(MainDataPitra response) {
        // A null response or null inner data leaves every view as it was, with no message shown.
        PitraDoshaMainData pitraDoshaMainData = response == null ? null : response.getData();
        if(pitraDoshaMainData!=null)
        {
            setData(pitraDoshaMainData);
        }
    }

    @Override
    public void getPitraDoshaDataError(String strErrorMessage) {
        // The error text is shown only while attached, because the toast needs the activity as its
        // context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), strErrorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No progress indicator is shown; both dialog callbacks do nothing.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
