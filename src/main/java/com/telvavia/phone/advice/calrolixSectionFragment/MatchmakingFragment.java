/*
 * Runs a two-list matchmaking screen: Profile1 profiles fill the first horizontal list and
 * Profile2 profiles fill the second, and a submit button opens MatchmakingUserProfileDetails once
 * one profile from each list is selected. onCreateView clears the CommenUtil selections and
 * attaches offline adapters over calrolixListOfflineDataProfile1 and
 * calrolixListOfflineDataProfile2. When a login id is stored and the connection check passes, it
 * also requests the server summary, whose success callback fills the two logged-in lists and
 * passes them to setData. Adding and editing happen in CalrolixAddProfileActivity under request
 * code 1, and its result is read in onActivityResult from static CommenUtil fields rather than
 * from the returned Intent. Changes made here are reported to the host activity through the two
 * nested interfaces that onAttach casts it to, and the host pushes changes back through
 * displayReceivedData and displayOfflineReceivedData.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.deletekundli.ApiCallDeleteCalrolixProfile;
import com.telvavia.phone.advice.apicall.deletekundli.DeletekundliInterface;
import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse;
import com.telvavia.phone.advice.interfaces.OnClickInterface;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.UserCalrolixSummaryInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofileapicall.ApiCallGetUserCalrolixSummary;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.MainDataUserCalrolix;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.matchmaking.MatchmakingUserProfileDetails;
import com.telvavia.phone.advice.matchmaking.adapters.Matchmaking.MatchmakingFeMaleWithoutloginAdapter;
import com.telvavia.phone.advice.matchmaking.adapters.Matchmaking.MatchmakingFemaleListAdapter;
import com.telvavia.phone.advice.matchmaking.adapters.Matchmaking.MatchmakingMaleListAdapter;
import com.telvavia.phone.advice.matchmaking.adapters.Matchmaking.MatchmakingMaleWithoutloginAdapter;
import com.telvavia.phone.advice.matchmaking.interfaces.OnClickFemaleMatchmakingInterface;
import com.telvavia.phone.advice.matchmaking.interfaces.OnFemaleSelection;
import com.telvavia.phone.advice.matchmaking.interfaces.OnFemaleWithoutLoginClick;
import com.telvavia.phone.advice.matchmaking.interfaces.OnMaleSelction;
import com.telvavia.phone.advice.matchmaking.interfaces.OnMaleSelectionWithoutLogin;
import com.telvavia.phone.advice.matchmaking.interfaces.onButtoneditFemaleWithoutLoginClick;
import com.telvavia.phone.advice.matchmaking.interfaces.onButtoneditmaleclick;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

import java.util.ArrayList;

/**
 * Shows two horizontal calrolix lists, Profile1 and Profile2, and opens the matchmaking details
 * screen for one selected profile from each list. Logged-in users get server-backed lists, and
 * other users get offline lists. Selections and edit hand-offs live in static CommenUtil fields.
 */
public class MatchmakingFragment extends Fragment implements View.OnClickListener, MainViewInterface,UserCalrolixSummaryInterface, OnClickInterface, OnClickFemaleMatchmakingInterface, OnMaleSelction, OnFemaleSelection,onButtoneditmaleclick, OnMaleSelectionWithoutLogin, onButtoneditFemaleWithoutLoginClick,OnFemaleWithoutLoginClick, DeletekundliInterface {
    /**
     * Server summary request, built in onCreateView with this fragment passed for both listener
     * arguments. The fragment implements MainViewInterface and UserCalrolixSummaryInterface, and
     * the summary callbacks onUserCalrolixSummarySuccess and onUserCalrolixSummaryError are
     * defined below.
     */
    private ApiCallGetUserCalrolixSummary mApiCallGetUserCalrolixSummary;
    /**
     * Login id read from Preferences in onCreateView. A null value skips the server load entirely.
     * It is passed through Integer.parseInt on every request, so it must hold a decimal integer
     * string, for example "42".
     */
    String appuserid;
    ConnectionDetector cd;
    /**
     * Each side has a pair of panels: the NoList panel holds the add button shown when that list
     * is empty, and the WithList panel holds the RecyclerView. Every place that changes them sets
     * one member of a pair VISIBLE and the other GONE.
     */
    RelativeLayout relMaleNoList, relFemaleNoList, relWithFemaleList, relWithMaleList;
    /**
     * tv_maletext and tv_femaletext show the first letter of the selected profile's first name.
     * The background of tvMatchMackingSubmit switches between the textfill drawable after a
     * second-list selection and textfillwithoutcolor when a selection is removed or no profiles
     * exist.
     */
    TextView tvAddProfile, tvAddMaleDetailNoList, tvAddFeMaleDetailNoList, tvAddMaleDetail, tvAddFeMaleDetail, tvMatchMackingSubmit, tvSelecteMaleNoList, tvSelecteFeMaleNoList, tv_maletext, tv_femaletext;
    /**
     * lnr_matchmaking is the main content. It is hidden when the login load finds no connection
     * and shown again by onUserCalrolixSummarySuccess.
     */
    LinearLayout linvAddProfile, lnr_matchmaking;
    RecyclerView reclvMail, reclvFeMail;
    /**
     * Logged-in lists, filled from the server summary, from add or edit results, and from
     * displayReceivedData. They are passed by reference to the logged-in adapters in setData, so
     * later changes only need a notify. Entries are matched by getUserProfileId.
     */
    ArrayList<UserCalrolixData> dUserCalrolixSummaaryList, dUserCalrolixFemaleSummaaryList;
    TextView textand;
    /**
     * Null until setData first meets a non-empty list. deletekundli and displayReceivedData call
     * notifyDataSetChanged or reSelectedPosition on these fields directly.
     */
    private MatchmakingMaleListAdapter adapter;
    private MatchmakingFemaleListAdapter femaleListAdapter;
    /**
     * Holds the most recent edit and delete popup. Each initiate popup method replaces it, and
     * onDeleteKundlidata dismisses whichever popup is current when the server delete succeeds.
     */
    PopupWindow mDropdown;
    /**
     * The two calrolixListOfflineData lists back the offline adapters. Their entries are matched
     * by getMainlistpos, not by profile id, because offline profiles come from request bodies that
     * carry no server id in this code.
     */
    ArrayList<UserUpdateRequestBody> dUserCalrolixSummaaryListwithoutlogin, dUserCalrolixSummaaryListFemwithoutlogin, calrolixListOfflineDataProfile1, calrolixListOfflineDataProfile2;
    /**
     * Scratch value for the loop in onUserCalrolixSummarySuccess. It holds the current profile's
     * type while that profile is sorted into a list.
     */
    String profiletype;
    /**
     * Recreated each time an edit and delete popup opens. Only the logged-in delete buttons call
     * deleteCalrolix on it, while the offline delete buttons remove entries locally.
     */
    private ApiCallDeleteCalrolixProfile mApiCallDeleteCalrolixProfile;
    /**
     * Offline adapters over calrolixListOfflineDataProfile1 and calrolixListOfflineDataProfile2,
     * attached in onCreateView. On each side that gets server profiles, setData swaps in the
     * logged-in adapter instead.
     */
    private MatchmakingMaleWithoutloginAdapter adaptermaleone;
    private MatchmakingFeMaleWithoutloginAdapter adapterfemaleone;
    /**
     * mNoInternetLinear is the retry panel. It and refresh_content repeat the summary request when
     * tapped.
     */
    RelativeLayout mNoInternetLinear;
    ImageView refresh_content;
    /**
     * Both fields hold the host activity, cast in onAttach. They are the only channel through
     * which changes made here reach the rest of the screen.
     */
    UpdateCalrolixMatchList updateCalrolixMatchList;
    UpdateOfflineCalrolixList updateOfflineCalrolixList;
    /**
     * Set only when an activity is attached during onCreateView. Every logEvent call sits in a try
     * that catches NullPointerException, so a null instance is recorded to Crashlytics and the
     * click still proceeds.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The framework recreates fragments through this no-argument constructor after configuration
     * changes or process death. Any state therefore has to come from arguments or from the fields
     * rebuilt in onCreateView, not from constructor parameters.
     */
    public MatchmakingFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments Bundle. No profile data is passed in, because everything this
     * screen needs is loaded in onCreateView.
     */
    public static MatchmakingFragment newInstance() {
        MatchmakingFragment fragment = new MatchmakingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates the layout, clears the selection statics, binds views, attaches the offline
     * adapters, starts the server load for logged-in users, and wires every click listener. The
     * lists and adapters are created before the request is sent, because the success callback
     * writes into those lists and calls setData on them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false, so the container adds the returned view itself and inflating does
        // not attach it twice.
        View view = inflater.inflate(R.layout.activity_matchmaking, container, false);


        // Clearing the four selection statics means submit shows the toast until a fresh pair is
        // picked. Otherwise a pair left over from an earlier visit could open details for profiles
        // that are no longer highlighted.
        CommenUtil.maleUserKundali = null;
        CommenUtil.feMaleUserKundali = null;
        CommenUtil.usermalereuqestkundali=null;
        CommenUtil.userfemalereuqestkundali=null;

        // Analytics is created only with an activity attached. The page-view event is logged once
        // per view creation, not once per fragment.
        if(getActivity()!=null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("TTA_MatchMaking_Page", bundle);
            } catch (NullPointerException e) {
                // Only NullPointerException is caught here. It is recorded to Crashlytics and the
                // rest of the view setup carries on.
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();

            }
        }



        relWithMaleList = (RelativeLayout) view.findViewById(R.id.relWithMaleList);
        tv_maletext = (TextView) view.findViewById(R.id.tv_maletext);
        tv_femaletext = (TextView) view.findViewById(R.id.tv_femaletext);
        lnr_matchmaking = (LinearLayout)view.findViewById(R.id.lnr_matchmaking);
        mNoInternetLinear = view.findViewById(R.id.no_internet_linear);
        refresh_content = view.findViewById(R.id.refresh_content_imageview);
        reclvMail = (RecyclerView) view.findViewById(R.id.reclvMail);
        relMaleNoList = (RelativeLayout) view.findViewById(R.id.relMaleNoList);
        textand = (TextView) view.findViewById(R.id.textand);
        // onActivityResult reads this field as the profile that the add screen produced on the
        // offline path. Clearing it keeps a leftover object from being re-added as a new result.
        CommenUtil.userreuqestkundali = null;
        relFemaleNoList = (RelativeLayout) view.findViewById(R.id.relFemaleNoList);
        relWithFemaleList = (RelativeLayout) view.findViewById(R.id.relWithFemaleList);
        reclvFeMail = (RecyclerView) view.findViewById(R.id.reclvFeMail);
        tvAddMaleDetailNoList = (TextView) view.findViewById(R.id.tvAddMaleDetailNoList);
        tvAddFeMaleDetailNoList = (TextView) view.findViewById(R.id.tvAddFeMaleDetailNoList);
        tvAddMaleDetail = (TextView) view.findViewById(R.id.tvAddMaleDetail);
        tvAddFeMaleDetail = (TextView) view.findViewById(R.id.tvAddFeMaleDetail);
        tvMatchMackingSubmit = (TextView) view.findViewById(R.id.tvMatchMackingSubmit);
        tvSelecteMaleNoList = (TextView) view.findViewById(R.id.tvSelecteMaleNoList);
        tvSelecteFeMaleNoList = (TextView) view.findViewById(R.id.tvSelecteFeMaleNoList);
        // Both faces load from the app assets by file name. The semibold face is applied to the
        // two initial-letter views and the two select labels below.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
        Typeface fontregular = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
        tv_maletext.setTypeface(font);
        tv_femaletext.setTypeface(font);
        tvSelecteMaleNoList.setTypeface(font);
        tvSelecteFeMaleNoList.setTypeface(font);
        // Html.fromHtml renders the text as HTML, and the result is a plain ampersand between the
        // two sides.
        textand.setText(Html.fromHtml("&"));
        dUserCalrolixSummaaryList = new ArrayList<UserCalrolixData>();
        dUserCalrolixSummaaryListwithoutlogin = new ArrayList<UserUpdateRequestBody>();
        dUserCalrolixSummaaryListFemwithoutlogin = new ArrayList<UserUpdateRequestBody>();
        dUserCalrolixFemaleSummaaryList = new ArrayList<UserCalrolixData>();
        calrolixListOfflineDataProfile1 = new ArrayList<UserUpdateRequestBody>();
        calrolixListOfflineDataProfile2 = new ArrayList<UserUpdateRequestBody>();
        // Both lists scroll horizontally and are not reversed. Index 0, where new profiles are
        // inserted, therefore appears at the left.
        reclvMail.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        reclvFeMail.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // The offline adapters are attached for every user, logged in or not. This fragment is
        // passed for two listener parameters, matching the offline selection and edit-button
        // interfaces it implements.
        adaptermaleone = new MatchmakingMaleWithoutloginAdapter(getActivity(), calrolixListOfflineDataProfile1, this,this);
        reclvMail.setAdapter(adaptermaleone);

        adapterfemaleone = new MatchmakingFeMaleWithoutloginAdapter(getActivity(), calrolixListOfflineDataProfile2, this,this);
        reclvFeMail.setAdapter(adapterfemaleone);
        if(getActivity()!=null) {
            cd = new ConnectionDetector(getActivity());
            mApiCallGetUserCalrolixSummary = new ApiCallGetUserCalrolixSummary(this,this, getActivity());

            // The login check uses only whether the id is non-null. Without one, no request is
            // sent, and the retry panel and the main layout keep their inflated visibility.
            appuserid = Preferences.getuserLoginId(getActivity());
            if (appuserid != null) {
                if (cd.isConnectingToInternet()) {
                    mNoInternetLinear.setVisibility(View.GONE);
                    // The locale string is fixed to en-US. A stored id that is not numeric throws
                    // NumberFormatException here, before any request is sent.
                    mApiCallGetUserCalrolixSummary.getuserCalrolixSummary("en-US", Integer.parseInt(appuserid));
                } else {
                    // With a login but no connection, the whole matchmaking layout is replaced by
                    // the retry panel. Tapping that panel or refresh_content reruns the same
                    // request.
                    mNoInternetLinear.setVisibility(View.VISIBLE);
                    lnr_matchmaking.setVisibility(View.GONE);
                }
            }
        }
        // The retry panel and the refresh icon repeat the initial load. They depend on cd,
        // mApiCallGetUserCalrolixSummary and appuserid, which are set in the block above only when
        // the activity was available.
        mNoInternetLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the initial load, this path also shows a toast when the connection is
                // still missing. On success it hides only the retry panel, and lnr_matchmaking
                // becomes visible again when onUserCalrolixSummarySuccess runs.
                if(getActivity()!=null) {
                    if (cd.isConnectingToInternet()) {
                        mNoInternetLinear.setVisibility(View.GONE);
                        mApiCallGetUserCalrolixSummary.getuserCalrolixSummary("en-US", Integer.parseInt(appuserid));
                    } else {
                        mNoInternetLinear.setVisibility(View.VISIBLE);
                        lnr_matchmaking.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.check_your_internet, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Does the same as the retry panel's listener, so either control can restart the load.
        refresh_content.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                if(getActivity()!=null) {
                    if (cd.isConnectingToInternet()) {
                        mNoInternetLinear.setVisibility(View.GONE);
                        mApiCallGetUserCalrolixSummary.getuserCalrolixSummary("en-US", Integer.parseInt(appuserid));
                    } else {
                        mNoInternetLinear.setVisibility(View.VISIBLE);
                        lnr_matchmaking.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.check_your_internet, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // The four add buttons all start CalrolixAddProfileActivity in add mode under request code
        // 1. The two for the first list pass profiletypeone=Profile1, and the two for the second
        // list pass profiletypetwo=Profile2. The NoList button shows on an empty side, and the
        // plain button shows over a filled list.
        tvAddMaleDetailNoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("CalrolixAddProfile_click", bundle);
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();

                }
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("profiletypeone", "Profile1");
                    intent.putExtra("type", "add");
                    // The three hand-off statics are cleared before launch. onActivityResult takes
                    // userreuqestkundali or useronlinelist as the new profile, so a stale value
                    // would be inserted again.
                    CommenUtil.userreuqestkundali = null;
                    CommenUtil.useronlinelist = null;
                    CommenUtil.EditUserKundali = null;
                    startActivityForResult(intent, 1);
                }
            }
        });


        // Second-list add button on the empty panel. It matches the first-list one except for the
        // profiletypetwo=Profile2 extra.
        tvAddFeMaleDetailNoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("CalrolixAddProfile_click", bundle);
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();

                }
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("profiletypetwo", "Profile2");
                    intent.putExtra("type", "add");
                    CommenUtil.userreuqestkundali = null;
                    CommenUtil.useronlinelist = null;
                    CommenUtil.EditUserKundali = null;
                    startActivityForResult(intent, 1);
                }
            }
        });
        // First-list add button shown above a non-empty list. Its behaviour is identical to
        // tvAddMaleDetailNoList.
        tvAddMaleDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("CalrolixAddProfile_click", bundle);
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();

                }
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("profiletypeone", "Profile1");
                    intent.putExtra("type", "add");
                    CommenUtil.userreuqestkundali = null;
                    CommenUtil.useronlinelist = null;
                    CommenUtil.EditUserKundali = null;
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Second-list add button shown above a non-empty list. Its behaviour is identical to
        // tvAddFeMaleDetailNoList.
        tvAddFeMaleDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("CalrolixAddProfile_click", bundle);
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();

                }
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("profiletypetwo", "Profile2");
                    intent.putExtra("type", "add");
                    CommenUtil.userreuqestkundali = null;
                    CommenUtil.useronlinelist = null;
                    CommenUtil.EditUserKundali = null;
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Copies the selected pair's birth data into the CommenUtil Selected* statics and starts
        // the details screen. The details screen gets no Intent extras here, so those statics are
        // its only input.
        tvMatchMackingSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("CalrolixMatchmkngProfileSubmit_click", bundle);
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();

                }

                // The offline pair takes precedence over the logged-in pair. Both halves of a pair
                // must be selected before the details screen opens. Any other state shows the
                // missing-calrolix toast.
                if (CommenUtil.usermalereuqestkundali != null && CommenUtil.userfemalereuqestkundali != null) {
                    // In this offline branch this Intent is the one started at the end. The second
                    // Intent built below it is never launched here.
                    Intent intent = new Intent(v.getContext(), MatchmakingUserProfileDetails.class);
                    if (getActivity() != null) {
                        // Every Selected* value is reset before parsing. A field the source
                        // profile lacks then ends as 0 or null, not as a value from an earlier
                        // pair.
                        CommenUtil.SelectedMaleUserCalrolixName = null;
                        CommenUtil.SelectedFemaleUserCalrolixName = null;
                        CommenUtil.SelectedMaleUserCalrolixCityName = null;
                        CommenUtil.SelectedFemaleUserCalrolixCityName = null;
                        CommenUtil.SelectedGenderMale = null;
                        CommenUtil.SelectedGenderFemale = null;
                        Intent intenUserCalrolixDetails = new Intent(v.getContext(), MatchmakingUserProfileDetails.class);
                        CommenUtil.SelectedMaledayOfMonth = 0;
                        CommenUtil.SelectedMalemonthofyear = 0;
                        CommenUtil.SelectedMaleyear = 0;
                        CommenUtil.SelectedMalehour = 0;
                        CommenUtil.SelectedMaleminute = 0;
                        CommenUtil.SelectedMalelat = 0.0;
                        CommenUtil.SelectedMalelon = 0.0;
                        CommenUtil.SelectedMaletimezone = 0;


                        // The birth date is split on T, then on - and :. For 1990-04-15T08:30:00
                        // this gives year 1990, month 4, day 15, hour 8 and minute 30, and the
                        // seconds are dropped. A date with no T part throws
                        // ArrayIndexOutOfBoundsException at separatedyear[1].
                        String yearDate = CommenUtil.usermalereuqestkundali.getBirthDate();
                        String[] separatedyear = yearDate.split("T");
                        String[] separatedtime = separatedyear[0].split("-");
                        CommenUtil.SelectedMaleyear = Integer.parseInt(separatedtime[0]);
                        CommenUtil.SelectedMalemonthofyear = Integer.parseInt(separatedtime[1]);
                        CommenUtil.SelectedMaledayOfMonth = Integer.parseInt(separatedtime[2]);
                        String[] timedata = separatedyear[1].split(":");
                        CommenUtil.SelectedMalehour = Integer.parseInt(timedata[0]);
                        CommenUtil.SelectedMaleminute = Integer.parseInt(timedata[1]);
                        CommenUtil.SelectedMaleUserCalrolixName = CommenUtil.usermalereuqestkundali.getFirstName();
                        // Latitude, longitude and city name come straight from the request body's
                        // getGeoLocation, with no conversion.
                        CommenUtil.SelectedMalelat = CommenUtil.usermalereuqestkundali.getGeoLocation().getLatitude();
                        CommenUtil.SelectedMalelon = CommenUtil.usermalereuqestkundali.getGeoLocation().getLongitude();
                        CommenUtil.SelectedMaleUserCalrolixCityName = CommenUtil.usermalereuqestkundali.getGeoLocation().getCityName();
                        // The time zone string is parsed as a float, so "5.5" becomes 5.5f. A
                        // null or empty zone stays 0; a non-numeric one throws here.
                        if (CommenUtil.usermalereuqestkundali.getGeoLocation().getTimeZone() != null && !CommenUtil.usermalereuqestkundali.getGeoLocation().getTimeZone().isEmpty()) {
                            CommenUtil.SelectedMaletimezone = Float.parseFloat(CommenUtil.usermalereuqestkundali.getGeoLocation().getTimeZone());
                        }
                        // Gender is copied unchanged. The details screen receives it through
                        // SelectedGenderMale alongside the parsed birth data.
                        CommenUtil.SelectedGenderMale = CommenUtil.usermalereuqestkundali.getGender();

                        // The second profile goes through the same reset and parse as the first,
                        // writing the Selectedfemale and SelectedFemale statics.
                        CommenUtil.SelectedFemaledayOfMonth = 0;
                        CommenUtil.Selectedfemalemonthofyear = 0;
                        CommenUtil.Selectedfemaleyear = 0;
                        CommenUtil.Selectedfemalehour = 0;
                        CommenUtil.Selectedfemaleminute = 0;
                        CommenUtil.Selectedfemalelat = 0.0;
                        CommenUtil.Selectedfemalelon = 0.0;
                        CommenUtil.Selectedfemaletimezone = 0;
                        // This uses the same date format as the first profile. For
                        // 1992-11-03T21:05 the values become year 1992, month 11, day 3, hour 21
                        // and minute 5.
                        String yearDatefemale = CommenUtil.userfemalereuqestkundali.getBirthDate();
                        String[] separatedyearfemale = yearDatefemale.split("T");
                        String[] separatedtimefemale = separatedyearfemale[0].split("-");
                        CommenUtil.Selectedfemaleyear = Integer.parseInt(separatedtimefemale[0]);
                        CommenUtil.Selectedfemalemonthofyear = Integer.parseInt(separatedtimefemale[1]);
                        CommenUtil.SelectedFemaledayOfMonth = Integer.parseInt(separatedtimefemale[2]);
                        String[] timedatafemale = separatedyearfemale[1].split(":");
                        CommenUtil.Selectedfemalehour = Integer.parseInt(timedatafemale[0]);
                        CommenUtil.Selectedfemaleminute = Integer.parseInt(timedatafemale[1]);
                        CommenUtil.SelectedFemaleUserCalrolixName = CommenUtil.userfemalereuqestkundali.getFirstName();
                        CommenUtil.Selectedfemalelat = CommenUtil.userfemalereuqestkundali.getGeoLocation().getLatitude();
                        CommenUtil.Selectedfemalelon = CommenUtil.userfemalereuqestkundali.getGeoLocation().getLongitude();
                        CommenUtil.SelectedFemaleUserCalrolixCityName = CommenUtil.userfemalereuqestkundali.getGeoLocation().getCityName();
                        if (CommenUtil.userfemalereuqestkundali.getGeoLocation().getTimeZone() != null && !CommenUtil.userfemalereuqestkundali.getGeoLocation().getTimeZone().isEmpty()) {
                            CommenUtil.Selectedfemaletimezone = Float.parseFloat(CommenUtil.userfemalereuqestkundali.getGeoLocation().getTimeZone());
                        }
                        CommenUtil.SelectedGenderFemale = CommenUtil.userfemalereuqestkundali.getGender();
                        // This offline branch writes no profile ids to Preferences. The logged-in
                        // branch below stores both ids before it starts the details screen.
                        startActivity(intent);
                    }

                }else if(CommenUtil.maleUserKundali != null && CommenUtil.feMaleUserKundali!=null) {
                    if (getActivity() != null) {

                        CommenUtil.SelectedMaleUserCalrolixName = null;
                        CommenUtil.SelectedFemaleUserCalrolixName = null;
                        CommenUtil.SelectedMaleUserCalrolixCityName = null;
                        CommenUtil.SelectedFemaleUserCalrolixCityName = null;
                        CommenUtil.SelectedGenderMale = null;
                        CommenUtil.SelectedGenderFemale = null;
                        Intent intenUserCalrolixDetails = new Intent(v.getContext(), MatchmakingUserProfileDetails.class);
                        CommenUtil.SelectedMaledayOfMonth = 0;
                        CommenUtil.SelectedMalemonthofyear = 0;
                        CommenUtil.SelectedMaleyear = 0;
                        CommenUtil.SelectedMalehour = 0;
                        CommenUtil.SelectedMaleminute = 0;
                        CommenUtil.SelectedMalelat = 0.0;
                        CommenUtil.SelectedMalelon = 0.0;
                        CommenUtil.SelectedMaletimezone = 0;


                        // In the server data model getBirthDate returns a wrapper, and getValue
                        // yields the string that is split the same way as in the offline branch.
                        String yearDate = CommenUtil.maleUserKundali.getBirthDate().getValue();
                        String[] separatedyear = yearDate.split("T");
                        String[] separatedtime = separatedyear[0].split("-");
                        CommenUtil.SelectedMaleyear = Integer.parseInt(separatedtime[0]);
                        CommenUtil.SelectedMalemonthofyear = Integer.parseInt(separatedtime[1]);
                        CommenUtil.SelectedMaledayOfMonth = Integer.parseInt(separatedtime[2]);
                        String[] timedata = separatedyear[1].split(":");
                        CommenUtil.SelectedMalehour = Integer.parseInt(timedata[0]);
                        CommenUtil.SelectedMaleminute = Integer.parseInt(timedata[1]);
                        CommenUtil.SelectedMaleUserCalrolixName = CommenUtil.maleUserKundali.getFirstName();
                        // The birth location may be null. In that case latitude, longitude and
                        // time zone stay 0 and the city name stays null, while the date, name and
                        // gender are still copied.
                        if (CommenUtil.maleUserKundali.getUserCalrolixBirthLocation() != null) {
                            CommenUtil.SelectedMalelat = CommenUtil.maleUserKundali.getUserCalrolixBirthLocation().getLatitude();
                            CommenUtil.SelectedMalelon = CommenUtil.maleUserKundali.getUserCalrolixBirthLocation().getLongitude();
                            CommenUtil.SelectedMaleUserCalrolixCityName = CommenUtil.maleUserKundali.getUserCalrolixBirthLocation().getCity().getName();
                            if(CommenUtil.maleUserKundali.getUserCalrolixBirthLocation().getTimeZone()!=null) {
                                CommenUtil.SelectedMaletimezone = Float.parseFloat(CommenUtil.maleUserKundali.getUserCalrolixBirthLocation().getTimeZone());
                            }
                        }
                        // Gender is copied even when the birth location was missing.
                        CommenUtil.SelectedGenderMale = CommenUtil.maleUserKundali.getGender();

                        CommenUtil.SelectedFemaledayOfMonth = 0;
                        CommenUtil.Selectedfemalemonthofyear = 0;
                        CommenUtil.Selectedfemaleyear = 0;
                        CommenUtil.Selectedfemalehour = 0;
                        CommenUtil.Selectedfemaleminute = 0;
                        CommenUtil.Selectedfemalelat = 0.0;
                        CommenUtil.Selectedfemalelon = 0.0;
                        CommenUtil.Selectedfemaletimezone = 0;
                        String yearDatefemale = CommenUtil.feMaleUserKundali.getBirthDate().getValue();
                        String[] separatedyearfemale = yearDatefemale.split("T");
                        String[] separatedtimefemale = separatedyearfemale[0].split("-");
                        CommenUtil.Selectedfemaleyear = Integer.parseInt(separatedtimefemale[0]);
                        CommenUtil.Selectedfemalemonthofyear = Integer.parseInt(separatedtimefemale[1]);
                        CommenUtil.SelectedFemaledayOfMonth = Integer.parseInt(separatedtimefemale[2]);
                        String[] timedatafemale = separatedyearfemale[1].split(":");
                        CommenUtil.Selectedfemalehour = Integer.parseInt(timedatafemale[0]);
                        CommenUtil.Selectedfemaleminute = Integer.parseInt(timedatafemale[1]);
                        CommenUtil.SelectedFemaleUserCalrolixName = CommenUtil.feMaleUserKundali.getFirstName();
                        if (CommenUtil.feMaleUserKundali.getUserCalrolixBirthLocation() != null) {
                            CommenUtil.Selectedfemalelat = CommenUtil.feMaleUserKundali.getUserCalrolixBirthLocation().getLatitude();
                            CommenUtil.Selectedfemalelon = CommenUtil.feMaleUserKundali.getUserCalrolixBirthLocation().getLongitude();
                            CommenUtil.SelectedFemaleUserCalrolixCityName = CommenUtil.feMaleUserKundali.getUserCalrolixBirthLocation().getCity().getName();
                            if (CommenUtil.feMaleUserKundali.getUserCalrolixBirthLocation().getTimeZone() != null) {
                                CommenUtil.Selectedfemaletimezone = Float.parseFloat(CommenUtil.feMaleUserKundali.getUserCalrolixBirthLocation().getTimeZone());
                            }
                        }
                        CommenUtil.SelectedGenderFemale = CommenUtil.feMaleUserKundali.getGender();
                        // Both server profile ids are stored as strings in Preferences just before
                        // the details screen starts. Only the logged-in branch does this.
                        Preferences.setuserMaleProfileId(getActivity(), String.valueOf(CommenUtil.maleUserKundali.getUserProfileId()));
                        Preferences.setuserFemaleProfileId(getActivity(), String.valueOf(CommenUtil.feMaleUserKundali.getUserProfileId()));
                        startActivity(intenUserCalrolixDetails);
                    }
                }else{
                    // Any incomplete pair ends here, for example one side selected only in offline
                    // mode and the other only in logged-in mode.
                    Toast.makeText(getActivity(),getResources().getString( R.string.Enter_Femail_Calrolix),Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }







    /**
     * Acts only on request code 1 with RESULT_OK, which is a finished add or edit from
     * CalrolixAddProfileActivity. The returned Intent supplies only the type extra, and the
     * profile itself arrives through CommenUtil. The offline or online path is chosen by whether
     * REAL_TOKEN is stored, not by appuserid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            // Only the exact value add, compared ignoring case, inserts a profile. Any other value
            // takes the edit path below.
            String type = data.getStringExtra("type");
            String userid = Preferences.getREAL_TOKEN(getActivity());
            // With no token the offline path runs using CommenUtil.userreuqestkundali. If that
            // field is null, nothing in this branch runs, and the host is not notified either.
            if (userid == null) {
                if(CommenUtil.userreuqestkundali!=null) {
                    // Both sides are switched to their list views, whichever list actually
                    // received the profile.
                    relMaleNoList.setVisibility(View.GONE);
                    relWithMaleList.setVisibility(View.VISIBLE);
                    relFemaleNoList.setVisibility(View.GONE);
                    relWithFemaleList.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        // New profiles go to index 0, so the newest appears first. A profile type
                        // other than Profile1 or Profile2 is not inserted into either list.
                        if (type.equalsIgnoreCase("add")) {
                            if (CommenUtil.userreuqestkundali.getProfiletype().equalsIgnoreCase("Profile1")) {
                                calrolixListOfflineDataProfile1.add(0, CommenUtil.userreuqestkundali);
                                adaptermaleone.notifyDataSetChanged();
                            } else if (CommenUtil.userreuqestkundali.getProfiletype().equalsIgnoreCase("Profile2")) {
                                calrolixListOfflineDataProfile2.add(0, CommenUtil.userreuqestkundali);
                                adapterfemaleone.notifyDataSetChanged();
                            }
                        } else {
                            // Edits match entries by getMainlistpos. If the replaced entry was the
                            // selected one, the offline selection is pointed at the edited object
                            // so that submit uses the new details. Calling set inside the for-each
                            // is allowed because it does not change the list size.
                            if (CommenUtil.userreuqestkundali.getProfiletype().equalsIgnoreCase("profile1")) {
                                if (!calrolixListOfflineDataProfile1.isEmpty()) {
                                    int i = 0;
                                    for (UserUpdateRequestBody user : calrolixListOfflineDataProfile1) {
                                        if (CommenUtil.userreuqestkundali.getMainlistpos() == user.getMainlistpos()) {
                                            calrolixListOfflineDataProfile1.set(i, CommenUtil.userreuqestkundali);
                                            if (user.isSelected()) {
                                                CommenUtil.usermalereuqestkundali = CommenUtil.userreuqestkundali;
                                            }


                                        }
                                        i++;

                                    }

                                    adaptermaleone.notifyDataSetChanged();
                                }
                            } else {
                                if (!calrolixListOfflineDataProfile2.isEmpty()) {
                                    int i = 0;
                                    for (UserUpdateRequestBody user : calrolixListOfflineDataProfile2) {
                                        if (CommenUtil.userreuqestkundali.getMainlistpos() == user.getMainlistpos()) {
                                            calrolixListOfflineDataProfile2.set(i, CommenUtil.userreuqestkundali);
                                            if (user.isSelected()) {
                                                CommenUtil.userfemalereuqestkundali = CommenUtil.userreuqestkundali;
                                            }


                                        }
                                        i++;

                                    }
                                    adapterfemaleone.notifyDataSetChanged();
                                }
                            }
                        }

                        // Reports the change to the host activity, which onAttach requires to
                        // implement UpdateOfflineCalrolixList.
                        updateOfflineCalrolixList.onUpdateOfflineCalrolixListClick(CommenUtil.userreuqestkundali, type);
                    }
                }


            } else {
                // Logged-in path using CommenUtil.useronlinelist. Adds go to the top of the
                // matching list, and setData then creates or notifies that side's adapter and
                // shows its list panel.
                if (type.equalsIgnoreCase("add")) {
                    if (CommenUtil.useronlinelist.getProfiletype().equalsIgnoreCase("Profile1")) {
                        dUserCalrolixSummaaryList.add(0, CommenUtil.useronlinelist);
                        setData();

                    } else if (CommenUtil.useronlinelist.getProfiletype().equalsIgnoreCase("Profile2")) {
                        dUserCalrolixFemaleSummaaryList.add(0, CommenUtil.useronlinelist);
                        setData();

                    }
                } else {
                    // Edits match by getUserProfileId. When the edited entry was selected,
                    // maleUserKundali or feMaleUserKundali is refreshed so that submit reads the
                    // edited birth data. Any type other than profile1 goes to the second list.
                    if (CommenUtil.useronlinelist.getProfiletype().equalsIgnoreCase("profile1")) {
                        if (!dUserCalrolixSummaaryList.isEmpty()) {
                            int i = 0;
                            for (UserCalrolixData user : dUserCalrolixSummaaryList) {
                                if (CommenUtil.useronlinelist.getUserProfileId() == user.getUserProfileId()) {
                                    dUserCalrolixSummaaryList.set(i, CommenUtil.useronlinelist);
                                    if (user.isSelected()) {
                                        CommenUtil.maleUserKundali = CommenUtil.useronlinelist;
                                    }

                                }
                                i++;

                            }
                            setData();
                        }
                    } else {
                        if (!dUserCalrolixFemaleSummaaryList.isEmpty()) {

                            int i = 0;
                            for (UserCalrolixData user : dUserCalrolixFemaleSummaaryList) {
                                if (CommenUtil.useronlinelist.getUserProfileId() == user.getUserProfileId()) {
                                    dUserCalrolixFemaleSummaaryList.set(i, CommenUtil.useronlinelist);
                                    if (user.isSelected()) {
                                        CommenUtil.feMaleUserKundali = CommenUtil.useronlinelist;
                                    }


                                }
                                i++;

                            }
                            setData();
                        }
                    }
                }
                // Reports the change to the host activity through UpdateCalrolixMatchList. This runs
                // for both add and edit results.
                updateCalrolixMatchList.onUpdateCalrolixListClick(CommenUtil.useronlinelist, type);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Intentionally empty. No progress indicator is shown while a request is running.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Rebuilds both logged-in lists from a fresh response. Clearing them first keeps retry and
     * refresh from duplicating entries. A null data block or an empty profile list leaves both add
     * panels showing and the submit button unfilled.
     */
    @Override
    public void onUserCalrolixSummarySuccess(MainDataUserCalrolix mDataUserCalrolix) {
        mNoInternetLinear.setVisibility(View.GONE);
        lnr_matchmaking.setVisibility(View.VISIBLE);
        if(mDataUserCalrolix.getData()!=null) {
            if (getActivity() != null) {
                dUserCalrolixSummaaryList.clear();
                dUserCalrolixFemaleSummaaryList.clear();
                // The no-list panels are shown first. setData switches each side that gets
                // profiles to its list.
                relMaleNoList.setVisibility(View.VISIBLE);
                relWithMaleList.setVisibility(View.GONE);
                relFemaleNoList.setVisibility(View.VISIBLE);
                relWithFemaleList.setVisibility(View.GONE);
                if (mDataUserCalrolix.getData().getUserCalrolixProflie().size() > 0) {
                    for(int i=0;i<mDataUserCalrolix.getData().getUserCalrolixProflie().size();i++) {
                        profiletype = mDataUserCalrolix.getData().getUserCalrolixProflie().get(i).getProfiletype();
                        // Typed profiles go to the list their type names. Untyped ones alternate
                        // by their index in the whole response, so untyped entries at 0, 1 and 2
                        // land in lists 1, 2 and 1, and an untyped entry at index 3 after typed
                        // ones still goes to list 2. The lowercase type written back is accepted
                        // later by equalsIgnoreCase checks.
                        if (profiletype != null) {
                            if (profiletype.equalsIgnoreCase("Profile1")) {
                                dUserCalrolixSummaaryList.add(mDataUserCalrolix.getData().getUserCalrolixProflie().get(i));
                            } else if (profiletype.equalsIgnoreCase("Profile2")) {
                                dUserCalrolixFemaleSummaaryList.add(mDataUserCalrolix.getData().getUserCalrolixProflie().get(i));
                            }
                        } else{
                            // Profiles without a type alternate between the two lists
                            if(i%2==0){
                                mDataUserCalrolix.getData().getUserCalrolixProflie().get(i).setProfiletype("profile1");
                                dUserCalrolixSummaaryList.add(mDataUserCalrolix.getData().getUserCalrolixProflie().get(i));
                            }else{
                                mDataUserCalrolix.getData().getUserCalrolixProflie().get(i).setProfiletype("profile2");
                                dUserCalrolixFemaleSummaaryList.add(mDataUserCalrolix.getData().getUserCalrolixProflie().get(i));
                            }
                        }

                    }

                    setData();
                } else {
                    relMaleNoList.setVisibility(View.VISIBLE);
                    relFemaleNoList.setVisibility(View.VISIBLE);
                    relWithMaleList.setVisibility(View.GONE);
                    relWithFemaleList.setVisibility(View.GONE);
                    // No profiles at all: submit keeps the unfilled style, because no pair can be
                    // chosen.
                    tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));

                }
            }
        }else{
            // A null data block is handled like an empty profile list. The only difference is that
            // the background change here also needs an attached activity.
            relMaleNoList.setVisibility(View.VISIBLE);
            relFemaleNoList.setVisibility(View.VISIBLE);
            relWithMaleList.setVisibility(View.GONE);
            relWithFemaleList.setVisibility(View.GONE);
            if (getActivity() != null) {
                tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
            }
        }
    }

    /**
     * Creates the logged-in adapters the first time each list is non-empty on a view. Doing so
     * replaces the offline adapters attached in onCreateView. After that it only notifies. An empty list is
     * left untouched here, so callers that empty a list must show the no-list panel themselves.
     */
    private void setData() {
        // onCreateView attaches the offline adapter again on every new view, so the identity check
        // forces a new logged-in adapter even when the field survived from an earlier view.
        if(dUserCalrolixSummaaryList.size()!=0) {
            relMaleNoList.setVisibility(View.GONE);
            relWithMaleList.setVisibility(View.VISIBLE);
            if (adapter == null || reclvMail.getAdapter() != adapter) {
                // A fresh horizontal layout manager is set each time the adapter is replaced,
                // matching the one set in onCreateView.
                reclvMail.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                adapter = new MatchmakingMaleListAdapter(getActivity(), dUserCalrolixSummaaryList, this,this);
                reclvMail.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        if(dUserCalrolixFemaleSummaaryList.size()!=0) {
            relFemaleNoList.setVisibility(View.GONE);
            relWithFemaleList.setVisibility(View.VISIBLE);
            if (femaleListAdapter == null || reclvFeMail.getAdapter() != femaleListAdapter) {
                reclvFeMail.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                femaleListAdapter = new MatchmakingFemaleListAdapter(getActivity(), dUserCalrolixFemaleSummaaryList, this,this);
                reclvFeMail.setAdapter(femaleListAdapter);
            } else {
                femaleListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Casts the host activity to both nested interfaces. A host that lacks either one fails
     * attachment with a ClassCastException carrying a generic message, so every host of this
     * fragment must implement both interfaces.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            updateCalrolixMatchList = (UpdateCalrolixMatchList) getActivity();
            updateOfflineCalrolixList=(UpdateOfflineCalrolixList)getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * The message is compared, ignoring case, with the slow_Internet_connection string resource.
     * That message shows the retry panel, and any other message hides the panel and is shown as a
     * toast. message must not be null, because equalsIgnoreCase is called on it.
     */
    @Override
    public void onUserCalrolixSummaryError(String message) {
        if(message.equalsIgnoreCase(getString(R.string.slow_Internet_connection)))
        {
            mNoInternetLinear.setVisibility(View.VISIBLE);
        }else {
            mNoInternetLinear.setVisibility(View.GONE);
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the edit and delete popup under the tapped item for a first-list logged-in profile,
     * and only while an activity is attached.
     */
    @Override
    public void onButtoneditClick(UserCalrolixData userCalrolixData, View view, int pos) {
        if (getActivity() != null) {
            initiatePopupWindow(view, userCalrolixData, pos);
        }
    }

    /**
     * Inflates the shared edit and delete layout, shows it under the anchor with no offset, and
     * wires both actions to this profile. An exception during setup is printed and mDropdown is
     * returned. Callers here ignore the return value.
     */
    private PopupWindow initiatePopupWindow(View view, final UserCalrolixData calrolixSummaryData, int pos) {

        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.editanddeletekundli_layout,
                    null);
            TextView editText = (TextView) layout.findViewById(R.id.editprofile_text);
            TextView deleteText = (TextView) layout.findViewById(R.id.delete_text);
            // Measuring with UNSPECIFIED lets the layout report its natural size before the popup
            // is created with WRAP_CONTENT.
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The final true makes the popup focusable, so it takes input focus while it is shown.
            mDropdown = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mDropdown.showAsDropDown(view, 0, 0, 0);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("CalrolixEditProfile_click", bundle);
                    } catch (NullPointerException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();

                    }
                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    // The profile id and, when present, the birth-location profile id are written
                    // to Preferences before the edit screen starts. EditMaleUserKundali and
                    // EditUserKundali carry the profile object itself, and the result returns to
                    // onActivityResult with type edit.
                    Preferences.setuserProfileId((getActivity()), String.valueOf(calrolixSummaryData.getUserProfileId()));
                    if (calrolixSummaryData.getUserCalrolixBirthLocation() != null && calrolixSummaryData.getUserCalrolixBirthLocation().getUserProfileId() != null) {
                        Preferences.setAppUserBirthLocationId(getActivity(), String.valueOf(calrolixSummaryData.getUserCalrolixBirthLocation().getUserProfileId()));
                    }
                    intent.putExtra("EditMale", "EditMaleMatchmakingProfile");
                    intent.putExtra("editprofiletypeone", "Profile1");
                    intent.putExtra("type", "edit");
                    CommenUtil.EditMaleUserKundali = calrolixSummaryData;
                    CommenUtil.EditUserKundali = calrolixSummaryData;
                    mDropdown.dismiss();
                    startActivityForResult(intent, 1);

                }
            });
            // A new delete call is created for each popup. Its results arrive in
            // onDeleteKundlidata or onDeleteCalrolixError.
            mApiCallDeleteCalrolixProfile = new ApiCallDeleteCalrolixProfile(this, getActivity());
            // The delete is sent to the server first. The local list changes only after
            // onDeleteKundlidata reports success, and a failure reaches onDeleteCalrolixError as a
            // toast.
            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mApiCallDeleteCalrolixProfile.deleteCalrolix(calrolixSummaryData);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDropdown;
    }

    /**
     * Second-list counterpart of onButtoneditClick. It takes no position, because the female popup
     * does not use one.
     */
    @Override
    public void onButtoneditFemaleClick(UserCalrolixData userCalrolixData, View view) {
        if (getActivity() != null) {
            initiateFemalePopupWindow(view, userCalrolixData);
        }
    }

    /**
     * Same as initiatePopupWindow, except that it flags EditFemale and editprofiletypetwo=Profile2
     * and fills EditFemaleUserKundali.
     */
    private PopupWindow initiateFemalePopupWindow(View view, UserCalrolixData calrolixSummaryData) {

        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.editanddeletekundli_layout,
                    null);
            TextView editText = (TextView) layout.findViewById(R.id.editprofile_text);
            TextView deleteText = (TextView) layout.findViewById(R.id.delete_text);
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mDropdown = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mDropdown.showAsDropDown(view, 0, 0, 0);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("CalrolixEditProfile_click", bundle);
                    } catch (NullPointerException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();

                    }
                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    Preferences.setuserProfileId((getActivity()), String.valueOf(calrolixSummaryData.getUserProfileId()));
                    if (calrolixSummaryData.getUserCalrolixBirthLocation() != null && calrolixSummaryData.getUserCalrolixBirthLocation().getUserProfileId() != null) {
                        Preferences.setAppUserBirthLocationId(getActivity(), String.valueOf(calrolixSummaryData.getUserCalrolixBirthLocation().getUserProfileId()));
                    }
                    intent.putExtra("EditFemale", "EditFemaleMatchmakingProfile");
                    intent.putExtra("editprofiletypetwo", "Profile2");
                    intent.putExtra("type", "edit");
                    CommenUtil.EditFemaleUserKundali = calrolixSummaryData;
                    CommenUtil.EditUserKundali = calrolixSummaryData;
                    mDropdown.dismiss();
                    startActivityForResult(intent, 1);

                }
            });
            mApiCallDeleteCalrolixProfile = new ApiCallDeleteCalrolixProfile(this, getActivity());
            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mApiCallDeleteCalrolixProfile.deleteCalrolix(calrolixSummaryData);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDropdown;
    }


    /**
     * Shows the first character of the selected profile's first name, so an empty name throws
     * StringIndexOutOfBoundsException. This handler leaves the submit background unchanged. Only a
     * second-list selection switches it to textfill.
     */
    @Override
    public void onMaleSelectionClick(UserCalrolixData calrolixSummaryData) {
        char tt = calrolixSummaryData.getFirstName().charAt(0);
        tv_maletext.setText(String.valueOf(tt));

    }

    /**
     * Switches submit to the textfill style on any second-list selection, whether or not a
     * first-list profile is selected.
     */
    @Override
    public void onFeMaleSelectionClick(UserCalrolixData calrolixSummaryData) {
        char tt = calrolixSummaryData.getFirstName().charAt(0);
        tv_femaletext.setText(String.valueOf(tt));

        if (getActivity() != null) {
            tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfill));

        }
    }

    /**
     * Offline counterpart of onMaleSelectionClick. It reads the request body's first name and also
     * leaves the submit background unchanged.
     */
    @Override
    public void onMaleSelectionWithoutLoginClick(UserUpdateRequestBody mlistUserCalrolix) {
        char tt = mlistUserCalrolix.getFirstName().charAt(0);
        tv_maletext.setText(String.valueOf(tt));


    }

    /**
     * Opens the offline popup with the item's list position. Unlike the logged-in handlers, it
     * does not check for an attached activity.
     */
    @Override
    public void onButtoneditmaleClick(UserUpdateRequestBody userCalrolixData, int pos, View view) {
        initiatePopupWindowWithoutLogin(view, userCalrolixData, pos);
    }

    /**
     * Offline edit and delete popup for the first list. Edit passes the list position and the
     * Profile1 tag, and hands the object over through EditUserRequestKundali and
     * userreuqestkundali, so onActivityResult can match the result by getMainlistpos. No type
     * extra is put here.
     */
    private PopupWindow initiatePopupWindowWithoutLogin(View view, final UserUpdateRequestBody calrolixSummaryData, int pos) {

        // The final copy is captured by the edit listener. The delete listener captures pos
        // directly, which Java allows because pos is never reassigned.
        final int position = pos;


        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.editanddeletekundli_layout,
                    null);
            TextView editText = (TextView) layout.findViewById(R.id.editprofile_text);
            TextView deleteText = (TextView) layout.findViewById(R.id.delete_text);
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mDropdown = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mDropdown.showAsDropDown(view, 0, 0, 0);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("EditUserRequest", "EditUserRequestProfile");
                    intent.putExtra("EditUserRequestpositon", position);
                    intent.putExtra("editprofiletypeone", "Profile1");
                    CommenUtil.EditUserRequestKundali = calrolixSummaryData;
                    CommenUtil.userreuqestkundali = calrolixSummaryData;
                    // KundliprofileType takes the profile's own stored type, which may differ in
                    // case from the Profile1 extra above.
                    CommenUtil.KundliprofileType = calrolixSummaryData.getProfiletype();
                    mDropdown.dismiss();
                    startActivityForResult(intent, 1);

                }
            });
            mApiCallDeleteCalrolixProfile = new ApiCallDeleteCalrolixProfile(this, getActivity());
            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The offline delete is local and sends no server call. If the removed entry
                    // is the current selection, matched by getMainlistpos, the selection and the
                    // submit style are cleared first. Removal uses the index captured when the
                    // popup opened.
                    if (getActivity() != null) {
                        mDropdown.dismiss();
                        if (CommenUtil.usermalereuqestkundali != null && CommenUtil.usermalereuqestkundali.getMainlistpos() == calrolixListOfflineDataProfile1.get(pos).getMainlistpos()) {
                            tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                            CommenUtil.usermalereuqestkundali = null;
                            adaptermaleone.reSelectedPosition();
                        }

                        calrolixListOfflineDataProfile1.remove(pos);
                        adaptermaleone.notifyDataSetChanged();
                        // The host receives the removed object with type delete, so it can update
                        // its own copy of the offline lists.
                        updateOfflineCalrolixList.onUpdateOfflineCalrolixListClick(calrolixSummaryData,"delete");

                        Toast.makeText(getActivity(), "Calrolix Profile is  deleted successfully", Toast.LENGTH_SHORT).show();
                        if(calrolixListOfflineDataProfile1.size()==0){
                            calrolixListOfflineDataProfile1.clear();
                            relMaleNoList.setVisibility(View.VISIBLE);
                            relWithMaleList.setVisibility(View.GONE);
                        }else{
                            relMaleNoList.setVisibility(View.GONE);
                            relWithMaleList.setVisibility(View.VISIBLE);
                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDropdown;
    }

    /**
     * Offline second-list selection. Like onFeMaleSelectionClick, it switches submit to the
     * textfill style.
     */
    @Override
    public void onFeMaleWithoutLoginSelectionClick(UserUpdateRequestBody mlistUserCalrolix) {
        char tt = mlistUserCalrolix.getFirstName().charAt(0);
        tv_femaletext.setText(String.valueOf(tt));

        if (getActivity() != null) {
            tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfill));
        }


    }



    /**
     * Opens the offline second-list popup with the item's list position. No activity check is made
     * before the popup is built.
     */
    @Override
    public void onButtoneditWithoutLoginFemaleClick(UserUpdateRequestBody userCalrolixData, int pos, View view) {
        initiatePopupWindowFemWithoutLogin(view, userCalrolixData, pos);
    }

    /**
     * This is the second-list version of the offline popup. It uses calrolixListOfflineDataProfile2
     * and the female selection.
     */
    private PopupWindow initiatePopupWindowFemWithoutLogin(View view, final UserUpdateRequestBody calrolixSummaryData, int pos) {

        final int position = pos;


        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.editanddeletekundli_layout,
                    null);
            TextView editText = (TextView) layout.findViewById(R.id.editprofile_text);
            TextView deleteText = (TextView) layout.findViewById(R.id.delete_text);
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mDropdown = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mDropdown.showAsDropDown(view, 0, 0, 0);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("EditUserRequest", "EditUserRequestProfile");
                    intent.putExtra("EditUserRequestpositon", position);
                    intent.putExtra("editprofiletypetwo", "Profile2");
                    CommenUtil.EditUserRequestKundali = calrolixSummaryData;
                    CommenUtil.userreuqestkundali = calrolixSummaryData;
                    CommenUtil.KundliprofileType = calrolixSummaryData.getProfiletype();
                    mDropdown.dismiss();
                    startActivityForResult(intent, 1);

                }
            });
            mApiCallDeleteCalrolixProfile = new ApiCallDeleteCalrolixProfile(this, getActivity());
            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        mDropdown.dismiss();
                        // Mirrors the first-list delete using userfemalereuqestkundali and
                        // calrolixListOfflineDataProfile2. The selection is compared before
                        // removal, because pos no longer points at the entry afterwards.
                        if (CommenUtil.userfemalereuqestkundali != null && CommenUtil.userfemalereuqestkundali.getMainlistpos() == calrolixListOfflineDataProfile2.get(pos).getMainlistpos()) {
                            tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                            CommenUtil.userfemalereuqestkundali = null;
                            adapterfemaleone.reSelectedPosition();
                        }
                        calrolixListOfflineDataProfile2.remove(pos);
                        adapterfemaleone.notifyDataSetChanged();
                        updateOfflineCalrolixList.onUpdateOfflineCalrolixListClick(calrolixSummaryData,"delete");

                        Toast.makeText(getActivity(), "Calrolix Profile is  deleted successfully", Toast.LENGTH_SHORT).show();
                        if(calrolixListOfflineDataProfile2.size()==0){
                            calrolixListOfflineDataProfile2.clear();
                            relFemaleNoList.setVisibility(View.VISIBLE);
                            relWithFemaleList.setVisibility(View.GONE);
                        }else{
                            relFemaleNoList.setVisibility(View.GONE);
                            relWithFemaleList.setVisibility(View.VISIBLE);
                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDropdown;
    }

    /**
     * Success callback of the server delete. It dismisses the current popup, shows the server's
     * message, and then removes the profile locally through deletekundli. A null response does
     * nothing.
     */
    @Override
    public void onDeleteKundlidata(BaseCalrolixDeleteResponse deleteCalrolixResponse, UserCalrolixData userCalrolixData) {
        if (deleteCalrolixResponse != null) {
            if (getActivity() != null) {
                mDropdown.dismiss();
                Toast.makeText(getActivity(), deleteCalrolixResponse.getMessage(), Toast.LENGTH_SHORT).show();
                deletekundli(userCalrolixData);
            }
        }
    }

    /**
     * Removes a profile from the logged-in list named by its type, clearing the selection and
     * submit style when the deleted profile is the selected one, then refreshes the panels and
     * reports delete to the host. Any type other than profile1, ignoring case, is treated as the
     * second list.
     */
    private void deletekundli(UserCalrolixData calrolixSummaryData) {

        if(getActivity()!=null) {
            if (calrolixSummaryData.getProfiletype().equalsIgnoreCase("profile1")) {
                // On the first list the cleared selection is followed only by a notify. On the
                // second list reSelectedPosition is called on the adapter instead.
                if (CommenUtil.maleUserKundali != null && CommenUtil.maleUserKundali.getUserProfileId() == calrolixSummaryData.getUserProfileId()) {
                    tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                    CommenUtil.maleUserKundali = null;
                    adapter.notifyDataSetChanged();

                }
                int i = 0;
                // Calling remove inside the for-each works only because the loop breaks
                // immediately afterwards. Continuing to iterate would throw
                // ConcurrentModificationException.
                for (UserCalrolixData user : dUserCalrolixSummaaryList) {
                    if (user.getUserProfileId() == calrolixSummaryData.getUserProfileId()) {
                        dUserCalrolixSummaaryList.remove(i);
                        break;
                    }
                    i++;
                }

                // setData skips empty lists, so the add panel for an emptied side has to be shown
                // here.
                if (dUserCalrolixSummaaryList.size() == 0) {
                    adapter.notifyDataSetChanged();
                    relMaleNoList.setVisibility(View.VISIBLE);
                    relWithMaleList.setVisibility(View.GONE);
                } else {
                    setData();
                }
            } else {
                if (CommenUtil.feMaleUserKundali != null && CommenUtil.feMaleUserKundali.getUserProfileId() == calrolixSummaryData.getUserProfileId()) {
                    tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                    CommenUtil.feMaleUserKundali = null;
                    femaleListAdapter.reSelectedPosition();

                }
                int i = 0;
                for (UserCalrolixData user : dUserCalrolixFemaleSummaaryList) {
                    if (user.getUserProfileId() == calrolixSummaryData.getUserProfileId()) {
                        dUserCalrolixFemaleSummaaryList.remove(i);
                        break;
                    }
                    i++;
                }
                if (dUserCalrolixFemaleSummaaryList.size() == 0) {
                    relFemaleNoList.setVisibility(View.VISIBLE);
                    relWithFemaleList.setVisibility(View.GONE);
                    femaleListAdapter.notifyDataSetChanged();
                } else {
                    setData();
                }
            }
            // The host is told about the deletion only after the local list and panels are
            // updated.
            updateCalrolixMatchList.onUpdateCalrolixListClick(calrolixSummaryData, "delete");
        }
    }

    /**
     * Server delete failure. The list is left unchanged and a non-null message is shown as a
     * toast.
     */
    @Override
    public void onDeleteCalrolixError(String message) {
        if (message != null) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * Applies a change pushed by the host to the logged-in lists. Add inserts at the top, edit
     * replaces the entry with the same profile id, and any other type deletes. Nothing is reported
     * back to the host, so the two sides do not echo changes to each other.
     */
    protected void displayReceivedData(UserCalrolixData outputResponse,String type)
    {
        // Any type other than profile1, ignoring case, is sent to the second list.
        if(type.equalsIgnoreCase("add")){
            if(outputResponse.getProfiletype().equalsIgnoreCase("profile1")){
                dUserCalrolixSummaaryList.add(0,outputResponse);
                setData();
            }else {
                dUserCalrolixFemaleSummaaryList.add(0,outputResponse);
                setData();
            }
        }
       else if(type.equalsIgnoreCase("edit")){
            // When no entry matches the profile id, the list is left unchanged, but setData still
            // runs.
            if(outputResponse.getProfiletype().equalsIgnoreCase("profile1")){

                int i=0;
                for(UserCalrolixData user:dUserCalrolixSummaaryList){
                    if(user.getUserProfileId() == outputResponse.getUserProfileId()){
                        dUserCalrolixSummaaryList.set(i,outputResponse);
                        break;

                    }
                    i++;

                }
                setData();
            }
            else {
                int i=0;
                for(UserCalrolixData user:dUserCalrolixFemaleSummaaryList){
                    if(user.getUserProfileId() == outputResponse.getUserProfileId()){
                        dUserCalrolixFemaleSummaaryList.set(i,outputResponse);
                        break;

                    }
                    i++;

                }
                setData();
            }
        }
        else {
            // The first-list selection is checked against the id before the profile's type is
            // read. A delete from either list therefore clears it when the ids are equal.
            if (CommenUtil.maleUserKundali != null && CommenUtil.maleUserKundali.getUserProfileId() == outputResponse.getUserProfileId()) {
                tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                CommenUtil.maleUserKundali = null;
                adapter.reSelectedPosition();

            }
            if(outputResponse.getProfiletype().equalsIgnoreCase("profile1")){
                if(!dUserCalrolixSummaaryList.isEmpty()) {
                    int i = 0;
                    for (UserCalrolixData user : dUserCalrolixSummaaryList) {
                        if (user.getUserProfileId() == outputResponse.getUserProfileId()) {
                            dUserCalrolixSummaaryList.remove(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                        i++;
                    }
                }
                // An emptied list is toggled here because setData skips empty lists. A non-empty
                // one goes through setData for the notify.
                if(dUserCalrolixSummaaryList.size()==0){
                    relMaleNoList.setVisibility(View.VISIBLE);
                    relWithMaleList.setVisibility(View.GONE);
                }else {
                    setData();
                }
            }else {
                if (CommenUtil.feMaleUserKundali != null && CommenUtil.feMaleUserKundali.getUserProfileId() == outputResponse.getUserProfileId()) {
                    tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                    CommenUtil.feMaleUserKundali = null;
                    femaleListAdapter.reSelectedPosition();

                }
                if(!dUserCalrolixFemaleSummaaryList.isEmpty()) {
                    int i = 0;
                    for (UserCalrolixData user : dUserCalrolixFemaleSummaaryList) {
                        if (user.getUserProfileId() == outputResponse.getUserProfileId()) {
                            dUserCalrolixFemaleSummaaryList.remove(i);
                            femaleListAdapter.notifyDataSetChanged();
                            break;
                        }
                        i++;
                    }
                }
                if(dUserCalrolixFemaleSummaaryList.size()==0){
                    relFemaleNoList.setVisibility(View.VISIBLE);
                    relWithFemaleList.setVisibility(View.GONE);
                }else {
                    setData();
                }
            }

        }

    }
    /**
     * Offline counterpart of displayReceivedData. It matches entries by getMainlistpos, does not
     * notify the host, and finishes by setting both sides' panels from the current list sizes.
     */
    protected void displayOfflineReceivedData(UserUpdateRequestBody outputResponse,String type)
    {
        if(type.equalsIgnoreCase("add")){
            if(outputResponse.getProfiletype().equalsIgnoreCase("profile1")){
                calrolixListOfflineDataProfile1.add(0,outputResponse);
                adaptermaleone.notifyDataSetChanged();
            }else {
                calrolixListOfflineDataProfile2.add(0,outputResponse);
                adapterfemaleone.notifyDataSetChanged();
            }
        }
        else if(type.equalsIgnoreCase("edit")){
            if(outputResponse.getProfiletype().equalsIgnoreCase("profile1")){
                if(!calrolixListOfflineDataProfile1.isEmpty()) {
                    int i = 0;


                    // Stops at the first entry with an equal getMainlistpos. The set call does not
                    // change the size, so the for-each stays valid.
                    for (UserUpdateRequestBody user : calrolixListOfflineDataProfile1) {
                        if (outputResponse.getMainlistpos() == user.getMainlistpos()) {
                            calrolixListOfflineDataProfile1.set(i, outputResponse);
                            break;

                        }
                        i++;

                    }
                    adaptermaleone.notifyDataSetChanged();
                }
            }
            else {
                if(!calrolixListOfflineDataProfile2.isEmpty()) {
                    int i = 0;
                    for (UserUpdateRequestBody user : calrolixListOfflineDataProfile2) {
                        if (outputResponse.getMainlistpos() == user.getMainlistpos()) {
                            calrolixListOfflineDataProfile2.set(i, outputResponse);
                            break;

                        }
                        i++;

                    }
                    adapterfemaleone.notifyDataSetChanged();
                }
            }
        }
        else {
            // As in the logged-in version, the first-list selection is compared before the type
            // check. An equal getMainlistpos clears it whichever list the delete targets.
            if (CommenUtil.usermalereuqestkundali != null && CommenUtil.usermalereuqestkundali.getMainlistpos() == outputResponse.getMainlistpos()) {
                tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                CommenUtil.usermalereuqestkundali = null;
                adaptermaleone.reSelectedPosition();
            }
            if(outputResponse.getProfiletype().equalsIgnoreCase("profile1")){

                if(!calrolixListOfflineDataProfile1.isEmpty()) {
                    // The index is found first and the entry is removed after the loop, so the
                    // list is never changed during iteration. No match removes nothing.
                    boolean isFound = false;
                    int i = 0;
                    for (UserUpdateRequestBody user : calrolixListOfflineDataProfile1) {
                        if (outputResponse.getMainlistpos() == user.getMainlistpos()) {
                            isFound = true;
                            break;

                        }
                        i++;
                    }
                    if (isFound) {
                        calrolixListOfflineDataProfile1.remove(i);
                        adaptermaleone.notifyDataSetChanged();
                    }
                }
            }else {
                if (CommenUtil.userfemalereuqestkundali != null && CommenUtil.userfemalereuqestkundali.getMainlistpos() == outputResponse.getMainlistpos()) {
                    tvMatchMackingSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                    CommenUtil.userfemalereuqestkundali = null;
                    adapterfemaleone.reSelectedPosition();
                }
                if(!calrolixListOfflineDataProfile2.isEmpty()) {
                    boolean isFound = false;
                    int i = 0;
                    for (UserUpdateRequestBody user : calrolixListOfflineDataProfile2) {
                        if (outputResponse.getMainlistpos() == user.getMainlistpos()) {
                            isFound = true;
                            break;

                        }
                        i++;
                    }
                    if (isFound) {
                        calrolixListOfflineDataProfile2.remove(i);
                        adapterfemaleone.notifyDataSetChanged();

                    }
                }
            }

        }
        // Panel visibility is recomputed from both offline lists after any add, edit or delete.
        // This also covers the side that the change did not touch.
        if(calrolixListOfflineDataProfile1.size()!=0){
            relMaleNoList.setVisibility(View.GONE);
            relWithMaleList.setVisibility(View.VISIBLE);
        }else {
            relMaleNoList.setVisibility(View.VISIBLE);
            relWithMaleList.setVisibility(View.GONE);
        }
        if(calrolixListOfflineDataProfile2.size()!=0){
            relFemaleNoList.setVisibility(View.GONE);
            relWithFemaleList.setVisibility(View.VISIBLE);
        }else {
            relFemaleNoList.setVisibility(View.VISIBLE);
            relWithFemaleList.setVisibility(View.GONE);
        }

    }


    /**
     * Implemented by the host activity to learn about logged-in changes. type is the add screen's
     * type extra or delete.
     */
    interface UpdateCalrolixMatchList {
        void onUpdateCalrolixListClick(UserCalrolixData calrolixSummaryData, String type);
    }
    /**
     * Implemented by the host activity to learn about offline changes. type is the add screen's
     * type extra or delete.
     */
    interface UpdateOfflineCalrolixList{
        void onUpdateOfflineCalrolixListClick(UserUpdateRequestBody userOfflineCalrolixUpdateData,String type);
    }
}
