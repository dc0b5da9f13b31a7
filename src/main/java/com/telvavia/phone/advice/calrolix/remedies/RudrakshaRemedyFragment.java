/*
 * Shows a rudraksha recommendation for the birth details held in static CommenUtil fields. When
 * its view is created, the fragment logs an analytics event. If the device reports a connection,
 * it then asks ApiCallRudrakshaRemedy for the remedy, handing itself in as both MainViewInterface
 * and RudrakshaRemedyInterface. The answer arrives in onRudrakshaRemedySuccess, which fills the
 * text views and loads the image with Picasso, or in onRudrakshaRemedyError, which shows the
 * message as a toast. The view fields are only set in onCreateView, so they must be in place
 * before either callback writes to them.
 */
package com.telvavia.phone.advice.calrolix.remedies;

import android.graphics.Typeface;
import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.beandatarudraksharemedy.MainDataRuderaksh;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.ApiCallRudrakshaRemedy;
import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.RudrakshaRemedyInterface;
import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.beandatarudraksharemedy.BaseRudrakshaRemedy;
import com.telvavia.phone.advice.supportlayout.RoundedTransformation;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class RudrakshaRemedyFragment extends Fragment implements MainViewInterface, RudrakshaRemedyInterface {

    TextView tvrudrakshasuggestion_details,tv_rudraksharemedysuggestion,tv_rudrakshremedydetails,tv_recommend;
    ConnectionDetector cd;
    ImageView img_rudraksha;

    //Firebase Analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    private ApiCallRudrakshaRemedy mApiCallRudrakshaRemedy;
    String languageid;

    public RudrakshaRemedyFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with an empty arguments bundle; nothing here reads arguments, because
     * every input comes from CommenUtil.
     */
    public  static  RudrakshaRemedyFragment newInstance()
    {
        RudrakshaRemedyFragment fragment =  new RudrakshaRemedyFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_rudrakshafragment_view, container, false);
        tvrudrakshasuggestion_details =  view.findViewById(R.id.tvrudrakshasuggestion_details);
        img_rudraksha=view.findViewById(R.id.img_rudraksha);
        tv_rudraksharemedysuggestion=view.findViewById(R.id.tv_rudraksharemedysuggestion);
        tv_rudrakshremedydetails=view.findViewById(R.id.tv_rudrakshremedydetails);
        tv_recommend=view.findViewById(R.id.tv_recommend);
        mApiCallRudrakshaRemedy = new ApiCallRudrakshaRemedy(this, this, getActivity());

        // Analytics, the connection check and the request all need a Context, so they only happen
        // while the fragment is attached.
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // A NullPointerException from logging is printed and reported to Crashlytics rather
            // than ending view creation; the event is named after this screen and carries an empty
            // bundle.
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("RudrakshaRemedyFragment", bundle);
            } catch (NullPointerException e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(e);
                e.printStackTrace();
            }
            // The language is fixed to English, and this is the only place the field is written.
            languageid = "en";
            cd = new ConnectionDetector(getActivity());
            // Offline, no request is made, a long toast is shown, and the views keep what the
            // layout defines.
            if (cd.isConnectingToInternet()) {
                if (getActivity() != null) {
                    // The birth details are read from CommenUtil at this moment, with latitude and
                    // longitude narrowed to float and the time zone passed as it is.
                    mApiCallRudrakshaRemedy
                            .getRudraksharemedy(languageid, CommenUtil.SelecteddayOfMonth, CommenUtil.SelectedmonthOfYear,
                                    CommenUtil.Selectedyear, CommenUtil.SelectedHoure, CommenUtil.SelectedMinut,
                                    (float)CommenUtil.Selectedlat, (float)CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot);
                }
            } else {
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }
        }
        if (getActivity() != null) {
            // The regular Open Sans font is loaded from the app assets on every view creation;
            // createFromAsset throws if that asset is absent.
            Typeface typeFaceGlobalOpenSansItalicRegular = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            tvrudrakshasuggestion_details.setTypeface(typeFaceGlobalOpenSansItalicRegular);
            tv_rudrakshremedydetails.setTypeface(typeFaceGlobalOpenSansItalicRegular);
        }
        return view;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onRudrakshaRemedySuccess(MainDataRuderaksh response) {
        // A null response, or one without data, leaves every view unchanged.
        BaseRudrakshaRemedy baseRudrakshaRemedy = response == null ? null : response.getData();
        if (baseRudrakshaRemedy != null) {
            tvrudrakshasuggestion_details.setText(baseRudrakshaRemedy.getRecommend());
            tv_rudraksharemedysuggestion.setText(baseRudrakshaRemedy.getName());
            tv_recommend.setText(baseRudrakshaRemedy.getRecommend());
            // Flag 0 is FROM_HTML_MODE_LEGACY, so on API 24 and above this renders like the
            // one-argument call below, which is deprecated from that level on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_rudrakshremedydetails.setText(Html.fromHtml(baseRudrakshaRemedy.getDetail(), 0));
            } else {
                tv_rudrakshremedydetails.setText(Html.fromHtml(baseRudrakshaRemedy.getDetail()));
            }
            // The image path from the response is appended to a fixed base address; with no path,
            // no load starts and the layout's own image stays.
            if (baseRudrakshaRemedy.getImgUrl() != null) {
                try {
                    // The placeholder shows while loading, and the same drawable shows on failure.
                    // The memory policies skip both reading and writing Picasso's memory cache,
                    // and the network policy skips its disk cache, so every load downloads the
                    // image again. Any exception thrown while building the request is printed and
                    // the image is left as it was.
                    Picasso.get().load("https://vedicrishi.in/" + baseRudrakshaRemedy.getImgUrl()).placeholder(R.drawable.bloglistdefault)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .transform(new RoundedTransformation(25,2))
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .error(R.drawable.bloglistdefault).into(img_rudraksha, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRudrakshaRemedyError(String message) {
        // An error that arrives after the fragment is detached is dropped, because the toast needs
        // a Context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
