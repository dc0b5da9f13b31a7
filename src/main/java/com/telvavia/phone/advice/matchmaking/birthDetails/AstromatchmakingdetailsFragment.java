/*
 * Shows side-by-side astrological attributes for the two people chosen earlier in the matchmaking
 * flow. onCreateView binds every view by id, sets each slot's gender icon and label from the
 * gender strings in CommenUtil, and applies the two Open Sans typefaces. It then logs one
 * analytics event and, when online, sends one request built from the birth date, time, place and
 * timezone values also read from CommenUtil. The result comes back through the
 * MaleAndFemaleAstroDetailsInterface callbacks: success fills ten rows of paired values, and an
 * error shows a toast. CommenUtil's static selections must be set before this view is created,
 * since nothing here sets them.
 */
package com.telvavia.phone.advice.matchmaking.birthDetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmakingastrodetails.ApiCallMatchmakingAstroDetails;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmakingastrodetails.MaleAndFemaleAstroDetailsInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmakingastrodetails.beandatamatchamkingastrodetails.BaseMatchmakingAstroDetailsResponseModel;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

/**
 * Implements both callback interfaces; the fragment is passed twice to the request helper in
 * onCreateView, and its callbacks write into the views held below.
 */
public class AstromatchmakingdetailsFragment extends Fragment implements MainViewInterface, MaleAndFemaleAstroDetailsInterface {
    /**
     * Each row has a male-slot field and a female-slot field, but these are positions, not
     * genders: either slot's label may read Male or Female depending on CommenUtil. The
     * annotations and the findViewById calls in onCreateView assign the same fields by the same
     * ids.
     */
    @BindView(R.id.tv_malevarna)
    TextView tv_malevarna;
    @BindView(R.id.tv_femalevarna)
    TextView tv_femalevarna;


    @BindView(R.id.tv_vashyamale)
    TextView tv_vashyamale;
    @BindView(R.id.tv_vashyafemale)
    TextView tv_vashyafemale;


    @BindView(R.id.tv_yonimale)
    TextView tv_yonimale;
    @BindView(R.id.tv_yonifemale)
    TextView tv_yonifemale;


    @BindView(R.id.tv_ganmale)
    TextView tv_ganmale;
    @BindView(R.id.tv_ganfemale)
    TextView tv_ganfemale;


    @BindView(R.id.tv_nadimale)
    TextView tv_nadimale;
    @BindView(R.id.tv_nadifemale)
    TextView tv_nadifemale;


    @BindView(R.id.tv_lordmale)
    TextView tv_lordmale;
    @BindView(R.id.tv_lordfemale)
    TextView tv_lordfemale;


    @BindView(R.id.tv_charanmale)
    TextView tv_charanmale;
    @BindView(R.id.tv_charanfemale)
    TextView tv_charanfemale;


    @BindView(R.id.tv_yogmale)
    TextView tv_yogmale;
    @BindView(R.id.tv_yogfemale)
    TextView tv_yogfemale;


    @BindView(R.id.tv_karanmale)
    TextView tv_karanmale;
    @BindView(R.id.tv_karanfemale)
    TextView tv_karanfemale;


    @BindView(R.id.tv_tithimale)
    TextView tv_tithimale;
    @BindView(R.id.tv_tithifemale)
    TextView tv_tithifemale;


    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.female)
    TextView female;

    /**
     * Not annotated, so only the findViewById calls in onCreateView assign these two.
     */
    ImageView imgfemale;
    ImageView imgmale;

    /**
     * Set to "en" just before the request rather than read from any setting, so every request asks
     * in that language.
     */
    String languageid;
    /**
     * Created fresh in each onCreateView and disposed in onDestroyView, so one instance lives
     * exactly as long as one view.
     */
    private ApiCallMatchmakingAstroDetails mApiCallMatchmakingAstroDetails;
    ConnectionDetector cd;
    private FirebaseAnalytics mFirebaseAnalytics;

/**
 * Heading labels for the ten rows plus the section title; they get the semibold face while the
 * value fields get the regular one.
 */
@BindView(R.id.varna)
TextView varna;
    @BindView(R.id.yoni)
    TextView yoni;
    @BindView(R.id.vashya)
    TextView vashya;
    @BindView(R.id.gan)
    TextView gan;
    @BindView(R.id.nadi)
    TextView nadi;
    @BindView(R.id.lord)
    TextView lord;
    @BindView(R.id.charan)
    TextView charan;
    @BindView(R.id.yog)
    TextView yog;
    @BindView(R.id.karan)
    TextView karan;
    @BindView(R.id.tithi)
    TextView tithi;
    @BindView(R.id.tv_details)
    TextView tv_details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates without attaching to the container, then wires views, fonts, analytics and the
     * request in that order; the request comes last so every field it may fill is already
     * assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_matchmakingastrodetailsview, container, false);

        // Looked up here directly, so these fields are set whether or not a binder has also run.
        tv_malevarna=view.findViewById(R.id.tv_malevarna);
        tv_femalevarna=view.findViewById(R.id.tv_femalevarna);

        tv_vashyamale=view.findViewById(R.id.tv_vashyamale);
        tv_vashyafemale=view.findViewById(R.id.tv_vashyafemale);

        tv_yonimale=view.findViewById(R.id.tv_yonimale);
        tv_yonifemale=view.findViewById(R.id.tv_yonifemale);

        tv_ganmale=view.findViewById(R.id.tv_ganmale);
        tv_ganfemale=view.findViewById(R.id.tv_ganfemale);

        tv_nadimale=view.findViewById(R.id.tv_nadimale);
        tv_nadifemale=view.findViewById(R.id.tv_nadifemale);

        tv_lordmale=view.findViewById(R.id.tv_lordmale);
        tv_lordfemale=view.findViewById(R.id.tv_lordfemale);

        tv_charanmale=view.findViewById(R.id.tv_charanmale);
        tv_charanfemale=view.findViewById(R.id.tv_charanfemale);

        tv_yogmale=view.findViewById(R.id.tv_yogmale);
        tv_yogfemale=view.findViewById(R.id.tv_yogfemale);

        tv_karanmale=view.findViewById(R.id.tv_karanmale);
        tv_karanfemale=view.findViewById(R.id.tv_karanfemale);

        tv_tithimale=view.findViewById(R.id.tv_tithimale);
        tv_tithifemale=view.findViewById(R.id.tv_tithifemale);

        male=view.findViewById(R.id.male);
        female=view.findViewById(R.id.female);
        imgfemale=view.findViewById(R.id.imgfemale);
        imgmale=view.findViewById(R.id.imgmale);

        varna=view.findViewById(R.id.varna);
        yoni=view.findViewById(R.id.yoni);
        vashya=view.findViewById(R.id.vashya);
        gan=view.findViewById(R.id.gan);
        nadi=view.findViewById(R.id.nadi);
        lord=view.findViewById(R.id.lord);
        charan=view.findViewById(R.id.charan);
        yog=view.findViewById(R.id.yog);
        karan=view.findViewById(R.id.karan);
        tithi=view.findViewById(R.id.tithi);
        tv_details=view.findViewById(R.id.tv_details);



        // A null gender leaves the layout's default icon and label. Any other value that is not
        // "male" (case ignored) counts as female: "MALE" gives the boy drawable and "Male", while
        // "f" or "" gives the girl drawable and "Female".
        if (CommenUtil.SelectedGenderMale != null) {
            if (CommenUtil.SelectedGenderMale.equalsIgnoreCase("male")) {
                imgmale.setBackground(getActivity().getResources().getDrawable(R.drawable.boy_name));
                male.setText("Male");
            } else {
                imgmale.setBackground(getActivity().getResources().getDrawable(R.drawable.girl_name));
                male.setText("Female");
            }
        }

        // Same rule for the second slot, which is decided independently, so two "male" values show
        // two boy icons.
        if (CommenUtil.SelectedGenderFemale != null) {
            if (CommenUtil.SelectedGenderFemale.equalsIgnoreCase("male")) {
                imgfemale.setBackground(getActivity().getResources().getDrawable(R.drawable.boy_name));
                female.setText("Male");
            } else {
                imgfemale.setBackground(getActivity().getResources().getDrawable(R.drawable.girl_name));
                female.setText("Female");
            }
        }

        // Passes this fragment for both constructor arguments; it is created before the
        // getActivity check so onDestroyView can dispose it even when no request was sent.
        mApiCallMatchmakingAstroDetails = new ApiCallMatchmakingAstroDetails(this, this);

            // Everything below needs a host activity for assets, analytics and connectivity; when
            // detached, the fonts stay default and no request is made.
            if(getActivity()!=null)
        {
            // Both fonts are loaded from the app's assets on every view creation; the file names
            // must match the asset names exactly, or createFromAsset throws.
            Typeface semiboldtypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            Typeface regulartypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");

            // Headings in Open Sans SemiBold, values in Open Sans Regular
            male.setTypeface(semiboldtypeface);
            female.setTypeface(semiboldtypeface);


            varna.setTypeface(semiboldtypeface);
            tv_malevarna.setTypeface(regulartypeface);
            tv_femalevarna.setTypeface(regulartypeface);





            yoni.setTypeface(semiboldtypeface);
            tv_yonimale.setTypeface(regulartypeface);
            tv_yonifemale.setTypeface(regulartypeface);



            vashya.setTypeface(semiboldtypeface);
            tv_vashyamale.setTypeface(regulartypeface);
            tv_vashyafemale.setTypeface(regulartypeface);




            gan.setTypeface(semiboldtypeface);
            tv_ganmale.setTypeface(regulartypeface);
            tv_ganfemale.setTypeface(regulartypeface);




            nadi.setTypeface(semiboldtypeface);
            tv_nadimale.setTypeface(regulartypeface);
            tv_nadifemale.setTypeface(regulartypeface);



            lord.setTypeface(semiboldtypeface);
            tv_lordmale.setTypeface(regulartypeface);
            tv_lordfemale.setTypeface(regulartypeface);



            charan.setTypeface(semiboldtypeface);
            tv_charanmale.setTypeface(regulartypeface);
            tv_charanfemale.setTypeface(regulartypeface);



            yog.setTypeface(semiboldtypeface);
            tv_yogmale.setTypeface(regulartypeface);
            tv_yogfemale.setTypeface(regulartypeface);



            karan.setTypeface(semiboldtypeface);
            tv_karanmale.setTypeface(regulartypeface);
            tv_karanfemale.setTypeface(regulartypeface);



            tithi.setTypeface(semiboldtypeface);
            tv_tithimale.setTypeface(regulartypeface);
            tv_tithifemale.setTypeface(regulartypeface);


            tv_details.setTypeface(semiboldtypeface);


            // Logs one event named after this screen with an empty parameter bundle; a
            // NullPointerException during logging is reported to Crashlytics and printed instead
            // of stopping view creation.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("AstromatchmakingdetailsFragment", bundle);
            } catch (NullPointerException ne) {
                FirebaseCrashlytics.getInstance().recordException(ne);
                ne.printStackTrace();
            }


            languageid = "en";
            cd = new ConnectionDetector(getActivity());

            // When offline, only a toast appears and no request is queued, so the value fields
            // keep their layout text until the view is created again.
            if (cd.isConnectingToInternet()) {
                // Sends the first slot's day, month, year, hour, minute, latitude, longitude and
                // timezone, then the same eight values for the second slot, in that order.
                // Latitude and longitude are cast to float, so any extra precision stored in
                // CommenUtil is dropped.
                mApiCallMatchmakingAstroDetails.getMaleFemaleAstroDetails(languageid, CommenUtil.SelectedMaledayOfMonth, CommenUtil.SelectedMalemonthofyear, CommenUtil.SelectedMaleyear, CommenUtil.SelectedMalehour, CommenUtil.SelectedMaleminute, (float) CommenUtil.SelectedMalelat, (float) CommenUtil.SelectedMalelon, CommenUtil.SelectedMaletimezone,
                        CommenUtil.SelectedFemaledayOfMonth, CommenUtil.Selectedfemalemonthofyear, CommenUtil.Selectedfemaleyear, CommenUtil.Selectedfemalehour, CommenUtil.Selectedfemaleminute, (float) CommenUtil.Selectedfemalelat, (float) CommenUtil.Selectedfemalelon, CommenUtil.Selectedfemaletimezone);
            } else {
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }

        }

        // Returned even when no request was sent.
        return view;
    }

    /**
     * The request made in onCreateView is disposed with its view, so no callback writes to the old
     * views; the next onCreateView asks again.
     */
    @Override
    public void onDestroyView() {
        if (mApiCallMatchmakingAstroDetails != null) {
            mApiCallMatchmakingAstroDetails.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Left empty, as is hideDialog, so the helper's calls to show or hide a dialog have no visible
     * effect.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Fills both columns of every row from one response, reading the male-slot details for the
     * first field of a row and the female-slot details for the second. A null response leaves all
     * fields unchanged.
     */
    @Override
    public void onMaleAndFemaleAstroDetailsSuccess(BaseMatchmakingAstroDetailsResponseModel mBaseMatchmakingAstroDetailsResponseModel) {
        if (mBaseMatchmakingAstroDetailsResponseModel != null) {
            tv_malevarna.setText(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getVarna());
            tv_femalevarna.setText(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getVarna());

            tv_vashyamale.setText(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getVashya());
            tv_vashyafemale.setText(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getVashya());

            tv_yonimale.setText(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getYoni());
            tv_yonifemale.setText(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getYoni());

            tv_ganmale.setText(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getGan());
            tv_ganfemale.setText(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getGan());

            tv_nadimale.setText(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getNadi());
            tv_nadifemale.setText(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getNadi());

            // The lord row takes its value from getSignLord.
            tv_lordmale.setText(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getSignLord());
            tv_lordfemale.setText(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getSignLord());

            // Charan is converted with String.valueOf so it shows as text; if the getter returns
            // an int, passing it straight to setText(int) would be treated as a string resource
            // id.
            tv_charanmale.setText(String.valueOf(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getCharan()));
            tv_charanfemale.setText(String.valueOf(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getCharan()));

            tv_yogmale.setText(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getYog());
            tv_yogfemale.setText(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getYog());

            tv_karanmale.setText(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getKaran());
            tv_karanfemale.setText(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getKaran());

            tv_tithimale.setText(mBaseMatchmakingAstroDetailsResponseModel.getMaleAstroDetails().getTithi());
            tv_tithifemale.setText(mBaseMatchmakingAstroDetailsResponseModel.getFemaleAstroDetails().getTithi());

        }
    }

    /**
     * Shows the message as a long toast only while the fragment is attached; an error that arrives
     * after detachment is dropped without notice.
     */
    @Override
    public void onMaleAndFemaleAstroDetailsError(String message) {
        if(getActivity()!=null)
        {

            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }

    }
}
