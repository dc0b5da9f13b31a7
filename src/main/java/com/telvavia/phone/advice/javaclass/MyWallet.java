/*
 * Shows the wallet recharge screen: it loads the user's recharge packs and wallet balance, lets
 * the user pick a pack and add a cashback offer or a coupon, and then hands the chosen amounts to
 * the payment screen. Each resume disables the recharge button and requests the packs again; when
 * the screen was opened from a deep link, the token is refreshed first and the load runs from the
 * refresh callback. The pack response fills the shared pack list, preselects one pack, and
 * refreshes the summary rows and the consult-minutes text. Pack taps, the cashback checkbox and
 * the coupon reply all change the shared selected index, the pack list and the static flags in
 * AdviceUtils, and updatePackDetails redraws the screen from that state. Submitting goes on only
 * when the profile has a name and an email; otherwise a dialog collects them, a profile update is
 * sent, and the submit path runs again on success.
 */
package com.telvavia.phone.advice.javaclass;

import app.binding.DialogRowBinding;

import app.recharge.adapter.RechargePackAdapter;

import app.update.DispatchReceiver;

import app.listeners4.RechargePackListener;
import app.listeners4.PatchDataListener;

import app.eventlog.FacebookSdkInitializer;
import app.eventlog.FacebookEventLogger;

import app.astro.login.AstroLoginLauncher;

import app.preferences.AppPreferences;

import app.crash7.IgnoredCrashSources;

import crashreport.CrashReporter;

import decoration.GridSpacingItemDecoration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.dialoginterface.EmailDialog;
import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.UserRechargePackInterfaceV4;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackapiv4.UserRechargePackV4ApiCall;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackConfig;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserCompleteness;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserMyRechargeResponse;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserRechargeDetails;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.VirtualOderInterface;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderData;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualorderapicall.VirtualOrderApiCall;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest;
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;

/**
 * Acts as its own listener for several sources: the pack adapter's tap callback, the token
 * refresh, the profile dialog and the profile update call, the pack and wallet request, and the
 * coupon (virtual order) request.
 */
public class MyWallet extends BaseActivityMain implements RechargePackListener, OnlyRefreshTokeninterFace, PatchDataListener, UserPatchDataInterFace, UserRechargePackInterfaceV4, VirtualOderInterface {
    // Views bound by the view binding.
    @BindView(R.id.tvInrRupees)
    TextView tvInrRupees;
    @BindView(R.id.tvUsDollar)
    TextView tvUsDollar;
    @BindView(R.id.deviderUserCurrency)
    View deviderUserCurrency;
    @BindView(R.id.tvViewTransaction)
    TextView tvViewTransaction;
    @BindView(R.id.tvsignup)
    TextView tvsignup;
    @BindView(R.id.reclerView)
    RecyclerView reclerView;
    @BindView(R.id.tvRecharWaleet)
    TextView tvRecharWaleet;
    @BindView(R.id.tvChoceRechargeFromList)
    TextView tvChoceRechargeFromList;
    @BindView(R.id.tvYourCalling)
    TextView tvYourCalling;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvFirstTimeRechargePack)
    TextView tvFirstTimeRechargePack;

    /**
     * Used both as the index of the first pack and as the zero value in counts and comparisons.
     */
    public static final int DEFAULT_ZERO = 0;
    /**
     * The adapter holds this same list object, so responses clear and refill it rather than
     * replacing it; onCreate swaps in a new list only before the adapter is built.
     */
    public ArrayList<RechargePack> rechargePacks = new ArrayList<>();
    /**
     * loyaltyPoints holds the selected pack's points, or the coupon reply's points, as text, and
     * proceedToRecharge parses it back to an int. primaryToken and secondaryToken come from
     * applyAccessTokens. source starts as "" but is replaced by the "from" extra, which can be
     * null.
     */
    public String message,title,imageUrl,astrologerName,type,categoryName,source = "",androidId = "",loyaltyPoints,primaryToken,secondaryToken,liveUserName;
    public Integer astrologerLoginId;
    /**
     * Index into rechargePacks for the current pack; updatePackDetails, applyCashbackOffer and the
     * coupon button all read it.
     */
    public Integer selectedPackIndex = DEFAULT_ZERO;
    /**
     * liveStreamId is -1 when the extra is absent. firstRechargePackLeftCount is taken from the
     * response and forwarded as "paid200point".
     */
    public int liveStreamId, firstRechargePackLeftCount = DEFAULT_ZERO,totalRechargeCount;
    public Boolean isMktRepeatUser = Boolean.FALSE;
    /**
     * virtualOrderApplied becomes true only in onVirtualOrderSuccess. While it is true,
     * proceedToRecharge forwards the coupon's payable amount, loyalty points and code.
     */
    public boolean fromNotification, deeplink,packSelected,fromMultiQueueRecharge = false,isLiveStream = false,hasCashback = false,virtualOrderApplied = false;
    public FirebaseAnalytics analytics;
    public Typeface regularTypeface, boldTypeface, semiBoldTypeface;
    public EmailDialog completenessDialog;
    public ImageTextDialog infoDialog;
    public RechargePackAdapter rechargeAdapter;
    public FilterFieldsForAstroList filterFields;
    /**
     * A raw list whose items are cast to RechargePackConfig in applyAccessTokens; each pack
     * response replaces it.
     */
    public List rechargePackConfigs;
    public DialogRowBinding binding;
    public UserRechargePackV4ApiCall rechargeApiCall;
    public UserPatchApiCall patchApiCall;
    public VirtualOrderApiCall virtualOrderApiCall;
    /**
     * pendingEmail holds the email typed in the profile dialog until the update confirms it, and
     * only then is it saved to preferences.
     */
    public String refreshType,pendingEmail;
    public UserCompleteness completeness;
    /**
     * selectedPosition holds the selected pack index as a double and is forwarded as
     * "valueSelected". payableAmount is the selected pack's payable value, or the coupon result.
     * payableTotal is the wallet balance plus rechargeTotal, used for the minutes estimate.
     */
    public double selectedPosition,payableAmount = 0,payableTotal;
    public int rechargePackId;
    /**
     * walletAmount stays null until a response carries a wallet amount; updateConsultText does
     * nothing while it is null. rechargeTotal is the selected pack's recharge value plus its
     * cashback.
     */
    public Double walletAmount,rechargeTotal = 0.0;

    /**
     * Shows at most two decimals, with no trailing zeros and no grouping: 500.0 becomes "500" and
     * 99.5 becomes "99.5".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("###.##");
    /** The recharge amount of the applied offer (the pack's amount less its bonus). */
    public double rechargeAmount;

    /**
     * Registered once in whichever branch of onCreate runs, and unregistered in onDestroy.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 10);
    /**
     * Closes this screen when the payment screen returns RESULT_OK, so the user lands back on the
     * live stream that opened it.
     */
    public final ActivityResultLauncher<Intent> liveStreamLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        }
    );

    /**
     * Same as the live stream launcher, used for the multi-queue path: an OK result from the
     * payment screen closes this screen as well.
     */
    public final ActivityResultLauncher<Intent> multiQueueLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        }
    );


    /**
     * Without a stored real token the screen registers its receiver and closes at once, with no
     * layout set. Otherwise it builds the views, reads the extras and wires the listeners. The
     * data itself is loaded later, in onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        rechargeApiCall = new UserRechargePackV4ApiCall(this, this);
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (AppPreferences.getRealToken(MyWallet.this) == null) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            // When opened from a live stream, the user name and stream id go back with
            // RESULT_CANCELED so the caller can pick up where it was.
            if (getIntent().getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false)) {
                Intent intent = SharedHelpers.intentWithExtra("userName", AppPreferences.getLoggedInUserName(MyWallet.this));
                intent.putExtra("liveStreamId", getIntent().getIntExtra("liveStreamId", -1));
                setResult(Activity.RESULT_CANCELED, intent);
            }
            finish();
        } else {
            binding = DialogRowBinding.inflate(getLayoutInflater(), null);
            setContentView(binding.getRoot());
            rechargeApiCall = new UserRechargePackV4ApiCall(MyWallet.this, this);
            androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            rechargePacks = new ArrayList<>();
            analytics = FirebaseAnalytics.getInstance(this);
            // If any extra read throws a NullPointerException, it is reported and the screen goes
            // on; fields read before the failure keep their values and the rest keep their
            // defaults.
            try {
                analytics.a(new Bundle(), "Wallet_Screen");
                fromNotification = getIntent().getBooleanExtra("Notification", false);
                deeplink = getIntent().getBooleanExtra("Deeplink", false);
                message = getIntent().getStringExtra("Message");
                title = getIntent().getStringExtra("title");
                imageUrl = getIntent().getStringExtra("ImageUrl");
                astrologerName = getIntent().getStringExtra("AstrologerName");
                // Defaults to 0 when the extra is absent.
                astrologerLoginId = getIntent().getIntExtra("AstrologerLoginId", DEFAULT_ZERO);
                type = getIntent().getStringExtra("Type");
                categoryName = getIntent().getStringExtra("CategoryName");
                filterFields = getIntent().getParcelableExtra("filterFields");
                fromMultiQueueRecharge = getIntent().getBooleanExtra("fromMultiQueueRecharge", false);
                isLiveStream = getIntent().getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false);
                liveStreamId = getIntent().getIntExtra("liveStreamId", -1);
                source = getIntent().getStringExtra("from");
                getIntent().getIntExtra("nriRechargePackId", -1);
                liveUserName = getIntent().getStringExtra("liveUserName");
            } catch (NullPointerException e) {
                CrashReporter.getInstance().reportException(e);
            }
            rechargePackConfigs = new ArrayList();
            // Two screen-view events are pushed through the event client from the base activity:
            // one with the user's login id and one with the entry source.
            HashMap<String, Object> rechargeScreen = new HashMap<String, Object>();
            rechargeScreen.put("UserLoginId", AppPreferences.getUserLoginId(MyWallet.this));
            cleverTapAPI.pushEvent("RechargeScreen", rechargeScreen);
            HashMap<String, Object> prop = new HashMap<String, Object>();
            prop.put("Source", source);
            cleverTapAPI.pushEvent("Recharge Screen", prop);
            regularTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
            boldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-BOLD.TTF");
            semiBoldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            patchApiCall = new UserPatchApiCall(MyWallet.this, this);
            virtualOrderApiCall = new VirtualOrderApiCall(MyWallet.this, this);
            binding.subtitleText.setTypeface(semiBoldTypeface);
            binding.hintFour.setTypeface(regularTypeface);
            binding.submitButton.setTypeface(boldTypeface);
            binding.detailTwo.setTypeface(regularTypeface);
            binding.hintTwo.setTypeface(semiBoldTypeface);
            binding.detailThree.setTypeface(semiBoldTypeface);
            // The recharge button starts disabled. enableRechargeButton turns it on once a pack is
            // chosen, and the coupon field's watcher also toggles it.
            binding.submitButton.setFocusable(false);
            binding.submitButton.setClickable(false);
            binding.submitButton.setEnabled(false);
            binding.detailFour.setTypeface(boldTypeface);
            binding.hintOne.setTypeface(boldTypeface);
            binding.hintThree.setTypeface(regularTypeface);
            binding.hintThree.setText(Html.fromHtml("<u>View Latest Transaction</u>"));
            // Three-column grid; the decoration adds the spacing between cells, and includeEdge
            // adds it on the outer edges as well.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
            binding.listView.setLayoutManager(gridLayoutManager);
            int spanCount = 3; // 3 columns
            int spacing = getResources().getDimensionPixelSize(R.dimen._25sdp);
            boolean includeEdge = true;
            binding.listView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
            binding.listView.setLayoutManager(gridLayoutManager);
            binding.headerBinding.toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(binding.headerBinding.toolbar);
            binding.headerBinding.toolbar.inflateMenu(R.menu.menu_consult);
            binding.headerBinding.titleText.setText(R.string.title_my_wallet);
            binding.headerBinding.titleText.setTypeface(semiBoldTypeface);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            binding.submitButton.setTextColor(ContextCompat.getColor(MyWallet.this, R.color.Gray_my_ac));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // The "View Latest Transaction" link opens the passbook screen.
            binding.hintThree.setOnClickListener(view -> {
                Intent transactionPage = new Intent(MyWallet.this, UserPassbookActivity.class);
                startActivity(transactionPage);
            });

            // Tapping the icon flips the checkbox, which fires the listener set in
            // selectRechargePack and so applies or removes the cashback offer.
            binding.iconImage.setOnClickListener(view -> {
                boolean value = binding.checkBox.isChecked();
                binding.checkBox.setChecked(!value);
            });

            // Any earlier info dialog is dismissed before a new one is built, so only one is ever
            // showing.
            if (fromNotification) {
                if (infoDialog != null && infoDialog.isShowing()) {
                    infoDialog.dismiss();
                }
                infoDialog = new ImageTextDialog(MyWallet.this, message, title, imageUrl);
                infoDialog.show();
            }

            // The adapter draws the shared pack list and reports taps back through
            // selectedRechargePack.
            rechargeAdapter = new RechargePackAdapter(MyWallet.this, rechargePacks, MyWallet.this);
            binding.listView.setAdapter(rechargeAdapter);

            binding.submitButton.setOnClickListener(view -> proceedToRecharge());

            binding.inputField.setOnClickListener(view -> {
            });

            // While the coupon field has text, the recharge button is disabled, so the user must
            // apply or clear the coupon first. For example, typing "A" greys the button out and
            // deleting it enables the button again. Because setText also fires this watcher,
            // resetOfferViews clearing the field re-enables the button.
            binding.inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!editable.toString().isEmpty()) {
                        binding.submitButton.setFocusable(false);
                        binding.submitButton.setClickable(false);
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setTextColor(ContextCompat.getColor(MyWallet.this, R.color.Gray_my_ac));
                        binding.submitButton.setBackgroundResource(R.drawable.button_bg_unselected);
                    } else {
                        binding.submitButton.setFocusable(true);
                        binding.submitButton.setClickable(true);
                        binding.submitButton.setEnabled(true);
                        binding.submitButton.setTextColor(ContextCompat.getColor(MyWallet.this, R.color.White));
                        binding.submitButton.setBackgroundResource(R.drawable.button_bg_selected);
                    }
                }
            });

            // The code is stored in AdviceUtils before the request goes out, and the request uses
            // the pack id of the current selectedPackIndex. The reply arrives in
            // onVirtualOrderSuccess or onVirtualOrderError.
            binding.applyButton.setOnClickListener(view -> {
                AdviceUtils.appliedCouponCode = binding.inputField.getText().toString();
                hideSoftWindowKeyboard();
                virtualOrderApiCall.getVirtualOrder(new VirtualBeanRequest(rechargePacks.get(selectedPackIndex).getUserRechargePackId(), binding.inputField.getText().toString(), 0));
            });

            binding.hintThree.setText(Html.fromHtml("<u>View Latest Transaction</u>"));
        }
    }

    /**
     * Runs only once both totals are known. Minutes are floor((wallet + rechargeTotal) /
     * maxPrice). For example, wallet 100 plus a pack of 450 with 50 cashback at a maxPrice of 20
     * gives 600/20 = 30 minutes. A wallet of 40 plus 50 gives 90/20 = 4.5, which floors to 4;
     * anything under 5 shows the red "insufficient" text instead. Without a price filter, the
     * generic chat text is shown and the second divider and status are hidden.
     */
    public final void updateConsultText() {
        if (rechargeTotal != null && walletAmount != null) {
            payableTotal = walletAmount + rechargeTotal;
            String consultText;
            if (filterFields != null && filterFields.maxPrice != null) {
                if (((int) Math.floor((payableTotal / filterFields.maxPrice))) < 5) {
                    consultText = "<font color='#FF0000'> This amount is insufficient to consult with <b>" + astrologerName + "</b></font>";
                } else {
                    consultText = "Consult with " + astrologerName + " for <b><font color='#000000'>" + ((int) Math.floor((payableTotal / filterFields.maxPrice))) + " minutes </font></b>";
                }
                binding.detailTwo.setText(Html.fromHtml(consultText));
                binding.dividerTwo.setVisibility(View.VISIBLE);
                binding.statusTwo.setVisibility(View.VISIBLE);
            } else {
                binding.detailTwo.setText(getResources().getText(R.string.chat_now_option));
                binding.dividerTwo.setVisibility(View.GONE);
                binding.statusTwo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the offer area back into coupon-entry mode. Clearing the field also fires the coupon
     * watcher, which re-enables the recharge button. The cashback checkbox is unchecked, and it is
     * shown only when the current pack has cashback. The final updatePackDetails call redraws the
     * amounts.
     */
    public final void resetOfferViews() {
        binding.inputField.setText("");
        binding.inputField.setVisibility(View.VISIBLE);
        binding.inputField.setTextColor(ContextCompat.getColor(MyWallet.this, R.color.coupon_text_color));
        binding.labelOne.setText("");
        binding.labelOne.setVisibility(View.GONE);
        binding.labelTwo.setVisibility(View.GONE);
        binding.animationView.setVisibility(View.GONE);
        binding.animationView.cancelAnimation();
        binding.applyButton.setVisibility(View.VISIBLE);
        binding.iconImage.setVisibility(View.GONE);
        binding.checkBox.setChecked(false);
        if (hasCashback) {
            binding.checkBox.setVisibility(View.VISIBLE);
        } else {
            binding.checkBox.setVisibility(View.GONE);
        }
        binding.labelThree.setVisibility(View.GONE);
        binding.rowLayout.setBackgroundResource(R.drawable.capsule_background_gray);
        updatePackDetails();
    }

    /**
     * Searches the configs in order and takes the first one whose pack id matches. When none
     * matches, both tokens become empty strings. When the config list is null, the previous tokens
     * are left as they were.
     */
    public final void applyAccessTokens(int packId) {
        if (rechargePackConfigs != null) {
            boolean tokensFound = false;
            for (int i = 0; i < rechargePackConfigs.size(); i++) {
                if (packId == ((RechargePackConfig) rechargePackConfigs.get(i)).getUserRechargePackId()) {
                    primaryToken = ((RechargePackConfig) rechargePackConfigs.get(i)).getPrimaryAccessToken();
                    secondaryToken = ((RechargePackConfig) rechargePackConfigs.get(i)).getSecondaryAccessToken();
                    tokensFound = true;
                    break;
                }
            }
            if (!tokensFound) {
                primaryToken = "";
                secondaryToken = "";
            }
        }
    }

    /**
     * The amount arguments are ignored; selection uses only the index and the pack id.
     */
    @Override
    public final void selectedRechargePack(int index, int rechargePackId, Double amount, String packamount) {
        selectRechargePack(index, rechargePackId);
    }

    /**
     * Goes on only when the response's completeness data says both a name and an email exist;
     * otherwise the profile dialog is shown. Failures in the two analytics calls are recorded and
     * do not stop the recharge. The payment screen is then opened in one of four ways: through the
     * multi-queue launcher, through the live stream launcher, by forwarding the result and closing
     * this screen while an astrologer login is pending, or by a plain start.
     */
    public final void proceedToRecharge() {
        if (completeness != null) {
            if (completeness.getIsEmailAddress() && completeness.getIsName()) {
                try {
                    FacebookSdkInitializer.initialize(getApplication());
                    FacebookEventLogger logger = new FacebookEventLogger(this, null);
                    // The add-to-cart event is logged only when the crash guard does not flag the
                    // logger, and any throwable it raises is passed back to that guard.
                    if (!IgnoredCrashSources.isCrashing(logger)) {
                        try {
                            logger.logEvent(null, "fb_mobile_add_to_cart");
                        } catch (Throwable throwable) {
                            IgnoredCrashSources.handle(logger, throwable);
                        }
                    }
                } catch (Exception e) {
                    SharedHelpers.recordException(e);
                }
                try {
                    Bundle par = new Bundle();
                    par.putString("item_id", rechargePackId + "");
                    par.putString("item_name", "PackName");
                    analytics.a(par, "MyWalletRecharge_NRI_AddToCart");
                } catch (Exception e) {
                    SharedHelpers.recordException(e);
                }
                Intent intent = new Intent(MyWallet.this, RechargeWallet.class);
                intent.putExtra("TotalNumberOfRecharge", totalRechargeCount);
                intent.putExtra("RechargePackId", rechargePackId).putExtra("AstrologerLoginId", astrologerLoginId)
                        .putExtra("free_five", source).putExtra("astrologerName", astrologerName);
                intent.putExtra("Type", type).putExtra("CategoryName", categoryName);
                intent.putExtra("filterFields", filterFields).putExtra("RechargeValue", (String) null);
                intent.putExtra("valueSelected", selectedPosition);
                intent.putExtra("paid200point", firstRechargePackLeftCount);
                intent.putExtra("isMktRepeat", isMktRepeatUser);
                intent.putExtra("primaryToken", primaryToken);
                intent.putExtra("secondaryToken", secondaryToken);
                intent.putExtra("fromMultiQueueRecharge", fromMultiQueueRecharge);
                // The coupon values are forwarded only after a successful coupon reply; until
                // then, 0, 0 and "" are sent.
                intent.putExtra("PybleAmt", virtualOrderApplied ? payableAmount : 0);
                intent.putExtra("Loyalty", virtualOrderApplied ? Integer.parseInt(loyaltyPoints) : 0);
                intent.putExtra("Dcoupon", virtualOrderApplied ? binding.inputField.getText().toString() : "");
                if (fromMultiQueueRecharge) {
                    if (multiQueueLauncher != null) {
                        multiQueueLauncher.launch(intent);
                    }
                } else if (isLiveStream) {
                    intent.putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, true);
                    intent.putExtra("liveStreamId", liveStreamId);
                    liveStreamLauncher.launch(intent);
                } else if (AstroLoginLauncher.isLoginPending) {
                    // With FLAG_ACTIVITY_FORWARD_RESULT, the payment screen's result goes to
                    // whoever started this screen, and this screen closes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(intent);
                }
            } else {
                // The dialog is built once and then reused, so its name, email and gender flags
                // stay as they were the first time it was built.
                if (completenessDialog == null) {
                    completenessDialog = new EmailDialog(MyWallet.this, this, completeness.getIsName(), completeness.getIsEmailAddress(), completeness.getIsGender());
                }
                completenessDialog.show();
            }
        } else {
            // completeness is still null when no pack response has arrived yet, so the dialog asks
            // for every field.
            if (completenessDialog == null) {
                completenessDialog = new EmailDialog(MyWallet.this, this, false, false, false);
            }
            completenessDialog.show();
        }
    }

    /**
     * Called both for user taps and for a pack the server marks as selected. A pack counts as
     * having cashback only when the value is non-null and non-zero. For example, sign "$" with
     * value 5.0 gives "Get $5 cashback in your wallet".
     */
    public final void selectRechargePack(int index, int rechargePackId) {
        if (rechargePacks.get(index).getCashbackAmount().getValue() != null && rechargePacks.get(index).getCashbackAmount().getValue() != DEFAULT_ZERO) {
            binding.checkBox.setText("Get " + rechargePacks.get(index).getCashbackAmount().getCurrencySign() + rechargePacks.get(index).getCashbackAmount().getValue().intValue() + " cashback in your wallet");
            hasCashback = true;
            AdviceUtils.isCashbackSelected = binding.checkBox.isChecked();
        } else {
            hasCashback = false;
            AdviceUtils.isCashbackSelected = false;
            // This runs before selectedPackIndex is updated below, so the updatePackDetails call
            // inside it draws the old pack; the later call draws the new one.
            resetOfferViews();
        }
        // The listener is replaced on every selection so that it captures the current index.
        // Checking the box applies the cashback; unchecking it clears the flag and restores coupon
        // entry.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (!isChecked) {
                AdviceUtils.isCashbackSelected = false;
                resetOfferViews();

            } else {
                AdviceUtils.isCashbackSelected = true;
                applyCashbackOffer(index);
                updatePackDetails();

            }
        });
        selectedPosition = index;
        this.rechargePackId = rechargePackId;
        enableRechargeButton();
        applyAccessTokens(this.rechargePackId);
        // All selection flags are cleared first, so exactly one pack is flagged when the adapter
        // redraws.
        for (int i = 0; i < rechargePacks.size(); i++) {
            rechargePacks.get(i).setIsSelected(false);
        }
        rechargePacks.get(index).setIsSelected(true);
        selectedPackIndex = index;
        updatePackDetails();
        rechargeAdapter.notifyDataSetChanged();
    }

    /**
     * Enables the recharge button and gives it its active colours and background.
     */
    public final void enableRechargeButton() {
        binding.submitButton.setFocusable(true);
        binding.submitButton.setClickable(true);
        binding.submitButton.setTextColor(ContextCompat.getColor(MyWallet.this, R.color.White));
        binding.submitButton.setEnabled(true);
        binding.submitButton.setBackgroundResource(R.drawable.button_bg);
    }

    /**
     * Switches the offer area into "cashback applied" mode and hides the coupon input and the
     * apply button. The labels use the passed index, but rechargeTotal uses selectedPackIndex. For
     * example, a recharge of 450 with cashback 50 sets rechargeTotal to 500 before the minutes are
     * recomputed. updatePackDetails calls this again whenever the static flag is set, which gives
     * the same result.
     */
    public final void applyCashbackOffer(int index) {
        AdviceUtils.isCashbackSelected = true;
        AdviceUtils.discountType = "Cashback";
        binding.inputField.setVisibility(View.GONE);
        binding.labelOne.setText(rechargePacks.get(index).getCashbackAmount().getCurrencySign() + rechargePacks.get(index).getCashbackAmount().getValue().intValue() + " cashback");
        binding.labelOne.setTextSize(16);
        binding.labelOne.setVisibility(View.VISIBLE);
        binding.labelTwo.setVisibility(View.VISIBLE);
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.playAnimation();
        binding.applyButton.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.labelThree.setVisibility(View.VISIBLE);
        binding.labelThree.setBackgroundResource(R.drawable.corner_cut_circle_background);
        binding.labelThree.setText("Offer applied successfully");
        binding.labelTwo.setText("You will get " + rechargePacks.get(index).getCashbackAmount().getCurrencySign() + rechargePacks.get(index).getCashbackAmount().getValue().intValue() + " extra with this recharge");
        binding.rowLayout.setBackgroundResource(R.drawable.capsule_background_gray_round);
        binding.checkBox.setVisibility(View.GONE);
        binding.rowTwo.setVisibility(View.VISIBLE);
        double rechargeValue = rechargePacks.get(selectedPackIndex).getRechargeAmount().getValue();
        rechargeTotal = (rechargeValue + rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue());
        updateConsultText();
    }

    /**
     * Refills the shared pack list in place, then picks a pack. The first pack the server flags
     * goes through the full selectRechargePack path. If none is flagged, the first pack is marked
     * and only the price text, button and tokens are set; the checkbox listener is not installed
     * and updatePackDetails is not called. An empty list leaves the button disabled from onResume.
     * Completeness, the first-recharge text, the wallet balance and the consult text are then
     * updated from the same response.
     */
    @Override
    public final void getUserRechargePackSuccess(UserMyRechargeResponse userRechargeResponse) {
        packSelected = false;
        if (userRechargeResponse != null) {
            if (userRechargeResponse.getData() != null) {
                if (userRechargeResponse.getData().getUserRechargeDetails().getRechargePack() != null) {
                    rechargePacks.clear();
                    String couponCode = AdviceUtils.appliedCouponCode;
                    // A null repeat-user flag counts as false.
                    isMktRepeatUser = (userRechargeResponse.getData().getUserRechargeDetails().getIsMktRepeatUser() != null && userRechargeResponse.getData().getUserRechargeDetails().getIsMktRepeatUser());

                    totalRechargeCount = userRechargeResponse.getData().getUserRechargeDetails().getTotalNumberOfRecharge();
                    List<RechargePack> pack = userRechargeResponse.getData().getUserRechargeDetails().getRechargePack();
                    rechargePackConfigs = userRechargeResponse.getData().getUserRechargeDetails().getRechargePackConfig();
                    if (pack != null) {
                        rechargePacks.addAll(pack);
                    }
                    for (int i = 0; i < userRechargeResponse.getData().getUserRechargeDetails().getRechargePack().size(); i++) {
                        if (userRechargeResponse.getData().getUserRechargeDetails().getRechargePack().get(i).getIsSelected()) {
                            packSelected = true;
                            selectedPackIndex = i;
                            rechargePackId = userRechargeResponse.getData().getUserRechargeDetails().getRechargePack().get(i).getUserRechargePackId();
                            binding.actionText.setText(userRechargeResponse.getData().getUserRechargeDetails().getRechargePack().get(i).getPaybleAmount().getCurrencySign() + " " + priceFormat.format(userRechargeResponse.getData().getUserRechargeDetails().getRechargePack().get(i).getPaybleAmount().getValue()));
                            enableRechargeButton();
                            applyAccessTokens(rechargePackId);
                            selectRechargePack(selectedPackIndex, userRechargeResponse.getData().getUserRechargeDetails().getRechargePack().get(i).getUserRechargePackId());
                            break;
                        }
                    }
                    if (!packSelected) {
                        if (pack.size() > DEFAULT_ZERO) {
                            pack.get(DEFAULT_ZERO).setIsSelected(true);
                            packSelected = true;
                            selectedPackIndex = DEFAULT_ZERO;
                            rechargePackId = pack.get(DEFAULT_ZERO).getUserRechargePackId();
                            binding.actionText.setText(pack.get(DEFAULT_ZERO).getPaybleAmount().getCurrencySign() + " " + priceFormat.format(pack.get(DEFAULT_ZERO).getPaybleAmount().getValue()));
                            enableRechargeButton();
                            applyAccessTokens(rechargePackId);
                        }
                    }
                    rechargeAdapter.notifyDataSetChanged();
                }
                // The completeness data is read whether or not the response carried packs.
                UserRechargeDetails userRechargeDetails = userRechargeResponse.getData().getUserRechargeDetails();
                completeness = userRechargeDetails.getUserCompleteness();
                if (userRechargeDetails.getUserWalletAmount() != null) {
                    // The first-recharge text is shown only when it is non-empty, and the count is
                    // stored only in that case.
                    if (userRechargeDetails.getFirstRechargePackLeftText() == null || userRechargeDetails.getFirstRechargePackLeftText().isEmpty()) {
                        binding.detailThree.setVisibility(View.GONE);
                        binding.detailThree.setText("");
                    } else {
                        binding.detailThree.setVisibility(View.VISIBLE);
                        binding.detailThree.setText(userRechargeDetails.getFirstRechargePackLeftText());
                        if (AppPreferences.getCountryShortName(MyWallet.this).equalsIgnoreCase("IN")) {
                            firstRechargePackLeftCount = userRechargeDetails.getFirstRechargePackLeftCount();
                            userRechargeDetails.getFirstRechargePackLeftCount();
                            String couponCode = AdviceUtils.appliedCouponCode;
                        } else {
                            firstRechargePackLeftCount = userRechargeDetails.getFirstRechargePackLeftCount();
                            userRechargeDetails.getFirstRechargePackLeftCount();
                            String couponCode = AdviceUtils.appliedCouponCode;
                        }
                    }
                }
                // The balance text replaces the progress indicator only when the server sends a
                // non-empty string.
                if (userRechargeDetails.getUserWalletAmount() != null && !userRechargeDetails.getUserWalletAmount().getValueStr().isEmpty()) {
                    binding.detailFour.setText(userRechargeDetails.getUserWalletAmount().getValueStr());
                    binding.walletProgress.setVisibility(View.GONE);
                }
                walletAmount = userRechargeDetails.getUserWalletAmount() != null ? userRechargeDetails.getUserWalletAmount().getValue() : null;
                // The bounds check guards against an index left over from an earlier, longer list.
                if (selectedPackIndex < rechargePacks.size()) {
                    double rechargeValue = rechargePacks.get(selectedPackIndex).getRechargeAmount().getValue();
                    rechargeTotal = (rechargeValue + rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue());
                }
                updateConsultText();
            } else {
                // When the response has no data, the server's message is shown, or a generic error
                // if there is none.
                if (userRechargeResponse.getMessage() != null) {
                    Toast.makeText(MyWallet.this, userRechargeResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyWallet.this, getResources().getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * A failed pack request leaves the screen as it was, with the recharge button disabled by
     * onResume.
     */
    @Override
    public final void getUserRechargePackError(String errorMessage) {
    }

    /**
     * In-flight calls are cancelled so that their callbacks do not touch views after the screen is
     * gone. The dialogs are dismissed so their windows are not leaked.
     */
    @Override
    public final void onDestroy() {
        if (rechargeApiCall != null) {
            rechargeApiCall.canelCall();
        }
        if (completenessDialog != null && completenessDialog.isShowing()) {
            completenessDialog.dismiss();
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        // Each branch of onCreate registers this receiver exactly once, so the unregister always
        // has a matching register.
        unregisterReceiver(connectivityReceiver);
        if (rechargeApiCall != null) {
            rechargeApiCall.canelCall();
        }
        if (patchApiCall != null) {
            patchApiCall.canelCall();
        }
        super.onDestroy();
    }

    /**
     * Disables the recharge button on every resume until a fresh response selects a pack again.
     */
    @Override
    public final void onResume() {
        binding.submitButton.setFocusable(false);
        binding.submitButton.setClickable(false);
        binding.submitButton.setEnabled(false);
        binding.submitButton.setTextColor(ContextCompat.getColor(MyWallet.this, R.color.Gray_my_ac));
        binding.submitButton.setBackgroundResource(R.drawable.button_bg_unselected);
        try {
            if (AdviceUtils.isInternetAvailable) {
                // For a deep link, the token is refreshed first and getTokenRefresh then loads the
                // wallet. The flag is cleared so later resumes load directly. Without a stored
                // real token, nothing loads on this resume.
                if (deeplink) {
                    if (AppPreferences.getRealToken(MyWallet.this) != null) {
                        String secretKey = AppPreferences.getRealToken(MyWallet.this);
                        refreshType = "Real";
                        new RefreshTokenOnlyApi(MyWallet.this, this).getRefreshTokenApi(secretKey, refreshType, Boolean.TRUE);
                    }
                    deeplink = false;
                } else {
                    if (AppPreferences.getCountryShortName(MyWallet.this) != null) {
                        // Any earlier wallet request is cancelled first, so that only one response
                        // fills the list. maxPrice is sent when a price filter exists.
                        rechargeApiCall.canelCall();
                        if (filterFields != null && filterFields.maxPrice != null) {
                            rechargeApiCall.GetUserWalletData(androidId, filterFields.maxPrice);
                        } else {
                            rechargeApiCall.GetUserWalletData(androidId, null);
                        }
                    }
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        }
        super.onResume();
    }

    /**
     * Redraws the summary for selectedPackIndex: it reapplies cashback when the static flag is
     * set, shows the loyalty banner only for non-zero points, and fills the pack name, pack
     * amount, cashback row, recharge amount and payable amount. The payable value is also copied
     * into payableAmount and the action text.
     */
    public final void updatePackDetails() {
        if (rechargePacks != null) {
            binding.rowOne.setVisibility(View.GONE);
            if (AdviceUtils.isCashbackSelected) {
                applyCashbackOffer(selectedPackIndex);
            }
            if (rechargePacks.get(selectedPackIndex).getLoyaltyPoint() != DEFAULT_ZERO) {
                loyaltyPoints = rechargePacks.get(selectedPackIndex).getLoyaltyPoint().toString();
                binding.noteOne.setText("Woohoo you got " + rechargePacks.get(selectedPackIndex).getLoyaltyPoint() + " loyalty points!");
                binding.topLayout.setVisibility(View.VISIBLE);
            } else {
                binding.topLayout.setVisibility(View.GONE);
            }
            if (selectedPackIndex < rechargePacks.size()) {
                binding.noteTwo.setText(rechargePacks.get(selectedPackIndex).getPackName());
                if (rechargePacks.get(selectedPackIndex).getPackAmount() != null) {
                    SharedHelpers.setJoinedText(rechargePacks.get(selectedPackIndex).getPackAmount().getCurrencySign(), " ", priceFormat.format(rechargePacks.get(selectedPackIndex).getPackAmount().getValue()), binding.titleText);
                }
                // The cashback row is shown only when the pack has a non-zero cashback and the
                // user has opted in.
                if (rechargePacks.get(selectedPackIndex).getCashbackAmount() != null && rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue() != DEFAULT_ZERO && AdviceUtils.isCashbackSelected) {
                    binding.rowTwo.setVisibility(View.VISIBLE);
                    SharedHelpers.setJoinedText(rechargePacks.get(selectedPackIndex).getCashbackAmount().getCurrencySign(), " ", priceFormat.format(rechargePacks.get(selectedPackIndex).getCashbackAmount().getValue()), binding.valueThree);
                } else {
                    binding.rowTwo.setVisibility(View.GONE);
                }
                if (rechargePacks.get(selectedPackIndex).getRechargeAmount() != null) {
                    SharedHelpers.setJoinedText(rechargePacks.get(selectedPackIndex).getRechargeAmount().getCurrencySign(), " ", priceFormat.format(rechargePacks.get(selectedPackIndex).getRechargeAmount().getValue()), binding.statusOne);
                }
                if (rechargePacks.get(selectedPackIndex).getPaybleAmount() != null) {
                    payableAmount = rechargePacks.get(selectedPackIndex).getPaybleAmount().getValue();
                    SharedHelpers.setJoinedText(rechargePacks.get(selectedPackIndex).getPaybleAmount().getCurrencySign(), " ", priceFormat.format(rechargePacks.get(selectedPackIndex).getPaybleAmount().getValue()), binding.detailOne);
                    binding.actionText.setText(rechargePacks.get(selectedPackIndex).getPaybleAmount().getCurrencySign() + " " + priceFormat.format(rechargePacks.get(selectedPackIndex).getPaybleAmount().getValue()));
                }
            }
        }
    }

    /**
     * Uses the coupon reply's payable amount and loyalty points and hides the cashback checkbox,
     * so a coupon and cashback are not offered together. The selected pack's payable value in the
     * shared list is overwritten, so the grid and the summary show the discounted price. For
     * example, a pack payable of 500 with a reply of 450 shows 450 and forwards PybleAmt 450. The
     * new value stays in that pack until the next response refills the list.
     */
    @Override
    public final void onVirtualOrderSuccess(VirtualOrderMainResponse response) {
        if (response != null) {
            VirtualOrderData result = response.getData();
            virtualOrderApplied = true;
            payableAmount = virtualOrderApplied ? result.getPaybleAmount().getValue() : 0;
            loyaltyPoints = result.getLoyaltyPoint().toString();
            binding.checkBox.setVisibility(View.GONE);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rechargePacks != null) {
                        rechargePacks.get(selectedPackIndex).getPaybleAmount().setValue(result.getPaybleAmount().getValue());
                        rechargeAdapter.notifyDataSetChanged();
                        updatePackDetails();
                        enableRechargeButton();
                        binding.detailFour.setTypeface(boldTypeface);
                        binding.hintOne.setTypeface(boldTypeface);
                        binding.labelThree.setVisibility(View.VISIBLE);
                        binding.labelThree.setText("Coupon applied successfully");
                        binding.labelThree.setBackgroundResource(R.drawable.corner_cut_circle_background_grey);
                    }
                }
            });
        }
        // rechargeTotal is not changed by a coupon, so the minutes estimate still uses the
        // recharge and cashback values.
        updateConsultText();
    }

    /**
     * Greys out the apply button and shows the server's error text.
     */
    @Override
    public final void onVirtualOrderError(String errorMessage) {
        runOnUiThread((Runnable) () -> {
            binding.applyButton.setClickable(false);
            binding.applyButton.setEnabled(false);
            binding.applyButton.setBackgroundResource(R.drawable.button_bg_unselected);
        });
        Toast.makeText(MyWallet.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called after the deep-link token refresh; the refresh result itself is not used, and the
     * wallet request is made with the same arguments as in onResume.
     */
    @Override
    public final void getTokenRefresh(OnlyRefreshDataMain onlyRefreshDataMain, String type) {
        if (AppPreferences.getCountryShortName(MyWallet.this) != null) {
            if (filterFields != null && filterFields.maxPrice != null) {
                rechargeApiCall.GetUserWalletData(androidId, filterFields.maxPrice);
            } else {
                rechargeApiCall.GetUserWalletData(androidId, null);
            }
        }
    }

    /**
     * Copies the server's name and email flags into completeness, then runs the submit path again.
     * If a field is still missing, the dialog opens again. The typed email is saved locally only
     * when the server reports that an email is now present.
     */
    @Override
    public final void patchUserPersonalDataSuccess(UserPatchMainDataNew userPatchMain) {
        if (userPatchMain != null) {
            if (userPatchMain.getData() != null) {
                if (userPatchMain.getData().getUserCompleteness() != null) {
                    completeness.setIsName(userPatchMain.getData().getUserCompleteness().getName());
                    completeness.setIsEmailAddress(userPatchMain.getData().getUserCompleteness().getEmailAddress());
                    if (pendingEmail != null && !pendingEmail.isEmpty() && userPatchMain.getData().getUserCompleteness().getEmailAddress()) {
                        AppPreferences.setUserEmailId(this, pendingEmail);
                    }
                    proceedToRecharge();
                }
                if (userPatchMain.getMessage() != null) {
                    Toast.makeText(MyWallet.this, userPatchMain.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Shown only when the server sends a non-empty message.
     */
    @Override
    public final void pathUserPersonalDataError(String errorMessage) {
        if (errorMessage != null && !errorMessage.isEmpty()) {
            Toast.makeText(MyWallet.this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the profile dialog. A false first argument sends nothing; otherwise the email is
     * held until the update succeeds.
     */
    @Override
    public final void setUserInterFacePatchData(boolean t, String name, String email, String city) {
        if (t) {
            pendingEmail = email;
            patchApiCall.UserPatchDataAPiCall(name, email, city, null, false, null);
        }
    }

    /**
     * Any view in this window can supply the window token; the apply button is used because the
     * keyboard is hidden right after it is tapped.
     */
    @Override
    public final void hideSoftWindowKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = binding.applyButton;
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * For a live-stream entry, the logged-in name (null counts as "") is compared with the
     * stream's user name. When they match, a cancelled result with the name and stream id goes
     * back to the caller. Otherwise the live stream screen is restarted in a new, cleared task.
     * The screen then closes as usual.
     */
    @Override
    public final void onBackPressed() {

        if (isLiveStream) {
            String userName = AppPreferences.getLoggedInUserName(MyWallet.this);
            if (userName == null)
                userName = "";
            if (liveUserName.equals(userName)) {
                Intent intent = SharedHelpers.intentWithExtra("userName", userName);
                intent.putExtra("liveStreamId", liveStreamId);
                setResult(Activity.RESULT_CANCELED, intent);
            } else {
                Intent intent = new Intent(MyWallet.this, LiveStreamingActivity.class);
                intent.putExtra("liveStreamId", liveStreamId);
                intent.putExtra("userName", userName);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }
        super.onBackPressed();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow follows the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // Click handlers the view binding attaches.
    void ammountSelected() {
        // Follows the same submit path as the recharge button.
        proceedToRecharge();
    }
}
