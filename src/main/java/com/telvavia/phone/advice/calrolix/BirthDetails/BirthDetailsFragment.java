/*
 * Builds a read-only page of birth details for the current selection. The name and place are
 * copied from static AdviceUtils values first, and then a single request goes out only if an
 * activity is attached and ConnectionDetector reports a connection. The request object gets this
 * fragment twice: as the progress view through showDialog and hideDialog, and as the result
 * listener. onUserBirthDetailsSuccess writes the returned date, time, coordinates, timezone and
 * ayanamsha into the value fields. onUserBirthDetailsError shows the message as a toast.
 */
package com.telvavia.phone.advice.calrolix.BirthDetails;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.ApiCallUserBirthDetails;
import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.UserBirthDetailsInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.beandatakundlibirthdetails.BaseCalrolixUserBirthDetailsResponse;
import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.beandatakundlibirthdetails.MainDataBirthDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ConnectionDetector;

/**
 * Shows the birth details of the selected calrolix. Inputs come from the static AdviceUtils fields that
 * opening a kundli sets, and one request is sent each time the view is created.
 */
public class BirthDetailsFragment extends Fragment implements View.OnClickListener,MainViewInterface, UserBirthDetailsInterface{

    /**
     * Label TextViews; onCreateView gives them the OPENSANS-SEMIBOLD face.
     */
    TextView name,tv_birthdate,tv_birthtime,birthplace,tv_latitude,tv_longitude,tv_timezone;

    /**
     * Value TextViews, filled from AdviceUtils in onCreateView and from the request result; they
     * get the OPENSANS-REGULAR face.
     */
    TextView tv_birth_date_details,tv_birthtime_details,tv_birthplacedetails,tv_latitude_details,tv_longitude_details,tv_timezone_details,tv_namedetails,tv_ayanamshadegree,tv_ayanamshadegree_details;

    private FirebaseAnalytics mFirebaseAnalytics;
    private FrameLayout vframeLayout,frameLayout;
    String languageid,dateofbirth;
    private TextView display_ch_date;
    Button sharehoroscope;
    private TextView display_chinesehoroscope_textone,display_chinesehoroscope_texttwo;
    int year,month,day,hour,minute;

    private String textnew;
    private ApiCallUserBirthDetails mApiCallUserBirthDetails;
    /**
     * Each showDialog call replaces this with a new dialog, and hideDialog acts only on the one
     * stored here.
     */
    private ProgressDialog dialog;
    ConnectionDetector cd;


    float lat=0;
    float lon=0;
    float timezone= (float) 5.5;
    private String text;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view=inflater.inflate(R.layout.birth_details_fragment,container,false);
        tv_namedetails=(TextView)view.findViewById(R.id.tv_namedetails);
        // The event is logged with an empty bundle; a NullPointerException from logging goes to
        // Crashlytics and is swallowed, so the view is still built.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("BirthDetailsFragment", bundle);
        }catch(NullPointerException npe){
            FirebaseCrashlytics.getInstance().recordException(npe);
            npe.printStackTrace();
        }

        tv_birth_date_details=(TextView)view.findViewById(R.id.tv_birth_date_details);
        tv_birthtime_details=(TextView)view.findViewById(R.id.tv_birthtime_details);
        tv_birthplacedetails=(TextView)view.findViewById(R.id.tv_birthplacedetails);
        tv_latitude_details=(TextView)view.findViewById(R.id.tv_latitude_details);
        tv_longitude_details=(TextView)view.findViewById(R.id.tv_longitude_details);
        tv_timezone_details=(TextView)view.findViewById(R.id.tv_timezone_details);
        tv_ayanamshadegree_details=(TextView)view.findViewById(R.id.tv_ayanamshadegree_details);



        name=(TextView)view.findViewById(R.id.name);
        tv_birthdate=(TextView)view.findViewById(R.id.tv_birthdate);
        tv_birthtime=(TextView)view.findViewById(R.id.tv_birthtime);
        birthplace=(TextView)view.findViewById(R.id.birthplace);
        tv_latitude=(TextView)view.findViewById(R.id.tv_latitude);
        tv_longitude=(TextView)view.findViewById(R.id.tv_longitude);
        tv_timezone=(TextView)view.findViewById(R.id.tv_timezone);
        tv_ayanamshadegree=(TextView)view.findViewById(R.id.tv_ayanamshadegree);




        // Fonts need the activity's assets, so they are applied only when one is attached;
        // languageid is also set only here, and the request further down has the same activity
        // check.
        if(getActivity()!=null) {


            // Going by the code rather than the variable names, labels end up semibold and value
            // fields regular.
            Typeface typefaceregular = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            Typeface typeaceopensans = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");




            name.setTypeface(typefaceregular);
            tv_birthdate.setTypeface(typefaceregular);
            tv_birthtime.setTypeface(typefaceregular);
            birthplace.setTypeface(typefaceregular);
            tv_latitude.setTypeface(typefaceregular);
            tv_longitude.setTypeface(typefaceregular);
            tv_timezone.setTypeface(typefaceregular);
            tv_ayanamshadegree.setTypeface(typefaceregular);

            tv_namedetails.setTypeface(typeaceopensans);
            tv_birth_date_details.setTypeface(typeaceopensans);
            tv_birthtime_details.setTypeface(typeaceopensans);
            tv_birthplacedetails.setTypeface(typeaceopensans);
            tv_latitude_details.setTypeface(typeaceopensans);
            tv_longitude_details.setTypeface(typeaceopensans);
            tv_timezone_details.setTypeface(typeaceopensans);
            tv_ayanamshadegree_details.setTypeface(typeaceopensans);

            languageid = "en";
        }
        // The name is set as is, while the place keeps its layout text when cachedString18 is
        // null.
        tv_namedetails.setText(AdviceUtils.cachedString7);
        if(AdviceUtils.cachedString18!=null) {
            tv_birthplacedetails.setText(AdviceUtils.cachedString18);
        }

        // Passing this fragment twice makes it both the progress view and the result listener for
        // the request.
        mApiCallUserBirthDetails=new ApiCallUserBirthDetails(this,this,getActivity());

        if(getActivity()!=null) {
            cd = new ConnectionDetector(getActivity());
            // Offline, nothing is requested, and the date, time, coordinate, timezone and
            // ayanamsha fields keep their layout text.
            if (cd.isConnectingToInternet()) {
                if(getActivity()!=null){
                    // The int arguments go in the order savedInt6, savedInt7, savedInt10,
                    // savedInt8, savedInt9, then the two doubles narrowed to float, then
                    // savedFloat2; this order has to match getBirthDetails' parameters.
                    mApiCallUserBirthDetails.getBirthDetails(languageid, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float)AdviceUtils.savedDouble3, (float)AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);

                }

            } else {
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }
        }

        return view;
    }

    @Override
    public void showDialog() {
        // With no attached activity no dialog is built, and a later hideDialog sees the previous
        // dialog or null.
        if(getActivity()!=null) {
            dialog = new ProgressDialog(getActivity());
            // Any exception while showing or styling is printed and recorded rather than thrown,
            // so the request callbacks still run.
            try {
                dialog.show();
                // The dialog is shown first and then restyled with a transparent window, the
                // centered progress layout, and cancelable set to false so only hideDialog closes
                // it.
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setContentView(R.layout.progress_item_center);
                dialog.setCancelable(false);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void hideDialog() {

        // Both checks make a call with no earlier showDialog, or with the dialog already closed,
        // do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onUserBirthDetailsSuccess(MainDataBirthDetail response) {
        BaseCalrolixUserBirthDetailsResponse mBaseHoroscopeDatum = response.getData();

        // Parts are joined without padding, so day 5 and month 3 give "5/3/" followed by the year.
        tv_birth_date_details.setText(mBaseHoroscopeDatum.getDay()+"/"+mBaseHoroscopeDatum.getMonth()+"/"+mBaseHoroscopeDatum.getYear());
        // The time is joined the same way, so hour 7 and minute 5 show as "7:5".
        tv_birthtime_details.setText(mBaseHoroscopeDatum.getHour()+":"+mBaseHoroscopeDatum.getMinute());
        // Coordinates, timezone and ayanamsha use String.valueOf, that is, Java's default text for
        // the returned values.
        tv_latitude_details.setText(String.valueOf(mBaseHoroscopeDatum.getLatitude()));
        tv_longitude_details.setText(String.valueOf(mBaseHoroscopeDatum.getLongitude()));
        tv_timezone_details.setText(String.valueOf(mBaseHoroscopeDatum.getTimezone()));
        tv_ayanamshadegree_details.setText(String.valueOf(mBaseHoroscopeDatum.getAyanamsha()));

    }

    @Override
    public void onUserBirthDetailsError(String error) {
        // A toast needs a context, so it is skipped once the fragment is detached.
        if(getActivity()!=null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        }

    }



    @Override
    public void onClick(View v) {

    }
}
