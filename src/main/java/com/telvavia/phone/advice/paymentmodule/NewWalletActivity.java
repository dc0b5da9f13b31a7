/*
 * Shows the user's recharge packs in a three-column grid, renders the price breakdown and cashback
 * offer for the selected pack, and drives a Juspay payment through HyperServices. loadWalletData
 * starts two requests: one for the pack list, which lands in getUserRechargePackSuccess, and one
 * for the SDK init payload, which lands in onJuspayLoadSuccess and calls hyperServices.initiate.
 * Checkout runs through proceedToCheckout. It sends the transaction-init request only when the
 * user's name and email are complete and isProceedPending is set. onJusPayTranInitSuccess then
 * hands the order to hyperServices.process. The shared state is rechargePacks with
 * selectedPackIndex, plus totalRechargeValue and walletBalance, which feed updateConsultMessage.
 * On deeplink launches the first load waits until onResume has refreshed the token.
 */
package com.telvavia.phone.advice.paymentmodule;

import app.callbacks.DispatchTask;

import app.binding.ItemDetailBinding;

import app.wallet.CheckedChangeListener;
import app.wallet.WalletClickListener;
import app.wallet.WalletRunnable;
import app.wallet.WalletActivityResultCallback;
import app.wallet.WalletFocusListener;
import app.wallet.WalletPaymentCallback;

import app.recharge.adapter.RechargePackAdapter;

import app.listeners4.RechargePackListener;
import app.listeners4.TokenRefreshListener2;
import app.listeners4.PatchDataListener;

import app.eventlog.FacebookSdkInitializer;
import app.eventlog.FacebookEventLogger;

import app.datetime.CleverTapApi;

import app.astro.login.AstroLoginLauncher;

import app.feedback.MultiTextWatcher;

import app.crash7.IgnoredCrashSources;

import app.preferences.AppPreferences;

import android.animation.Animator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.dialoginterface.EmailDialog;
import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.JuspayLoadApiInterface;
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadapicall.JusPayloadApiCall;
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadData;
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.JusPayTranInitInterface;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitapicall.JusPayTranInitApiCall;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayInitTranResult;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranInitData;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData;
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.OrderSummaryV2Interface;
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2Data;
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.UserRechargePackInterfaceV4;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackapiv4.UserRechargePackV4ApiCall;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.PackAmount;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackConfig;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserCompleteness;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserMyRechargeResponse;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserRechargeDetails;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.VirtualOderInterface;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderData;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualorderapicall.VirtualOrderApiCall;
import com.telvavia.phone.advice.utils.AdviceUtils;

import in.juspay.services.HyperServices;

import decoration.GridSpacingItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import reporting.CrashReporter;

/**
 * Implements each API wrapper's callback interface so every wrapper built with this activity
 * reports back to the same instance. The Animator listener methods do nothing.
 */
public class NewWalletActivity extends AppCompatActivity implements UserRechargePackInterfaceV4 ,
        RechargePackListener , JuspayLoadApiInterface , VirtualOderInterface , JusPayTranInitInterface , OrderSummaryV2Interface , PatchDataListener , UserPatchDataInterFace , TokenRefreshListener2 , Animator.AnimatorListener {

    public RefreshTokenApi refreshTokenApi;
    /**
     * Built fresh in proceedToCheckout for each transaction-init request, so it stays null until
     * the first checkout; onDestroy checks for that.
     */
    public JusPayTranInitApiCall jusPayTranInitApiCall;
    public UserPatchApiCall userPatchApiCall;
    /**
     * Created once and then reused, so the name, email and gender flags it was built with stay
     * fixed for the life of the activity.
     */
    public EmailDialog userDetailsDialog;
    /**
     * Comes from the pack response. While it is null, proceedToCheckout asks for all details.
     * patchUserPersonalDataSuccess writes into it, so it must have been set by then.
     */
    public UserCompleteness userCompleteness;
    /**
     * Per-pack token entries, searched by loadPackTokens. It starts empty, not null, so a lookup
     * before data arrives sets both tokens to empty strings.
     */
    public List<RechargePackConfig> rechargePackConfigs;
    /**
     * Written only by loadPackTokens and forwarded unchanged to OrderDetailActivity as
     * primaryToken and secondaryToken.
     */
    public String primaryAccessToken , secondaryAccessToken;
    //Live Show
    public boolean isLiveStream = false;
    public String liveUserName;
    /**
     * Is -1 when the launching intent has no liveStreamId extra.
     */
    public int liveStreamId;

    public ProgressDialog progressDialog;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Index into rechargePacks. Many methods read rechargePacks.get(selectedPackIndex) without a
     * bounds check, so it must be a valid index whenever the list is not empty.
     */
    public Integer selectedPackIndex = 0;
    public static final int defaultIndex =0;
    public ImageTextDialog promoDialog;
    /**
     * The pattern prints at most two decimals and no trailing zeros, using DecimalFormat's default
     * half-even rounding: 100.0 gives "100", 118.5 gives "118.5" and 118.456 gives "118.46".
     */
    public final DecimalFormat amountFormat = new DecimalFormat("###.##");
    /**
     * The same list instance is handed to packAdapter. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing current data.
     */
    public final ArrayList<RechargePack> rechargePacks = new ArrayList<>();
    public RechargePackAdapter packAdapter;
    public Boolean isMktRepeatUser = Boolean.FALSE;
    /**
     * Registered in onCreate because registerForActivityResult must run before the activity
     * starts. Both are nulled in onDestroy, which is why the launch sites check for null.
     */
    public ActivityResultLauncher liveStreamLauncher, multiQueueLauncher;
    public boolean isNotification;
    public boolean isDeeplink;

    public String notificationMessage , notificationTitle , imageUrl  ;

    public String astrologerName = "";
    public boolean isFromOneRupee = false;
    public boolean isFromMultiQueueRecharge = false;
    public String sourceScreen = "";
    /**
     * Set by selectRechargePack to say whether the selected pack carries a non-zero cashback.
     * resetOfferUi reads it to decide whether the cashback checkbox is shown.
     */
    public boolean hasCashbackOffer2 = false;

    public int selectedRechargePackId;
    public String androidId = "";
    public CleverTapApi eventLogger;
    /**
     * Recharge amount of the selected pack, set in selectRechargePack; used only as the value in
     * analytics events.
     */
    public double selectedRechargeValue;
    public String orderId;
    /**
     * Payable amount of the selected pack, refreshed by updatePackDetails and passed to
     * OrderDetailActivity.
     */
    public double payableAmount = 0;

    public String pendingOrderId;
    /**
     * Optional intent extra. When maxPrice is present it is sent with the pack request, and
     * updateConsultMessage divides the total balance by it to count minutes.
     */
    public FilterFieldsForAstroList filterFields;
    public String loyaltyPointsText;

    /**
     * Wallet balance plus totalRechargeValue, written by updateConsultMessage each time it runs.
     */
    public double totalAmount = 0;
    public ItemDetailBinding binding;
    public boolean isProceedPending , addToCartTracked;
    // Payment
    public HyperServices hyperServices;
    public JusPayloadApiCall jusPayloadApiCall;
    public UserRechargePackV4ApiCall rechargePackApiCall;
    public boolean hasSelectedPack;
    public VirtualOrderApiCall virtualOrderApiCall;
    // Inputs
    public String countryCode = null, couponCode;
    // State
    public double totalRechargeValue = 0;
    public Double walletBalance = 0.0;
    /**
     * Email submitted from the details dialog, kept until the patch response confirms it, then
     * saved to preferences.
     */
    public String pendingEmail;
    public int totalRechargeCount;


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with no parent view; the root then becomes the whole content view.
        binding = ItemDetailBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        eventLogger = CleverTapApi.getInstance(getApplicationContext());
        // Device id sent with each pack request in loadWalletData.
        this.androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        isProceedPending = false;
        addToCartTracked = false;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Each wrapper gets this activity both as its context and as the callback for its results.
        userPatchApiCall = new UserPatchApiCall(this,this);
        rechargePackApiCall = new UserRechargePackV4ApiCall(this, this);
        refreshTokenApi = new RefreshTokenApi(this, this);
        // Both launchers use the same callback class and differ only in the index passed to it.
        // onOrderSummaryV2Success chooses between them by source.
        liveStreamLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new WalletActivityResultCallback(this, 0)
        );
        multiQueueLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new WalletActivityResultCallback(this, 1)
        );

        // Intent reads are grouped so that a NullPointerException is recorded and setup still
        // continues with whatever fields were set before it.
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.a(params, "NewWalletScreen");
            this.isNotification = getIntent().getBooleanExtra("Notification",false);
            this.isDeeplink = getIntent().getBooleanExtra("Deeplink",false);
            this.notificationMessage = getIntent().getStringExtra("Message");
            this.notificationTitle = getIntent().getStringExtra("title");
            this.imageUrl = getIntent().getStringExtra("ImageUrl");

            this.astrologerName = getIntent().getStringExtra("AstrologerName");

            // filterFields is read only when the extra is present, so it stays null for launches
            // without a consultation filter.
            if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey("filterFields")){
                Bundle bundle = getIntent().getExtras();
                Objects.requireNonNull(bundle);
                this.filterFields = bundle.getParcelable("filterFields");
            }
            this.isFromOneRupee = getIntent().getBooleanExtra("fromOneRupee",false);
            this.isFromMultiQueueRecharge = getIntent().getBooleanExtra("fromMultiQueueRecharge", false);

            // countryCode keeps its null default when cCode is absent, and the input field is then
            // left empty unless prefilledCode is set.
            if(getIntent().getStringExtra("cCode")!=null)
                this.countryCode = getIntent().getStringExtra("cCode");

            this.sourceScreen = getIntent().getStringExtra("from");
            if(isFromOneRupee){
                firebaseAnalytics.a(new Bundle(), "free_consultation_to_wallet");
            }
            HashMap<String, Object> eventData = new HashMap<>();
            eventData.put("Source", sourceScreen);
            eventLogger.pushEvent("Recharge Screen", eventData);

            //Live Show
            this.isLiveStream = getIntent().getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG,false);
            this.liveStreamId = getIntent().getIntExtra("liveStreamId",-1);
            this.liveUserName = getIntent().getStringExtra("liveUserName");


        }catch (NullPointerException npe){
            CrashReporter.getInstance().recordException(npe);
        }
        // Created before any load so that loadPackTokens and getUserRechargePackSuccess never see
        // null before the response replaces it.
        this.rechargePackConfigs = new ArrayList<>();
        // Deeplink launches skip this load; onResume refreshes the token first and getTokenRefresh
        // then calls loadWalletData.
        if (!isDeeplink) {
            loadWalletData();
        }
        // Setup input field
        binding.inputField.setOnClickListener(new WalletClickListener(this, 3));
        binding.inputField.setOnFocusChangeListener(new WalletFocusListener(this, 0));
        binding.inputField.addTextChangedListener(new MultiTextWatcher(this,2));
        // prefilledCode is applied after countryCode, so when both are set the static
        // prefilledCode wins. onDestroy clears it.
        if((countryCode!=null) && !countryCode.trim().isEmpty()){
            binding.inputField.setText(countryCode);
        }
        if((AdviceUtils.prefilledCode != null) && (!AdviceUtils.prefilledCode.trim().isEmpty())){
            binding.inputField.setText(AdviceUtils.prefilledCode);
        }
        // Hide panels initially
        binding.panelLayout.setVisibility(View.GONE);

        if (AppPreferences.getCountryShortName(this).equalsIgnoreCase("IN"))
            binding.tagRow.setVisibility(View.VISIBLE);
        else
            binding.tagRow.setVisibility(View.GONE);

        // Created here so that hyperServices exists before onJuspayLoadSuccess can call initiate
        // on it.
        hyperServices = new HyperServices(this);
        binding.submitButton.setOnClickListener(new WalletClickListener(this, 0));

        binding.iconImage.setOnClickListener(new WalletClickListener(this, 1));

        Typeface openSansRegular = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface openSansBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-BOLD.TTF");
        Typeface openSansSemiBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.footnoteText.setTypeface(openSansSemiBold);
        binding.extraText.setTypeface(openSansRegular);
        binding.submitButton.setTypeface(openSansBold);
        binding.statusText.setTypeface(openSansRegular);
        binding.rightText.setTypeface(openSansSemiBold);
        binding.authorText.setTypeface(openSansSemiBold);
        // The submit button starts unfocusable, unclickable, disabled and grey;
        // enableProceedButton reverses all of this once a pack is selected.
        binding.submitButton.setFocusable(false);
        binding.summaryText.setOnClickListener(new WalletClickListener(this, 2));

        binding.submitButton.setClickable(false);
        binding.submitButton.setEnabled(false);

        binding.sourceText.setTypeface(openSansBold);
        binding.leftText.setTypeface(openSansBold);
        binding.centerText.setTypeface(openSansRegular);
        binding.centerText.setText(Html.fromHtml("<u>View Latest Transaction</u>"));
        setSupportActionBar(binding.includedRow.toolbar);
        binding.includedRow.titleText.setText(R.string.wallet_title);
        binding.includedRow.titleText.setTypeface(openSansSemiBold);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.submitButton.setTextColor(ContextCompat.getColor(this,R.color.deep_gray));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Three-column grid; the decoration is given the same span count so the spacing matches
        // the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        binding.itemList.setLayoutManager(gridLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_spacing);
        binding.itemList.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));

        binding.itemList.setLayoutManager(gridLayoutManager);
        // The adapter reports taps back through the RechargePackListener interface, ending up in
        // selectedRechargePack.
        packAdapter = new RechargePackAdapter(NewWalletActivity.this,rechargePacks, NewWalletActivity.this);
        binding.itemList.setAdapter(packAdapter);
        // Any promo dialog that is still showing is dismissed before the new one is created, so
        // only one is ever on screen.
        if (isNotification) {
            Dialog currentDialog = (this.promoDialog);
            if (currentDialog != null && currentDialog.isShowing())
                this.promoDialog.dismiss();
            this.promoDialog = new ImageTextDialog(NewWalletActivity.this,notificationMessage,notificationTitle,imageUrl);
            this.promoDialog.show();
        }


    }

    // ======================== Network Operations ========================

    public final void loadWalletData() {

        // The pack request is sent only when a country short name is stored. maxPrice is passed as
        // the filter when present, otherwise null.
        if (AppPreferences.getCountryShortName(this) != null) {


            if (filterFields != null && filterFields.maxPrice != null) {
                rechargePackApiCall.GetUserWalletData(androidId, filterFields.maxPrice);
            } else {
                rechargePackApiCall.GetUserWalletData(androidId, null);
            }
        }


        // Only the SDK payload request is gated on the network flag; the pack request above is
        // sent either way. A new wrapper is made on each call, and onDestroy cancels only the
        // latest one.
        if (AdviceUtils.isNetworkConnected) {
            jusPayloadApiCall = new JusPayloadApiCall(NewWalletActivity.this, NewWalletActivity.this);
            jusPayloadApiCall.loadJusPayload();
        } else {
            Toast.makeText(this, getResources().getString(R.string.please_enable_wifi_mobile_data), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public final void onDestroy() {
        // prefilledCode is static, so it is cleared here to keep a later wallet screen from
        // prefilling the same value.
        AdviceUtils.prefilledCode = null;
        hideKeyboard();
        dismissProgress();
        // Nulling the launchers makes a late order-summary callback skip its launch instead of
        // using a launcher that belongs to a destroyed activity.
        liveStreamLauncher = null;
        multiQueueLauncher = null;

        // Each wrapper that may exist gets canelCall. The null checks matter for wrappers built
        // only on demand, such as jusPayTranInitApiCall.
        if (jusPayloadApiCall != null) {
            jusPayloadApiCall.canelCall();
        }
        if (refreshTokenApi != null) {
            refreshTokenApi.canelCall();
        }
        if (userPatchApiCall != null) {
            userPatchApiCall.canelCall();
        }
        if (userDetailsDialog != null && userDetailsDialog.isShowing()) {
            userDetailsDialog.dismiss();
        }
        if (promoDialog != null && promoDialog.isShowing()) {
            promoDialog.dismiss();
        }
        if (hyperServices != null) {
            hyperServices.terminate();
        }

        if (jusPayTranInitApiCall != null) {
            jusPayTranInitApiCall.canelCall();
        }

        if (rechargePackApiCall != null) {
            rechargePackApiCall.canelCall();
        }
        if (virtualOrderApiCall != null) {
            virtualOrderApiCall.canelCall();
        }
        super.onDestroy();
    }

    //    JUS PAY METHODS
    @Override
    public final void onJuspayLoadSuccess(JusPayloadMainData body) {
        // A null body or null data ends here silently, so the SDK is never initiated and
        // hyperServices.isInitialised stays false.
        if (body != null) {
            JusPayloadData data = body.getData();
            if (data != null) {
                try {

                    firebaseAnalytics.a(new Bundle(), "W_S_JuspayInitSuccess");

                    // The outer object holds requestId, betaAssets and service, plus the signed
                    // merchant fields nested under "payload"; onJusPayTranInitSuccess builds the
                    // same shape for process.
                    JSONObject payload_for_jusPay = new JSONObject();
                    JSONObject final_payload_for_jusPay = new JSONObject();
                    final_payload_for_jusPay.put("requestId", data.getRequestId());
                    final_payload_for_jusPay.put("betaAssets", data.getBetaAssets());
                    final_payload_for_jusPay.put("service", data.getJusPayService());
                    payload_for_jusPay.put("action", data.getAction());
                    payload_for_jusPay.put("signaturePayload", data.getSignaturePayload());
                    payload_for_jusPay.put("merchantKeyId", data.getMerchantKeyId());
                    payload_for_jusPay.put("signature", data.getSignature());
                    payload_for_jusPay.put("merchantId", data.getMerchantId());
                    payload_for_jusPay.put("clientId", data.getClientId());
                    payload_for_jusPay.put("environment", data.getEnvironment());
                    final_payload_for_jusPay.put("payload", payload_for_jusPay);
                    hyperServices.initiate(final_payload_for_jusPay, new WalletPaymentCallback(this, 0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public final void onJuspayLoadError(String message) {
        firebaseAnalytics.a(new Bundle(), "W_S_JuspayInitError");
    }

    @Override
    public final void onJusPayTranInitSuccess(JuspayTranMainData body) {
        // The spinner shown by proceedToCheckout is dismissed before the response is checked, so
        // it also closes when the body is null.
        dismissProgress();
        if (body != null) {
            JuspayTranInitData data = body.getData();
            if (data != null) {
                JusPayInitTranResult result = data.getJusPayInitTranResult();
                if (result != null) {
                    try {
                        JSONObject payloadForJusPay = new JSONObject();
                        JSONObject finalPayloadForJusPay = new JSONObject();
                        finalPayloadForJusPay.put("requestId", result.getRequestId());
                        finalPayloadForJusPay.put("service", result.getJusPayService());
                        finalPayloadForJusPay.put("betaAssets", result.getBetaAssets());
                        payloadForJusPay.put("action", result.getAction());
                        payloadForJusPay.put("merchantId", result.getMerchantId());
                        payloadForJusPay.put("clientId", result.getClientId());
                        payloadForJusPay.put("orderId", result.getOrderId());
                        // Kept as the current order id after it is copied into the payload.
                        orderId = result.getOrderId();
                        payloadForJusPay.put("amount", result.getAmount().getValue());
                        payloadForJusPay.put("customerId", result.getCustomerId());
                        payloadForJusPay.put("customerEmail", result.getEmailAddress());
                        payloadForJusPay.put("customerMobile", result.getMobileNumber());
                        payloadForJusPay.put("orderDetails", result.getOrderDetails());
                        payloadForJusPay.put("signature", result.getSignature());
                        payloadForJusPay.put("merchantKeyId", result.getMerchantKeyId());
                        payloadForJusPay.put("environment", result.getEnvironment());
                        finalPayloadForJusPay.put("payload", payloadForJusPay);

                        // Without a completed initiate, the payload is not handed to the SDK at
                        // all, but the events below are still logged and the panel is still shown.
                        if (hyperServices.isInitialised()) {
                            hyperServices.process(finalPayloadForJusPay);
                        }

                        try {

                            dismissProgress();

                            Bundle bundle = new Bundle();
                            bundle.putString("CustomerId_OrderId", result.getCustomerId() + " _ " + result.getOrderId());

                            firebaseAnalytics.a(bundle, "W_S_RechargeScreen");
                            HashMap<String, Object> eventData = new HashMap<>();
                            eventData.put("Order Id", result.getOrderId());
                            if (AppPreferences.getCountryShortName(this).equalsIgnoreCase("IN")) {
                                // Order Value is added only for IN. For pack id 15 it is logged as
                                // 1 instead of selectedRechargeValue.
                                if (selectedRechargePackId == 15)
                                    eventData.put("Order Value", 1);
                                else
                                    eventData.put("Order Value", selectedRechargeValue);

                            }
                            if (AppPreferences.getCountryShortName(this).equalsIgnoreCase("IN")) {
                                eventData.put("Currency Type", "INR");
                            } else {
                                eventData.put("Currency Type","USD");
                            }
                            eventData.put("Status", "Success");
                            eventLogger.pushEvent("Proceed to checkout", eventData);

                            // The add_payment_info event always carries selectedRechargeValue;
                            // only the currency changes, INR for IN and USD otherwise.
                            if ((AppPreferences.getCountryShortName(this) != null)) {
                                if (AppPreferences.getCountryShortName(this).equalsIgnoreCase("IN")) {
                                    Bundle bundleSd = new Bundle();
                                    bundleSd.putString("currency", "INR");
                                    bundleSd.putDouble("value", selectedRechargeValue);
                                    firebaseAnalytics.a(bundleSd, "add_payment_info");
                                } else {
                                    Bundle bundleSd = new Bundle();
                                    bundleSd.putString("currency", "USD");
                                    bundleSd.putDouble("value", selectedRechargeValue);
                                    firebaseAnalytics.a(bundleSd, "add_payment_info");
                                }
                            }

                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                        }

                        // This is the only place panelLayout is made visible; onCreate hides it.
                        binding.panelLayout.setVisibility(View.VISIBLE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public final void onJusPayTranInitError(String message) {
        dismissProgress();

        Bundle bundle = new Bundle();
        bundle.putString("item_name", message);
        HashMap<String, Object> eventData = new HashMap<>();
        // No order exists on failure, so the checkout event carries an empty order id and status
        // Fail. Value and currency follow the same rules as the success path.
        eventData.put("Order Id", "");
        if (AppPreferences.getCountryShortName(this).equalsIgnoreCase("IN")) {
            if (selectedRechargePackId == 15)
                eventData.put("Order Value", 1);
            else
                eventData.put("Order Value", selectedRechargeValue);

        }
        if (AppPreferences.getCountryShortName(this).equalsIgnoreCase("IN")) {
            eventData.put("Currency Type", "INR");
        } else
            eventData.put("Currency Type","USD");
        eventData.put("Status", "Fail");
        try {
            firebaseAnalytics.a(bundle, "W_S_JuspayTransError");
            eventLogger.pushEvent("Proceed to checkout", eventData);

        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    public final void enableProceedButton(){
        binding.submitButton.setFocusable(true);
        binding.submitButton.setClickable(true);
        binding.submitButton.setTextColor(ContextCompat.getColor(this,R.color.white));
        binding.submitButton.setEnabled(true);
        binding.submitButton.setBackgroundResource(R.drawable.rounded_green);
    }

    /**
     * Checkout continues only when both email and name are marked complete; otherwise the details
     * dialog opens. Once the dialog's patch succeeds, patchUserPersonalDataSuccess calls this
     * method again.
     */
    public final void proceedToCheckout() {
        if (userCompleteness != null) {
            if (userCompleteness.getIsEmailAddress() && userCompleteness.getIsName()) {

                try {
                    // The Facebook add-to-cart event is guarded twice, so a logging failure can
                    // never stop checkout.
                    FacebookSdkInitializer.initialize(getApplication());
                    final FacebookEventLogger logger = new FacebookEventLogger(this, null);

                    if (!IgnoredCrashSources.isIgnored(logger)) {
                        try {
                            logger.logEvent(null, "fb_mobile_add_to_cart");
                        } catch (Throwable th) {
                            IgnoredCrashSources.reportIgnoredCrash(logger, th);
                        }
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }

                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", selectedRechargePackId + "");
                    bundle.putString("item_name", "PackName");
                    firebaseAnalytics.a(bundle, "add_to_cart");
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }

                addToCartTracked = true;


                if (isProceedPending) {
                    // showProgress always creates a new dialog and overwrites the reference, so
                    // the old one is dismissed first to avoid leaving a spinner with nothing
                    // pointing to it.
                    dismissProgress();
                    showProgress();

                    if (AdviceUtils.isNetworkConnected) {
                        jusPayTranInitApiCall = new JusPayTranInitApiCall(this, this);
                        // The order is built from the pack at selectedPackIndex, the current
                        // couponCode and the global cashback flag.
                        CreateUserRechargeOrder order = new CreateUserRechargeOrder(rechargePacks.get(selectedPackIndex).getUserRechargePackId(), couponCode, null, AdviceUtils.isCashbackApplied);
                        JusPayTranMainRequest requestBody = new JusPayTranMainRequest(order);
                        jusPayTranInitApiCall.loadJusPayTranInit(requestBody);
                    } else {
                        dismissProgress();
                        Toast.makeText(this, getResources().getString(R.string.please_enable_wifi_mobile_data), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // When isProceedPending is not set, only a spinner is shown and no init
                    // request is sent on this path.
                    showProgress();
                }
            } else {
                dismissProgress();
                // The dialog's flags come from userCompleteness only at first creation; later
                // calls reuse that dialog.
                if (userDetailsDialog == null) {
                    userDetailsDialog = new EmailDialog(this, this,
                            userCompleteness.getIsName(),
                            userCompleteness.getIsEmailAddress(),
                            userCompleteness.getIsGender());
                }
                userDetailsDialog.show();
            }
        } else {
            dismissProgress();
            if (userDetailsDialog == null) {
                // With no completeness data yet, every detail is treated as missing.
                userDetailsDialog = new EmailDialog(this, this, false, false, false);
            }
            userDetailsDialog.show();
        }
    }

    @Override
    public final void onAnimationStart(@NonNull Animator animator) {
        //Not Usable but have to implement
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        //Not Usable but have to implement
    }

    @Override
    public final void onAnimationCancel(@NonNull Animator animator) {
        //Not Usable but have to implement
    }

    @Override
    public final void onAnimationRepeat(@NonNull Animator animator) {
        //Not Usable but have to implement
    }

    @Override
    public final void onOrderSummaryV2Success(OrderSummaryV2MainResponse body) {
        if (body != null) {
            OrderSummaryV2Data data = body.getData();
            if (data != null) {
                runOnUiThread(new WalletRunnable(this, 5));

                Intent i = new Intent(this, OrderDetailActivity.class);
                // The loyalty text is put on the summary before it goes into the intent, so
                // OrderDetailActivity receives it as part of OrderDetail.
                data.setLoyaltyPoint(loyaltyPointsText);
                i.putExtra("OrderDetail", data);
                i.putExtra("RechargePackId", rechargePacks.get(selectedPackIndex).getUserRechargePackId());
                i.putExtra("UserRechargeCount", totalRechargeCount);
                i.putExtra("ValueSelected", rechargePacks.get(selectedPackIndex).getRechargeAmount().getValue());
                i.putExtra("PayAbleAmount", payableAmount);
                i.putExtra("isMktRepeat", isMktRepeatUser);
                i.putExtra("fromMultiQueueRecharge", isFromMultiQueueRecharge);
                i.putExtra("primaryToken", primaryAccessToken);
                i.putExtra("secondaryToken", secondaryAccessToken);
                //Live Show
                if (isFromMultiQueueRecharge) {
                    if (multiQueueLauncher != null)
                        multiQueueLauncher.launch(i);
                } else if (isLiveStream) {
                    i.putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, true);
                    i.putExtra("liveStreamId", liveStreamId);
                    if (liveStreamLauncher != null)
                        liveStreamLauncher.launch(i);
                } else if (AstroLoginLauncher.isLoginPending) {
                    // FLAG_ACTIVITY_FORWARD_RESULT sends the detail screen's result to this
                    // activity's caller, and finish() removes the wallet screen from the stack.
                    i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(i);
                    finish();
                } else {
                    startActivity(i);
                }
                // After the order is handed on, the pending order, rating text, action row and
                // offer inputs are reset for a new purchase.
                pendingOrderId = null;
                binding.ratingText.setText("-");
                binding.actionRow.setVisibility(View.GONE);
                resetOfferUi();
            } else {
                Toast.makeText(this, "Some error occurred while transaction", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs 2000 ms later on the thread that created the Handler, even when body or data was
        // null.
        new Handler().postDelayed(new WalletRunnable(this, 6), 2000);
    }

    @Override
    public final void onOrderSummaryV2Error(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        runOnUiThread(new WalletRunnable(this, 4));
    }

    @Override
    public final void onVirtualOrderError(String message) {
        runOnUiThread(new WalletRunnable(this, 3));

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onVirtualOrderSuccess(VirtualOrderMainResponse body) {
        if (body != null) {
            VirtualOrderData data = body.getData();
            if (data != null) {
                // The cashback checkbox is hidden before the task runs with the order data.
                binding.checkBox.setVisibility(View.GONE);

                runOnUiThread(new DispatchTask(20, this, data));
            }
        }
        // Runs even when the body is null, so the consultation message always reflects the current
        // totals.
        updateConsultMessage();
    }

    @Override
    public final void getUserRechargePackSuccess(UserMyRechargeResponse body) {
        // Reset so that only this response decides whether a pack is selected.
        hasSelectedPack = false;
        if (body != null) {
            if (body.getData() != null) {
                // True only when the details object and its flag are both present and the flag is
                // true; any null makes it false.
                isMktRepeatUser = (body.getData().getUserRechargeDetails() != null) && (body.getData().getUserRechargeDetails().getIsMktRepeatUser() != null) && body.getData().getUserRechargeDetails().getIsMktRepeatUser();
                UserRechargeDetails userRechargeDetails = body.getData().getUserRechargeDetails();
                if (userRechargeDetails != null) {

                    // Cleared in place so the adapter's reference stays valid; the list is then
                    // empty if the response has no packs.
                    rechargePacks.clear();
                    String rechargeCode = AdviceUtils.rechargeCode;

                    totalRechargeCount = body.getData().getUserRechargeDetails().getTotalNumberOfRecharge();
                    List<RechargePack> newPacks = body.getData().getUserRechargeDetails().getRechargePack();
                    rechargePackConfigs = body.getData().getUserRechargeDetails().getRechargePackConfig();

                    if (newPacks != null) {
                        rechargePacks.addAll(newPacks);
                    }

                    // The first pack the server marks as selected wins, and selectRechargePack
                    // renders it and fixes its cashback state.
                    int index = -1;
                    for (RechargePack pack : rechargePacks) {
                        index++;
                        if (pack.getIsSelected()) {
                            hasSelectedPack = true;
                            selectedPackIndex = index;
                            this.selectedRechargePackId = pack.getUserRechargePackId();
                            enableProceedButton();
                            loadPackTokens(selectedRechargePackId);
                            selectRechargePack(selectedPackIndex, pack.getUserRechargePackId());
                            break;
                        }
                    }

                    // Fallback: the first pack is marked, and because addAll copied references,
                    // the same object inside rechargePacks changes. Unlike the loop branch,
                    // selectRechargePack is not called, so selectedRechargeValue and the checkbox
                    // text are not updated here.
                    if (!hasSelectedPack && newPacks != null && newPacks.size() > 0) {
                        newPacks.get(0).setIsSelected(true);
                        hasSelectedPack = true;
                        selectedPackIndex = 0;
                        this.selectedRechargePackId = newPacks.get(0).getUserRechargePackId();
                        enableProceedButton();
                        loadPackTokens(selectedRechargePackId);
                    }
                    packAdapter.notifyDataSetChanged();
                }

                binding.durationText.setVisibility(View.GONE);
                // Renders the selected pack's breakdown; it does nothing when the list is empty.
                updatePackDetails();

                UserRechargeDetails userRechargeDetails1 = body.getData().getUserRechargeDetails();
                // Without recharge details there is nothing more to show, and without a pack
                // nothing to total.
                if (userRechargeDetails1 == null) {
                    return;
                }
                // Must be set before checkout, since proceedToCheckout and the patch callback both
                // read it.
                userCompleteness = userRechargeDetails1.getUserCompleteness();
                runOnUiThread(new DispatchTask(21, this, userRechargeDetails1));
                if (rechargePacks.isEmpty()) {
                    return;
                }

                // Example: recharge 100 with cashback 50 gives totalRechargeValue 150; with no
                // cashback it gives 100.
                double rechargeAmount = rechargePacks.get(selectedPackIndex).getRechargeAmount().getValue();
                totalRechargeValue = (rechargePacks.get(selectedPackIndex).getCashbackAmount() != null && rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue() != null ? rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue() : 0) + rechargeAmount;
                updateConsultMessage();
            } else if (body.getMessage() != null) {
                // When the response has no data, the server message is shown, or a generic error
                // if there is none.
                Toast.makeText(this, body.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Errors are ignored, so the grid stays empty and the submit button stays disabled.
     */
    @Override
    public final void getUserRechargePackError(String message) {
    }

    @Override
    public final void onBackPressed() {

        // HyperServices gets the first chance to consume the back press, for example while its
        // payment UI is open.
        boolean isBackPressHandled = false;
            if (hyperServices != null) {
                isBackPressHandled = hyperServices.onBackPressed();
            }
        dismissProgress();

        if (!isBackPressHandled) {

            // Same user as the live stream: return RESULT_CANCELED with the user name and stream
            // id. Different user: restart LiveStreamingActivity in a cleared task.
            if (isLiveStream) {
                String activeUserName = AppPreferences.getLoggedInUserName(NewWalletActivity.this);
                if (activeUserName == null)
                    activeUserName = "";
                if (liveUserName.equals(activeUserName)) {
                    Intent data = new Intent();
                    data.putExtra("userName", activeUserName);
                    data.putExtra("liveStreamId", liveStreamId);
                    setResult(RESULT_CANCELED, data);
                } else {
                    Intent i = new Intent(NewWalletActivity.this, LiveStreamingActivity.class);
                    i.putExtra("liveStreamId", liveStreamId);
                    i.putExtra("userName", activeUserName);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            }
            // The backpress event always reports no pack and value 0, whatever is selected.
            HashMap<String, Object> data = new HashMap<>();
            data.put("Pack selected", false);
            data.put("Pack value", 0);

            if (AppPreferences.getCountryShortName(this).equalsIgnoreCase("IN")) {
                data.put("Recharge Type", "INR");
            } else {
                data.put("Recharge Type", "USD");
            }
            eventLogger.pushEvent("Recharge screen backpress", data);
            super.onBackPressed();
        }
        // Logged whether or not the SDK consumed the back press.
        try {
            firebaseAnalytics.a(new Bundle(), "NewWalletScreenBackPress");
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar up arrow, runs the same live-stream exit as back
        // press and then finishes. Unlike onBackPressed, it skips HyperServices and the backpress
        // event.
        if (isLiveStream) {
            String activeUserName = AppPreferences.getLoggedInUserName(NewWalletActivity.this);
            if (activeUserName == null)
                activeUserName = "";
            if (liveUserName.equals(activeUserName)) {
                Intent data = new Intent();
                data.putExtra("userName", activeUserName);
                data.putExtra("liveStreamId", liveStreamId);
                setResult(RESULT_CANCELED, data);
            } else {
                Intent i = new Intent(NewWalletActivity.this, LiveStreamingActivity.class);
                i.putExtra("liveStreamId", liveStreamId);
                i.putExtra("userName", activeUserName);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        }
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {

        final View view = getCurrentFocus();
        if (view != null) {
            // The soft keyboard is hidden on each return to the screen.
            final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        try{
            // All WebView cookies are cleared on every resume; failures are only recorded.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();

        }catch (Exception e){
            CrashReporter.getInstance().recordException(e);
        }

        try {
            if (AdviceUtils.isNetworkConnected) {

                // A deeplink launch refreshes the token once and then clears isDeeplink, so later
                // resumes skip this block. The refresh callback then loads the wallet data.
                if (isDeeplink) {

                    // With no stored real token there is nothing to refresh, so the screen closes.
                    if (AppPreferences.getRealToken(this) != null) {

                        try {
                            refreshTokenApi = new RefreshTokenApi(this,this);
                            String realToken = AppPreferences.getRealToken(this);
                            String splashToken = AppPreferences.getSplashToken(this);
                            int versionCode;
                            try {
                                // The app's own version code is sent with the refresh; 0 is sent
                                // if it cannot be read.
                                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                                nameNotFoundException.printStackTrace();
                                versionCode = 0;
                            }
                            refreshTokenApi.getRefreshToken(realToken,splashToken,versionCode);
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                        }
                    }
                    else {
                        finish();
                    }
                    isDeeplink = false;
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.please_enable_wifi_mobile_data), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        super.onResume();
    }

    @Override
    public final void getTokenRefresh(MainBeanRefreshToken mResp, String mMessage) {
        // Loads wallet data whatever the refresh response or message, including on failure.
        loadWalletData();
    }

    @Override
    public final void patchUserPersonalDataSuccess(UserPatchMainDataNew body) {
        if (body != null && body.getData() != null) {
            if (body.getData().getUserCompleteness() != null) {
                // The server's completeness replaces the local flags before proceedToCheckout
                // checks them again.
                userCompleteness.setIsName(body.getData().getUserCompleteness().getName());
                userCompleteness.setIsEmailAddress(body.getData().getUserCompleteness().getEmailAddress());

                // The email is saved locally only when the server marks the email as complete.
                if (pendingEmail != null && !pendingEmail.isEmpty() &&
                        body.getData().getUserCompleteness().getEmailAddress()) {
                    AppPreferences.setUserEmailId(this, pendingEmail);

                }
                proceedToCheckout();
            }
            if (body.getMessage() != null) {
                Toast.makeText(this, body.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void pathUserPersonalDataError(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void showProgress() {
        // A new dialog is built on every call. ProgressDialog installs its own layout when first
        // shown, so the custom layout is set after show() to replace it.
        progressDialog = new ProgressDialog(NewWalletActivity.this);
        try {
            progressDialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(R.layout.progressdialog);
        // Not cancelable by the user, so only dismissProgress closes it.
        progressDialog.setCancelable(false);
    }

    public final void dismissProgress() {
        // Only the dialog referenced last can be dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void hideKeyboard(){
        InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Any view attached to the window can supply the token; summaryText is used for that.
        if(inputManager!=null)
            inputManager.hideSoftInputFromWindow(binding.summaryText.getWindowToken(), 0);
    }


    @Override
    public final void selectedRechargePack(int position, int userRechargePackId, Double value, String currencySymbol) {
        selectRechargePack(position,userRechargePackId);

        double rechargeAmount = rechargePacks.get(selectedPackIndex).getRechargeAmount().getValue();
        totalRechargeValue = (rechargePacks.get(selectedPackIndex).getCashbackAmount() != null && rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue() != null ? rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue() : 0) + rechargeAmount;
        updateConsultMessage();



    }

    public final void updateConsultMessage(){

        // Updates the field and a local copy together. Example: balance 20 plus recharge value 150
        // gives 170.
        double totalAmount = this.totalAmount = walletBalance + totalRechargeValue;

        if(filterFields != null && filterFields.maxPrice != null) {
            // Whole units the total covers at maxPrice each. Example: 170 / 25 = 6.8, floored to
            // 6; fewer than 5 shows the insufficient message instead.
            int timesPossible = (int) Math.floor(totalAmount / filterFields.maxPrice);
            if (timesPossible < 5) {
                String message = "<font color='#FF0000'> This amount is insufficient to consult with <b>" + astrologerName +
                        "</b></font>";
                binding.statusText.setText(Html.fromHtml(message));
                binding.separator.setVisibility(View.VISIBLE);
                binding.hintText.setVisibility(View.VISIBLE);
            } else {
                String message = "Consult with "
                        + astrologerName + " for " + "<b><font color='#000000'>" + timesPossible + " minutes </font></b>";

                binding.statusText.setText(Html.fromHtml(message));
                binding.separator.setVisibility(View.VISIBLE);
                binding.hintText.setVisibility(View.VISIBLE);
            }
        }else {


            // Without a maxPrice filter, a fixed string is shown and the separator and hint are
            // hidden.
            binding.statusText.setText(getResources().getText(R.string.no_astro_fund));
            binding.separator.setVisibility(View.GONE);
            binding.hintText.setVisibility(View.GONE);
        }
    }



    @Override
    public final void setUserInterFacePatchData(boolean setPatchUserPersonalDetailsBoolean, String setUserName, String setUserEmailAddress, String setUserGenderM) {
        // A false flag from the dialog means nothing is sent; the email is stored only when a
        // patch request goes out.
        if (setPatchUserPersonalDetailsBoolean) {
            pendingEmail = setUserEmailAddress;
            userPatchApiCall.UserPatchDataAPiCall(setUserName, setUserEmailAddress, setUserGenderM, null, false, null);
        }
    }

    public final void updatePackDetails() {

        // An out-of-range index or an empty list leaves every breakdown view unchanged.
        if (rechargePacks != null && selectedPackIndex < rechargePacks.size()) {


            // The global cashback flag, set by selectRechargePack, switches the offer UI on for
            // the selected pack.
            if (AdviceUtils.isCashbackApplied) {

                applyCashbackOffer(selectedPackIndex);
            }

            binding.actionRow.setVisibility(View.GONE);

            // When the pack has no loyalty points the header hides, but loyaltyPointsText keeps
            // its previous value.
            if (rechargePacks.get(selectedPackIndex).getLoyaltyPoint() != 0) {
                loyaltyPointsText = rechargePacks.get(selectedPackIndex).getLoyaltyPoint().toString();
                binding.nameText.setText("Woohoo you got " + rechargePacks.get(selectedPackIndex).getLoyaltyPoint() + " loyalty points!");
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.headerLayout.setVisibility(View.GONE);
            }


            if ((selectedPackIndex) < (rechargePacks.size())) {
                binding.badgeText.setText(rechargePacks.get(selectedPackIndex).getPackName());


                PackAmount packAmount = rechargePacks.get(selectedPackIndex).getPackAmount();
                if (packAmount != null) {
                    binding.labelText.setText(rechargePacks.get(selectedPackIndex).getPackAmount().getCurrencySign() + " " + amountFormat.format(rechargePacks.get(selectedPackIndex).getPackAmount().getValue()));
                }

                if (rechargePacks.get(selectedPackIndex).getServiceTaxPercentage() != null) {
                    // Tax percentage and amount share the same formatting; for example, 18.0 is
                    // shown as "GST charges (@18%)".
                    binding.dateText.setText("GST charges (@" + amountFormat.format(rechargePacks.get(selectedPackIndex).getServiceTaxPercentage().getValue()) + "%)");
                    binding.timeText.setText(rechargePacks.get(selectedPackIndex).getServiceTaxAmount().getCurrencySign() + " " + amountFormat.format(rechargePacks.get(selectedPackIndex).getServiceTaxAmount().getValue()));
                }
                // The cashback row needs a non-zero cashback and the global cashback flag.
                if (rechargePacks.get(selectedPackIndex).getCashbackAmount() != null
                        && (rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue() != 0) && AdviceUtils.isCashbackApplied) {
                    binding.detailRow.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText(rechargePacks.get(selectedPackIndex).getCashbackAmount().getCurrencySign() + " " + amountFormat.format(rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue()));
                } else {
                    binding.detailRow.setVisibility(View.GONE);
                }

                if (rechargePacks.get(selectedPackIndex).getRechargeAmount() != null) {
                    binding.errorText.setText(rechargePacks.get(selectedPackIndex).getRechargeAmount().getCurrencySign() + " " + amountFormat.format(rechargePacks.get(selectedPackIndex).getRechargeAmount().getValue()));
                }

                if (rechargePacks.get(selectedPackIndex).getPaybleAmount() != null) {
                    // The payable amount goes into two views and into payableAmount, which is
                    // later passed to OrderDetailActivity.
                    payableAmount = rechargePacks.get(selectedPackIndex).getPaybleAmount().getValue();
                    binding.countText.setText(rechargePacks.get(selectedPackIndex).getPaybleAmount().getCurrencySign() + " " + amountFormat.format(rechargePacks.get(selectedPackIndex).getPaybleAmount().getValue()));

                    binding.headingText.setText(rechargePacks.get(selectedPackIndex).getPaybleAmount().getCurrencySign() + " " + amountFormat.format(rechargePacks.get(selectedPackIndex).getPaybleAmount().getValue()));
                }
            }

        }
    }


    public final void loadPackTokens(int userRechargePackId) {

        if (rechargePackConfigs != null) {
            // Linear search in which the first matching pack id wins. No match sets both tokens to
            // empty strings; a null list leaves them unchanged.
            for (int i = 0; i < rechargePackConfigs.size(); i++) {
                if (userRechargePackId == rechargePackConfigs.get(i).getUserRechargePackId()) {
                    primaryAccessToken = rechargePackConfigs.get(i).getPrimaryAccessToken();
                    secondaryAccessToken = rechargePackConfigs.get(i).getSecondaryAccessToken();
                    return;
                }
            }
            primaryAccessToken = "";
            secondaryAccessToken = "";
        }

    }

    public final void applyCashbackOffer(int position) {

        // Sets the global flags that updatePackDetails and the checkout order read.
        AdviceUtils.isCashbackApplied = true;
        AdviceUtils.appliedOfferType = "Cashback";

        binding.inputField.setVisibility(View.GONE);
        // intValue truncates, so a cashback of 50.75 is shown as "50 cashback".
        binding.valueText.setText(rechargePacks.get(position).getCashbackAmount().getCurrencySign() + "" + rechargePacks.get(position).getCashbackAmount().getValue().intValue() + " cashback");
        binding.valueText.setTextSize(16f);
        binding.valueText.setVisibility(View.VISIBLE);
        binding.captionText.setVisibility(View.VISIBLE);
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.playAnimation();
        binding.summaryText.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.durationText.setVisibility(View.VISIBLE);
        binding.durationText.setBackgroundResource(R.drawable.duration_text_bg);
        binding.durationText.setText("Offer applied successfully");
        binding.captionText.setText("You will get " + rechargePacks.get(position).getCashbackAmount().getCurrencySign() + "" + rechargePacks.get(position).getCashbackAmount().getValue().intValue() + " extra with this recharge");
        binding.actionLayout.setBackgroundResource(R.drawable.header_bg);
        binding.checkBox.setVisibility(View.GONE);
        binding.detailRow.setVisibility(View.VISIBLE);

        // Texts use position but the total uses selectedPackIndex. updatePackDetails passes
        // selectedPackIndex, so on that path both refer to the same pack.
        double rechargeAmount = rechargePacks.get(selectedPackIndex).getRechargeAmount().getValue();
        totalRechargeValue = rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue() + rechargeAmount;
        updateConsultMessage();
    }

    public final void selectRechargePack(int position, int userRechargePackId) {

        // Cashback counts only when it is present and non-zero. Without it, resetOfferUi runs
        // while selectedPackIndex still points at the previous pack; the updatePackDetails call at
        // the end then renders the new one.
        if ((rechargePacks.get(position).getCashbackAmount() != null) && (rechargePacks.get(position).getCashbackAmount().getValue() != null) && (rechargePacks.get(position).getCashbackAmount().getValue() != 0)) {
            binding.checkBox.setText("Get " + rechargePacks.get(position).getCashbackAmount().getCurrencySign() + "" + rechargePacks.get(position).getCashbackAmount().getValue().intValue() + " cashback in your wallet");

            hasCashbackOffer2 = true;
            AdviceUtils.isCashbackApplied = true;
        } else {
            hasCashbackOffer2 = false;
            AdviceUtils.isCashbackApplied = false;
            resetOfferUi();
        }
        // A new listener bound to this position replaces the previous pack's listener.
        binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(position, 0, this));

        selectedRechargeValue = rechargePacks.get(position).getRechargeAmount().getValue();

        this.selectedRechargePackId = userRechargePackId;

        enableProceedButton();

        loadPackTokens(selectedRechargePackId);

        // Every flag is cleared before one is set, so exactly one pack is marked selected for the
        // adapter.
        for (int i = 0; i < rechargePacks.size(); i++) {
            rechargePacks.get(i).setIsSelected(false);
        }
        rechargePacks.get(position).setIsSelected(true);
        selectedPackIndex = position;
        updatePackDetails();
        packAdapter.notifyDataSetChanged();
    }

    public final void resetOfferUi() {
        // Removing the coupon means the next order is created without one.
        couponCode = null;

        binding.inputField.setText("");
        binding.inputField.setVisibility(View.VISIBLE);
        binding.inputField.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.valueText.setText("");
        binding.valueText.setVisibility(View.GONE);
        binding.captionText.setVisibility(View.GONE);
        binding.animationView.setVisibility(View.GONE);
        binding.animationView.cancelAnimation();
        binding.summaryText.setVisibility(View.VISIBLE);

        binding.iconImage.setVisibility(View.GONE);

        // Unchecking fires the checkbox's change listener if it was checked.
        binding.checkBox.setChecked(false);

        // Hide duration text
        binding.durationText.setVisibility(View.GONE);


        // Show checkbox only when the selected pack offers cashback
        if (hasCashbackOffer2) {
            binding.checkBox.setVisibility(View.VISIBLE);
        } else
            binding.checkBox.setVisibility(View.GONE);
        // Reset action layout
        binding.actionLayout.setBackgroundResource(R.drawable.editext_rounded_corners);
        // Re-renders the breakdown. When the cashback flag is still set, updatePackDetails
        // re-applies the cashback offer UI.
        updatePackDetails();
    }
}
