/*
 * Screen that shows the user's own astrologer list by hosting an Astrologerslist fragment whose
 * arguments ask for the "UserAstroList" source with the filter hidden. onCreate builds the binding
 * from the content frame and an included toolbar, reads the screen tag from the Intent, registers
 * a connectivity receiver, prepares the fragment and calls init. init sets up the toolbar and
 * places the fragment. The toolbar's up button goes back, buttonClickedEvent tracks button clicks,
 * and queue and redial callbacks are forwarded to the fragment.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.binding.FrameContainerBinding;
import app.binding.ToolbarBinding;

import app.instance.NotificationActionHandler;
import app.listeners4.AstrologerClickListener;
import app.listeners4.MultiQueueListener;
import app.listeners4.RefreshTokenListener;
import com.telvavia.phone.advice.utils.NetworkChecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface;
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

import java.util.HashMap;

public class UserMyAstroList extends Hilt_UserMyAstroList implements RefreshTokenListener, AstrologerClickListener, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MultiQueueListener {
    private FrameContainerBinding binding;
    /**
     * Screen type passed to createScreenParams for every tracked button click.
     */
    private final String SCREEN_TYPE = "MyAstrologer";
    private NotificationActionHandler clevertapHelper;
    private Astrologerslist astrologerslist;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Forwarded to the fragment as its screenTagCameFrom argument.
     */
    private String screenTagCameFrom = "AstrologerList";

    /**
     * Must run after binding and astrologerslist are set in onCreate.
     */
    private void init() {

        // The toolbar must be the support action bar before getSupportActionBar returns it for the
        // title and up-button settings below.
        setSupportActionBar(binding.toolbarBinding.secondaryToolbar);

        if(getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        Typeface type = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.toolbarBinding.subtitleView.setTypeface(type);

        if (getSupportActionBar() != null) {
            // Up-button clicks arrive in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        binding.toolbarBinding.secondaryToolbar.inflateMenu(2131689478);

        setSupportActionBar(binding.toolbarBinding.secondaryToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The subtitle text comes from a string resource and uses the semi-bold typeface set
        // above.
        binding.toolbarBinding.subtitleView.setText(2132017289);


        binding.toolbarBinding.secondaryToolbar.inflateMenu(2131689478);


            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            // Places the list fragment in the content container with a fade animation.
            transaction.replace(R.id.content, astrologerslist);

            transaction.commit();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131559307, null, false);
        FrameLayout rootLayout = (FrameLayout) rootView;
        FrameContainerBinding viewBinding = null;
        // missingId advances before each lookup so the exception names the view that was not
        // found. The content frame is only checked for presence, while the toolbar view is bound
        // through ToolbarBinding.
        int missingId = 2131362913;
        if (((FrameLayout) ViewBindings.findChildViewById(rootView, 2131362913)) != null) {
            missingId = 2131365498;
            View toolbarView = ViewBindings.findChildViewById(rootView, 2131365498);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                viewBinding = new FrameContainerBinding(rootLayout, toolbarBinding);
            }
        }
        if (viewBinding == null) {
            // a required child view is missing from the inflated layout
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(rootLayout);
        // Created here so that buttonClickedEvent, which depends on it, works after onCreate.
        clevertapHelper = new NotificationActionHandler(this);
        // Example: an extra "screenTagCameFrom" of "Home" replaces the default, and a missing
        // extra keeps "AstrologerList".
        if (getIntent().getStringExtra("screenTagCameFrom") != null){
            screenTagCameFrom = getIntent().getStringExtra("screenTagCameFrom");
        }
        AppUtils.loadPreferenceKeys(UserMyAstroList.this);
        // Keeps AdviceUtils.isConnected current from connectivity broadcasts; the receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mChangeConnectionReceiver, intentFilter);
        astrologerslist = new Astrologerslist();
        Bundle arg = new Bundle();
        arg.putString("UseAPI", "UserAstroList");
        arg.putBoolean("showFilter",false);
        arg.putString("screenTagCameFrom", screenTagCameFrom);
        astrologerslist.setArguments(arg);
        astrologerslist.setAstroListClickLisner(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "User_My_Astrologer_Screen");
        init();
    }

    /**
     * Example: btn_text "Filter" adds ButtonName=Filter to the "MyAstrologer" screen params and
     * tracks them as a "ButtonClicked" event. It needs onCreate to have run so clevertapHelper
     * exists.
     */
    public void buttonClickedEvent(final String btn_text) {
        HashMap<String, Object> hashMap = clevertapHelper.createScreenParams(SCREEN_TYPE);
        hashMap.put("ButtonName",btn_text);
        clevertapHelper.trackEvent("ButtonClicked", hashMap);
    }

    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdviceUtils.isConnected = NetworkChecker.isNetworkAvailable(UserMyAstroList.this);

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
        unregisterReceiver(mChangeConnectionReceiver);
        super.onDestroy();
    }

    /**
     * No action is taken on this or the next two callbacks.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the toolbar's up button and is consumed here by going back; other items
        // go to the superclass.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onJoinMultiQueueClick(Integer queueId, JoinQueueValidationSummary multiQueueValidationSummaryBean, String from) {
        // These queue and redial callbacks are passed unchanged to the hosted fragment.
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
}
