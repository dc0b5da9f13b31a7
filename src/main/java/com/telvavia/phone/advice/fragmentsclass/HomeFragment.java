/*
 * Builds the home screen: when its view is created, it registers a connectivity receiver, fills a
 * three-column topic grid with placeholder tiles, attaches a slider fragment and eight category
 * child fragments, and requests home data and a notification summary. Home data comes back through
 * AstrologerExpoDataSuccess. That method passes the response to setAstroExpData, which feeds the
 * grid, slider, bottom offer images, category slots and city slot, and then it picks the two flags
 * for the host's IPL logo callback and sets up the strip banner. The host activity must implement
 * NewNotificationInterface and IPLLogoInterface, because onAttach casts the context to both. Taps
 * on tiles, the search bar and the strip banner log analytics events and start other screens, and
 * the strip banner dispatches on the offer's click action. The static
 * CommenUtil.networkConnectionCheck flag is written on resume and on connectivity broadcasts, and
 * it is read before any load or search.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.calrolixSectionFragment.CalrolixSectionMainActivity;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.LoveAstroCategoryListAdapter;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2apicall.AstrologerExpoAPICall;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.AstroTopic;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.AstrologerCategoryExpo;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.BottomOffer;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.City;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.Data;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.MainDataAstrologerExpoV2;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.StripOffer;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.TopOffer;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.getAstrologerExpoDataInterFace;
import com.telvavia.phone.advice.apicall.notificationsummary.NotificationUpdateListener;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationList;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapicall.NotificationApiCall;
import com.telvavia.phone.advice.astrocategoryfragment.Fragment1;
import com.telvavia.phone.advice.astrocategoryfragment.Fragment2;
import com.telvavia.phone.advice.astrocategoryfragment.Fragment3;
import com.telvavia.phone.advice.astrocategoryfragment.Fragment4;
import com.telvavia.phone.advice.astrocategoryfragment.Fragment5;
import com.telvavia.phone.advice.astrocategoryfragment.Fragment6;
import com.telvavia.phone.advice.astrocategoryfragment.Fragment7;
import com.telvavia.phone.advice.astrocategoryfragment.Fragment8;
import com.telvavia.phone.advice.astrocategoryfragment.SlidePageFragmentHomeScreen;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.beans.LovelCategoryListBean;
import com.telvavia.phone.advice.interfaces.AstroListClick;
import com.telvavia.phone.advice.interfaces.IPLLoginCheckInterface;
import com.telvavia.phone.advice.interfaces.IPLLogoInterface;
import com.telvavia.phone.advice.interfaces.LoyaltyCheckInterface;
import com.telvavia.phone.advice.interfaces.NewNotificationInterface;
import com.telvavia.phone.advice.interfaces.OnItemClickListener;
import com.telvavia.phone.advice.javaclass.AstroListMainViewAll;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.javaclass.SearchAstro;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.supportlayout.SpacesItemDecoration;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the listener for its own grid adapter and API call objects. It passes itself to
 * LoveAstroCategoryListAdapter, AstrologerExpoAPICall and NotificationApiCall, so their results
 * come back through onItemClick, AstrologerExpoDataSuccess and setNotificationList.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, OnItemClickListener, AstroListClick, getAstrologerExpoDataInterFace, NotificationUpdateListener, LoyaltyCheckInterface, IPLLoginCheckInterface {
    /**
     * The root view is kept across onCreateView calls and is inflated only while it is null. A
     * second onCreateView on the same instance reuses the earlier hierarchy, and init then runs
     * again over the same views.
     */
    View view = null;
    LoveAstroCategoryListAdapter adapter;
    RelativeLayout click_match_text;
    private SlidePageFragmentHomeScreen slidefragmentScreen;
    private Fragment1 fragment1;
    private Fragment2 fragment2;
    private Fragment3 fragment3;
    private Fragment4 fragment4;
    private Fragment5 fragment5;
    private Fragment6 fragment6;
    private Fragment7 fragment7;
    private Fragment8 fragment8;
    private FragmentManager fm;
    /**
     * TITLES and ICONS are parallel arrays. prepareData() loops over the six entries of ICONS and
     * reads TITLES at the same index, so TITLES must have at least as many entries as ICONS.
     */
    String TITLES[] = {"Love and RelationShips", "Love and RelationShips", "Love and RelationShips", "Love and RelationShips", "Love and RelationShips", "Love  and RelationShips"};
    int ICONS[] = {R.drawable.love, R.drawable.love, R.drawable.love, R.drawable.love, R.drawable.love, R.drawable.love};
    /**
     * This is the one list instance the grid adapter holds. Both prepareData overloads clear and
     * refill it in place rather than replacing it, which lets notifyDataSetChanged show the new
     * tiles.
     */
    ArrayList<LovelCategoryListBean> data;
    private FilterFieldsForAstroList filterFields;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ImageView imgvOfferImage1;
    private ImageView imgvOfferImage2;
    private SwipeRefreshLayout swipeContainer;
    AstrologerExpoAPICall astrologerExpoAPICall;
    private ImageView ipl_image_view;
    /**
     * Holds the last home response. onCreateView resets it to an empty object, and
     * AstrologerExpoDataSuccess replaces it with the body it receives.
     */
    private MainDataAstrologerExpoV2 AstroExpoData;
    private NotificationApiCall mNotificationApiCall;
    private NewNotificationInterface mNotificationUpdateInterface;
    private IPLLogoInterface mIPLLogoInterface;
    /**
     * Set from the first astrologer of the first category in prepareDataAstroList. The search tap
     * forces it to false when no token is stored, then sends it to SearchAstro as the IsPaidUser
     * extra.
     */
    private boolean isPaidUser;
    /**
     * Slot containers for the category child fragments. prepareDataAstroList shows slots 1 to 7
     * and prpareDataAstroCity shows slot 8; neither method hides a slot again.
     */
    private FrameLayout FirstCategoryFragment1, FirstCategoryFragment2, FirstCategoryFragment3, FirstCategoryFragment4, FirstCategoryFragment5, FirstCategoryFragment6, FirstCategoryFragment7, FirstCategoryFragment8;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These casts throw ClassCastException when the host activity does not implement
        // NewNotificationInterface and IPLLogoInterface. The notification and logo handlers later
        // call the host through these fields without further checks.
        mNotificationUpdateInterface = (NewNotificationInterface) context;
        mIPLLogoInterface = (IPLLogoInterface) context;
    }

    /**
     * Stops the refresh spinner directly on the calling thread, unlike terminateRefreshing, which
     * posts the same three steps to the UI thread.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
    }

    /**
     * Drops references to the child fragments and the child FragmentManager, unregisters the
     * connectivity receiver registered in onCreateView, and cancels any pending home or
     * notification call. All of this happens only while an activity is still attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            fragment1 = null;
            fragment2 = null;
            fragment3 = null;
            fragment4 = null;
            fragment5 = null;
            fragment6 = null;
            fragment7 = null;
            fragment8 = null;
            fm = null;
            if (getActivity() != null) {
                getActivity().unregisterReceiver(mChangeConnectionReceiver);
            }
            if (astrologerExpoAPICall != null) {
                astrologerExpoAPICall.canelCall();
            }
            if (mNotificationApiCall != null) {
                mNotificationApiCall.canelCall();
            }
        }
    }

    /**
     * Stores position under the key "ARG" in the fragment arguments before returning the new
     * instance.
     */
    public static HomeFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("ARG", position);
        HomeFragment f = new HomeFragment();
        f.setArguments(args);
        return f;
    }

    public static HomeFragment newInstance() {
        HomeFragment returnIntent = new HomeFragment();
        return returnIntent;
    }

    @Override
    public void onResume() {

        super.onResume();
        // The spinner is turned off first, then the static connectivity flag is refreshed, so
        // loadData and the search tap see the current network state when the screen returns.
        terminateRefreshing();
        // For Network Changes
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();

    }

    /**
     * Cancelling here keeps the latest home and notification calls from delivering results to a
     * detached fragment; setting data to null drops the tile list.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (astrologerExpoAPICall != null) {
            astrologerExpoAPICall.canelCall();
        }
        if (mNotificationApiCall != null) {
            mNotificationApiCall.canelCall();
        }
        data = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the spinner through the UI thread so it is not still spinning when the fragment
        // is shown again.
        terminateRefreshing();

    }

    // Call api to get notification
    private void checkNewNotification() {
        if (getActivity() != null) {
            mNotificationApiCall = new NotificationApiCall(getActivity(), this);
            // Get user notification Summary method for Update List
            if (Preferences.getuserLoginId(getActivity()) == null) {
                mNotificationApiCall.getUserNotificationSummary("", 1, 1, true, null, Preferences.getCountryShortName(getActivity()), Preferences.getStateName(getActivity()));

            } else {
                mNotificationApiCall.getUserNotificationSummary("", 1, 1, true, Preferences.getuserLoginId(getActivity()), Preferences.getCountryShortName(getActivity()), Preferences.getStateName(getActivity()));
            }
        }

    }

    // Refresh,load data and Internet Connection check
    private void loadData() {
        if (getActivity() != null) {
            swipeContainer.setRefreshing(false);
            if (CommenUtil.networkConnectionCheck) {
                // A new call object replaces the field on each load, so cancellation in onDestroy
                // and onDetach reaches only the most recent request.
                astrologerExpoAPICall = new AstrologerExpoAPICall(getActivity(), this, Preferences.getCountryShortName(getContext()));
                // Location is sent only when both stored coordinates are non-null and neither
                // equals the text "null" in any case. Double.valueOf then parses them and throws
                // NumberFormatException for other non-numeric text. init catches and records that
                // exception, but the refresh listener calls loadData without such a block.
                if (Preferences.getLatLocation(getActivity()) != null
                        &&
                        Preferences.getLonLocation(getActivity()) != null
                        &&
                        !Preferences.getLatLocation(getActivity()).equalsIgnoreCase("null")
                        &&
                        !Preferences.getLonLocation(getActivity()).equalsIgnoreCase("null")
                ) {
                    astrologerExpoAPICall.GetHomeApiData(
                            Double.valueOf(Preferences.getLatLocation(getActivity())),
                            Double.valueOf(Preferences.getLonLocation(getActivity())),
                            Preferences.getStateName(getActivity()),
                            UpdateAvailableCheck(),
                            Preferences.getCityName(getActivity()));

                } else {
                    // Without usable coordinates, latitude, longitude, state and city are all sent
                    // as null, while the app version code is still included.
                    astrologerExpoAPICall.GetHomeApiData(null, null, null, UpdateAvailableCheck(), null);
                }
                //Check New Notification
                checkNewNotification();

            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Check update is available or not
    private int UpdateAvailableCheck() {
        Integer versioncode = 0;
        try {
            versioncode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;

    }

    /**
     * Order matters here: swipeContainer must be found before init, because init calls loadData,
     * which uses it. The connectivity receiver is registered on every call that has an activity
     * and is unregistered in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.homefragmentscreenlayout, container, false);

        }

        swipeContainer = view.findViewById(R.id.swipeContainer);
        // Resets the held response to an empty object before new data is requested.
        AstroExpoData = new MainDataAstrologerExpoV2();


        // Check Internet Connection BroadcastReceiver event registered
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        if (getActivity() != null) {
            FirebaseAnalytics.getInstance(getActivity());

            // Report the view to App Indexing
            FirebaseUserActions.getInstance().end(Actions.newView("Talk to Astrologer", "https://www.stargazer.example/talk-to-astrologers"));

            // From this point on, connectivity broadcasts update CommenUtil.networkConnectionCheck
            // through mChangeConnectionReceiver.
            getActivity().registerReceiver(mChangeConnectionReceiver, intentFilter);
        }

        init();

        return view;
    }

    /**
     * Runs in this order: child FragmentManager and analytics, then loadData, then views, grid
     * adapter, listeners and child fragments. The response handlers use the adapter, the tile list
     * and the child fragments. The home call must therefore deliver its result after init returns,
     * because on the first run a result delivered inside loadData would find these not yet set.
     */
    public void init() {
        if (getActivity() != null) {
            fm = getChildFragmentManager();
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            // Load home api data on every navigation tab first activity
            try {
                loadData();

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            click_match_text = view.findViewById(R.id.click_match_text);


            // Opens CalrolixSectionMainActivity with the string extra "conditionone" set to
            // "tab1", only while an activity is attached.
            click_match_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), CalrolixSectionMainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("conditionone", "tab1");
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }

                }
            });
            data = new ArrayList<>();

            // Loads OPENSANS-REGULAR.TTF from the app assets on each init run and applies it to
            // the search label only.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            TextView tvSeach = view.findViewById(R.id.tvSearch);
            tvSeach.setTypeface(tf);
            RelativeLayout relvSearch = view.findViewById(R.id.relvSearch);
            imgvOfferImage1 = (ImageView) view.findViewById(R.id.imgvOfferImage1);
            imgvOfferImage2 = (ImageView) view.findViewById(R.id.imgvOfferImage2);
            ipl_image_view = view.findViewById(R.id.ipl_image_view);

            // Both bottom-offer images start hidden and become visible only when ShowOfferImage
            // receives offers.
            imgvOfferImage1.setVisibility(View.GONE);
            imgvOfferImage2.setVisibility(View.GONE);

            RecyclerView recvLoveTarot = view.findViewById(R.id.recvLoveTarot);
            recvLoveTarot.setHasFixedSize(true);
            // Three columns here; the spanCount passed to SpacesItemDecoration below must match
            // this value so the spacing lines up with the grid.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            recvLoveTarot.setLayoutManager(manager);
            int spanCount = 3; // 3 columns
            int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
            boolean includeEdge = true;
            recvLoveTarot.addItemDecoration(new SpacesItemDecoration(spanCount, spacing, includeEdge, 0));


            // clear empties the list created just above. prepareData() then clears it again, fills
            // six placeholder tiles and returns the same instance, so the adapter receives that
            // one list.
            data.clear();
            data = prepareData();
            adapter = new LoveAstroCategoryListAdapter(getActivity(), data, this);
            recvLoveTarot.setAdapter(adapter);

            relvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the static connectivity flag is false, the tap only shows a toast. With
                    // no REAL_TOKEN stored, isPaidUser is forced to false; with a token, the value
                    // from the last category data, or the default false, is sent.
                    if (CommenUtil.networkConnectionCheck) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), SearchAstro.class);
                            if (Preferences.getREAL_TOKEN(getActivity()) == null) {
                                isPaidUser = false;
                            }
                            intent.putExtra("IsPaidUser", isPaidUser);
                            startActivity(intent);
                            // The Firebase event and the AppEventsLogger event sit in separate try
                            // blocks, so a failure in one still lets the other log. SearchAstro
                            // has already been started before either runs.
                            try {
                                Bundle bundle = new Bundle();
                                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_Searchclick), bundle);

                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);

                            }
                            try {
                                AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
                                logger.logEvent("fb_mobile_search");

                            } catch (Exception ex) {
                                FirebaseCrashlytics.getInstance().recordException(ex);
                                ex.printStackTrace();
                            }

                        }

                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            });


            //  refresh on refresh use swipeContainer
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A new load starts when no home call exists yet or when the current call's
                    // isrunning() returns true; otherwise the spinner is only hidden. Every path
                    // turns the spinner off, and the final line does so once more.
                    if (astrologerExpoAPICall == null) {
                        swipeContainer.setRefreshing(false);
                        loadData();
                    } else if (astrologerExpoAPICall.isrunning()) {
                        swipeContainer.setRefreshing(false);
                        loadData();
                    } else {
                        swipeContainer.setRefreshing(false);
                    }
                    swipeContainer.setRefreshing(false);

                }
            });

            FirstCategoryFragment1 = view.findViewById(R.id.FirstCategoryFragment1);
            FirstCategoryFragment2 = view.findViewById(R.id.FirstCategoryFragment2);
            FirstCategoryFragment3 = view.findViewById(R.id.FirstCategoryFragment3);
            FirstCategoryFragment4 = view.findViewById(R.id.FirstCategoryFragment4);
            FirstCategoryFragment5 = view.findViewById(R.id.FirstCategoryFragment5);
            FirstCategoryFragment6 = view.findViewById(R.id.FirstCategoryFragment6);
            FirstCategoryFragment7 = view.findViewById(R.id.FirstCategoryFragment7);
            FirstCategoryFragment8 = view.findViewById(R.id.FirstCategoryFragment8);

            // category list fragments
            if (fragment1 == null) {
                fragment1 = new Fragment1();
            }

            if (fragment2 == null) {
                fragment2 = new Fragment2();
            }

            if (fragment3 == null) {
                fragment3 = new Fragment3();
            }

            if (fragment4 == null) {
                fragment4 = new Fragment4();
            }

            if (fragment5 == null) {
                fragment5 = new Fragment5();
            }

            if (fragment6 == null) {
                fragment6 = new Fragment6();
            }

            if (fragment7 == null) {
                fragment7 = new Fragment7();
            }

            if (fragment8 == null) {
                fragment8 = new Fragment8();
            }


            // The slider fragment is attached only the first time, replacing whatever is in
            // frameLayoutViewPagger under the tag "Freagmentslider". The second argument 1 to
            // popBackStack is the value of FragmentManager.POP_BACK_STACK_INCLUSIVE.
            if (slidefragmentScreen == null) {
                slidefragmentScreen = new SlidePageFragmentHomeScreen();
                fm.beginTransaction().replace(R.id.frameLayoutViewPagger, slidefragmentScreen, "Freagmentslider").addToBackStack(null).show(slidefragmentScreen).commit();
                fm.popBackStack("Freagmentslider", 1);
            }

            // based category shows like astrology,relationship, tarot card etc
            fm.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.FirstCategoryFragment1, fragment1, "Freagment1").addToBackStack(null).show(fragment1).commit();
            fm.popBackStack("Freagment1", 1);
            fm.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.FirstCategoryFragment2, fragment2, "Freagment2").addToBackStack(null).show(fragment2).commit();
            fm.popBackStack("Freagment2", 1);
            fm.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.FirstCategoryFragment3, fragment3, "Freagment3").addToBackStack(null).show(fragment3).commit();
            fm.popBackStack("Freagment3", 1);
            fm.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.FirstCategoryFragment4, fragment4, "Freagment4").addToBackStack(null).show(fragment4).commit();
            fm.popBackStack("Freagment4", 1);
            fm.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.FirstCategoryFragment5, fragment5, "Freagment5").addToBackStack(null).show(fragment5).commit();
            fm.popBackStack("Freagment5", 1);
            fm.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.FirstCategoryFragment6, fragment6, "Freagment6").addToBackStack(null).show(fragment6).commit();
            fm.popBackStack("Freagment6", 1);
            fm.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.FirstCategoryFragment7, fragment7, "Freagment7").addToBackStack(null).show(fragment7).commit();
            fm.popBackStack("Freagment7", 1);
            fm.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.FirstCategoryFragment8, fragment8, "Freagment8").addToBackStack(null).show(fragment8).commit();
            fm.popBackStack("Freagment8", 1);


            // Logs the HomeScreen event; any exception is only recorded to Crashlytics.
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeScreen), bundle);

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);

            }
        }

    }

    /**
     * Called from AstrologerExpoDataSuccess and does nothing unless the response has data. It
     * hides the spinner on the UI thread, then fills topics, top and bottom offers, category slots
     * and cities, in that order. Only the topic update is posted to the UI thread; the others
     * touch views on the calling thread. The topic list must be non-null, because
     * prepareData(List) calls size() on it without a check.
     */
    public void setAstroExpData(final MainDataAstrologerExpoV2 Astroexpdata) {

        if (Astroexpdata.getData() != null) {

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        swipeContainer.setRefreshing(false);
                    }
                });
            }

            prepareData(Astroexpdata.getData().getAstroTopic());
            prepareDataViewPager(Astroexpdata.getData().getTopOffer(), Astroexpdata.getData().getBottomOffer());
            prepareDataAstroList(Astroexpdata.getData().getAstrologerCategoryExpo());
            prpareDataAstroCity(Astroexpdata.getData().getCity());

        }
    }

    /**
     * Same checks, steps and order as setAstroExpData, on the same response type.
     */
    public void setData(final MainDataAstrologerExpoV2 Astroexpdata) {
        if (Astroexpdata.getData() != null) {

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        swipeContainer.setRefreshing(false);
                    }
                });
            }
            prepareData(Astroexpdata.getData().getAstroTopic());
            prepareDataViewPager(Astroexpdata.getData().getTopOffer(), Astroexpdata.getData().getBottomOffer());
            prepareDataAstroList(Astroexpdata.getData().getAstrologerCategoryExpo());
            prpareDataAstroCity(Astroexpdata.getData().getCity());

        }
    }

    // Update astroCity list
    public void prpareDataAstroCity(List<City> cities) {
        if (cities != null && !cities.isEmpty()){
            FirstCategoryFragment8.setVisibility(View.VISIBLE);
            fragment8.Update(cities);
        }

    }

    // Update astro list
    public void prepareDataAstroList(List<AstrologerCategoryExpo> mcategories) {

        if (mcategories != null && !mcategories.isEmpty()) {
            int categoryPosition = 1;

            for (AstrologerCategoryExpo category : mcategories) {
                if (categoryPosition == 1) {
                    FirstCategoryFragment1.setVisibility(View.VISIBLE);
                    if (!category.getAstrologerBriefSummaryResult().isEmpty()) {
                        // isPaidUser follows only the first astrologer of the first category, and
                        // only when that list is non-empty; otherwise it keeps its earlier value.
                        isPaidUser = category.getAstrologerBriefSummaryResult().get(0).getPaidUser();
                    }
                    fragment1.Update(category.getAstrologerBriefSummaryResult(), category.getAstroCategoryTln().getAstroCategoryId(), category.getAstroCategoryTln().getGroupName());
                } else if (categoryPosition == 2) {
                    FirstCategoryFragment2.setVisibility(View.VISIBLE);
                    fragment2.Update(category.getAstrologerBriefSummaryResult(), category.getAstroCategoryTln().getAstroCategoryId(), category.getAstroCategoryTln().getGroupName());
                } else if (categoryPosition == 3) {
                    FirstCategoryFragment3.setVisibility(View.VISIBLE);
                    fragment3.Update(category.getAstrologerBriefSummaryResult(), category.getAstroCategoryTln().getAstroCategoryId(), category.getAstroCategoryTln().getGroupName());
                } else if (categoryPosition == 4) {
                    FirstCategoryFragment4.setVisibility(View.VISIBLE);
                    fragment4.Update(category.getAstrologerBriefSummaryResult(), category.getAstroCategoryTln().getAstroCategoryId(), category.getAstroCategoryTln().getGroupName());
                } else if (categoryPosition == 5) {
                    FirstCategoryFragment5.setVisibility(View.VISIBLE);
                    fragment5.Update(category.getAstrologerBriefSummaryResult(), category.getAstroCategoryTln().getAstroCategoryId(), category.getAstroCategoryTln().getGroupName());
                } else if (categoryPosition == 6) {
                    FirstCategoryFragment6.setVisibility(View.VISIBLE);
                    fragment6.Update(category.getAstrologerBriefSummaryResult(), category.getAstroCategoryTln().getAstroCategoryId(), category.getAstroCategoryTln().getGroupName());
                } else if (categoryPosition == 7) {
                    FirstCategoryFragment7.setVisibility(View.VISIBLE);
                    fragment7.Update(category.getAstrologerBriefSummaryResult(), category.getAstroCategoryTln().getAstroCategoryId(), category.getAstroCategoryTln().getGroupName());
                }
                categoryPosition++;

            }
        }

    }


    // Set top slider offers and bottom offers
    public void prepareDataViewPager(List<TopOffer> mTopOffers, List<BottomOffer> offers) {
        if (mTopOffers != null) {
            slidefragmentScreen.Update(mTopOffers);
        }
        if (offers != null) {
            ShowOfferImage(offers);
        }
    }

    // Show Drop off offers
    private void ShowOfferImage(List<BottomOffer> offers) {
        if (offers != null && !offers.isEmpty()) {
            if (offers.size() >= 2) {
                imgvOfferImage1.setVisibility(View.VISIBLE);
                try {
                    // MemoryPolicy.NO_CACHE makes Picasso skip its memory cache for this request,
                    // and one drawable serves as both placeholder and error image. Each image load
                    // has its own try block, so a failure on the first still lets the second run.
                    Picasso.get().load(offers.get(0).getImageUrl()).placeholder(R.drawable.pandit1_ji).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.pandit1_ji).into(imgvOfferImage1);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                imgvOfferImage2.setVisibility(View.VISIBLE);
                try {
                    Picasso.get().load(offers.get(1).getImageUrl()).placeholder(R.drawable.pandit1_ji).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.pandit1_ji).into(imgvOfferImage2);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }


            } else if (offers.size() == 1) {
                imgvOfferImage1.setVisibility(View.VISIBLE);
                try {
                    Picasso.get().load(offers.get(0).getImageUrl()).placeholder(R.drawable.pandit1_ji).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.pandit1_ji).into(imgvOfferImage1);
                } catch (Exception e) {

                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                imgvOfferImage2.setVisibility(View.GONE);

            } else {

                imgvOfferImage1.setVisibility(View.GONE);
                imgvOfferImage2.setVisibility(View.GONE);

            }

        }
    }

    // Set Astrologer astroTopic data
    public void prepareData(final List<AstroTopic> astroTopic) {
        data.clear();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    swipeContainer.setRefreshing(false);
                    for (int i = 0; i < astroTopic.size(); i++) {
                        LovelCategoryListBean item = new LovelCategoryListBean();
                        item.setName(astroTopic.get(i).getName());
                        item.setAstroTopicId(astroTopic.get(i).getAstroTopicId());
                        // Each tile's drawable is looked up by name: topic id 12 gives
                        // "astrotopic12". getIdentifier returns 0 when no drawable has that name.
                        item.setImageName(getActivity().getApplicationContext().getResources().getIdentifier("astrotopic" + astroTopic.get(i).getAstroTopicId(), "drawable", getActivity().getApplicationContext().getPackageName()));
                        data.add(item);
                    }
                    adapter.notifyDataSetChanged();

                }
            });
        }

    }

    // Set default data
    public ArrayList<LovelCategoryListBean> prepareData() {
        data.clear();
        for (int i = 0; i < ICONS.length; i++) {
            LovelCategoryListBean item = new LovelCategoryListBean();
            item.setName(TITLES[i]);
            item.setImageName(ICONS[i]);
            item.setAstroTopicId(0);

            data.add(item);
        }

        return data;
    }


    //Check Network Connection Recever
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null) {
                CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());

            }

        }
    };


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(int position, LovelCategoryListBean item) {

        if (getActivity() != null) {
            if (item != null) {
                if (null != filterFields) {
                    filterFields = null;
                }
                filterFields = new FilterFieldsForAstroList();
                filterFields.setAstroTopicId(String.valueOf(item.getAstroTopicId()));
                HashSet<String> stringSet = new HashSet<>();
                stringSet.add(String.valueOf(item.getAstroTopicId()));
                filterFields.setAstroTopicIdInt(stringSet);

                // Report the view to App Indexing
                FirebaseUserActions.getInstance().end(Actions.newView(item.getName(), "https://www.stargazer.example/talk-to-astrologers"));


                try {
                    // Both analytics steps run only for a non-null tile name, and their exceptions
                    // are printed, not recorded to Crashlytics.
                    if (null != item.getName()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", item.getName());
                        bundle.putString("item_id", String.valueOf(item.getAstroTopicId()));
                        mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories), bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Comparing String.valueOf(position) with "0" to "9" matches exactly the positions
                // 0 through 9, and each picks its own event name.
                if (String.valueOf(position).equals("0")) {
                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_one), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(position).equals("1")) {
                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_two), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (String.valueOf(position).equals("2")) {
                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_three), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(position).equals("3")) {
                    try {

                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_four), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else if (String.valueOf(position).equals("4")) {
                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_five), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(position).equals("5")) {
                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_Six), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (String.valueOf(position).equals("6")) {
                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_Seven), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(position).equals("7")) {
                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_eight), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (String.valueOf(position).equals("8")) {
                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_nine), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (String.valueOf(position).equals("9")) {
                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories_ten), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        if (null != item.getName()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", item.getName());
                            // Positions from 10 up log the general tile-category name with
                            // position + 1 appended: position 10 logs that name followed by 11.
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.HomeFragment_tile_categories) + (position + 1), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                // The filter reaches AstroListMainViewAll through the static
                // CommenUtil.filterFields rather than the intent, so it must be assigned before
                // startActivity. Only CategoryName travels as an extra.
                CommenUtil.filterFields = filterFields;
                startActivity(new Intent(getActivity(), AstroListMainViewAll.class).putExtra("CategoryName", item.getName()));

            }
        }

    }

    // @method changes for disable loading icon e.g terminate call
    public void terminateRefreshing() {
        // Posts the three spinner steps to the UI thread, so it can be called from any thread. It
        // does nothing before onCreateView has found swipeContainer or while no activity is
        // attached.
        if (swipeContainer != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeContainer.setRefreshing(false);
                    swipeContainer.destroyDrawingCache();
                    swipeContainer.clearAnimation();
                }
            });
        }

    }

    @Override
    public void onClickAstro(int postion, FilterFieldsForAstroList filterFields) {

    }

    @Override
    public void checkIfUserLogin(String url, String heading) {

    }

    @Override
    public void AstrologerExpoDataSuccess(MainDataAstrologerExpoV2 body) {
        if (getActivity() != null) {
            terminateRefreshing();
            AstroExpoData = body;
            if (null != AstroExpoData) {
                if (AstroExpoData.getData() != null) {
                    setAstroExpData(AstroExpoData);
                    final Data data = AstroExpoData.getData();
                    // Manage IPL logo
                    String isShowIpl = data.getIsShowIpl();
                    String isSignUp = data.getIsSignUp();
                    String heading = data.getHeading();
                    String clickUrl = data.getClickUrl();
                    // The first logo flag is true only when isShowIpl equals "true", ignoring
                    // case. The second is true whenever isSignUp is non-null and not "false",
                    // ignoring case. For example, isShowIpl "TRUE" with isSignUp null gives (true,
                    // false), and isShowIpl null with isSignUp "yes" gives (false, true). A
                    // non-null isShowIpl that is neither "true" nor "false", such as "1", makes no
                    // host call at all.
                    if (isShowIpl == null) {
                        //For IPL SignUp For New User
                        if (isSignUp == null) {
                            mIPLLogoInterface.isToShowIPLLogo(false, false, heading, clickUrl);
                        } else {
                            if (isSignUp.equalsIgnoreCase("false")) {
                                mIPLLogoInterface.isToShowIPLLogo(false, false, heading, clickUrl);
                            } else {
                                mIPLLogoInterface.isToShowIPLLogo(false, true, heading, clickUrl);

                            }
                        }
                    } else {
                        if (isShowIpl.equalsIgnoreCase("false")) {
                            //For IPL SignUp For New User
                            if (isSignUp == null) {
                                mIPLLogoInterface.isToShowIPLLogo(false, false, heading, clickUrl);
                            } else {
                                if (isSignUp.equalsIgnoreCase("false")) {
                                    mIPLLogoInterface.isToShowIPLLogo(false, false, heading, clickUrl);
                                } else {
                                    mIPLLogoInterface.isToShowIPLLogo(false, true, heading, clickUrl);

                                }
                            }
                        } else if (isShowIpl.equalsIgnoreCase("true")) {
                            //For IPL SignUp For New User
                            if (isSignUp == null) {
                                mIPLLogoInterface.isToShowIPLLogo(true, false, heading, clickUrl);
                            } else {
                                if (isSignUp.equalsIgnoreCase("false")) {
                                    mIPLLogoInterface.isToShowIPLLogo(true, false, heading, clickUrl);
                                } else {
                                    mIPLLogoInterface.isToShowIPLLogo(true, true, heading, clickUrl);

                                }
                            }
                        }
                    }


                    //For Offer Banner
                    List<StripOffer> stripOffer = data.getStripOffer();
                    // Only the first strip offer is shown, and a null or empty list hides the
                    // banner. Each response replaces the click listener, so the banner opens the
                    // offer from the latest data.
                    if (stripOffer == null) {
                        ipl_image_view.setVisibility(View.GONE);
                    } else if (stripOffer.isEmpty()) {
                        ipl_image_view.setVisibility(View.GONE);
                    } else {
                        ipl_image_view.setVisibility(View.VISIBLE);

                        final StripOffer offer = stripOffer.get(0);
                        String imageUrl = offer.getImageUrl();
                        // Unlike the bottom-offer loads, this Picasso call has no try block around
                        // it.
                        Picasso.get().load(imageUrl).placeholder(R.drawable.ipl_default).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.ipl_default).into(ipl_image_view);
                        ipl_image_view.setOnClickListener(view -> {
                            if (offer != null) {
                                Bundle bundle = new Bundle();
                                // Every strip tap logs "webview_Strip_click" before
                                // onMiddleStripClick logs its action-specific event and navigates.
                                mFirebaseAnalytics.logEvent("webview_Strip_click", bundle);
                                onMiddleStripClick(offer);

                            }

                        });
                    }


                } else {
                    if (getActivity() != null) {
                        if (AstroExpoData.getMessage() != null) {
                            Toast.makeText(getActivity(), AstroExpoData.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    /**
     * Routes a strip tap by offer.getClickAction(). That value must be non-null, because a switch
     * on a null String throws NullPointerException. An action matching no case does nothing.
     */
    private void onMiddleStripClick(StripOffer offer) {
        if (getActivity() != null) {
            switch (offer.getClickAction()) {
                case "AstrologerAstroTopic":
                    // if payload as well as Astro topic not null
                    if (offer.getPayload().getAstroTopic() != null) {
                        try {
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent("AstrologerAstroTopic_Banner_Click", bundle);

                            Bundle bundle1 = new Bundle();
                            mFirebaseAnalytics.logEvent(offer.getPayload().getAstroTopic().getGroupName() + "_Banner", bundle1);

                            // The topic id goes into the Dltd category-id fields, as a string and
                            // as a one-element set. The filter travels as the "filterFields"
                            // intent extra, with the topic name as CategoryName.
                            filterFields = new FilterFieldsForAstroList();
                            filterFields.setDltdAstroCategoryId(offer.getPayload().getAstroTopic().getAstroTopicId().toString());
                            HashSet<String> stringSet1 = new HashSet<>();

                            stringSet1.add(offer.getPayload().getAstroTopic().getAstroTopicId().toString());
                            filterFields.setDltdAstroCategoryIdString(stringSet1);
                            getActivity().startActivity(new Intent(getActivity(), AstroListMainViewAll.class).putExtra("filterFields", filterFields).putExtra("CategoryName", offer.getPayload().getAstroTopic().getName()));
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "AstrologerAstroCategory":

                    // Here the whole case sits inside the try, so a null payload is caught as
                    // NullPointerException and nothing opens. The category id fills the same Dltd
                    // fields, and the group name becomes CategoryName.
                    try {
                        // if payload as well as Astro category not null
                        if (offer.getPayload().getAstroCategory() != null) {
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent("AstrologerAstroCategory_Banner_Click", bundle);

                            Bundle bundle1 = new Bundle();
                            mFirebaseAnalytics.logEvent(offer.getPayload().getAstroCategory().getGroupName() + "_Banner", bundle1);

                            filterFields = new FilterFieldsForAstroList();
                            filterFields.setDltdAstroCategoryId(offer.getPayload().getAstroCategory().getAstroCategoryId().toString());
                            HashSet<String> stringSet1 = new HashSet<>();

                            stringSet1.add(offer.getPayload().getAstroCategory().getAstroCategoryId().toString());
                            filterFields.setDltdAstroCategoryIdString(stringSet1);
                            getActivity().startActivity(new Intent(getActivity(), AstroListMainViewAll.class).putExtra("filterFields", filterFields).putExtra("CategoryName", offer.getPayload().getAstroCategory().getGroupName()));

                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;

                case "AstrologerProfile":

                    try {
                        // The inner try keeps an analytics failure from blocking navigation.
                        // AstroProfile opens with the payload's astrologer id and the Notification
                        // flag set to false, and only when a payload exists.
                        try {
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent("AstrologerProfile_Banner_Click", bundle);

                            Bundle bundle1 = new Bundle();
                            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.AstrologerProfile_Banner), bundle1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);

                        }

                        if (offer.getPayload() != null) {
                            getActivity().startActivity(new Intent(getActivity(), AstroProfile.class).putExtra("AstrologerLoginId", offer.getPayload().getAstroLogerId()).putExtra("Notification", false));
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }


                    break;

                case "Wallet":
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.Wallet_Banner), bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);

                    }
                    // With a stored REAL_TOKEN, MyWallet opens; without one, the login and sign-up
                    // screen opens instead.
                    if (Preferences.getREAL_TOKEN(getActivity()) != null) {
                        getActivity().startActivity(new Intent(getActivity(), MyWallet.class));

                    } else {
                        getActivity().startActivity(new Intent(getActivity(), LoginSignUpActivity.class));

                    }
                    break;
                // This case has three paths. If isSignUp is "true", ignoring case, no token opens
                // login and a token opens the web view with the URL from
                // GenerateEntryUrlForWebView. For any other isSignUp, including null, a token gets
                // the generated URL and no token gets the raw click URL. Only a sign-up offer with
                // no token diverts to login.
                case "Webview":
                    if (offer.getIsSignUp() != null) {
                        if (offer.getIsSignUp().equalsIgnoreCase("true")) {
                            //IPL SIGNUP
                            if (Preferences.getREAL_TOKEN(getActivity()) == null) {
                                Bundle bundle = new Bundle();
                                mFirebaseAnalytics.logEvent("webview_strip_login", bundle);
                                startActivity(new Intent(getActivity(), LoginSignUpActivity.class));
                            } else {
                                Bundle bundle = new Bundle();
                                mFirebaseAnalytics.logEvent("webview_strip_web", bundle);
                                Intent intent = new Intent(getActivity(), IPLWebViewActivity.class);
                                intent.putExtra("Heading", offer.getHeading());
                                intent.putExtra("Url", ServiceConstant.GenerateEntryUrlForWebView(offer.getClickUrl(), Preferences.getREAL_TOKEN(getActivity())));
                                startActivity(intent);

                            }


                        } else {
                            //IPL Login
                            Bundle bundle = new Bundle();
                            // "webview_strip_web" is logged here for both outcomes, while the null
                            // isSignUp path below logs no event of its own.
                            mFirebaseAnalytics.logEvent("webview_strip_web", bundle);
                            if (Preferences.getREAL_TOKEN(getActivity()) == null) {
                                Intent intent = new Intent(getActivity(), IPLWebViewActivity.class);
                                intent.putExtra("Heading", offer.getHeading());
                                intent.putExtra("Url", offer.getClickUrl());
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(getActivity(), IPLWebViewActivity.class);
                                intent.putExtra("Heading", offer.getHeading());
                                intent.putExtra("Url", ServiceConstant.GenerateEntryUrlForWebView(offer.getClickUrl(), Preferences.getREAL_TOKEN(getActivity())));
                                startActivity(intent);
                            }

                        }

                    } else {
                        //NonIPl url opend
                        if (Preferences.getREAL_TOKEN(getActivity()) == null) {
                            Intent intent = new Intent(getActivity(), IPLWebViewActivity.class);
                            intent.putExtra("Heading", offer.getHeading());
                            intent.putExtra("Url", offer.getClickUrl());
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(getActivity(), IPLWebViewActivity.class);
                            intent.putExtra("Heading", offer.getHeading());
                            intent.putExtra("Url", ServiceConstant.GenerateEntryUrlForWebView(offer.getClickUrl(), Preferences.getREAL_TOKEN(getActivity())));
                            startActivity(intent);

                        }

                    }
                    break;

                // The Bundle in this case is declared directly in the switch block, so its scope
                // runs to the end of the switch. A case added after this one cannot declare
                // another local named bundle, even inside a nested block.
                case "LoyaltyWallet":
                    // Users without a token go to LoyaltyScreenActivity, and users with one
                    // go to UserLoyaltyStatusActivity.
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Loyalty_top_Banner", bundle);

                    if (Preferences.getREAL_TOKEN(getActivity()) == null) {
                        getActivity().startActivity(new Intent(getActivity(), LoyaltyScreenActivity.class));
                    } else {
                        getActivity().startActivity(new Intent(getActivity(), UserLoyaltyStatusActivity.class));
                    }
                    break;

            }
        }

    }

    @Override
    public void AstrologerExpoDataError(String message) {

    }

    @Override
    public void setNotificationList(NotificationUpdateMainResponse response) {
        // Runs only when the response carries data. The host learns of new notifications through
        // mNotificationUpdateInterface, and each new id also resets the stored item-click flag to
        // false.
        if (response.getData() != null) {

            ArrayList<NotificationList> mList = response.getData().getList();

            if (getActivity() != null) {
                int item_notification = Preferences.getNotificationItemCheck(getActivity());

                // item_notification follows each id written, so the stored value only rises.
                // Stored 5 with ids [9, 7] writes 9 and notifies the host once. mList
                // must be non-null.
                for (NotificationList notificationList : mList) {
                    // The host can be told more than once per response: stored 5 with ids [6, 8]
                    // writes 6, then 8, and calls isNewNotification(true) twice. An id equal to
                    // the stored value changes nothing.
                    if (item_notification < notificationList.getNotificationId()) {
                        Preferences.setNotificationItemCheck(getActivity(), notificationList.getNotificationId());
                        item_notification = notificationList.getNotificationId();
                        Preferences.setNotificationItemClick(getActivity(), false);
                        mNotificationUpdateInterface.isNewNotification(true);
                    }
                }
            }


        }
    }

    @Override
    public void setNotificationListError(String message) {

    }

    @Override
    public void onLoyaltySignUpClick(boolean isLogin) {
        // When isLogin is true, the login and sign-up screen opens; when false,
        // LoyaltyScreenActivity opens. Nothing opens while no context is attached.
        if (getContext() != null) {
            if (isLogin) {
                startActivity(new Intent(getContext(), LoginSignUpActivity.class));
            } else {
                startActivity(new Intent(getContext(), LoyaltyScreenActivity.class));
            }
        }
    }
}
