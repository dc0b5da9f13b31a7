/*
 * Shows a side-by-side comparison of two people's birth details for matchmaking. The details come
 * from the selections held in static fields of CommenUtil. onCreateView binds the views and fills
 * names, birth places and gender icons straight from those fields. It then asks
 * ApiCallMatchmakingBirthDetails for the birth details of both people. The helper receives this
 * fragment as both of the interfaces it implements, so progress is reported through showDialog and
 * hideDialog, and the outcome arrives in either the success or the error callback. Those callbacks
 * write into the views bound earlier, so the request must be sent only after binding.
 */
package com.telvavia.phone.advice.matchmaking.birthDetails;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.ApiCallMatchmakingBirthDetails;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.Maleandfemalebirthhdetailsinterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.beandatamatchmakingbirthdetails.BaseMatchmakingBirthDetailsResponse;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

/**
 * Implements both interfaces so that a single instance can be handed to the API helper as the
 * progress view and as the result listener.
 */
public class BirthMatchmakingDetailsFragment extends Fragment implements MainViewInterface, Maleandfemalebirthhdetailsinterface {
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set to "en" just before each request, and sent as the language argument.
     */
    String languageid;
    /**
     * Created anew in every onCreateView, so each time the view is recreated a fresh request goes
     * out.
     */
    private ApiCallMatchmakingBirthDetails mApiCallMatchmakingBirthDetails;
    /**
     * Replaced on every showDialog call, so hideDialog can only dismiss the most recently created
     * dialog.
     */
    private ProgressDialog dialog;
    ConnectionDetector cd;

    /**
     * Caption and header labels, which only receive typefaces here. The per-person values go in
     * the fields below.
     */
    TextView details, male, female, name, birthdate, birthtime, birthplace, latitude, longitude, timezone;
    /**
     * Value fields in male and female pairs. Dates, times, coordinates and time zones stay at
     * their layout defaults until the success callback fills them.
     */
    TextView tv_malename, tv_femalename, tv_malebirthdate, tv_femalebirthdate, tv_birthtimemale, tv_birthtimfemale, tv_birthplacemale, tv_birthplacefemale,
            tv_latitudemale, tv_latitudefemale, tv_longitudemale, tv_longitudefemale, tv_timezonemale, tv_timezonefemale;
    /**
     * Gender icons, whose backgrounds are chosen from the selected gender of each person.
     */
    ImageView imgmale, imgfemale;

    public BirthMatchmakingDetailsFragment() {
        // Required empty public constructor
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, binds every view, fills what is already known locally, and then sends
     * the request when an activity is attached and the network is reachable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_matchmakingbirthdetailsview, container, false);

        tv_malename=(TextView) view.findViewById(R.id.tv_malename);
        tv_femalename=(TextView) view.findViewById(R.id.tv_femalename);
        tv_malebirthdate=(TextView) view.findViewById(R.id.tv_malebirthdate);
        tv_femalebirthdate=(TextView) view.findViewById(R.id.tv_femalebirthdate);
        tv_birthtimemale=(TextView) view.findViewById(R.id.tv_birthtimemale);
        tv_birthtimfemale=(TextView) view.findViewById(R.id.tv_birthtimfemale);
        tv_birthplacemale=(TextView) view.findViewById(R.id.tv_birthplacemale);
        tv_birthplacefemale=(TextView) view.findViewById(R.id.tv_birthplacefemale);
        tv_latitudemale=(TextView) view.findViewById(R.id.tv_latitudemale);
        tv_latitudefemale=(TextView) view.findViewById(R.id.tv_latitudefemale);
        tv_longitudemale=(TextView) view.findViewById(R.id.tv_longitudemale);
        tv_longitudefemale=(TextView) view.findViewById(R.id.tv_longitudefemale);
        tv_timezonemale=(TextView) view.findViewById(R.id.tv_timezonemale);
        tv_timezonefemale=(TextView) view.findViewById(R.id.tv_timezonefemale);
        details=(TextView) view.findViewById(R.id.details);
        male=(TextView) view.findViewById(R.id.male);
        imgfemale=(ImageView)view.findViewById(R.id.imgfemale);
        imgmale=(ImageView)view.findViewById(R.id.imgmale);
        female=(TextView) view.findViewById(R.id.female);
        name=(TextView) view.findViewById(R.id.name);
        birthdate=(TextView) view.findViewById(R.id.birthdate);
        birthtime=(TextView) view.findViewById(R.id.birthtime);
        birthplace=(TextView) view.findViewById(R.id.birthplace);
        latitude=(TextView) view.findViewById(R.id.latitude);
        longitude=(TextView) view.findViewById(R.id.longitude);
        timezone=(TextView) view.findViewById(R.id.timezone);

        // Names are set even when null, while a city is written only when present, so a missing
        // city keeps whatever text the layout holds.
        tv_malename.setText(CommenUtil.SelectedMaleUserCalrolixName);
        tv_femalename.setText(CommenUtil.SelectedFemaleUserCalrolixName);
        if(CommenUtil.SelectedMaleUserCalrolixCityName!=null){
            tv_birthplacemale.setText(CommenUtil.SelectedMaleUserCalrolixCityName);
        }
        if(CommenUtil.SelectedFemaleUserCalrolixCityName!=null){
            tv_birthplacefemale.setText(CommenUtil.SelectedFemaleUserCalrolixCityName);
        }

        // Any value other than "male" (ignoring case) shows the girl icon and the text "Female",
        // and a null value leaves both views untouched. The first column follows whatever gender
        // was selected for it, so it can read "Female".
        if(CommenUtil.SelectedGenderMale!=null) {
            if (CommenUtil.SelectedGenderMale.equalsIgnoreCase("male")) {
                imgmale.setBackground(getActivity().getResources().getDrawable(R.drawable.boy_name));
                male.setText("Male");

            } else {
                imgmale.setBackground(getActivity().getResources().getDrawable(R.drawable.girl_name));
                male.setText("Female");
            }
        }

        // Same rule for the second column, driven by its own selected gender.
        if(CommenUtil.SelectedGenderFemale!=null) {
            if (CommenUtil.SelectedGenderFemale.equalsIgnoreCase("male")) {
                imgfemale.setBackground(getActivity().getResources().getDrawable(R.drawable.boy_name));
                female.setText("Male");
            } else {
                imgfemale.setBackground(getActivity().getResources().getDrawable(R.drawable.girl_name));
                female.setText("Female");
            }
        }
        // Built before the activity check. The request itself is sent only inside that block.
        mApiCallMatchmakingBirthDetails = new ApiCallMatchmakingBirthDetails(this, this);
        if ((getActivity() != null)) {
            // Two asset fonts are loaded: semibold for captions and headers, regular for the value
            // fields.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            details.setTypeface(typeface);
            male.setTypeface(typeface);
            female.setTypeface(typeface);
            name.setTypeface(typeface);
            tv_malename.setTypeface(typeface1);
            tv_femalename.setTypeface(typeface1);
            birthdate.setTypeface(typeface);
            tv_malebirthdate.setTypeface(typeface1);
            tv_femalebirthdate.setTypeface(typeface1);
            birthtime.setTypeface(typeface);
            tv_birthtimemale.setTypeface(typeface1);
            tv_birthtimfemale.setTypeface(typeface1);
            birthplace.setTypeface(typeface);
            tv_birthplacemale.setTypeface(typeface1);
            tv_birthplacefemale.setTypeface(typeface1);
            latitude.setTypeface(typeface);
            tv_latitudemale.setTypeface(typeface1);
            tv_latitudefemale.setTypeface(typeface1);
            longitude.setTypeface(typeface);
            tv_longitudemale.setTypeface(typeface1);
            tv_longitudefemale.setTypeface(typeface1);
            timezone.setTypeface(typeface);
            tv_timezonemale.setTypeface(typeface1);
            tv_timezonefemale.setTypeface(typeface1);


            // Logs a screen event with an empty parameter bundle. A NullPointerException from
            // logging is recorded to Crashlytics rather than ending view creation.
            mFirebaseAnalytics= FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("BirthMatchmakingDetailsFragment", params);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            languageid = "en";
            cd = new ConnectionDetector(getActivity());
            // When offline, a toast is shown and no request is made, so the fields the response
            // would fill keep their layout text.
            if (cd.isConnectingToInternet()) {
                // Arguments go as day, month, year, hour, minute, latitude, longitude and time
                // zone for the first person, then the same order for the second. Coordinates are
                // rounded to the nearest whole degree before the int cast: 28.61 becomes 29 and
                // 77.2 becomes 77.
                mApiCallMatchmakingBirthDetails.getMaleFemaleBirthDetails(languageid, CommenUtil.SelectedMaledayOfMonth, CommenUtil.SelectedMalemonthofyear, CommenUtil.SelectedMaleyear, CommenUtil.SelectedMalehour, CommenUtil.SelectedMaleminute, (int) (Math.round(CommenUtil.SelectedMalelat)), (int) (Math.round(CommenUtil.SelectedMalelon)), CommenUtil.SelectedMaletimezone, CommenUtil.SelectedFemaledayOfMonth, CommenUtil.Selectedfemalemonthofyear, CommenUtil.Selectedfemaleyear, CommenUtil.Selectedfemalehour, CommenUtil.Selectedfemaleminute, (int) (Math.round(CommenUtil.Selectedfemalelat)), (int) (Math.round(CommenUtil.Selectedfemalelon)), CommenUtil.Selectedfemaletimezone);
            } else {
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }
        }


        return view;
    }

    /**
     * Each call builds a new spinner dialog with a transparent window and a custom centred layout.
     * It cannot be cancelled, so it stays until hideDialog runs. Nothing is shown when the
     * fragment has no activity.
     */
    @Override
    public void showDialog() {
        if ((getActivity() != null)){
            dialog=new ProgressDialog(getActivity());
            try {
                // show() comes before setContentView, so the custom layout replaces the content
                // once the dialog already exists. Any exception here is printed and recorded, not
                // rethrown.
                dialog.show();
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

    /**
     * Does nothing when no dialog was ever created or when it is no longer showing.
     */
    @Override
    public void hideDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A null response leaves every field unchanged. Otherwise the date is built as day/month/year
     * and the time as hour:minute with no zero padding, so 9 and 5 give "9:5".
     */
    @Override
    public void onMaleandfemalebirthhdetailsSuccess(BaseMatchmakingBirthDetailsResponse baseMatchmakingBirthDetailsResponse) {
        if(baseMatchmakingBirthDetailsResponse!=null){
            tv_malebirthdate.setText(baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getDay()+"/"+baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getMonth()+"/"+baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getYear());
            tv_femalebirthdate.setText(baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getDay()+"/"+baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getMonth()+"/"+baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getYear());
            tv_birthtimemale.setText(baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getHour()+":"+baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getMinute());
            tv_birthtimfemale.setText(baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getHour()+":"+baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getMinute());
            // The zero test uses intValue(), which truncates: a latitude of 0.7 counts as zero and
            // shows "---". Any other value gets the 'N suffix whatever its sign, so -33.9 shows as
            // "-33.9'N".
            if(baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getLatitude().intValue()==0){
                tv_latitudemale.setText("---");
            }else {
                tv_latitudemale.setText(baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getLatitude()+"'N");
            }

            if(baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getLatitude().intValue()==0){
                tv_latitudefemale.setText("---");
            }else {
                tv_latitudefemale.setText(baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getLatitude()+"'N");
            }

            // Longitude follows the same truncating zero test, with an 'E suffix on non-zero
            // values.
            if(baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getLongitude().intValue()==0){
                tv_longitudemale.setText("---");
            }else {
                tv_longitudemale.setText(baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getLongitude()+"'E");
            }

            if(baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getLongitude().intValue()==0){
                tv_longitudefemale.setText("---");
            }else{
                tv_longitudefemale.setText(baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getLongitude()+"'E");
            }

            // Time zone is compared as a float, so a fractional offset such as 0.5 is not treated
            // as zero and is printed through String.valueOf. Only an exact 0 shows "---".
            if(baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getTimezone().floatValue()==0){
                tv_timezonemale.setText("---");
            }else{
                tv_timezonemale.setText(String.valueOf(baseMatchmakingBirthDetailsResponse.getMaleBirthDetails().getTimezone()));
            }

            if(baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getTimezone().floatValue()==0){
                tv_timezonefemale.setText("---");
            }
            else {
                tv_timezonefemale.setText(String.valueOf(baseMatchmakingBirthDetailsResponse.getFemaleBirthDetails().getTimezone()));
            }


        }
    }

    /**
     * The server or helper message is shown as a long toast, but only while the fragment is
     * attached to an activity.
     */
    @Override
    public void onMaleandfemalebirthhdetailsError(String message) {
        if ((getActivity() != null)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
