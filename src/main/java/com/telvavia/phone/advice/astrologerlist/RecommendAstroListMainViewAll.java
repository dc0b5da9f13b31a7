/*
 * Shows a recommended-astrologer list by hosting an Astrologerslist fragment, configured from the
 * launch intent's extras read in onCreate. For deeplink launches onCreate first asks
 * RefreshTokenOnlyApi for a token refresh, and init runs from the getTokenRefresh callback; other
 * launches call init directly. init fills the toolbar, places the fragment and may show a
 * notification dialog. A connectivity receiver and onResume keep AdviceUtils.isNetworkConnected
 * current, and submit reads that flag before opening search. Multi-queue and redial callbacks are
 * passed through to the fragment, so the fragment must exist before they arrive.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.binding.AstroListMainViewAllBinding;

import app.listeners4.AstrologerClickListener;
import app.listeners4.MultiQueueListener;
import app.listeners4.RefreshTokenListener;

import app.eventlog.FacebookEventLogger;
import app.eventlog.FacebookSdkInitializer;

import app.astro.login.AstroLoginLauncher;
import app.instance.NotificationActionHandler;
import app.tasks.InitTaskRunnable;
import com.telvavia.phone.advice.utils.NetworkChecker;
import app.preferences.AppPreferences;
import app.crash7.IgnoredCrashSources;
import consult.ConsultType;
import crashreporting.CrashReporter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface;
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

@SuppressWarnings("deprecation")
public class RecommendAstroListMainViewAll extends Hilt_RecommendAstroListMainViewAll
        implements RefreshTokenListener,
        AstrologerClickListener,
        OnlyRefreshTokeninterFace, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MultiQueueListener {

    /**
     * Screen name passed to the notification action handler as base parameters in
     * tileClickedEvent.
     */
    private String SCREEN_TYPE = "AstrologerOffers";

    private FilterFieldsForAstroList filterFields;
    private Astrologerslist astrologerslist;
    private String CategoryName;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean isPaidUser;
    private RefreshTokenOnlyApi refreshTokenOnlyApi;
    /**
     * Read from the intent and cleared once the token refresh starts, so it only selects the
     * startup path.
     */
    private boolean Deeplink;
    private boolean Notification;
    private String Body;
    private String title;
    private String ImageUrl;
    private AstroListMainViewAllBinding binding;
    /**
     * Created in registerCWYLHandler; handleCwylResult uses it to resume the astrologer click
     * after a recharge flow.
     */
    public AstroLoginLauncher activityHandler;
    private String screenTagCameFrom = "AstrologerList";
    private NotificationActionHandler clevertapHelper;
    ImageTextDialog noteFicationDialog;


    /**
     * Static entry point that forwards a login result to the private handler and returns its Unit
     * value.
     */
    public static Unit onCwylResult(RecommendAstroListMainViewAll activity, Integer resultCode, Intent data) {
        return activity.handleCwylResult(resultCode, data);
    }

    /**
     * Static entry point to the private init, for code that finishes setup later, as
     * getTokenRefresh does.
     */
    public static void initDeferred(RecommendAstroListMainViewAll activity) {
        activity.init();
    }

    private void init(){
        // The toolbar is installed here only when an action bar already exists; setHeaderText
        // installs it again regardless of that.
        if (getSupportActionBar() != null) {
            setSupportActionBar(binding.toolbarLayout.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_recommended_astro_all);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left);
        // Relies on astrologerslist, which onCreate creates before any path can reach init.
        fragmentTransaction.replace(R.id.frameAstrologersList, astrologerslist);
        fragmentTransaction.commitAllowingStateLoss();
        setHeaderText();
        if (Notification){
            // A dialog still on screen is dismissed before the field is overwritten, so no shown
            // dialog loses its reference.
            if (noteFicationDialog != null)
                if (noteFicationDialog.isShowing())
                    noteFicationDialog.dismiss();
            noteFicationDialog = new ImageTextDialog(RecommendAstroListMainViewAll.this, Body, title, ImageUrl);
            noteFicationDialog.show();
        }
    }

    /**
     * Acts only on RESULT_OK with data while a login is pending. A recharge flow resumes the
     * fragment click; any other result restarts this activity with its own intent. Either way an
     * InitTaskRunnable is posted to the main looper after 700 ms.
     */
    private Unit handleCwylResult(Integer integer, Intent intent) {
        if (integer == RESULT_OK && intent != null && AstroLoginLauncher.isLoginPending) {
            if (intent.hasExtra(ConsultType.RECHARGE_FLOW.name()) && intent.getBooleanExtra(ConsultType.RECHARGE_FLOW.name(), false)) {
                activityHandler.clickAstrologerFragment(astrologerslist);
            } else {
                Intent intent1 = getIntent();
                finish();
                startActivity(intent1);
            }
            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(new InitTaskRunnable(19), 700);
        }
        return null;
    }

    private void registerCWYLHandler() {
        activityHandler = new AstroLoginLauncher();
        // Registers with screenTagCameFrom, so this must run after the intent extras have been
        // read.
        activityHandler.registerLauncher(this, screenTagCameFrom, this::handleCwylResult);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AstroListMainViewAllBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        clevertapHelper = new NotificationActionHandler(this);
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {
            // Analytics failures are recorded and do not stop screen setup.
            mFirebaseAnalytics.a(new Bundle(), "Recommended_List_Screen");
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        AppUtils.loadPreferenceKeys(this);
        try {
                mFirebaseAnalytics.a(new Bundle(), "Astrologer_List");

            // If a NullPointerException is thrown anywhere in this block, the extras after that
            // point keep their defaults.
            filterFields = getIntent().getParcelableExtra("filterFields");
            CategoryName = getIntent().getStringExtra("CategoryName");
            Deeplink = getIntent().getBooleanExtra("Deeplink", false);
            Notification = getIntent().getBooleanExtra("Notification",false);
            Body = getIntent().getStringExtra("Message");
            title = getIntent().getStringExtra("title");
            ImageUrl = getIntent().getStringExtra("ImageUrl");
            // The default tag "AstrologerList" stays unless the intent supplies a non-null value.
            if (getIntent().getStringExtra("screenTagCameFrom") != null) {
                screenTagCameFrom = getIntent().getStringExtra("screenTagCameFrom");
            }
        } catch (NullPointerException e) {
            CrashReporter.getInstance().recordException(e);
        }

        registerCWYLHandler();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mChangeConnectionReceiver, filter);

        // Filters come from the intent first, then the shared AdviceUtils.filterFields, and
        // otherwise a new empty object.
        if (filterFields == null) {
            if (AdviceUtils.filterFields != null) {
                filterFields = AdviceUtils.filterFields;
            } else {
                filterFields = new FilterFieldsForAstroList();
            }
        }

        binding.toolbarLayout.searchIcon.setVisibility(View.VISIBLE);
        binding.toolbarLayout.searchIcon.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        }));

        // Clears any applied filter on whichever object was chosen, including the shared one.
        filterFields.isFilterApplied = false;
        filterFields.appliedFilter = null;

        astrologerslist = new Astrologerslist();
        // The fragment is told to use the recommended-list API, hide its filter UI and report the
        // source screen tag.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsFromRecommended", true);
        bundle.putString("UseAPI", "RecommendedList");
        bundle.putString("CategoryName", CategoryName);
        bundle.putBoolean("showFilter", false);
        bundle.putString("screenTagCameFrom", screenTagCameFrom);
        astrologerslist.setArguments(bundle);
        astrologerslist.setAstroListClickLisner(this);
        // Deeplink launches refresh the token first; init() runs from getTokenRefresh.
        if (Deeplink) {
            // A stored real token is refreshed as "Real" with true; without one, the splash token
            // is refreshed as "Access" with false.
            if (AppPreferences.getRealToken(this) != null) {
                String token = AppPreferences.getRealToken(this);
                refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(token, "Real", true);
            } else {
                String token = AppPreferences.getSplashToken(this);
                refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(token, "Access", false);
            }
            Deeplink = false;
        }else {
            init();
        }
    }

    /**
     * Sets the title to CategoryName, or the generic astrologers string when it is null or empty.
     * The font is loaded from assets on each call, and the default action bar title is hidden so
     * only the custom view shows.
     */
    private void setHeaderText() {
        Typeface Proxima_Nova_Tf;
        setSupportActionBar(binding.toolbarLayout.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Proxima_Nova_Tf = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            if (CategoryName != null && !CategoryName.isEmpty())
                binding.toolbarLayout.toolbarTitle.setText(CategoryName);
            else
                binding.toolbarLayout.toolbarTitle.setText(R.string.astrologers);
            binding.toolbarLayout.toolbarTitle.setTypeface(Proxima_Nova_Tf);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onClickAstrologer(int position, Mainlist astrologerdetail) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so it gets the same filter reset and
            // recharge-screen routing.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast recomputes the shared flag that submit reads.
            AdviceUtils.isNetworkConnected = NetworkChecker.isNetworkAvailable(RecommendAstroListMainViewAll.this);
        }
    };

	@Override
	public void onResume() {
		super.onResume();
		// Rechecked on every resume so the flag is current when the screen comes back.
		AdviceUtils.isNetworkConnected = NetworkChecker.isNetworkAvailable(this);
	}
    /**
     * When offline only a toast is shown. When online, search is logged, SearchAstro opens with
     * the paid-user flag, and a Facebook search event is sent.
     */
    public void submit() {
        if (AdviceUtils.isNetworkConnected) {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.a(bundle, "Search_click_from_AstrologerList");
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
            Intent intent = new Intent(RecommendAstroListMainViewAll.this, SearchAstro.class);
            // Without a real token the user counts as unpaid; otherwise the value last set through
            // isPaidUser(boolean) is used.
            if (AppPreferences.getRealToken(this) != null) {
            } else {
                isPaidUser = false;
            }
            intent.putExtra("IsPaidUser", isPaidUser);
            startActivity(intent);
            // Facebook logging errors are caught here, after SearchAstro has already been started,
            // so they cannot stop the navigation.
            try {
                FacebookSdkInitializer.initialize(this.getApplication());
                FacebookEventLogger fbLogger = new FacebookEventLogger(this, null);
                if (!IgnoredCrashSources.isCrashing(fbLogger)) {
                    try {
                        fbLogger.logEvent(null, "fb_mobile_search");
                    } catch (Throwable t) {
                        IgnoredCrashSources.handleThrowable(fbLogger, t);
                    }
                }
            } catch (Exception e) {
                com.instabug.bug.SharedHelpers.recordAndPrintSecond(e, e);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.txt_no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getTokenRefresh(OnlyRefreshDataMain body, String type) {
        // Both arguments are ignored; init is posted to the UI thread because it changes views and
        // fragments.
        runOnUiThread(this::init);
    }

    @Override
    public void getMaxTotalListOfAstro(int totalAstrologers) {
    }

    /**
     * Sets the flag that submit puts in the search intent.
     */
    public void isPaidUser(boolean isPaidUser) {
        this.isPaidUser = isPaidUser;
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        // Clears the shared filter so the next list screen does not reuse it.
        AdviceUtils.filterFields = null;
        // Launches from the recharge screen return to MainActivity in a fresh task, which replaces
        // the current task instead of just popping this screen.
        if (getIntent().getBooleanExtra("RechargeScreen",false)){
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any refresh still in flight so its callback does not run init after destruction.
        if (refreshTokenOnlyApi != null) {
            refreshTokenOnlyApi.canelCall();
        }
        unregisterReceiver(mChangeConnectionReceiver);
        // Dismisses a dialog still on screen so its window does not outlive the activity.
        if (noteFicationDialog != null && noteFicationDialog.isShowing()) {
            noteFicationDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void multiRedialBottomSheetListener(int selected, int position, MultiQueueRedialResponse response) {
        // Passed straight to the fragment, which handles the redial choice.
        astrologerslist.multiRedialBottomSheetListener(selected, position, response);
    }

    @Override
    public void multiRedialOutBottomSheetListener() {
        astrologerslist.multiRedialOutBottomSheetListener();;
    }

    @Override
    public void onJoinMultiQueueClick(Integer pos, JoinQueueValidationSummary joinQueueValidationSummary, String astroId) {
        astrologerslist.onJoinMultiQueueClick(pos, joinQueueValidationSummary, astroId);;
    }

    @Override
    public void onMultiExpressPassClick(Integer pos, JoinQueueValidationSummary joinQueueValidationSummary, String astroId, Boolean isPayExpress) {
        astrologerslist.onMultiExpressPassClick(pos, joinQueueValidationSummary, astroId, isPayExpress);;
    }

    public void tileClickedEvent(String ButtonPosition, Map<String, Object> properties) {
        // Copies the handler's screen parameters into a new map before adding to it.
        // ButtonPosition is put last, so it overrides a same-named key in properties:
        // {ButtonPosition:"x", k:1} with "3" gives {ButtonPosition:"3", k:1} plus the screen
        // parameters.
        Map<String, Object> map = clevertapHelper.createScreenParams(SCREEN_TYPE);
        Map<String, Object> payload = new HashMap<>(map);
        if (properties != null) {
            payload.putAll(properties);
        }
        payload.put("ButtonPosition", ButtonPosition);
        clevertapHelper.trackEvent("TileClicked", payload);
    }

    @Override
    public void onMultiQueueRechargeClick() {
        // The fragment handles the recharge action from the multi-queue sheet.
        astrologerslist.onMultiQueueRechargeClick();
    }
}
