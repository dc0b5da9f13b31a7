/*
 * Shows the user's calrolix profiles in a horizontal list and opens the details screen for the one
 * that is selected. onCreateView fetches the online summaries when a login id is stored, and
 * onUserCalrolixSummarySuccess fills the list. Adding and editing go through
 * CalrolixAddProfileActivity with request code 1 and come back in onActivityResult; deleting goes
 * through a popup menu. Each change is reported to the host activity through UpdateMatchList or
 * UpdateMatchOfflineList, both cast in onAttach, and the host can push changes back through
 * displayReceivedCalrolixData and displayOfflineCalrolixData. The selection and the values handed
 * to the details screen travel through static CommenUtil fields, so every screen that reads them
 * depends on the order in which they are set and cleared here.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.deletekundli.ApiCallDeleteCalrolixProfile;
import com.telvavia.phone.advice.apicall.deletekundli.DeletekundliInterface;
import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse;
import com.telvavia.phone.advice.interfaces.OnClickInterface;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.calrolix.CalrolixListAdapter;
import com.telvavia.phone.advice.calrolix.CalrolixUserProfileDetails;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.UserCalrolixSummaryInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofileapicall.ApiCallGetUserCalrolixSummary;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.MainDataUserCalrolix;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.calrolix.interfaces.Onkundliwithoutloginselection;
import com.telvavia.phone.advice.calrolix.interfaces.onButtonededitkundiclick;
import com.telvavia.phone.advice.calrolix.interfaces.onkundliselection;
import com.telvavia.phone.advice.calrolix.interfaces.withoutloginkundlivalid;
import com.telvavia.phone.advice.calrolix.kundliwithoutloginListadapter;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

import java.util.ArrayList;

/**
 * Shows the user's calrolix profiles in one horizontal list. It keeps two lists:
 * dUserCalrolixSummaaryList, shown through CalrolixListAdapter for a logged-in user, and
 * offlineUserCalrolixList, shown through kundliwithoutloginListadapter when there is no access
 * token. The selected profile is not held here. It lives in static CommenUtil fields: UserKundali
 * for online profiles and userreuqestkundali for offline ones.
 */
public class CalrolixFragment extends Fragment implements View.OnClickListener, MainViewInterface, UserCalrolixSummaryInterface, OnClickInterface, onButtonededitkundiclick, onkundliselection, Onkundliwithoutloginselection, DeletekundliInterface, withoutloginkundlivalid {
    /**
     * Although this field is annotated for binding, onCreateView also assigns it directly with
     * findViewById, and that assignment is what the rest of the class relies on.
     */
    @BindView(R.id.recylvCalrolixList)
    RecyclerView recylvCalrolixList;
    @BindView(R.id.relCalrolixListButton)
    RelativeLayout relCalrolixListButton;
    TextView btnsubmit, tv_name, tv_timeofbirth, tv_placeofbirth, tv_dob, tv_or;
    /**
     * Holds the stored login id as text. It is parsed with Integer.parseInt for every summary
     * request, so it must be a decimal string: "42" becomes 42, and anything else throws.
     */
    String appuserid;
    @BindView(R.id.tvAddNewCalrolixProfile)
    TextView tvAddNewCalrolixProfile;
    TextView tvAddProfile;
    LinearLayout linvAddProfile;
    /**
     * Changed only in place, through clear, addAll, set, add and remove. It is never reassigned,
     * so the CalrolixListAdapter built over it in setAdapter keeps showing the current contents.
     */
    ArrayList<UserCalrolixData> dUserCalrolixSummaaryList;
    ImageView refresh_content, imggender;
    /**
     * A new dialog is created on every showDialog call, and hideDialog closes only the one held
     * here. Show and hide calls therefore need to come in pairs.
     */
    private ProgressDialog dialog;
    /**
     * Stays null until setAdapter runs for the first time. The delete paths call
     * reSelectedPosition on it, so they depend on the online list having been shown at least once.
     */
    private CalrolixListAdapter adapter;
    RelativeLayout mNoInternetLinear;
    /**
     * Created in onCreateView only when an activity is attached. The retry and refresh listeners
     * use it after first checking getActivity.
     */
    ConnectionDetector cd;
    String stredittext;
    /**
     * Holds profiles that exist only in memory while there is no access token. Entries are matched
     * by getMainlistpos, not by a server id, and the list is rebuilt empty each time the view is
     * created.
     */
    ArrayList<UserUpdateRequestBody> offlineUserCalrolixList;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Both listeners are the host activity, cast in onAttach. They are called after every add,
     * edit or delete so the host can mirror the change.
     */
    UpdateMatchList updateMatchList;
    UpdateMatchOfflineList updateMatchOfflineList;
    private ApiCallDeleteCalrolixProfile mApiCallDeleteCalrolixProfile;
    private ApiCallGetUserCalrolixSummary mApiCallGetUserCalrolixSummary;
    /**
     * Holds the most recent popup, shared by both popup builders. onDeleteKundlidata dismisses it
     * once the server confirms a delete.
     */
    PopupWindow mDropdown;
    private kundliwithoutloginListadapter adapterone;
    /**
     * Set to true by onwithoutloginkundlivalidclick and never set back to false anywhere in the
     * class.
     */
    boolean offlinesubmitclick = false;

    private boolean shouldRefreshOnResume = false;

    /**
     * An empty arguments bundle is attached, so getArguments returns a bundle rather than null.
     */
    public static CalrolixFragment newInstance() {
        CalrolixFragment fragment = new CalrolixFragment();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.activity_calrolix, container, false);
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // If logging the page event throws a NullPointerException, it is recorded to
            // Crashlytics and view creation goes on.
            try {
                Bundle bundle1 = new Bundle();
                mFirebaseAnalytics.logEvent("TTA_Calrolix_Page", bundle1);
            } catch (NullPointerException e){
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        // Clears the online selection, so a freshly created view starts with nothing selected.
        // Until the user picks a profile, submit shows the Enter_Calrolix toast.
        CommenUtil.UserKundali = null;
        tvAddProfile = mContentView.findViewById(R.id.tvAddProfile);
        tv_or = mContentView.findViewById(R.id.tv_or);
        recylvCalrolixList = mContentView.findViewById(R.id.recylvCalrolixList);
        relCalrolixListButton = mContentView.findViewById(R.id.relCalrolixListButton);
        tv_name = mContentView.findViewById(R.id.tv_name);
        tv_placeofbirth = mContentView.findViewById(R.id.tv_placeofbirth);
        mNoInternetLinear = mContentView.findViewById(R.id.no_internet_linear);
        refresh_content = mContentView.findViewById(R.id.refresh_content_imageview);
        linvAddProfile = mContentView.findViewById(R.id.linvAddProfile);
        btnsubmit = mContentView.findViewById(R.id.btnsubmit);
        CommenUtil.userreuqestkundali = null;
        offlineUserCalrolixList = new ArrayList<>();
        tvAddNewCalrolixProfile = mContentView.findViewById(R.id.tvAddNewCalrolixProfile);
        // The offline adapter is attached first. The first call to setAdapter() replaces it with
        // CalrolixListAdapter, and the layout manager is set again at that point.
        recylvCalrolixList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        adapterone = new kundliwithoutloginListadapter(getActivity(), offlineUserCalrolixList, this, this,this);
        recylvCalrolixList.setAdapter(adapterone);
        dUserCalrolixSummaaryList = new ArrayList<>();
        if (getActivity() != null) {
            Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            tvAddNewCalrolixProfile.setTypeface(myTypeface);
            tvAddProfile.setTypeface(myTypeface);
            tv_or.setTypeface(myTypeface);
            cd = new ConnectionDetector(getActivity());
            mApiCallGetUserCalrolixSummary = new ApiCallGetUserCalrolixSummary(this, this, getActivity());
            // Whether to fetch depends only on the stored login id being non-null. Whether the
            // offline list is used later depends on the access token instead (see
            // onActivityResult).
            appuserid = Preferences.getuserLoginId(getActivity());
            if (appuserid != null) {
                if (cd.isConnectingToInternet()) {
                    mNoInternetLinear.setVisibility(View.GONE);
                    tvAddNewCalrolixProfile.setVisibility(View.VISIBLE);
                    mApiCallGetUserCalrolixSummary.getuserCalrolixSummary("en-US", Integer.parseInt(appuserid));
                } else {
                    // Without a connection nothing is requested. The fetch waits until the user
                    // taps the no-internet panel or the refresh icon.
                    mNoInternetLinear.setVisibility(View.VISIBLE);
                    tvAddNewCalrolixProfile.setVisibility(View.GONE);
                }
            }
        }
        // This handler and the one on tvAddNewCalrolixProfile do the same thing. Clearing the three
        // static profiles makes CalrolixAddProfileActivity open blank. Request code 1 is what
        // onActivityResult checks.
        tvAddProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFirebaseAnalytics stays null if no activity was attached during onCreateView.
                // In that case the NullPointerException is caught and recorded, and the add screen
                // still opens.
                try {
                    Bundle bundle1 = new Bundle();
                    mFirebaseAnalytics.logEvent("CalrolixAddProfile_click", bundle1);
                } catch (NullPointerException e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                // The add screen receives "type" = "add". onActivityResult then reads "type" from
                // the result intent to choose between prepending a profile and replacing one.
                intent.putExtra("profiletypeone", "Profile1");
                intent.putExtra("type", "add");
                CommenUtil.userreuqestkundali = null;
                CommenUtil.useronlinelist = null;
                CommenUtil.EditUserKundali = null;
                startActivityForResult(intent, 1);
            }
        });
        tvAddNewCalrolixProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle1 = new Bundle();
                    mFirebaseAnalytics.logEvent("CalrolixAddProfile_click", bundle1);
                } catch (NullPointerException e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                intent.putExtra("profiletypeone", "Profile1");
                intent.putExtra("type", "add");
                CommenUtil.userreuqestkundali = null;
                CommenUtil.useronlinelist = null;
                CommenUtil.EditUserKundali = null;
                startActivityForResult(intent, 1);
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle1 = new Bundle();
                    mFirebaseAnalytics.logEvent("CalrolixProfileSubmit_click", bundle1);
                } catch (NullPointerException e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                // offlinesubmitclick only becomes true in onwithoutloginkundlivalidclick and is
                // never reset here. From then on the offline branch is used while
                // CommenUtil.userreuqestkundali holds the chosen profile.
                if (offlinesubmitclick && CommenUtil.userreuqestkundali != null) {
                    Intent intent= new Intent(v.getContext(), CalrolixUserProfileDetails.class);
                    if (getActivity() != null){
                        // Every Selected* field is reset before it is filled, so no value from an
                        // earlier selection is carried into CalrolixUserProfileDetails.
                        CommenUtil.SelectedUserCalrolixCityName=null;
                        CommenUtil.SelectedUserCalrolixName=null;
                        CommenUtil.SelecteddayOfMonth=0;
                        CommenUtil.SelectedmonthOfYear=0;
                        CommenUtil.Selectedyear=0;
                        CommenUtil.SelectedHoure=0;
                        CommenUtil.SelectedMinut=0;
                        CommenUtil.Selectedlat=0;
                        CommenUtil.Selectedlot=0;
                        CommenUtil.SelectedTimeZoneFlot=0;
                        // The birth date must have the form yyyy-MM-ddTHH:mm. For example,
                        // "1990-07-15T08:30:00" gives year 1990, month 7, day 15, hour 8 and
                        // minute 30; the seconds are ignored. A value without a T, or with fields
                        // that are not numbers, throws before the screen opens.
                        String dob = CommenUtil.userreuqestkundali.getBirthDate();
                        String[] strings = dob.split("T");
                        String[] strings1 = strings[0].split("-");
                        CommenUtil.Selectedyear=Integer.parseInt(strings1[0]);
                        CommenUtil.SelectedmonthOfYear=Integer.parseInt(strings1[1]);
                        CommenUtil.SelecteddayOfMonth=Integer.parseInt(strings1[2]);
                        String timeofbirth = strings[1];
                        String[] strings2 = timeofbirth.split(":");
                        CommenUtil.SelectedHoure=Integer.parseInt(strings2[0]);
                        CommenUtil.SelectedMinut=Integer.parseInt(strings2[1]);
                        CommenUtil.SelectedUserCalrolixName=CommenUtil.userreuqestkundali.getFirstName();
                        // getGeoLocation() is dereferenced here without a check, so an offline
                        // profile needs a location before it can be submitted.
                        CommenUtil.Selectedlat=CommenUtil.userreuqestkundali.getGeoLocation().getLatitude();
                        CommenUtil.Selectedlot=CommenUtil.userreuqestkundali.getGeoLocation().getLongitude();
                        CommenUtil.SelectedUserCalrolixCityName=CommenUtil.userreuqestkundali.getGeoLocation().getCityName();
                        // The time zone is parsed as a float offset. For example, "5.5" becomes
                        // 5.5f; a null or empty zone stays 0.
                        if(CommenUtil.userreuqestkundali.getGeoLocation().getTimeZone()!=null&&!CommenUtil.userreuqestkundali.getGeoLocation().getTimeZone().isEmpty()){
                            CommenUtil.SelectedTimeZoneFlot=Float.parseFloat(CommenUtil.userreuqestkundali.getGeoLocation().getTimeZone());
                        }


                    }
                    startActivity(intent);
                } else {
                    // This branch is also taken when an offline profile is selected but
                    // offlinesubmitclick is still false. In that case UserKundali is null, so the
                    // toast is shown.
                    if (CommenUtil.UserKundali != null) {
                        Intent intent= new Intent(v.getContext(), CalrolixUserProfileDetails.class);
                        if (getActivity() != null){
                            CommenUtil.SelectedUserCalrolixCityName=null;
                            CommenUtil.SelectedUserCalrolixName=null;
                            CommenUtil.SelecteddayOfMonth=0;
                            CommenUtil.SelectedmonthOfYear=0;
                            CommenUtil.Selectedyear=0;
                            CommenUtil.SelectedHoure=0;
                            CommenUtil.SelectedMinut=0;
                            CommenUtil.Selectedlat=0;
                            CommenUtil.Selectedlot=0;
                            CommenUtil.SelectedTimeZoneFlot=0;
                            // The online birth date is wrapped in an object and read through
                            // getValue(). It is split exactly like the offline string above.
                            String dob = CommenUtil.UserKundali.getBirthDate().getValue();
                            String[] strings = dob.split("T");
                            String[] strings1 = strings[0].split("-");
                            CommenUtil.Selectedyear=Integer.parseInt(strings1[0]);
                            CommenUtil.SelectedmonthOfYear=Integer.parseInt(strings1[1]);
                            CommenUtil.SelecteddayOfMonth=Integer.parseInt(strings1[2]);
                            String timeofbirth = strings[1];
                            String[] strings2 = timeofbirth.split(":");
                            CommenUtil.SelectedHoure=Integer.parseInt(strings2[0]);
                            CommenUtil.SelectedMinut=Integer.parseInt(strings2[1]);
                            CommenUtil.SelectedUserCalrolixName=CommenUtil.UserKundali.getFirstName();
                            // When there is no birth location, latitude, longitude, city and time
                            // zone keep the reset values of 0 and null.
                            if(CommenUtil.UserKundali.getUserCalrolixBirthLocation()!=null){
                                CommenUtil.Selectedlat=CommenUtil.UserKundali.getUserCalrolixBirthLocation().getLatitude();
                                CommenUtil.Selectedlot=CommenUtil.UserKundali.getUserCalrolixBirthLocation().getLongitude();
                                CommenUtil.SelectedUserCalrolixCityName=CommenUtil.UserKundali.getUserCalrolixBirthLocation().getCity().getName();
                                if(CommenUtil.UserKundali.getUserCalrolixBirthLocation().getTimeZone()!=null&&!CommenUtil.UserKundali.getUserCalrolixBirthLocation().getTimeZone().isEmpty()){
                                    CommenUtil.SelectedTimeZoneFlot=Float.parseFloat(CommenUtil.UserKundali.getUserCalrolixBirthLocation().getTimeZone());
                                }
                            }
                            // Only the online branch stores the chosen profile id, as text: for
                            // example, id 17 is saved as "17".
                            Preferences.setuserProfileId(getActivity(), String.valueOf(CommenUtil.UserKundali.getUserProfileId()));
                        }
                        startActivity(intent);
                    } else {
                        // Reached when no profile has been selected yet.
                        Toast.makeText(getActivity(), getResources().getString(R.string.Enter_Calrolix), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mNoInternetLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    if (cd.isConnectingToInternet()) {
                        mNoInternetLinear.setVisibility(View.GONE);
                        tvAddNewCalrolixProfile.setVisibility(View.VISIBLE);
                        // appuserid must not be null here, because Integer.parseInt(null) throws a
                        // NumberFormatException. The panel is only tappable after a fetch was
                        // attempted or ruled out in onCreateView.
                        mApiCallGetUserCalrolixSummary.getuserCalrolixSummary("en-US", Integer.parseInt(appuserid));
                    } else {
                        mNoInternetLinear.setVisibility(View.VISIBLE);
                        tvAddNewCalrolixProfile.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.check_your_internet, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        refresh_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    if (cd.isConnectingToInternet()) {
                        mNoInternetLinear.setVisibility(View.GONE);
                        tvAddNewCalrolixProfile.setVisibility(View.VISIBLE);
                        // Does the same as the no-internet panel handler, but from the refresh
                        // icon.
                        mApiCallGetUserCalrolixSummary.getuserCalrolixSummary("en-US", Integer.parseInt(appuserid));
                    } else {
                        mNoInternetLinear.setVisibility(View.VISIBLE);
                        tvAddNewCalrolixProfile.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.check_your_internet, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        return mContentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and only when the result is RESULT_OK. Cancelled add or
        // edit screens leave both lists as they are.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The result intent must be non-null and must carry a "type" extra. A missing
                // extra leaves openmode null, and equalsIgnoreCase then throws.
                String openmode = (data.getStringExtra("type"));
                CommenUtil.UserKundali = null;
                String AccessToken = Preferences.getREAL_TOKEN(getActivity());
                // Whether the offline list or the online list is updated depends on the stored
                // access token, not on the login id used in onCreateView.
                if (AccessToken == null) {
                    if (CommenUtil.userreuqestkundali != null) {
                        relCalrolixListButton.setVisibility(View.VISIBLE);
                        recylvCalrolixList.setVisibility(View.VISIBLE);
                        linvAddProfile.setVisibility(View.GONE);
                        int i=0;
                        // Prepending puts the newest profile first. For example, adding C to [A,
                        // B] gives [C, A, B], which moves every existing entry up by one position.
                        if (openmode.equalsIgnoreCase("add")) {
                            offlineUserCalrolixList.add(0,CommenUtil.userreuqestkundali);
                            adapterone.notifyDataSetChanged();
                        } else {
                            if(!offlineUserCalrolixList.isEmpty()) {
                                for (UserUpdateRequestBody userCalrolixData : offlineUserCalrolixList) {
                                    // Only the first entry with the same mainlistpos is replaced.
                                    // If none matches, the list is left as it is, but the host is
                                    // still notified with the same mode.
                                    if (CommenUtil.userreuqestkundali.getMainlistpos()  == userCalrolixData.getMainlistpos()) {
                                        offlineUserCalrolixList.set(i, CommenUtil.userreuqestkundali);
                                        break;
                                    }
                                    i++;
                                }
                                adapterone.notifyDataSetChanged();
                            }
                        }
                        updateMatchOfflineList.onUpdateMatchOfflineListClick(CommenUtil.userreuqestkundali,openmode);
                    }
                } else {
                    // Read again from Preferences so that later retry and refresh taps use the id
                    // stored now.
                    appuserid = Preferences.getuserLoginId(getActivity());
                    int i = 0;
                    if (cd.isConnectingToInternet()) {
                        mNoInternetLinear.setVisibility(View.GONE);
                        if (!openmode.equalsIgnoreCase("add")) {
                            for (UserCalrolixData userCalrolixData : dUserCalrolixSummaaryList) {
                                // CommenUtil.useronlinelist must have been set by the add or edit
                                // screen; a null value throws here. The replaced entry also
                                // becomes the current online selection, which was cleared a few
                                // lines earlier.
                                if (userCalrolixData.getUserProfileId() == CommenUtil.useronlinelist.getUserProfileId()) {
                                    dUserCalrolixSummaaryList.set(i, CommenUtil.useronlinelist);
                                    CommenUtil.UserKundali = CommenUtil.useronlinelist;
                                    break;
                                }
                                i++;
                            }
                        } else {
                            // The profile returned by an add is prepended, so it appears first in
                            // the horizontal list.
                            dUserCalrolixSummaaryList.add(0,CommenUtil.useronlinelist);
                        }
                        setAdapter();
                        updateMatchList.onUpdateMatchListClick(CommenUtil.useronlinelist,openmode);
                    } else {
                        // Without a connection the returned profile is not put into the list, and
                        // the host is not notified. The change only shows up after a later
                        // successful fetch.
                        mNoInternetLinear.setVisibility(View.VISIBLE);
                        tvAddNewCalrolixProfile.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
                    }

                }
            }
        }

    }

    /**
     * The first call creates CalrolixListAdapter over dUserCalrolixSummaaryList and swaps it in. Later
     * calls only notify it, because it works on that same list instance. Visibility then follows
     * whether the list is empty: an empty list shows the add-profile panel instead.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new CalrolixListAdapter(getActivity(), dUserCalrolixSummaaryList, this, this);
            recylvCalrolixList.setAdapter(adapter);
            recylvCalrolixList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        } else {
            adapter.notifyDataSetChanged();
        }
        if (dUserCalrolixSummaaryList.size() != 0) {
            recylvCalrolixList.setVisibility(View.VISIBLE);
            relCalrolixListButton.setVisibility(View.VISIBLE);
            linvAddProfile.setVisibility(View.GONE);
        } else {
            recylvCalrolixList.setVisibility(View.GONE);
            relCalrolixListButton.setVisibility(View.GONE);
            linvAddProfile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showDialog() {
        if (getActivity() != null) {
            // The dialog is shown before its style, background and content are set. Exceptions
            // from any of these steps are printed and swallowed.
            dialog = new ProgressDialog(getActivity());
            try {
                dialog.show();
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // The transparent window background leaves only the progress_item_center layout
                // visible.
                Drawable d = new ColorDrawable(Color.TRANSPARENT);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(d);
                }
                dialog.setContentView(R.layout.progress_item_center);
                // Because the dialog cannot be cancelled, back presses do nothing, and only
                // hideDialog removes it.
                dialog.setCancelable(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUserCalrolixSummarySuccess(MainDataUserCalrolix mDataUserCalrolix) {
        // A null data payload shows the add-profile panel but leaves the current list contents
        // alone. This branch does not check getActivity.
        if (mDataUserCalrolix.getData() != null) {
            if (getActivity() != null) {
                // getUserCalrolixProflie() must be non-null here. Any non-empty result replaces
                // the whole online list.
                if (mDataUserCalrolix.getData().getUserCalrolixProflie().size() > 0) {
                    recylvCalrolixList.setVisibility(View.VISIBLE);
                    relCalrolixListButton.setVisibility(View.VISIBLE);
                    linvAddProfile.setVisibility(View.GONE);
                    dUserCalrolixSummaaryList.clear();
                    int i=0;
                    for(UserCalrolixData userCalrolixData:mDataUserCalrolix.getData().getUserCalrolixProflie()) {
                        // Profiles without a type get one that alternates by index, and the index
                        // counts every entry, including those that already have a type. For
                        // example, in [typed, untyped, untyped], index 1 becomes "profile2" and
                        // index 2 becomes "profile1".
                        if (userCalrolixData.getProfiletype()==null) {
                            if(i%2 == 0) {
                                mDataUserCalrolix.getData().getUserCalrolixProflie().get(i).setProfiletype("profile1");
                            }
                            else{
                                mDataUserCalrolix.getData().getUserCalrolixProflie().get(i).setProfiletype("profile2");
                            }
                        }
                        i++;
                    }
                    // The entries are added after clear(), so the list that the adapter was built
                    // over keeps its identity.
                    dUserCalrolixSummaaryList.addAll(mDataUserCalrolix.getData().getUserCalrolixProflie());
                    setAdapter();
                } else {
                    dUserCalrolixSummaaryList.clear();
                    linvAddProfile.setVisibility(View.VISIBLE);
                    recylvCalrolixList.setVisibility(View.GONE);
                    relCalrolixListButton.setVisibility(View.GONE);
                }
            }
        } else {
            linvAddProfile.setVisibility(View.VISIBLE);
            recylvCalrolixList.setVisibility(View.GONE);
            relCalrolixListButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onwithoutloginkundlivalidclick(UserUpdateRequestBody userUpdateRequestBody) {
        // Called by the offline adapter. The flag stays true afterwards, so every later submit
        // checks the offline selection first.
        offlinesubmitclick = true;
    }


    @Override
    public void onUserCalrolixSummaryError(String error) {
        if (getActivity() != null) {
            // An error matching the slow-connection string brings up the no-internet panel so the
            // user can retry. Any other message is shown as a toast and hides the panel. error
            // must not be null.
            if (error.equalsIgnoreCase(getString(R.string.slow_Internet_connection))) {
                mNoInternetLinear.setVisibility(View.VISIBLE);
            } else {
                mNoInternetLinear.setVisibility(View.GONE);
                Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onButtoneditClick(UserCalrolixData calrolixSummaryData, View view, int pos) {
        if (getActivity() != null) {
            // Opens the edit and delete popup for an online profile, anchored to the view that was
            // tapped. pos is the adapter position at the time of the tap.
            initiatePopupWindow(view, calrolixSummaryData, pos);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement both listener interfaces. If it does not, attaching
            // fails with a ClassCastException that carries the message below.
            updateMatchList = (UpdateMatchList) getActivity();
            updateMatchOfflineList = (UpdateMatchOfflineList) getActivity();
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener. */
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    @Override
    public void onButtonededitkundliclick(UserUpdateRequestBody calrolixSummaryData, int pos, View view) {
        if (getActivity() != null) {
            initiatePopupWindowWithoutLogin(view, calrolixSummaryData, pos);
        }
    }

    /**
     * Implemented by the host activity. openmode is "add" or "edit" after a result from the add
     * screen, and "delete" after a server-confirmed delete.
     */
    interface UpdateMatchList {
        void onUpdateMatchListClick(UserCalrolixData calrolixData,String openmode);
    }

    /**
     * Offline counterpart of UpdateMatchList. It carries "delete" when a profile is removed from
     * the offline popup.
     */
    interface UpdateMatchOfflineList {
        void onUpdateMatchOfflineListClick(UserUpdateRequestBody userUpdateRequestBody,String openmode);
    }

    /**
     * Builds the popup for an offline profile. Edit reopens the add screen with request code 1;
     * delete removes the entry from memory only, without any server call.
     */
    private PopupWindow initiatePopupWindowWithoutLogin(View v, UserUpdateRequestBody calrolixSummaryData, int pos) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.editanddeletekundli_layout, null);
            TextView editprofile_text, delete_text;
            editprofile_text = layout.findViewById(R.id.editprofile_text);
            delete_text = layout.findViewById(R.id.delete_text);
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mDropdown = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The popup opens just below the anchor, with no offset and gravity 0.
            mDropdown.showAsDropDown(v, 0, 0, 0);

            editprofile_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("EditUserRequest", "EditUserRequestProfile");
                    // Edit passes the list position and the profile type. The profile is also
                    // placed in the static fields that CalrolixAddProfileActivity reads.
                    intent.putExtra("EditUserRequestpositon", pos);
                    intent.putExtra("editprofilekundlione", calrolixSummaryData.getProfiletype());
                    CommenUtil.EditUserRequestKundali = calrolixSummaryData;
                    // Editing also makes this profile the offline selection. That way,
                    // onActivityResult finds userreuqestkundali non-null and replaces the entry
                    // with the same mainlistpos.
                    CommenUtil.userreuqestkundali = calrolixSummaryData;
                    CommenUtil.KundliprofileType = calrolixSummaryData.getProfiletype();
                    mDropdown.dismiss();
                    startActivityForResult(intent, 1);
                }
            });
            mApiCallDeleteCalrolixProfile = new ApiCallDeleteCalrolixProfile(this, getActivity());
            delete_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDropdown.dismiss();
                    // When the deleted profile is the current selection, the submit button goes
                    // back to its unfilled background and the adapter selection is reset. A later
                    // submit then shows the toast.
                    if (CommenUtil.userreuqestkundali != null) {
                        if (CommenUtil.userreuqestkundali.getMainlistpos() == calrolixSummaryData.getMainlistpos()) {
                            btnsubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                            CommenUtil.userreuqestkundali = null;
                            adapterone.reSelectedPosition();
                        }
                    }
                    // Removal uses pos, captured when the popup opened, so pos must still point at
                    // the same entry in offlineUserCalrolixList.
                    offlineUserCalrolixList.remove(pos);
                    adapterone.notifyDataSetChanged();
                    // The host receives the removed profile with mode "delete", so it can drop the
                    // matching entry on its side.
                    updateMatchOfflineList.onUpdateMatchOfflineListClick(calrolixSummaryData,"delete") ;
                    Toast.makeText(getActivity(), "Calrolix Profile is  deleted successfully", Toast.LENGTH_SHORT).show();
                    // Visibility follows what is left: the last delete hides the list and the
                    // submit button and shows the add-profile panel.
                    if(offlineUserCalrolixList.size()==0){
                        relCalrolixListButton.setVisibility(View.GONE);
                        linvAddProfile.setVisibility(View.VISIBLE);
                        recylvCalrolixList.setVisibility(View.GONE);
                    }else{
                        relCalrolixListButton.setVisibility(View.VISIBLE);
                        linvAddProfile.setVisibility(View.GONE);
                        recylvCalrolixList.setVisibility(View.VISIBLE);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDropdown;
    }

    @Override
    public void onkundliliselectionClick(UserCalrolixData calrolixSummaryData) {
        if (getActivity() != null) {
            btnsubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfill));
        }
    }

    @Override
    public void onkundliliwithoutloginselectionClick(UserUpdateRequestBody calrolixSummaryData) {
        if (getActivity() != null) {
            btnsubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfill));
        }
    }

    /**
     * Builds the popup for an online profile. Edit reopens the add screen in edit mode with
     * request code 1; delete goes through the server, and the list is updated only in
     * onDeleteKundlidata.
     */
    private PopupWindow initiatePopupWindow(View v, UserCalrolixData calrolixSummaryData, int pos) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.editanddeletekundli_layout, null);
            TextView editprofile_text, delete_text;
            editprofile_text = layout.findViewById(R.id.editprofile_text);
            delete_text = layout.findViewById(R.id.delete_text);
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mDropdown = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mDropdown.showAsDropDown(v, 0, 0, 0);

            editprofile_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("Edit", "EditUserProfile");
                    intent.putExtra("editprofilekundlione", "Profile1");
                    // The profile id is stored before the edit screen opens. The birth-location id
                    // is stored only when the location and its id are present.
                    Preferences.setuserProfileId(getActivity(), String.valueOf(calrolixSummaryData.getUserProfileId()));
                    if(calrolixSummaryData.getUserCalrolixBirthLocation()!=null&&calrolixSummaryData.getUserCalrolixBirthLocation().getUserProfileId()!=null){
                        Preferences.setAppUserBirthLocationId(getActivity(), String.valueOf(calrolixSummaryData.getUserCalrolixBirthLocation().getUserProfileId()));
                    }
                    intent.putExtra("Edit", "EditUserProfile");
                    intent.putExtra("type", "edit");
                    if (calrolixSummaryData != null) {
                        // The profile goes to the edit screen through CommenUtil.EditUserKundali,
                        // not through the intent. The edited profile comes back through
                        // CommenUtil.useronlinelist in onActivityResult.
                        CommenUtil.EditUserKundali = calrolixSummaryData;
                        startActivityForResult(intent, 1);
                    }
                    mDropdown.dismiss();
                }
            });
            // A new delete API object is created every time a popup is built, with this fragment
            // receiving its callbacks.
            mApiCallDeleteCalrolixProfile = new ApiCallDeleteCalrolixProfile(this, getActivity());
            delete_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup stays open while the request runs. It is dismissed in
                    // onDeleteKundlidata once the delete succeeds.
                    mApiCallDeleteCalrolixProfile.deleteCalrolix(calrolixSummaryData);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDropdown;
    }

    /**
     * A null response is ignored. Otherwise the popup is closed, the server's message is shown,
     * and the profile is removed locally through deletekundli.
     */
    @Override
    public void onDeleteKundlidata(BaseCalrolixDeleteResponse baseResponse, UserCalrolixData calrolixSummaryData) {
        if (baseResponse != null) {
            if (getActivity() != null) {
                mDropdown.dismiss();
                Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                deletekundli(calrolixSummaryData);
            }
        }
    }

    /**
     * Removes the first entry whose profile id matches and refreshes the list. If the online list
     * is already empty, nothing is removed and the host is not notified.
     */
    private void deletekundli(UserCalrolixData calrolixSummaryData) {
        if (calrolixSummaryData != null) {
            // Deleting the selected profile clears the selection first, so submit cannot open
            // details for a profile that no longer exists.
            if (CommenUtil.UserKundali != null) {
                if (CommenUtil.UserKundali.getUserProfileId() == calrolixSummaryData.getUserProfileId()) {
                    btnsubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                    CommenUtil.UserKundali = null;
                    adapter.reSelectedPosition();
                }
            }
            int i = 0;
            if (!dUserCalrolixSummaaryList.isEmpty()) {
                for (UserCalrolixData userCalrolixData : dUserCalrolixSummaaryList) {
                    if (userCalrolixData.getUserProfileId() == calrolixSummaryData.getUserProfileId()) {
                        dUserCalrolixSummaaryList.remove(i);
                        break;
                    }
                    i++;
                }
                setAdapter();
                // Notified only when the list was non-empty, with the mode "delete".
                updateMatchList.onUpdateMatchListClick(calrolixSummaryData,"delete");
            }
        }
    }

    /**
     * Null errors are ignored. On any error the popup stays open and the list stays unchanged.
     */
    @Override
    public void onDeleteCalrolixError(String error) {
        if (error != null) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Applies a change pushed by the host to the online list. "add" prepends, "edit" replaces by
     * profile id, and any other mode removes by profile id. Nothing is reported back to the host
     * listeners.
     */
    protected void displayReceivedCalrolixData(UserCalrolixData calrolixData, String openmode) {
        if (calrolixData != null) {
            // Both add branches do the same work: setAdapter creates the adapter when it is still
            // null.
            if (openmode.equalsIgnoreCase("add")) {
                if (adapter != null) {
                    dUserCalrolixSummaaryList.add(0,calrolixData);
                    setAdapter();
                } else {
                    dUserCalrolixSummaaryList.add(0,calrolixData);
                    setAdapter();
                }
            } else {
                if (openmode.equalsIgnoreCase("edit")) {
                    int i = 0;
                    if (!dUserCalrolixSummaaryList.isEmpty()) {
                        for (UserCalrolixData userCalrolixData : dUserCalrolixSummaaryList) {
                            if (userCalrolixData.getUserProfileId() == calrolixData.getUserProfileId()) {
                                dUserCalrolixSummaaryList.set(i, calrolixData);
                                break;
                            }
                            i = i + 1;
                        }
                        setAdapter();
                    }
                } else {
                    // Any mode other than "add" or "edit" is treated as a delete, and the matching
                    // selection is cleared as in deletekundli.
                    if (CommenUtil.UserKundali != null) {
                        if (CommenUtil.UserKundali.getUserProfileId() == calrolixData.getUserProfileId()) {
                            btnsubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                            CommenUtil.UserKundali = null;
                            adapter.reSelectedPosition();
                        }
                    }
                    int i = 0;
                    if (!dUserCalrolixSummaaryList.isEmpty()) {
                        for (UserCalrolixData userCalrolixData : dUserCalrolixSummaaryList) {
                            if (userCalrolixData.getUserProfileId() == calrolixData.getUserProfileId()) {
                                dUserCalrolixSummaaryList.remove(i);
                                break;
                            }
                            i++;
                        }
                        setAdapter();
                    }
                }
            }
        }
    }
    /**
     * Applies a host-reported change to the offline list, keyed by mainlistpos instead of a server
     * id. Modes are the same as in displayReceivedCalrolixData.
     */
    protected void displayOfflineCalrolixData(UserUpdateRequestBody calrolixData, String openmode) {
        // calrolixData must not be null here; unlike the online variant, this method has no null
        // guard.
        if (openmode.equalsIgnoreCase("add")) {
            offlineUserCalrolixList.add(0,calrolixData);
            adapterone.notifyDataSetChanged();
        }else{
                if (openmode.equalsIgnoreCase("edit")) {
                    int i = 0;
                        for (UserUpdateRequestBody userCalrolixData : offlineUserCalrolixList) {
                            if (calrolixData.getMainlistpos() == userCalrolixData.getMainlistpos()) {
                                offlineUserCalrolixList.set(i, calrolixData);
                                break;
                            }
                            i = i + 1;
                        }
                        adapterone.notifyDataSetChanged();
                    }  else {
                    // Removing the selected offline profile clears the selection and resets the
                    // submit button background, the same as the offline popup's delete.
                    if (CommenUtil.userreuqestkundali != null) {
                        if (CommenUtil.userreuqestkundali.getMainlistpos() == calrolixData.getMainlistpos()) {
                            btnsubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.textfillwithoutcolor));
                            CommenUtil.userreuqestkundali = null;
                            adapterone.reSelectedPosition();
                        }
                    }
                    boolean removeitem=false;
                        if(!offlineUserCalrolixList.isEmpty()) {
                            for (UserUpdateRequestBody userCalrolixData : offlineUserCalrolixList) {
                                if (calrolixData.getMainlistpos() == userCalrolixData.getMainlistpos()) {
                                    // The loop breaks immediately after remove(). Going on with
                                    // the for-each loop after a structural change would throw a
                                    // ConcurrentModificationException.
                                    offlineUserCalrolixList.remove(userCalrolixData);
                                    removeitem = true;
                                break;
                                }
                            }
                            if(removeitem){
                                adapterone.notifyDataSetChanged();
                            }
                        }
                }
            }
            // This runs for every mode, so visibility always matches the offline list size after
            // the change.
            if (offlineUserCalrolixList.size() != 0) {
                relCalrolixListButton.setVisibility(View.VISIBLE);
                recylvCalrolixList.setVisibility(View.VISIBLE);
                linvAddProfile.setVisibility(View.GONE);
            } else {
                relCalrolixListButton.setVisibility(View.GONE);
                recylvCalrolixList.setVisibility(View.GONE);
                linvAddProfile.setVisibility(View.VISIBLE);
            }
        }

}
