/*
 * Search screen for astrologers that hosts an Astrologerslist fragment in its content frame and
 * feeds it the typed query. onCreate builds the view binding, registers the login result handler
 * and a connectivity receiver, configures the fragment, takes its search listener and then calls
 * init to wire the views. A search starts either on the Enter key or when SearchAstro$2 sees
 * typing pause for 1.5 seconds; both paths write the trimmed text into filterFields.sortBy and
 * call searchAstroName. Login results return through ActivityResultDispatcher index 3, and queue
 * and redial callbacks are forwarded to the fragment.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.callbacks.CommonUtils;

import databinding.SearchAstroBinding;

import consult.ConsultType;
import app.listeners4.AstroSearchListener;
import app.listeners4.AstrologerClickListener;
import app.listeners4.MultiQueueListener;
import app.listeners4.RefreshTokenListener;
import app.astro.login.AstroLoginLauncher;
import com.telvavia.phone.advice.utils.NetworkChecker;
import app.tasks.InitTaskRunnable;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface;
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

import java.util.Timer;

import kotlin.Unit;

public class SearchAstro extends Hilt_SearchAstro implements RefreshTokenListener, AstrologerClickListener, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MultiQueueListener {

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Filter object reused for every search; only sortBy is set here, with the current query.
     */
    private FilterFieldsForAstroList filterFields;
    private Astrologerslist astrologerslist;
    private String intentFrom;
    /**
     * Debounce timer, replaced by SearchAstro$2 after each edit and cancelled before the next one.
     */
    private Timer timer = new Timer();
    private final long DELAY = 1500;
    private SearchAstroBinding binding;

    /**
     * Search callback taken from the fragment in onCreate; it may be null, so each use checks it
     * first.
     */
    private AstroSearchListener listner;
    /**
     * Set up in registerCWYLHandler; it launches the login flow and routes its result back here.
     */
    public AstroLoginLauncher activityHandler;

    // static entry points used by the dispatcher classes and the search TextWatcher
    public static void onShowAstroList(SearchAstro astro) {
        astro.showAstroList();
    }

    /**
     * Called by ActivityResultDispatcher with the result code and Intent; returns whatever
     * handleCwylResult returns.
     */
    public static Unit onCwylResult(SearchAstro astro, Integer actCode, Intent data) {
        return astro.handleCwylResult(actCode, data);
    }

    public static SearchAstroBinding getBinding(SearchAstro astro) {
        return astro.binding;
    }

    public static FilterFieldsForAstroList getFilterFields(SearchAstro astro) {
        return astro.filterFields;
    }

    public static AstroSearchListener getSearchListener(SearchAstro astro) {
        return astro.listner;
    }

    /**
     * These accessors let SearchAstro$2 swap and cancel the debounce timer.
     */
    public static Timer getTimer(SearchAstro astro) {
        return astro.timer;
    }

    public static void setTimer(SearchAstro astro, Timer timer) {
        astro.timer = timer;
    }

    /**
     * Needs binding, astrologerslist, filterFields and listner to be set already, so onCreate
     * calls it last.
     */
    private void init() {
        Typeface type = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.hintText.setTypeface(type);
        binding.searchEditText.setTypeface(type);
        setSupportActionBar(binding.toolbar);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Puts the results fragment into the content container with a fade animation.
        transaction.replace(R.id.content, astrologerslist);

        transaction.commit();

        binding.searchEditText.requestFocus();
        binding.searchEditText.setCursorVisible(true);
        // The clear icon starts out matching the text already present, as SearchAstro$2 keeps it
        // on every later edit.
        if (!CommonUtils.isEditTextEmpty(binding.searchEditText)) {
            binding.clearImage.setVisibility(View.VISIBLE);
        } else {
            binding.clearImage.setVisibility(View.GONE);
        }

        binding.clearImage.setOnClickListener(view -> {
            clearSearchText(view);
        });

        binding.searchEditText.setOnKeyListener((view, keyCode, keyEvent) -> {

            // Only ACTION_DOWN of Enter counts, so one key press, which also sends ACTION_UP,
            // starts one search; empty text starts none.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (!CommonUtils.isEditTextEmpty(binding.searchEditText)) {
                    // The pending debounce task is dropped so the same query is not sent a second
                    // time 1.5 seconds later.
                    if (timer != null) {
                        timer.cancel();

                    }

                    // Index 6 reaches BaseActivityRunnable's default case,
                    // SearchAstro.onShowAstroList, which hides the hint and shows the results
                    // frame.
                    runOnUiThread(new BaseActivityRunnable(this, 6));


                    if (listner != null && binding.searchEditText.getText() != null) {
                        filterFields.sortBy = binding.searchEditText.getText().toString().trim();
                        listner.searchAstroName(filterFields);
                    }
                }

            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it as
            // usual.
            return false;
        });

        // Typing alone also triggers searches, through the debounce watcher.
        binding.searchEditText.addTextChangedListener(new SearchAstro$2(this));

        binding.backImage.setOnClickListener(view -> {
            handleBackClick(view);

        });
    }

    private void clearSearchText(View view) {
        binding.searchEditText.setText("");
    }

    private void showAstroList() {
        binding.hintText.setVisibility(View.GONE);
        binding.contentFrame.setVisibility(View.VISIBLE);
    }

    private void handleBackClick(View view) {
        // Hides the soft keyboard, if it is showing for a focused view, before leaving the screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131559227, null, false);
        FrameLayout rootLayout = (FrameLayout) rootView;
        SearchAstroBinding viewBinding = null;
        // missingId is moved ahead before each lookup, so when a lookup returns null it names the
        // view that failed and the exception reports that view's resource name.
        int missingId = 2131362619;
        if (ViewBindings.findChildViewById(rootView, 2131362619) != null) {
            missingId = 2131362790;
            EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, 2131362790);
            if (searchEditText != null) {
                missingId = 2131362913;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362913);
                if (contentFrame != null) {
                    missingId = 2131363375;
                    ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363375);
                    if (backImage != null) {
                        missingId = 2131363414;
                        ImageView clearImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363414);
                        if (clearImage != null) {
                            missingId = 2131365497;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131365497);
                            if (toolbar != null) {
                                missingId = 2131365976;
                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, 2131365976);
                                if (hintText != null) {
                                    viewBinding = new SearchAstroBinding(rootLayout, searchEditText, contentFrame, backImage, clearImage, toolbar, hintText);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            // a required child view is missing from the inflated layout
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(rootLayout);
        registerCWYLHandler();
        AppUtils.loadPreferenceKeys(this);
        if (getIntent().getStringExtra("from") != null) {
            intentFrom = getIntent().getStringExtra("from");
        }
        // Keeps AdviceUtils.isConnected current while the screen exists; the receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mChangeConnectionReceiver, intentFilter);
        astrologerslist = new Astrologerslist();
        astrologerslist.setAstroListClickLisner(this);
        Bundle arg = new Bundle();
        // Example: a "from" extra of "onerupeeconsult" matches ignoring case and gives UseAPI
        // "OneRupeeConsult"; any other value, or none, gives an empty UseAPI.
        if (intentFrom != null && !intentFrom.isEmpty() && intentFrom.equalsIgnoreCase("OneRupeeConsult")) {
            arg.putString("UseAPI", "OneRupeeConsult");
        } else {
            arg.putString("UseAPI", "");
        }
        // The fragment is told to hide its filter and that it was opened from the search screen.
        arg.putBoolean("showFilter",false);
        arg.putString("screenTagCameFrom", "SearchAstrologer");
        astrologerslist.setArguments(arg);
        // Taken only after the fragment exists; both search paths call this listener.
        listner = astrologerslist.getsearchTextLisner();
        filterFields = new FilterFieldsForAstroList();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Search_Astrologer_Screen");
        init();
    }

    private Unit handleCwylResult(Integer actCode, Intent data) {
        // Acts only on a successful result with data, and only while
        // AstroLoginLauncher.isLoginPending is set, as loginNewFlow does before launching login;
        // other results are ignored.
        if (actCode == Activity.RESULT_OK && data != null && AstroLoginLauncher.isLoginPending) {
            // A missing RECHARGE_FLOW extra counts as false.
            boolean isRechargeFlow = data.hasExtra(ConsultType.RECHARGE_FLOW.name()) ? data.getBooleanExtra(ConsultType.RECHARGE_FLOW.name(), false) : false;
            // In the recharge flow the current fragment is passed to clickAstrologerFragment;
            // otherwise the activity finishes and starts again with the same Intent, so the screen
            // is rebuilt after login.
            if (isRechargeFlow) {
                activityHandler.clickAstrologerFragment(astrologerslist);
            } else {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
            int delayTime = 700; // Delay of 700ms
            // In both branches, InitTaskRunnable with 19 is posted to the main thread 700 ms
            // later.
            new Handler(getMainLooper()).postDelayed(new InitTaskRunnable(19), delayTime);
        }
        return null;
    }

    private void registerCWYLHandler() {
        activityHandler = new AstroLoginLauncher();
        // Index 3 reaches the dispatcher's default case, which calls SearchAstro.onCwylResult with
        // this activity.
        activityHandler.registerLauncher(this, "SearchAstrologer", new ActivityResultDispatcher(this, 3));
    }

    public void loginNewFlow() {
        // The flag must be set before launching, or handleCwylResult ignores the returning result.
        AstroLoginLauncher.isLoginPending = true;
        Intent intent = new Intent(this, LoginSignUpActivity.class);
        activityHandler.launchIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // With nothing on the fragment back stack the activity closes; otherwise the top entry is
        // popped and the screen stays.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdviceUtils.isConnected = NetworkChecker.isNetworkAvailable(SearchAstro.this);

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is re-checked on each resume as well as on each broadcast.
        AdviceUtils.isConnected = NetworkChecker.isNetworkAvailable(this);
    }


    @Override
    public void onDestroy() {
        // Cancelling the Timer drops any scheduled search task, so none runs against a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
        }
        unregisterReceiver(mChangeConnectionReceiver);
        super.onDestroy();
    }

    /**
     * Left empty, as are the next two callbacks: this screen takes no action on them.
     */
    @Override
    public void onClickAstrologer(int pos, Mainlist averageAstrologerListBean) {

    }

    @Override
    public void getMaxTotalListOfAstro(int totalAstrologers) {
    }

    public void isPaidUser(boolean isPaidUSer) {
    }

    @Override
    public void onJoinMultiQueueClick(Integer queueId, JoinQueueValidationSummary multiQueueValidationSummaryBean, String from) {
        // Multi-queue and redial callbacks go straight to the hosted fragment, which exists once
        // onCreate has run.
        astrologerslist.onJoinMultiQueueClick(queueId, multiQueueValidationSummaryBean, from);
    }

    @Override
    public void onMultiExpressPassClick(Integer queueId, JoinQueueValidationSummary multiQueueValidationSummaryBean, String agoraId, Boolean isAstroBusy) {
        astrologerslist.onMultiExpressPassClick(queueId, multiQueueValidationSummaryBean, agoraId, isAstroBusy);
    }

    @Override
    public void onMultiQueueRechargeClick() {
        astrologerslist.onMultiQueueRechargeClick();
    }

    @Override
    public void multiRedialBottomSheetListener(int position, int waitingTime, MultiQueueRedialResponse data) {
        astrologerslist.multiRedialBottomSheetListener(position, waitingTime, data);
    }

    @Override
    public void multiRedialOutBottomSheetListener() {
        astrologerslist.multiRedialOutBottomSheetListener();
    }

    // Click entry points of SearchAstroClickListener (one per button)
    static void clearSearchText(SearchAstro activity, View view) {
        activity.clearSearchText(view);
    }

    static void handleBackClick(SearchAstro activity, View view) {
        activity.handleBackClick(view);
    }
}
