/*
 * Shows the astrologer list by placing an Astrologerslist fragment, configured from intent extras,
 * into its container. onCreate reads the extras, registers the login-result launcher and a
 * connectivity receiver, and resolves the filter fields. It then calls init directly or, for a
 * deep link while online, first refreshes the token and lets getTokenRefresh call init. init
 * attaches the fragment, sets the header and shows any notification dialog. Queue and redial
 * callbacks are forwarded to the fragment, and the static filterFields and network flag in
 * AdviceUtils are read and written here.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.callbacks.CommonUtils;

import app.binding.AstroListMainViewAllBinding;

import app.listeners4.TokenRefreshListener2;
import app.listeners4.AstrologerClickListener;
import app.listeners4.RefreshTokenListener;
import app.listeners4.MultiQueueListener;

import app.astro.login.AstroLoginLauncher;
import app.instance.NotificationActionHandler;
import app.eventlog.FacebookSdkInitializer;
import app.eventlog.FacebookEventLogger;
import app.crash7.IgnoredCrashSources;
import com.telvavia.phone.advice.utils.NetworkChecker;
import app.preferences.AppPreferences;
import app.tasks.InitTaskRunnable;
import consult.ConsultType;
import crashreporting.CrashReporter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface;
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

/**
 * Implements the listener interfaces so the list fragment, the token refresh and the redial sheets
 * can report back here; most of these calls are passed on to the fragment.
 */
@AndroidEntryPoint
public class AstroListMainViewAll extends Hilt_AstroListMainViewAll implements RefreshTokenListener, AstrologerClickListener, TokenRefreshListener2, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MultiQueueListener {

    private FilterFieldsForAstroList filterFields;
    private Astrologerslist astrologerslist;
    private RefreshTokenApi refreshTokenApi;
    /**
     * Both flags are read from intent extras in onCreate. Deeplink selects the token-refresh path,
     * and Notification makes init show the image dialog.
     */
    private boolean Notification, Deeplink;
    private String Body, title, ImageUrl;
    private ImageTextDialog noteFicationDialog;
    /**
     * Title text with spaces removed, set by setHeaderText. tileClickedEvent uses it for the
     * screen parameters, so it stays empty until init has run.
     */
    private String SCREEN_TYPE = "";

    private FirebaseAnalytics mFirebaseAnalytics;
    private NotificationActionHandler clevertapHelper;
    /**
     * Default tag, replaced only when the intent carries a non-null screenTagCameFrom.
     */
    private String screenTagCameFrom = "AstrologerList";
    /**
     * Created in registerCWYLHandler during onCreate; loginNewFlow launches through it, and
     * handleCwylResult calls it in the recharge case.
     */
    public AstroLoginLauncher activityHandler;
    /**
     * Set from outside through isPaidUser; before passing it to search, submit forces it to false
     * when no real token is stored.
     */
    private boolean isPaidUser;
    private String CategoryName;

    private AstroListMainViewAllBinding binding;


    /**
     * Keeps the static AdviceUtils.isNetworkConnected flag current on each connectivity broadcast;
     * registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdviceUtils.isNetworkConnected = NetworkChecker.isNetworkAvailable(AstroListMainViewAll.this);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AstroListMainViewAllBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        overridePendingTransition(R.anim.jump3, R.anim.jump4);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        clevertapHelper = new NotificationActionHandler(this);

        AppUtils.loadPreferenceKeys(this);


        // Only NullPointerException is caught and logged; if one is thrown, the extras after that
        // point are not read and keep their defaults.
        try {

            Bundle bundle = new Bundle();
            mFirebaseAnalytics.a(bundle, "Astrologer_List");
            filterFields = getIntent().getParcelableExtra("filterFields");
            CategoryName = getIntent().getStringExtra("CategoryName");
            Deeplink = getIntent().getBooleanExtra("Deeplink", false);
            Notification = getIntent().getBooleanExtra("Notification", false);
            Body = getIntent().getStringExtra("Message");
            title = getIntent().getStringExtra("title");
            ImageUrl = getIntent().getStringExtra("ImageUrl");
            if (getIntent().getStringExtra("screenTagCameFrom") != null) {
                screenTagCameFrom = getIntent().getStringExtra("screenTagCameFrom");
            }

            // A shortcut launch logs a QuickActionClicked event plus a quick-action analytics
            // event; user_id is added only when a login id is stored.
            if (getIntent().getBooleanExtra("isFromShortCut", false)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("ActionSelected", "Call");
                params.put("Platform", "Android");
                params.put("AppVersion", com.telvavia.phone.advice.BuildConfig.VERSION_NAME);
                params.put("screen", "QuickAction");
                if (AppPreferences.getUserLoginId(this) != null) {
                    params.put("user_id", AppPreferences.getUserLoginId(this));
                }

                clevertapHelper.trackEvent("QuickActionClicked", params);
                mFirebaseAnalytics.a(new Bundle(), "quick_action_selected_call");
            }
        } catch (NullPointerException e) {
            CrashReporter.getInstance().logException(e);
        }
        // Runs after the extras are read, so the launcher gets the intent's screenTagCameFrom
        // instead of the default.
        registerCWYLHandler();

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(mChangeConnectionReceiver, filter);

        // Fallback order is the intent extra, then the filter left in AdviceUtils.filterFields,
        // then an empty filter; onBackPressed clears the static copy.
        if (filterFields == null) {
            if (AdviceUtils.filterFields != null) {
                filterFields = AdviceUtils.filterFields;
            } else {
                filterFields = new FilterFieldsForAstroList();
            }
        }

        // The fragment is built and given its arguments here but attached only in init, so
        // forwarded callbacks reach this same instance whether or not it is on screen yet.
        astrologerslist = new Astrologerslist();
        Bundle bundle = CommonUtils.createBundle("UseAPI", "AstroList");
        bundle.putParcelable("filterFields", filterFields);
        bundle.putBoolean("IsFromRecommended", getIntent().getBooleanExtra("IsFromRecommended", false));
        bundle.putString("CategoryName", CategoryName);
        bundle.putBoolean("showFilter", true);
        bundle.putString("screenTagCameFrom", screenTagCameFrom);
        astrologerslist.setArguments(bundle);
        astrologerslist.setAstroListClickLisner(this);
        binding.headerBinding.searchButton.setVisibility(View.VISIBLE);

        binding.headerBinding.searchButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        }));
        // A deep link refreshes the token before anything is shown, and getTokenRefresh then calls
        // init. When offline, a toast is shown and init runs directly.
        if (Deeplink) {
            if (AdviceUtils.isNetworkConnected) {
                try {
                    refreshTokenApi = new RefreshTokenApi(AstroListMainViewAll.this, this);
                    refreshTokenApi.getRefreshToken(AppPreferences.getRealToken(AstroListMainViewAll.this),
                            AppPreferences.getSplashToken(AstroListMainViewAll.this), updateAvailableCheck());
                } catch (Exception exception) {
                    CrashReporter.getInstance().logException(exception);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.network_unavailable_error), Toast.LENGTH_SHORT).show();
                init();
            }
            Deeplink = false;

        } else {
            init();
        }

    }



    /**
     * Static entry that runs handleCwylResult for the given activity and returns its Unit result,
     * which is null.
     */
    public static Unit onCwylResult(AstroListMainViewAll activity, Integer resultCode, Intent data) {
        return activity.handleCwylResult(resultCode, data);
    }

    /**
     * Static entry that runs the private init for the given activity, replacing the fragment again
     * if it is already attached.
     */
    public static void initDeferred(AstroListMainViewAll activity) {
        activity.init();
    }

    /**
     * The toolbar is set here only if an action bar already exists; setHeaderText sets it again
     * regardless.
     */
    private void init(){
        if (getSupportActionBar() != null) {
            setSupportActionBar(binding.headerBinding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.headerBinding.toolbar.inflateMenu(R.menu.menu_home);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.jump3, R.anim.jump4);
        ft.replace(R.id.fram_astrolist_tab, astrologerslist);
        // commitAllowingStateLoss lets the replace go through even when init runs after the
        // activity has saved its state, such as from a late token callback. The cost is that this
        // transaction is not saved.
        ft.commitAllowingStateLoss();

        setHeaderText();

        if (Notification) {
            // Any open dialog is dismissed before a new one is shown, so calling init twice never
            // leaves two notification dialogs.
            if (noteFicationDialog != null && noteFicationDialog.isShowing()) {
                noteFicationDialog.dismiss();
            }

            noteFicationDialog = new ImageTextDialog(AstroListMainViewAll.this, Body, title, ImageUrl);
            noteFicationDialog.show();
        }

    }

    /**
     * Acts only on RESULT_OK with data while AstroLoginLauncher.isLoginPending is set; resultCode
     * is unboxed for the comparison, so it must not be null. A true RECHARGE_FLOW extra passes the
     * fragment to activityHandler.clickAstrologerFragment; otherwise the activity restarts with
     * its own intent. Either way an InitTaskRunnable is posted after 700 ms, and the null return
     * satisfies the Kotlin Unit type.
     */
    private Unit handleCwylResult(Integer resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && AstroLoginLauncher.isLoginPending) {
            if (data.hasExtra(ConsultType.RECHARGE_FLOW.name()) && data.getBooleanExtra(ConsultType.RECHARGE_FLOW.name(), false)) {
                activityHandler.clickAstrologerFragment(astrologerslist);
            } else {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
            // This is posted even after finish, since the Handler is tied to the main looper and
            // not to this activity's lifetime.
            new Handler(getMainLooper()).postDelayed(new InitTaskRunnable(19),700);
        }
        return null;
    }

    private void registerCWYLHandler() {
        activityHandler = new AstroLoginLauncher();
        activityHandler.registerLauncher(this, screenTagCameFrom, (resultCode, data) -> handleCwylResult(resultCode, data));
    }

    /**
     * The body runs only when setSupportActionBar yields an action bar. The title is CategoryName
     * when it is non-empty, otherwise the default string. SCREEN_TYPE is that title with spaces
     * stripped, so "Love Marriage" becomes "LoveMarriage". The system title is hidden so only the
     * custom text view shows.
     */
    private void setHeaderText() {
        setSupportActionBar(binding.headerBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Typeface tf = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            if (CategoryName != null && !CategoryName.isEmpty()) {
                binding.headerBinding.titleText.setText(CategoryName);
            } else {
                binding.headerBinding.titleText.setText(R.string.Astrologerlist);
            }
            binding.headerBinding.titleText.setTypeface(tf);
            SCREEN_TYPE = binding.headerBinding.titleText.getText().toString().replace(" ", "").trim();
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup fails; the value is passed to
     * the token refresh call.
     */
    private int updateAvailableCheck() {
        int verCode = 0;
        try {
            verCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    @Override
    public void onClickAstrologer(int adapterPosition, Mainlist astrosDetails) {
    }

    /**
     * The refresh result is ignored. init goes through runOnUiThread so its view and fragment work
     * happens on the UI thread, whatever thread delivers the callback.
     */
    @Override
    public void getTokenRefresh(MainBeanRefreshToken mainBeanRefreshToken, String token) {
        runOnUiThread(() -> init());
    }

    @Override
    public void getMaxTotalListOfAstro(int totalAstrologers) {
    }

    public void isPaidUser(boolean isPaid) {
        isPaidUser = isPaid;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it gets the same filter reset and
        // recharge redirect as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Offline, only a toast is shown. Online, a failed analytics call is logged without stopping
     * the search screen from opening. Facebook event logging runs after startActivity, and a
     * Throwable from logEvent goes to IgnoredCrashSources instead of propagating.
     */
    public void submit() {
        if (AdviceUtils.isNetworkConnected) {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.a(bundle, "Search_click_from_AstrologerList");
            } catch (Exception e) {
                CrashReporter.getInstance().logException(e);
            }
            Intent showAllIntent = new Intent(this, SearchAstro.class);
            if (AppPreferences.getRealToken(AstroListMainViewAll.this) == null) {
                isPaidUser = false;
            }
            showAllIntent.putExtra("IsPaidUser", isPaidUser);
            startActivity(showAllIntent);
            try {
                FacebookSdkInitializer.initialize(getApplication());
                FacebookEventLogger facebookEventLogger = new FacebookEventLogger(this, null);
                if (!IgnoredCrashSources.isIgnored(facebookEventLogger)) {
                    try {
                        facebookEventLogger.logEvent(null, "fb_mobile_search");
                    } catch (Throwable throwable) {
                        IgnoredCrashSources.reportIgnoredCrash(facebookEventLogger, throwable);
                    }
                }
            } catch (Exception e) {
                CrashReporter.getInstance().logException(e);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.network_unavailable_error), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads connectivity on each resume so the static flag is current when the user returns
        // to this screen.
        AdviceUtils.isNetworkConnected = NetworkChecker.isNetworkAvailable(this);
    }

    /**
     * From here down, queue and redial callbacks are passed unchanged to the list fragment created
     * in onCreate.
     */
    @Override
    public void multiRedialBottomSheetListener(int questionId, int queueId, MultiQueueRedialResponse multiQueueRedialResponse) {
        astrologerslist.multiRedialBottomSheetListener(questionId, queueId, multiQueueRedialResponse);
    }

    @Override
    public void multiRedialOutBottomSheetListener() {
        astrologerslist.multiRedialOutBottomSheetListener();
    }

    /**
     * With no fragment on the back stack, leaving clears AdviceUtils.filterFields so the next list
     * opens without the old filter. When launched from the recharge screen, it opens MainActivity
     * as a fresh task that clears this one, instead of finishing. Otherwise the top fragment is
     * popped and the activity stays.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            overridePendingTransition(R.anim.jump3, R.anim.jump4);
            AdviceUtils.filterFields = null;
            if (getIntent().getBooleanExtra("RechargeScreen", false)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                super.onBackPressed();
                finish();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any pending token refresh call before teardown. The receiver is unregistered
        // because onCreate registers it, and an open dialog is dismissed before the window goes
        // away.
        if (refreshTokenApi != null) refreshTokenApi.canelCall();
        unregisterReceiver(mChangeConnectionReceiver);
        if (noteFicationDialog != null && noteFicationDialog.isShowing()) noteFicationDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Sets the pending flag first, because handleCwylResult ignores results unless isLoginPending
     * is true.
     */
    public void loginNewFlow() {
        AstroLoginLauncher.isLoginPending = true;
        Intent intent = new Intent(this, LoginSignUpActivity.class);
        activityHandler.launchIntent(intent);
    }

    @Override
    public void onMultiQueueRechargeClick() {
        astrologerslist.onMultiQueueRechargeClick();
    }

    @Override
    public void onMultiExpressPassClick(Integer consultTypeId, JoinQueueValidationSummary joinQueueValidationSummary, String astrologerId, Boolean isFreeConsult) {
        astrologerslist.onMultiExpressPassClick(consultTypeId, joinQueueValidationSummary, astrologerId, isFreeConsult);
    }

    @Override
    public void onJoinMultiQueueClick(Integer consultTypeId, JoinQueueValidationSummary joinQueueValidationSummary, String astrologerId) {
        astrologerslist.onJoinMultiQueueClick(consultTypeId, joinQueueValidationSummary, astrologerId);
    }

    /**
     * Starts from the screen params for SCREEN_TYPE, overlays the caller's params, then writes
     * ButtonPosition last, so it wins over a ButtonPosition key in eventParams. For example,
     * eventName "Top" with eventParams holding ButtonPosition "X" sends "Top". A null eventParams
     * just skips the overlay.
     */
    public void tileClickedEvent(String eventName, Map<String, Object> eventParams) {
        HashMap<String, Object> eventProperties = new HashMap<>(clevertapHelper.createScreenParams(SCREEN_TYPE));
        if (eventParams != null) {
            eventProperties.putAll(eventParams);
        }
        eventProperties.put("ButtonPosition", eventName);
        clevertapHelper.trackEvent("TileClicked", eventProperties);
    }

}
