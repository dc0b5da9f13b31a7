/*
 * Shows three gemstone recommendations: the life, benefic and lucky stone. Each comes with its
 * substitute, finger, weight, day, deity and metal, and a picture of the stone. onCreateView binds
 * the views, applies fonts and logs an analytics event. When online, it asks
 * ApiCallGemstonesRemedy for the remedy twice, using the selected date, time, lat, lot and
 * time-zone values held in static CommenUtil fields. The helper answers through this fragment's
 * callbacks. onGemstonesRemedySuccess fills the text from a MainDataGemstone, and
 * onGemstonesRemedyImageSuccess sets the pictures and the same text from a
 * BaseGemstonesRemedyResponseModel. Error messages are toasted, while image errors are ignored.
 */
package com.telvavia.phone.advice.calrolix.remedies;

import android.graphics.Typeface;
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy.MainDataGemstone;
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
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.ApiCallGemstonesRemedy;
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.GemstonesRemedyInterface;
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy.BaseGemstonesRemedyResponseModel;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

import java.util.ArrayList;

/**
 * One object serves as every listener passed to ApiCallGemstonesRemedy, so results come back into
 * the methods below. The view fields are assigned in onCreateView, which is also where the
 * requests start.
 */
public class GemstonesRemedyFragment extends Fragment implements MainViewInterface, GemstonesRemedyInterface,GemstoneRemedyImageInterface, remedies.RemedyImageInterface {

    /**
     * Creates the fragment with an empty argument Bundle. Nothing here reads arguments, since all
     * request input comes from CommenUtil's static fields.
     */
    public static GemstonesRemedyFragment newInstance() {
        GemstonesRemedyFragment fragment = new GemstonesRemedyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public GemstonesRemedyFragment() {
    }
    /**
     * Views that show the values returned for each stone: a name line (tv_lifestone,
     * tv_beneficstone, tv_luckystone) and one view per attribute. The attribute views get the body
     * font, while the name lines keep the layout's font.
     */
    TextView tv_lifestone,tv_lifestonesubstitute,tv_lifestonefinger,tv_lifestoneweight,tv_lifestoneday,tv_lifestonedeity,tv_lifestonemetal;
    TextView tv_beneficstone,tv_beneficstonesubstitute,tv_beneficstonefinger,tv_beneficstoneweight,tv_beneficstoneday,tv_beneficstonedeity,tv_beneficstonemetal;
    TextView tv_luckystone,tv_luckystonesubstitute,tv_luckystonefinger,tv_luckystoneweight,tv_luckystoneday,tv_luckystonedeity,tv_luckystonemetal;
    /**
     * Heading view that only receives the heading font; no code in this class sets its text.
     */
    TextView tvplanetary_name;
    /**
     * Stone pictures, changed only by onGemstonesRemedyImageSuccess and only when the stone name
     * is one of the known ones.
     */
    ImageView image_lifestone,image_benficstone,image_luckystone;

    /**
     * Label views shown beside the value views; each gets the heading font in onCreateView.
     */
    TextView lifestonesubstitute,lifestonefinger,lifestoneweight,lifestoneday,lifestonedeity,lifestonemetal;
    TextView beneficstonesubstitute,beneficstonefinger,beneficstoneweight,beneficstoneday,beneficstonedeity,beneficstonemetal;
    TextView luckystonemetal,luckystonedeity,luckystoneday,luckystoneweight,luckystonefinger;
    ArrayList<BaseGemstonesRemedyResponseModel> arrayList;
    ArrayList<BaseGemstonesRemedyResponseModel> arrayListsecondApi;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Network helper built in onCreateView with this fragment as every listener; it reports back
     * through the callback methods below.
     */
    private ApiCallGemstonesRemedy mApiCallGemstonesRemedy;
    /**
     * Created in onCreateView and used once, to decide whether the requests are sent or a
     * no-connection toast is shown.
     */
    ConnectionDetector cd;
    /**
     * Language code for the first request; it is set only in onCreateView.
     */
    String languageid;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout and looks up every view. Then, only while attached to an activity, it
     * applies fonts, logs the screen and starts the requests. The root is inflated without
     * attaching it to container, because the fragment manager adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_gemstonesremedy_view, container, false);
        tv_lifestone = rootview.findViewById(R.id.tv_lifestone);
        image_lifestone = rootview.findViewById(R.id.image_lifestone);
        tv_lifestonesubstitute = rootview.findViewById(R.id.tv_lifestonesubstitute);
        tv_lifestonefinger = rootview.findViewById(R.id.tv_lifestonefinger);
        tv_lifestoneweight = rootview.findViewById(R.id.tv_lifestoneweight);
        tv_lifestoneday = rootview.findViewById(R.id.tv_lifestoneday);
        tv_lifestonedeity = rootview.findViewById(R.id.tv_lifestonedeity);
        tv_lifestonemetal = rootview.findViewById(R.id.tv_lifestonemetal);
        tv_beneficstone = rootview.findViewById(R.id.tv_beneficstone);
        tv_beneficstonesubstitute = rootview.findViewById(R.id.tv_beneficstonesubstitute);
        tv_beneficstonefinger = rootview.findViewById(R.id.tv_beneficstonefinger);
        tv_beneficstoneweight = rootview.findViewById(R.id.tv_beneficstoneweight);
        tv_beneficstoneday = rootview.findViewById(R.id.tv_beneficstoneday);
        tv_beneficstonedeity = rootview.findViewById(R.id.tv_beneficstonedeity);
        tv_beneficstonemetal = rootview.findViewById(R.id.tv_beneficstonemetal);
        image_benficstone = rootview.findViewById(R.id.image_benficstone);
        tv_luckystone = rootview.findViewById(R.id.tv_luckystone);
        tv_luckystonesubstitute = rootview.findViewById(R.id.tv_luckystonesubstitute);
        tv_luckystonefinger = rootview.findViewById(R.id.tv_luckystonefinger);
        tv_luckystoneweight = rootview.findViewById(R.id.tv_luckystoneweight);
        tv_luckystoneday = rootview.findViewById(R.id.tv_luckystoneday);
        tv_luckystonedeity = rootview.findViewById(R.id.tv_luckystonedeity);
        tv_luckystonemetal = rootview.findViewById(R.id.tv_luckystonemetal);
        image_luckystone = rootview.findViewById(R.id.image_luckystone);

        tvplanetary_name = rootview.findViewById(R.id.tvplanetary_name);
        lifestonesubstitute = rootview.findViewById(R.id.lifestonesubstitute);
        lifestonefinger = rootview.findViewById(R.id.lifestonefinger);
        lifestoneweight = rootview.findViewById(R.id.lifestoneweight);
        lifestoneday = rootview.findViewById(R.id.lifestoneday);
        lifestonedeity = rootview.findViewById(R.id.lifestonedeity);
        lifestonemetal = rootview.findViewById(R.id.lifestonemetal);

        beneficstonesubstitute = rootview.findViewById(R.id.beneficstonesubstitute);
        beneficstonefinger = rootview.findViewById(R.id.beneficstonefinger);
        beneficstoneweight = rootview.findViewById(R.id.beneficstoneweight);
        beneficstoneday = rootview.findViewById(R.id.beneficstoneday);
        beneficstonedeity = rootview.findViewById(R.id.beneficstonedeity);
        beneficstonemetal = rootview.findViewById(R.id.beneficstonemetal);

        luckystonemetal = rootview.findViewById(R.id.luckystonemetal);
        luckystonedeity = rootview.findViewById(R.id.luckystonedeity);
        luckystoneday = rootview.findViewById(R.id.luckystoneday);
        luckystoneweight = rootview.findViewById(R.id.luckystoneweight);
        luckystonefinger = rootview.findViewById(R.id.luckystonefinger);



        // Created before the activity check, so the field is set whenever this method returns,
        // though it is only used inside the attached branch.
        mApiCallGemstonesRemedy = new ApiCallGemstonesRemedy(this, this, this, getActivity());

        // Everything up to the end of this block needs a Context: font assets, analytics, the
        // connectivity check and the requests. If the fragment is not attached, the views stay
        // unstyled and nothing is requested.
        if (getActivity()!=null) {
            // Both typefaces are loaded from the app's assets each time the view is created: the
            // semibold one for labels and the regular one for values.
            Typeface customFonthead = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            Typeface customFontbody = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");

        // Fonts are applied in label/value pairs, heading font for the label and body font for its
        // value; the stone name lines are left as the layout defines them.
        tvplanetary_name.setTypeface(customFonthead);
        lifestonesubstitute.setTypeface(customFonthead);
        tv_lifestonesubstitute.setTypeface(customFontbody);
        lifestonefinger.setTypeface(customFonthead);
        tv_lifestonefinger.setTypeface(customFontbody);
        lifestoneweight.setTypeface(customFonthead);
        tv_lifestoneweight.setTypeface(customFontbody);
        lifestoneday.setTypeface(customFonthead);
        tv_lifestoneday.setTypeface(customFontbody);
        lifestonedeity.setTypeface(customFonthead);
        tv_lifestonedeity.setTypeface(customFontbody);
        lifestonemetal.setTypeface(customFonthead);
        tv_lifestonemetal.setTypeface(customFontbody);

        beneficstonesubstitute.setTypeface(customFonthead);
        tv_beneficstonesubstitute.setTypeface(customFontbody);
        beneficstonefinger.setTypeface(customFonthead);
        tv_beneficstonefinger.setTypeface(customFontbody);
        beneficstoneweight.setTypeface(customFonthead);
        tv_beneficstoneweight.setTypeface(customFontbody);
        beneficstoneday.setTypeface(customFonthead);
        tv_beneficstoneday.setTypeface(customFontbody);
        beneficstonedeity.setTypeface(customFonthead);
        tv_beneficstonedeity.setTypeface(customFontbody);
        beneficstonemetal.setTypeface(customFonthead);
        tv_beneficstonemetal.setTypeface(customFontbody);

        luckystonemetal.setTypeface(customFonthead);
        tv_luckystonemetal.setTypeface(customFontbody);
        luckystonedeity.setTypeface(customFonthead);
        tv_luckystonedeity.setTypeface(customFontbody);
        luckystoneday.setTypeface(customFonthead);
        tv_luckystoneday.setTypeface(customFontbody);
        luckystoneweight.setTypeface(customFonthead);
        tv_luckystoneweight.setTypeface(customFontbody);
        luckystonefinger.setTypeface(customFonthead);
        tv_luckystonefinger.setTypeface(customFontbody);

            // Logs an event named after this screen with an empty parameter bundle. A
            // NullPointerException from logging is reported to Crashlytics and printed instead of
            // stopping view creation.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("GemstonesRemedyFragment", bundle);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            // The language is fixed to "en" here, and nothing in this class changes languageid
            // afterwards.
            languageid = "en";
            cd = new ConnectionDetector(getActivity());

            // When offline, no request is sent and the views keep their layout content; only a
            // long toast is shown.
            if (cd.isConnectingToInternet()) {
                if (getActivity()!=null) {
                    // Sends the selected day, month, year, hour and minute, the lat and lot values
                    // cast to float, and the time-zone value. These CommenUtil statics must be set
                    // before this fragment's view is created.
                    mApiCallGemstonesRemedy.getGemstonesremedy(languageid, CommenUtil.SelecteddayOfMonth,
                            CommenUtil.SelectedmonthOfYear, CommenUtil.Selectedyear, CommenUtil.SelectedHoure,
                            CommenUtil.SelectedMinut, (float) CommenUtil.Selectedlat, (float) CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot);
                    // A second request with the same values differs only in the language string
                    // "EN". Which callback each request ends in is decided inside
                    // ApiCallGemstonesRemedy. Both success methods write the same text views, so
                    // whichever response arrives later decides what is shown.
                    mApiCallGemstonesRemedy.getGemstonesremedy("EN", CommenUtil.SelecteddayOfMonth,
                            CommenUtil.SelectedmonthOfYear, CommenUtil.Selectedyear, CommenUtil.SelectedHoure,
                            CommenUtil.SelectedMinut, (float) CommenUtil.Selectedlat, (float) CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot);
                }
            } else {
                // Uses the nointernetconnection string resource; this class schedules no retry.
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }
        }
        arrayList = new ArrayList<>();
        return rootview;
    }

    /**
     * Left empty, so calls from the API helper to show or hide progress have no visible effect.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Fills all 21 value views from the three stone entries of the payload and leaves the pictures
     * untouched. A null response or null data changes nothing. When data is present, getLIFE,
     * getBENEFIC and getLUCKY are expected to be non-null.
     */
    @Override
    public void onGemstonesRemedySuccess(MainDataGemstone response) {
        BaseGemstonesRemedyResponseModel baseGetList = response == null ? null : response.getData();
        if (baseGetList!=null) {
            // Each name line is a fixed English prefix plus the stone name; a name of "Ruby" shows
            // "Life Stone:- Ruby". The other values are shown exactly as returned.
            tv_lifestone.setText("Life Stone:- " + baseGetList.getLIFE().getName());
            tv_lifestonesubstitute.setText(baseGetList.getLIFE().getSemiGem());
            tv_lifestonefinger.setText(baseGetList.getLIFE().getWearFinger());
            tv_lifestoneweight.setText(baseGetList.getLIFE().getWeightCaret());
            tv_lifestoneday.setText(baseGetList.getLIFE().getWearDay());
            tv_lifestonedeity.setText(baseGetList.getLIFE().getGemDeity());
            tv_lifestonemetal.setText(baseGetList.getLIFE().getWearMetal());
            tv_beneficstone.setText("Benefic Stone:- " + baseGetList.getBENEFIC().getName());
            tv_beneficstonesubstitute.setText(baseGetList.getBENEFIC().getSemiGem());
            tv_beneficstonefinger.setText(baseGetList.getBENEFIC().getWearFinger());
            tv_beneficstoneweight.setText(baseGetList.getBENEFIC().getWeightCaret());
            tv_beneficstoneday.setText(baseGetList.getBENEFIC().getWearDay());
            tv_beneficstonedeity.setText(baseGetList.getBENEFIC().getGemDeity());
            tv_beneficstonemetal.setText(baseGetList.getBENEFIC().getWearMetal());
            tv_luckystone.setText("Lucky Stone:- " + baseGetList.getLUCKY().getName());
            tv_luckystonesubstitute.setText(baseGetList.getLUCKY().getSemiGem());
            tv_luckystonefinger.setText(baseGetList.getLUCKY().getWearFinger());
            tv_luckystoneweight.setText(baseGetList.getLUCKY().getWeightCaret());
            tv_luckystoneday.setText(baseGetList.getLUCKY().getWearDay());
            tv_luckystonedeity.setText(baseGetList.getLUCKY().getGemDeity());
            tv_luckystonemetal.setText(baseGetList.getLUCKY().getWearMetal());
        }
    }

    /**
     * Shows the helper's message as a long toast, only while attached, since Toast needs a
     * Context; the views keep whatever they showed before.
     */
    @Override
    public void onGemstonesRemedyError(String throwable) {
        if (getActivity()!=null) {
            Toast.makeText(getActivity(), throwable , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Picks a drawable for each of the three stones by name, then fills the same 21 value views as
     * onGemstonesRemedySuccess, so either callback alone is enough to show the text. Once the
     * fragment is detached, this does nothing.
     */
    @Override
    public void onGemstonesRemedyImageSuccess(BaseGemstonesRemedyResponseModel baseGetList) {
        if (getActivity()!=null) {
            // Names are compared ignoring case against nine known stones, so "Yellow Sapphire"
            // selects yellow_sapphire. Any other name leaves the picture as it already was.
            if (baseGetList.getLIFE().getName().equalsIgnoreCase("red coral")) {
                image_lifestone.setImageResource(R.drawable.red_coral);
            } else if (baseGetList.getLIFE().getName().equalsIgnoreCase("blue sapphire")) {
                image_lifestone.setImageResource(R.drawable.blue_sapphire);
            } else if (baseGetList.getLIFE().getName().equalsIgnoreCase("diamond")) {
                image_lifestone.setImageResource(R.drawable.diamond);
            } else if (baseGetList.getLIFE().getName().equalsIgnoreCase("emerald")) {
                image_lifestone.setImageResource(R.drawable.emerald);
            } else if (baseGetList.getLIFE().getName().equalsIgnoreCase("gomed")) {
                image_lifestone.setImageResource(R.drawable.gomed);
            } else if (baseGetList.getLIFE().getName().equalsIgnoreCase("opal")) {
                image_lifestone.setImageResource(R.drawable.opal);
            } else if (baseGetList.getLIFE().getName().equalsIgnoreCase("pearl")) {
                image_lifestone.setImageResource(R.drawable.pearl);
            } else if (baseGetList.getLIFE().getName().equalsIgnoreCase("ruby")) {
                image_lifestone.setImageResource(R.drawable.ruby);
            } else if (baseGetList.getLIFE().getName().equalsIgnoreCase("yellow sapphire")) {
                image_lifestone.setImageResource(R.drawable.yellow_sapphire);
            }

            // Same nine-way lookup, applied to the benefic stone's picture.
            if (baseGetList.getBENEFIC().getName().equalsIgnoreCase("red coral")) {
                image_benficstone.setImageResource(R.drawable.red_coral);
            } else if (baseGetList.getBENEFIC().getName().equalsIgnoreCase("blue sapphire")) {
                image_benficstone.setImageResource(R.drawable.blue_sapphire);
            } else if (baseGetList.getBENEFIC().getName().equalsIgnoreCase("diamond")) {
                image_benficstone.setImageResource(R.drawable.diamond);
            } else if (baseGetList.getBENEFIC().getName().equalsIgnoreCase("emerald")) {
                image_benficstone.setImageResource(R.drawable.emerald);
            } else if (baseGetList.getBENEFIC().getName().equalsIgnoreCase("gomed")) {
                image_benficstone.setImageResource(R.drawable.gomed);
            } else if (baseGetList.getBENEFIC().getName().equalsIgnoreCase("opal")) {
                image_benficstone.setImageResource(R.drawable.opal);
            } else if (baseGetList.getBENEFIC().getName().equalsIgnoreCase("pearl")) {
                image_benficstone.setImageResource(R.drawable.pearl);
            } else if (baseGetList.getBENEFIC().getName().equalsIgnoreCase("ruby")) {
                image_benficstone.setImageResource(R.drawable.ruby);
            } else if (baseGetList.getBENEFIC().getName().equalsIgnoreCase("yellow sapphire")) {
                image_benficstone.setImageResource(R.drawable.yellow_sapphire);
            }

            // Same nine-way lookup, applied to the lucky stone's picture.
            if (baseGetList.getLUCKY().getName().equalsIgnoreCase("red coral")) {
                image_luckystone.setImageResource(R.drawable.red_coral);
            } else if (baseGetList.getLUCKY().getName().equalsIgnoreCase("blue sapphire")) {
                image_luckystone.setImageResource(R.drawable.blue_sapphire);
            } else if (baseGetList.getLUCKY().getName().equalsIgnoreCase("diamond")) {
                image_luckystone.setImageResource(R.drawable.diamond);
            } else if (baseGetList.getLUCKY().getName().equalsIgnoreCase("emerald")) {
                image_luckystone.setImageResource(R.drawable.emerald);
            } else if (baseGetList.getLUCKY().getName().equalsIgnoreCase("gomed")) {
                image_luckystone.setImageResource(R.drawable.gomed);
            } else if (baseGetList.getLUCKY().getName().equalsIgnoreCase("opal")) {
                image_luckystone.setImageResource(R.drawable.opal);
            } else if (baseGetList.getLUCKY().getName().equalsIgnoreCase("pearl")) {
                image_luckystone.setImageResource(R.drawable.pearl);
            } else if (baseGetList.getLUCKY().getName().equalsIgnoreCase("ruby")) {
                image_luckystone.setImageResource(R.drawable.ruby);
            } else if (baseGetList.getLUCKY().getName().equalsIgnoreCase("yellow sapphire")) {
                image_luckystone.setImageResource(R.drawable.yellow_sapphire);
            }


            // Text is set after the pictures, with the same prefixes and getters as in
            // onGemstonesRemedySuccess; keep both methods in step when the layout or payload
            // changes.
            tv_lifestone.setText("Life Stone:- " + baseGetList.getLIFE().getName());
            tv_lifestonesubstitute.setText(baseGetList.getLIFE().getSemiGem());
            tv_lifestonefinger.setText(baseGetList.getLIFE().getWearFinger());
            tv_lifestoneweight.setText(baseGetList.getLIFE().getWeightCaret());
            tv_lifestoneday.setText(baseGetList.getLIFE().getWearDay());
            tv_lifestonedeity.setText(baseGetList.getLIFE().getGemDeity());
            tv_lifestonemetal.setText(baseGetList.getLIFE().getWearMetal());
            tv_beneficstone.setText("Benefic Stone:- " + baseGetList.getBENEFIC().getName());
            tv_beneficstonesubstitute.setText(baseGetList.getBENEFIC().getSemiGem());
            tv_beneficstonefinger.setText(baseGetList.getBENEFIC().getWearFinger());
            tv_beneficstoneweight.setText(baseGetList.getBENEFIC().getWeightCaret());
            tv_beneficstoneday.setText(baseGetList.getBENEFIC().getWearDay());
            tv_beneficstonedeity.setText(baseGetList.getBENEFIC().getGemDeity());
            tv_beneficstonemetal.setText(baseGetList.getBENEFIC().getWearMetal());
            tv_luckystone.setText("Lucky Stone:- " + baseGetList.getLUCKY().getName());
            tv_luckystonesubstitute.setText(baseGetList.getLUCKY().getSemiGem());
            tv_luckystonefinger.setText(baseGetList.getLUCKY().getWearFinger());
            tv_luckystoneweight.setText(baseGetList.getLUCKY().getWeightCaret());
            tv_luckystoneday.setText(baseGetList.getLUCKY().getWearDay());
            tv_luckystonedeity.setText(baseGetList.getLUCKY().getGemDeity());
            tv_luckystonemetal.setText(baseGetList.getLUCKY().getWearMetal());
        }
    }

    /**
     * Image errors are ignored: no toast is shown, and the pictures keep their current content.
     */
    @Override
    public void onGemstonesRemedyImageError(String throwable) {
    }
}
