/*
 * Runs the astrologer list screen. It reads filter settings and display options from the launching
 * intent, places an Astrologerslist fragment built from them, and shows a horizontal bar of four
 * buttons above it. Taps reach onFilterSelected, which either toggles the chat or availability
 * flag in filterFields, opens FilterActivity, or opens SearchAstro. Each toggle redraws its button
 * and passes filterFields to the fragment through the listener taken from that fragment. Deep-link
 * launches request a token refresh first and build the screen only when getTokenRefresh fires,
 * while other launches build it directly in onCreate. The fragment later reports paid status
 * through isPaidUser, which subscribes to a Pusher channel whose event data goes back to the
 * fragment; CommenUtil.filterFields and CommenUtil.networkConnectionCheck are static state shared
 * with other screens.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.FilterAdapter;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.beans.FilterModel;
import com.telvavia.phone.advice.dialoginterface.NoteFicationDialog;
import com.telvavia.phone.advice.fragmentsclass.Astrologerslist;
import com.telvavia.phone.advice.interfaces.AstroClickFromListViewLisner;
import com.telvavia.phone.advice.interfaces.AstroNotifection;
import com.telvavia.phone.advice.interfaces.FilterSelectedInterface;
import com.telvavia.phone.advice.interfaces.FlterUpDateCallInterFace;
import com.telvavia.phone.advice.interfaces.GetTotalListOfAstrologerToShowLisner;
import com.telvavia.phone.advice.interfaces.PusherEventGetData;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.ArrayList;

public class AstroListMainViewAll extends BaseActivity implements GetTotalListOfAstrologerToShowLisner, AstroClickFromListViewLisner, AstroNotifection,
        OnlyRefreshTokeninterFace, FilterSelectedInterface {
    /**
     * Request code given to startActivityForResult for FilterActivity and matched again in
     * onActivityResult.
     */
    private final int FilterCode = 555;
    @BindView(R.id.filter_recyclerView)
    RecyclerView filter_recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Holds the four bar entries in a fixed order: 0 chat only, 1 available now, 2 filter screen,
     * 3 search. onFilterSelected and the update methods address entries by these indexes.
     */
    private ArrayList<FilterModel> mFilterModelList;
    private FilterAdapter mFilterAdapter;
    /**
     * Current filter state, changed in place by the toggles. It is passed to the fragment and
     * copied to CommenUtil.filterFields before FilterActivity opens.
     */
    private FilterFieldsForAstroList filterFields;
    /**
     * Taken from the fragment in onCreate and checked for null before each use.
     */
    private FlterUpDateCallInterFace flterUpDateCallInterFace;
    private String CategoryName;
    private String dltdAstroCategoryId;
    private Astrologerslist astrologerslist;
    /**
     * Receives raw Pusher event data; also taken from the fragment in onCreate.
     */
    private PusherEventGetData pusherEventGetData;
    /**
     * Channel most recently chosen by setPusherForAstrologer; null until the fragment first
     * reports paid status.
     */
    private String astrologerChannelName;
    private String queueChannelName, ImageUrl;
    private int Tab;
    private Intent intent;
    @BindView(R.id.frameAstroList)
    FrameLayout frameAstroList;
    /**
     * When Notification is true, init() shows NoteFicationDialog using Body, title and ImageUrl.
     */
    private boolean Deeplink, Notification;
    private String Body, title;
    private Pusher pusher;
    private RefreshTokenOnlyApi refreshTokenOnlyApi;
    private boolean isPaidUser;
    private FirebaseAnalytics mFirebaseAnalytics;
    NoteFicationDialog noteFicationDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the shared connectivity flag, so the value submit() reads matches the
        // connection state when the screen returns to the foreground.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(this);
    }

    /**
     * Rebuilds the bar with every entry clickable and showing its starting icon. Later update
     * methods replace icons by index, so this must run before them.
     */
    private void setUpRecyclerViewForFilter() {
        filter_recyclerView.setHasFixedSize(true);
        // Horizontal list. The LinearSnapHelper settles the nearest item after a fling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filter_recyclerView.setLayoutManager(linearLayoutManager);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(filter_recyclerView);
        mFilterModelList = new ArrayList<>();
        mFilterModelList.add(new FilterModel(R.drawable.on_chat_white, true));
        mFilterModelList.add(new FilterModel(R.drawable.available_now_white, true));
        mFilterModelList.add(new FilterModel(R.drawable.filters_gray, true));
        mFilterModelList.add(new FilterModel(R.drawable.search_white, true));
        mFilterAdapter = new FilterAdapter(mFilterModelList, this);
        filter_recyclerView.setAdapter(mFilterAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pusher != null) {
            pusher.disconnect();
        }
        if (refreshTokenOnlyApi != null) {
            refreshTokenOnlyApi.canelCall();
        }
        // Matches the registerReceiver call in onCreate, which runs on every creation path.
        unregisterReceiver(mChangeConnectionReceiver);
        if (noteFicationDialog != null && noteFicationDialog.isShowing()) {
            noteFicationDialog.dismiss();
        }
    }

    /**
     * Called on creation. The deep-link path delays init() until the token refresh answers; every
     * other path calls init() right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.astrolistmainview);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A missing extra gives null or the stated default. If a NullPointerException is raised,
        // it is recorded to Crashlytics and the fields already read keep their values.
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.AstroList), bundle);
            filterFields = getIntent().getParcelableExtra("filterFields");
            CategoryName = getIntent().getStringExtra("CategoryName");
            Deeplink = getIntent().getBooleanExtra("Deeplink", false);
            Notification = getIntent().getBooleanExtra("Notification", false);
            Body = getIntent().getStringExtra("Message");
            title = getIntent().getStringExtra("title");
            ImageUrl = getIntent().getStringExtra("ImageUrl");
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // Keeps CommenUtil.networkConnectionCheck current for as long as this activity is alive.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mChangeConnectionReceiver, intentFilter);

        // Fallback order is the intent extra, then the shared CommenUtil.filterFields, then a new
        // default FilterFieldsForAstroList. From here on, filterFields is never null.
        if (filterFields == null) {
            if (CommenUtil.filterFields != null) {
                filterFields = CommenUtil.filterFields;
            } else {
                filterFields = new FilterFieldsForAstroList();
            }
        }
        if (Deeplink) {
            AppsFlyerLib.getInstance().sendPushNotificationData(this);
        }
        // The listener and Pusher receiver are taken right after the fragment is constructed and
        // are kept here for toggles and events.
        astrologerslist = new Astrologerslist();
        flterUpDateCallInterFace = astrologerslist.getFilterUpdateLisner();
        pusherEventGetData = astrologerslist.getPusherEventGetData();
        // Arguments the fragment reads: the "AstroList" UseAPI marker, the filter state and the
        // category name.
        Bundle bundles = new Bundle();
        bundles.putString("UseAPI", "AstroList");
        bundles.putParcelable("filterFields", filterFields);
        bundles.putString("CategoryName", CategoryName);
        astrologerslist.setArguments(bundles);

        astrologerslist.setAstroListClickLisner(this);
        // Deep links refresh the token first; init() then runs from getTokenRefresh
        if (Deeplink) {
            // Uses the stored real token with "Real" when there is one; otherwise it uses the
            // access token with "Access".
            if (Preferences.getREAL_TOKEN(this) != null) {
                String REAL_TOKEN = Preferences.getREAL_TOKEN(this);
                refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(REAL_TOKEN, "Real", true);
            } else {
                String accesstoken = Preferences.getAccessToken(AstroListMainViewAll.this);
                refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(accesstoken, "Access", false);
            }
            // Deeplink is read nowhere after this point in this class.
            Deeplink = false;
        } else {
            init();
        }
    }

    /**
     * Sets up the toolbar, places the fragment, builds the bar and its icons, optionally shows the
     * notification dialog, and opens the Pusher connection. setUpRecyclerViewForFilter must come
     * before updateFilterSet and updateAvalibaleOnCreate, because those index into
     * mFilterModelList.
     */
    private void init() {
        if (getSupportActionBar() != null) {
            setSupportActionBar(toolBar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolBar.inflateMenu(R.menu.menu_main);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
        fragmentTransaction.replace(R.id.frameAstroList, astrologerslist);
        // commitAllowingStateLoss lets the transaction go through even when init runs late from
        // the token callback after state has been saved. The cost is that the change may be lost
        // on restore.
        fragmentTransaction.commitAllowingStateLoss();
        setUpRecyclerViewForFilter();
        setHeaderText();
        updateFilterSet();
        // A dialog that is already showing is dismissed before the new one takes its place.
        if (Notification) {
            if (noteFicationDialog != null)
                if (noteFicationDialog.isShowing()) {
                    noteFicationDialog.dismiss();
                }
            noteFicationDialog = new NoteFicationDialog(this, Body, title, ImageUrl);
            noteFicationDialog.show();
        }
        updateAvalibaleOnCreate();
        // The connection is created only once; its API key comes from a string resource.
        if (pusher == null) {
            PusherOptions options = new PusherOptions();
            options.setCluster("ap2");
            pusher = new Pusher(getResources().getString(R.string.PusherApiKey), options);
            pusher.connect();
        }
        if (pusher != null && astrologerChannelName != null) {
            pusher.unsubscribe(astrologerChannelName);
            pusher.disconnect();
        }

    }

    /**
     * Logs an analytics event, hands filterFields to FilterActivity through the static
     * CommenUtil.filterFields, and waits for a result under FilterCode.
     */
    public void Filter() {
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.Filter_click_from_AstrologerList), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommenUtil.filterFields = filterFields;
        Intent intent = new Intent(AstroListMainViewAll.this, FilterActivity.class);
        startActivityForResult(intent, FilterCode);
    }

    /**
     * Opens search only while the shared connectivity flag is true; otherwise it shows a toast.
     */
    public void submit() {
        if (CommenUtil.networkConnectionCheck) {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.Search_click_from_AstrologerList), bundle);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            Intent searchintent = new Intent(AstroListMainViewAll.this, SearchAstro.class);
            // With no real token stored, the search screen is told the user is not paid. Otherwise
            // it gets the value last reported by the fragment, which stays false until a report
            // arrives.
            String REAL_TOKEN = Preferences.getREAL_TOKEN(AstroListMainViewAll.this);
            if (REAL_TOKEN == null) {
                isPaidUser = false;
            }
            searchintent.putExtra("IsPaidUser", isPaidUser);
            startActivity(searchintent);
            try {
                // Logs a Facebook App Events search event. Any failure is recorded and the search
                // still opens.
                AppEventsLogger.activateApp(getApplication());
                AppEventsLogger logger = AppEventsLogger.newLogger(AstroListMainViewAll.this);
                logger.logEvent("fb_mobile_search");
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses CategoryName as the title, falling back to R.string.AstrologerList when it is null or
     * empty. Both branches apply the same asset font and hide the default title, so only
     * toolbar_title shows.
     */
    private void setHeaderText() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (CategoryName == null || CategoryName.isEmpty()) {
                toolbar_title.setText(R.string.AstrologerList);
                Typeface typeface = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
                toolbar_title.setTypeface(typeface);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else {
                toolbar_title.setText(CategoryName);
                Typeface typeface = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
                toolbar_title.setTypeface(typeface);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Accepts only RESULT_OK with FilterCode and non-null data. It replaces filterFields and
     * CategoryName, mirrors them into CommenUtil, then redraws the header, the filter icon and the
     * availability icon, and the last step also passes the new filter to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == FilterCode && data != null) {
            try {
                filterFields = data.getParcelableExtra("filterFields");
                CategoryName = data.getStringExtra("CategoryName");
                CommenUtil.filterFields = filterFields;
                // onActivityResult runs on the main thread, so runOnUiThread executes the block
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setHeaderText();
                        updateFilterSet();
                        updateAvailabelNow();
                    }
                });
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Flips the live-chat flag. For example, false becomes true, and updateChatFilter then turns
     * icon 0 gray.
     */
    private void setChatOnlyFilter() {
        if (filterFields != null) {
            if (filterFields.isLiveChat()) {
                filterFields.setLiveChat(false);
            } else {
                filterFields.setLiveChat(true);
            }
            updateChatFilter();
        }

    }

    /**
     * A gray icon marks an active filter and a white icon an inactive one. Only item 0 is redrawn
     * before filterFields goes to the fragment.
     */
    private void updateChatFilter() {
        if (filterFields.isLiveChat()) {
            mFilterModelList.get(0).setClickable(true);
            mFilterModelList.get(0).setImageId(R.drawable.on_chat_gray);
        } else {
            mFilterModelList.get(0).setClickable(true);
            mFilterModelList.get(0).setImageId(R.drawable.on_chat_white);
        }
        mFilterAdapter.notifyItemChanged(0);
        if (flterUpDateCallInterFace != null) {
            flterUpDateCallInterFace.updateFilterChange(filterFields);
        }
    }

    /**
     * The availability flag and phone status move together: switching on sets status "Online", and
     * switching off clears it to null.
     */
    private void setAvaleableFilter() {
        if (filterFields != null) {
            if (filterFields.isAstroAvalaible()) {
                filterFields.setAstroAvalaible(false);
                filterFields.setPhoneStatus(null);
            } else {
                filterFields.setAstroAvalaible(true);
                filterFields.setPhoneStatus("Online");
            }
            updateAvailabelNow();
        }

    }

    /**
     * Redraws item 1 as gray when available-only is active and white otherwise, then passes
     * filterFields to the fragment.
     */
    private void updateAvailabelNow() {
        if (filterFields.isAstroAvalaible()) {
            mFilterModelList.get(1).setClickable(true);
            mFilterModelList.get(1).setImageId(R.drawable.available_now_gray);
        } else {
            mFilterModelList.get(1).setClickable(true);
            mFilterModelList.get(1).setImageId(R.drawable.available_now_white);
        }
        mFilterAdapter.notifyItemChanged(1);
        if (flterUpDateCallInterFace != null) {
            flterUpDateCallInterFace.updateFilterChange(filterFields);
        }
    }

    /**
     * Chooses the same icon as updateAvailabelNow but does not notify the fragment, which already
     * received filterFields in its arguments.
     */
    private void updateAvalibaleOnCreate() {
        if (filterFields != null) {
            if (filterFields.isAstroAvalaible()) {
                mFilterModelList.get(1).setClickable(true);
                mFilterModelList.get(1).setImageId(R.drawable.available_now_gray);
            } else {
                mFilterModelList.get(1).setClickable(true);
                mFilterModelList.get(1).setImageId(R.drawable.available_now_white);
            }
            mFilterAdapter.notifyItemChanged(1);
        }
    }

    /**
     * Icon 2 turns gray when CommenUtil.IsFilterSet reports active filters and white otherwise.
     * The fragment is not notified here.
     */
    private void updateFilterSet() {
        if (CommenUtil.IsFilterSet(filterFields)) {
            mFilterModelList.get(2).setClickable(true);
            mFilterModelList.get(2).setImageId(R.drawable.filters_gray);
        } else {
            mFilterModelList.get(2).setClickable(true);
            mFilterModelList.get(2).setImageId(R.drawable.filters_white);
        }
        mFilterAdapter.notifyItemChanged(2);
    }

    /**
     * Same action string as the IntentFilter that onCreate registers.
     */
    static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Ignores the broadcast's contents and recomputes the flag from the current connection on each
     * broadcast.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(AstroListMainViewAll.this);
        }
    };

    /**
     * The toolbar up arrow goes through onBackPressed, so it also clears the shared filter.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing CommenUtil.filterFields means the next list opened without a filterFields extra
     * falls back to default filters in onCreate.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        CommenUtil.filterFields = null;
        super.onBackPressed();
        this.finish();

    }

    /**
     * Called by the fragment with the list size. Every branch leaves the available-now button
     * clickable, and its icon is not changed here.
     */
    @Override
    public void getMaxTotalListOfAstro(int totalAstrologerlist) {
        if (totalAstrologerlist == 0) {
            if (filterFields != null) {
                if (filterFields.isAstroAvalaible()) {
                    mFilterModelList.get(1).setClickable(true);
                } else {
                    mFilterModelList.get(1).setClickable(true);
                }
            }
        } else {
            mFilterModelList.get(1).setClickable(true);
        }
    }


    @Override
    public void onClickAstro(int position, Mainlist mainlist) {

    }

    /**
     * Stores the fragment's report for submit() and picks the Pusher channel that matches it.
     */
    @Override
    public void isPaidUser(boolean isPaidUser) {
        this.isPaidUser = isPaidUser;
        setPusherForAstrologer(isPaidUser);
    }

    @Override
    public void notefication(Mainlist mainlist, int id) {

    }

    /**
     * Leaves the previous channel, chooses the channel and event names by paid status, subscribes,
     * and forwards each event's data string to the fragment. For example, when paid status changes
     * from false to true, the NewUserV2 channel is left for the V3 one.
     */
    private void setPusherForAstrologer(boolean isPaidUser) {

        if (astrologerChannelName != null && pusher.getChannel(astrologerChannelName) != null) {
            pusher.unsubscribe(astrologerChannelName);
        }

        String eventType;
        if (isPaidUser) {
            astrologerChannelName = "astrologerConnStatusChannelV3";
            eventType = "updateAstrologerConnStatusV3";
        } else {
            astrologerChannelName = "astrologerConnStatusChannelNewUserV2";
            eventType = "updateAstrologerConnStatusNewUserV2";
        }
        // Drops any existing subscription to the target channel, so subscribe below starts from a
        // fresh one.
        if (pusher != null) {
            if (pusher.getChannel(astrologerChannelName) != null) {
                pusher.unsubscribe(astrologerChannelName);
            }
        }
        if (pusher != null)
            pusher.subscribe(astrologerChannelName).bind(eventType, new SubscriptionEventListener() {
                @Override
                public void onEvent(PusherEvent pusherEvent) {
                    if (pusherEventGetData != null) {
                        pusherEventGetData.pusherGetEventData(pusherEvent.getData());
                    }
                }
            });
    }

    /**
     * The refresh result is not read here. It only triggers init, which touches views and
     * fragments, so it is posted to the UI thread.
     */
    @Override
    public void getTokenRefresh(OnlyRefreshDataMain onlyRefreshDataMain, String realToke) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    /**
     * Positions match the bar order built in setUpRecyclerViewForFilter; any other position is
     * ignored.
     */
    @Override
    public void onFilterSelected(int position) {
        switch (position) {
            case 0:
                setChatOnlyFilter();
                break;
            case 1:
                setAvaleableFilter();
                break;
            case 2:
                Filter();
                break;
            case 3:
                submit();
                break;
            default:
                break;
        }

    }
}
