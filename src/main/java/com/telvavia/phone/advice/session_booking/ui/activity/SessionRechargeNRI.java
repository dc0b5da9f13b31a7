/*
 * Opens a payment page in a WebView and reacts to what the page's script reports back through two
 * bridge objects. onCreate reads the launch extras into fields, sets up the toolbar, a reused
 * spinner dialog and the WebView, then loads the address built by AppUtils.buildAuthUrl from the
 * stored token and the URL extra. The JSInterface bridge stores the page's chosen back target in
 * clickActionBack, reports revenue and opens bonus dialogs, while PaymentInterface fills analytics
 * bundles from payment results. onBackPressed reads clickActionBack and CheckOutClick to either
 * rebuild the task at MainActivity with a follow-up screen, simply finish, or return a cancelled
 * result to a live-stream caller. A connectivity receiver and onResume keep the shared
 * AdviceUtils.isInternetConnected flag current, and the WebView client reads it to switch between
 * the page and an offline title.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

import app.callbacks.CommonUtils;

import app.binding.WebPageBinding;

import app.listeners4.LoyaltyNavigationListener;
import app.listeners4.AstrologerProfileListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveAstroProfileAfterRecharge;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.dialoginterface.LoyaltyBonusDialog;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;
import crash.CrashReporter;
import messaging.FirebaseMessagingHolder;
import com.telvavia.phone.advice.utils.NetworkChecker;

import java.math.BigDecimal;

/**
 * Implements both listener interfaces so the loyalty dialog and the free-five profile dialog built
 * here can take this activity as the listener they call back into.
 */
public class SessionRechargeNRI extends BaseActivityMain implements LoyaltyNavigationListener, AstrologerProfileListener {

    String userToken;
    ProgressDialog progressDialog;
    /**
     * Null until the page calls getPaymentResponse with a non-empty value; onBackPressed picks its
     * route from it.
     */
    private String clickActionBack = null;
    private int RechargePackId;
    private int totalNumberOfRecharge;
    Context contex;
    private String campaignid;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String Type;
    private String CategoryName;
    private FilterFieldsForAstroList filterFields;
    private String Fuid;
    private Integer AstrologerLoginId;
    private boolean freeFive;
    private String RechargeValue;
    private double valueSelected;
    private FreeFiveAstroProfileAfterRecharge freeFiveAstroProfileAfterRecharge;
    private String astrologerName = "";
    private WebPageBinding binding;
    private int paid200point;
    private LoyaltyBonusDialog loyaltyBonusSuccesDialog;
    BigDecimal bd1 = new BigDecimal("" + 0.001);
    /**
     * Writes to the static flag in AdviceUtils, which other code also reads, rather than to a
     * field of this activity.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdviceUtils.isInternetConnected = NetworkChecker.isNetworkAvailable(SessionRechargeNRI.this);
        }
    };

    private boolean isFromLiveStream = false;
    private boolean isFromEpass=false;
    private boolean expressBuyPass=false;
    /**
     * Stays -1 when the extra is missing; it is only ever compared with RechargePackId to tell
     * whether the chosen pack is this one.
     */
    private int nriRechargePackId=-1;
    private Boolean isMarketingRepeat= false;
    private String paymentLink;
    private boolean CheckOutClick;

    /** The push token task's end: its token becomes the FUID once it succeeds. */
    static void onFuidTokenComplete(SessionRechargeNRI activity, Task<String> task) {
        // On failure Fuid stays null and nothing is stored, so the next onCreate finds no stored
        // value and asks for the token again.
        if (task.isSuccessful()) {
            String result = task.getResult();
            activity.Fuid = result;
            AppPreferences.setFuId(activity, result);
        }
    }

    /**
     * Order matters here: the binding is set as content before the toolbar and title views are
     * looked up, the extras are read before the pack bundle uses RechargePackId and RechargeValue,
     * and both bridges and both clients are attached before loadUrl so the first page already has
     * them.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = WebPageBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Until the token task completes, Fuid can still be null for code running right after
        // onCreate; the listener fills it in later.
        Fuid = AppPreferences.getFuId(SessionRechargeNRI.this);

        if(Fuid == null) {
            Task<String> getTokenTask = FirebaseMessagingHolder.getInstance().getTokenTask();
            getTokenTask.addOnCompleteListener(task -> onFuidTokenComplete(this, task));
        }

        // Every connectivity broadcast refreshes the shared flag; onDestroy unregisters this
        // receiver, so the two calls must stay paired.
        IntentFilter connectionFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(mChangeConnectionReceiver, connectionFilter);
        // Becomes true only when the page calls proceedToPaymentGateway and is not reset
        // afterwards; onBackPressed uses it just to choose the back-press event name.
        CheckOutClick = false;

        // campaignid stays null when no campaign is stored; PaymentInterface.error joins it into a
        // string, where Java writes a null as the text null.
        if (AppPreferences.getCampaignId(SessionRechargeNRI.this) != null)
            campaignid = AppPreferences.getCampaignId(SessionRechargeNRI.this);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        try {
            Bundle params = new Bundle();
            mFirebaseAnalytics.a(params, "Recharge_Wallet_WebView_Screen");

            // Missing extras fall back to the defaults given here: pack ids to -1, counts and ids
            // to 0, flags to false, strings to null. With both pack ids missing they are equal at
            // -1, so showLoyaltyPopup and the navigation helpers treat the pack as the
            // nriRechargePackId one.
            RechargePackId = getIntent().getIntExtra("RechargePackId", -1);
            totalNumberOfRecharge = getIntent().getIntExtra("TotalNumberOfRecharge", 0);
            AstrologerLoginId = getIntent().getIntExtra("AstrologerLoginId", 0);

            // This amount is what setFirebaseRevenue reports when the page names AstrologerList as
            // its back target.
            valueSelected = getIntent().getDoubleExtra("valueSelected", 0);
            RechargeValue = getIntent().getStringExtra("RechargeValue");
            freeFive = getIntent().getBooleanExtra("free_five", false);
            astrologerName = getIntent().getStringExtra("astrologerName");
            Type = getIntent().getStringExtra("Type");
            CategoryName = getIntent().getStringExtra("CategoryName");

            filterFields = getIntent().getParcelableExtra("filterFields");
            paid200point = getIntent().getIntExtra("paid200point",0);
            isFromLiveStream=getIntent().getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG,false);
            isFromEpass=getIntent().getBooleanExtra("EPassDirection",false);
            expressBuyPass=getIntent().getBooleanExtra("expressBuyPass",false);
            nriRechargePackId=getIntent().getIntExtra("nriRechargePackId",-1);
            isMarketingRepeat=getIntent().getBooleanExtra("isMktRepeat",false);
            // This address is passed through buildAuthUrl both for the first load and for finding
            // the host the bridges belong to in shouldOverrideUrlLoading.
            paymentLink=getIntent().getStringExtra("URL");

        } catch (NullPointerException e){
            CrashReporter.getInstance().logException(e);
        }


        contex = this;


        try {
            // The pack-selection bundle is built only when a RechargeValue extra came in; the int
            // pack id becomes text by joining it with an empty string.
            if (RechargeValue!=null) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, RechargePackId + "");
                bundle.putString(FirebaseAnalytics.Param.VALUE, RechargeValue);
                mFirebaseAnalytics.a(bundle, "User_Selected_Pack");
            }
        } catch (Exception ex){
            CrashReporter.getInstance().logException(ex);
        }


        Typeface face = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView titleText = findViewById(R.id.title);
        titleText.setTypeface(face);
        titleText.setText(getResources().getString(R.string.recharge_wallet));


        // The action bar title is emptied so only the custom title TextView shows; the up arrow
        // enabled here reaches onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.inflateMenu(R.menu.menuwallet);

        // One dialog is created per screen and reused for every page load; the clients only show,
        // restyle and dismiss it.
        progressDialog = new ProgressDialog(SessionRechargeNRI.this);

        userToken = AppPreferences.getRealToken(contex);
        MyJavaScriptInterface myJavaScriptInterface = new MyJavaScriptInterface(contex);
        // The page's script calls these objects by the names given here; shouldOverrideUrlLoading
        // adds and removes them under the same names, so a rename must be made in both places.
        binding.webView.addJavascriptInterface(myJavaScriptInterface, "JSInterface");
        binding.webView.addJavascriptInterface(new PaymentInterface(), "PaymentInterface");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setWebChromeClient(new MyNewWebChromeClient());

        // getSettings() returns the WebView's one settings object, so these calls act on the same
        // settings as the chain above; DOM storage lets the page use localStorage.
        WebSettings webViewSettings = binding.webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);



        binding.webView.setWebViewClient(new MyCustomWebViewClient(SessionRechargeNRI.this));

        // At this point the flag holds whatever the receiver or an earlier screen last wrote,
        // since onResume refreshes it only after this decision; when it is false a toast appears
        // and nothing is loaded.
        try {
            if (AdviceUtils.isInternetConnected) {
                String url = com.telvavia.phone.advice.utils.AppUtils.buildAuthUrl(userToken, paymentLink);
                binding.webView.loadUrl(url);
            } else {
                Toast.makeText(SessionRechargeNRI.this, getResources().getString(R.string.No_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
           CrashReporter.getInstance().logException(ex);
        }
    }


    /**
     * Entry points for the page's script: checkout marking, recording and acting on the back
     * target, and the post-recharge dialogs. Its methods run on a WebView thread, so only work
     * moved to the UI thread may touch views.
     */
    public class MyJavaScriptInterface {
        Context mContext;
        public MyJavaScriptInterface(Context ctx) {
            mContext = ctx;
        }

        @JavascriptInterface
        public void proceedToPaymentGateway(){
            CheckOutClick=true;
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "WebView_Proceed_To_Check");
        }

        /**
         * Any non-empty value is stored before the switch, so even an unknown one takes
         * onBackPressed off the plain back path; null or empty leaves the earlier value. Only
         * AstrologerList with a stored country reports revenue: country IN, compared ignoring
         * case, sends valueSelected as is, any other goes through the conversion in
         * setFirebaseRevenue.
         */
        @JavascriptInterface
        public void getPaymentResponse(final String backScreen) {
            try {
                if (backScreen != null && !backScreen.isEmpty()) {
                    clickActionBack = backScreen;
                    switch (backScreen) {
                        case "AstrologerList":
                            if (AppPreferences.getCountryShortName(SessionRechargeNRI.this) != null) {
                                if (AppPreferences.getCountryShortName(SessionRechargeNRI.this).equalsIgnoreCase("IN")) {
                                    setFirebaseRevenue(valueSelected, true);
                                } else {
                                    setFirebaseRevenue(valueSelected, false);
                                }

                            }
                            break;
                        case "Wallet":
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Both known targets run onBackPressed, which acts on clickActionBack as set by
         * getPaymentResponse; if the page has not called that first, clickActionBack is null and
         * the plain back path with its back-press event runs. Other values do nothing.
         */
        @JavascriptInterface
        public void processPaymentResponse(final String backScreen) {
            try {
                if (backScreen != null && !backScreen.isEmpty()) {
                    switch (backScreen) {
                        case "AstrologerList":
                        case "Wallet":
                            SessionRechargeNRI.this.onBackPressed();
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void showLoyaltyPopup(String lPoint) {
            // The page calls in on the WebView's own thread; the dialogs are built and shown on the main thread
            runOnUiThread(() -> {
                // freeFive takes priority over the loyalty case. Otherwise the loyalty dialog
                // appears only outside a live-stream launch and when the pack differs from
                // nriRechargePackId: pack 7 against -1 shows it, 7 against 7 does not.
                if (freeFive) {
                    freeFiveAstroProfileAfterRecharge = new FreeFiveAstroProfileAfterRecharge(SessionRechargeNRI.this, astrologerName, SessionRechargeNRI.this);
                    if (!isFinishing() && !isDestroyed()) {
                        freeFiveAstroProfileAfterRecharge.show();
                    }
                } else if(!isFromLiveStream && RechargePackId!=nriRechargePackId){
                        if (lPoint != null) {
                            // The dialog is built once and then reused, so a later call with a
                            // different lPoint shows the text of the first one.
                            if(loyaltyBonusSuccesDialog == null){
                                loyaltyBonusSuccesDialog = new LoyaltyBonusDialog(SessionRechargeNRI.this,lPoint,"Check Now", SessionRechargeNRI.this);
                            }
                            loyaltyBonusSuccesDialog.show();
                    }
                }
            });
        }

    }

    /**
     * Payment page callbacks: each fills a new bundle, adds the page's text only when it is not
     * null, and hands it to the analytics instance under a success or error name.
     */
    public class PaymentInterface {

        @JavascriptInterface
        public void success(String p1) {
            Bundle bundlePaymentSuccess = new Bundle();
            if (p1 != null) {
                bundlePaymentSuccess.putString("razorpay_success_Data", p1);
            }
            mFirebaseAnalytics.a(bundlePaymentSuccess, "razorpay_success");
        }

        @JavascriptInterface
        public void error(String p1) {
            Bundle bundlePaymentFail = new Bundle();

            if (p1 != null) {
                bundlePaymentFail.putString("razorpay_error_Data", p1);
            }
            // Key and value prefix come from string resources; the value joins that prefix, the
            // text =Fail_INR & and campaignid.
            bundlePaymentFail.putString(getResources().getString(R.string.FAILURE_EVENT_NAME), getResources().getString(R.string.VALUE) + "=Fail_INR & " + campaignid);
            mFirebaseAnalytics.a(bundlePaymentFail, "razorpay_error");
        }
    }

    /**
     * Drives the spinner and the offline view for each navigation: onPageStarted shows the
     * spinner, while finishing, errors and overridden navigations dismiss it.
     */
    public class MyCustomWebViewClient extends WebViewClient {
        Context context;

        public MyCustomWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The shared flag is read as last stored; no fresh network check is made for each
            // page.
            if (AdviceUtils.isInternetConnected) {
                binding.titleText.setVisibility(View.GONE);

                if (binding.webView.getVisibility() == View.GONE)
                    binding.webView.setVisibility(View.VISIBLE);

                // A spinner already showing is dismissed first so show() starts it fresh; each
                // step sits in its own try so one failure only prints its stack trace and the rest
                // still runs.
                if (progressDialog != null) {

                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        progressDialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    try {
                        if (progressDialog.getWindow() != null) {
                            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The custom layout is set after show() and the window made transparent, so
                    // only the progress layout appears, not the default dialog frame.
                    progressDialog.setContentView(R.layout.progressbar_layout);
                    // Cancelable lets the back key close the spinner without leaving the screen.
                    progressDialog.setCancelable(true);
                }
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                if (binding.webView.getVisibility() == View.VISIBLE)
                    binding.webView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        /**
         * Returning true tells the WebView the app handled the navigation; the explicit loadUrl
         * then opens it in the same view. Bridge changes apply to the page loaded next, which is
         * why they are made before loadUrl. A URL with no host counts as foreign; hosts are
         * compared ignoring case.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The bridges are for the payment page's own host (that of the address this screen loads); a
            // foreign host's page loads without them
            String host = Uri.parse(url).getHost();
            if (host != null && host.equalsIgnoreCase(Uri.parse(com.telvavia.phone.advice.utils.AppUtils.buildAuthUrl(userToken, paymentLink)).getHost())) {
                binding.webView.addJavascriptInterface(new MyJavaScriptInterface(contex), "JSInterface");
                binding.webView.addJavascriptInterface(new PaymentInterface(), "PaymentInterface");
            } else {
                binding.webView.removeJavascriptInterface("JSInterface");
                binding.webView.removeJavascriptInterface("PaymentInterface");
            }
            binding.webView.loadUrl(url);
            return true;
        }
    }

    /**
     * Closes the spinner once load progress reaches 70 of 100, usually before onPageFinished;
     * below that, or with no spinner showing, nothing changes.
     */
    public class MyNewWebChromeClient extends WebChromeClient {
        private MyNewWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progressDialog != null) {
                if (progressDialog.isShowing() && progress >= 70) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            super.onProgressChanged(view, progress);
        }
    }

    /**
     * Removes every cookie in the app-wide CookieManager, not just the payment page's, and flush
     * writes the change to storage; null means no callback is wanted for when removal ends.
     */
    public static void clearCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } catch (Exception ex) {
           CrashReporter.getInstance().logException(ex);
        }
    }




    /**
     * Builds a fresh task: MainActivity's declared parents, MainActivity itself with CLEAR_TASK
     * and NEW_TASK, then MySessionsActivity on top, so back from the sessions screen lands on
     * MainActivity. finishAffinity then closes this screen and those below it with the same
     * affinity.
     */
    private void paymentSuccess() {

        Intent astrologerIntent = new Intent(SessionRechargeNRI.this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(SessionRechargeNRI.this);
        stackBuilder.addParentStack(MainActivity.class);
        astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stackBuilder.addNextIntent(astrologerIntent);


        Intent intent = new Intent(SessionRechargeNRI.this, MySessionsActivity.class);
        stackBuilder.addNextIntent(intent);

        stackBuilder.startActivities();
        finishAffinity();
    }

    /**
     * Every path first closes the spinner and clears all cookies. With clickActionBack null, a
     * back-press event is logged and a plain back runs; AstrologerList goes through
     * paymentSuccess; Wallet or any other value just finishes. For example, after the page
     * reported AstrologerList, back leaves the user on the sessions screen above MainActivity.
     */
    @Override
    public void onBackPressed() {

        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ex) {
               CrashReporter.getInstance().logException(ex);
            }
        }

        clearCookies();

        if (clickActionBack != null) {
            if (!clickActionBack.isEmpty()) {
                switch (clickActionBack) {
                    case "AstrologerList":
                        try {
                            hideKewboard();
                            paymentSuccess();
                        } catch (Exception ex) {
                           CrashReporter.getInstance().logException(ex);
                        }
                        break;
                    case "Wallet":
                        try {
                            hideKewboard();
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    default:
                        hideKewboard();
                        finish();
                        break;
                }
            } else {
                hideKewboard();
                if(isFromLiveStream){
                    String userName= AppPreferences.getLoggedInUserName(SessionRechargeNRI.this);
                    Intent intentReturn = new Intent();
                    intentReturn.putExtra("userName",userName);
                    setResult(Activity.RESULT_CANCELED,intentReturn);
                }
                super.onBackPressed();
                finish();
            }

        } else {
            if (CheckOutClick){
                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Recharg_BackPress_CheckOut");

            } else {
                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Recharg_BackPress");
            }

            hideKewboard();
            // The result is set before super.onBackPressed finishes the activity, so a live-stream
            // caller receives RESULT_CANCELED with the user name.
            if (isFromLiveStream) {
                String userName = AppPreferences.getLoggedInUserName(SessionRechargeNRI.this);
                Intent intentReturn = new Intent();
                intentReturn.putExtra("userName", userName);
                setResult(Activity.RESULT_CANCELED, intentReturn);
            }
            super.onBackPressed();
        }
    }



    /**
     * The toolbar's up arrow takes the same path as the back key, including cookie clearing and
     * result setting.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Dialogs are dismissed so no window outlives the activity, and the receiver from onCreate is
     * unregistered; unregisterReceiver throws if it was never registered, so this depends on
     * onCreate having reached that point.
     */
    @Override
    public void onDestroy() {
        // Clears history, form data and find matches; cookies are handled separately by
        // clearCookies on back.
        binding.webView.clearHistory();
        binding.webView.clearFormData();
        binding.webView.clearMatches();
        try {
            if (loyaltyBonusSuccesDialog!=null && loyaltyBonusSuccesDialog.isShowing())
                loyaltyBonusSuccesDialog.dismiss();
            if (freeFiveAstroProfileAfterRecharge !=null && freeFiveAstroProfileAfterRecharge.isShowing())
                freeFiveAstroProfileAfterRecharge.dismiss();
        }catch (Exception e){
            CrashReporter.getInstance().logException(e);
        }

        unregisterReceiver(SessionRechargeNRI.this.mChangeConnectionReceiver);
        try {
            if (progressDialog!=null && progressDialog.isShowing())
                progressDialog.dismiss();
        }catch (Exception e){
            CrashReporter.getInstance().logException(e);
        }

        super.onDestroy();
    }

    /**
     * Shows the page and hides the offline title unconditionally, then refreshes the shared flag
     * that the next onPageStarted reads.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.titleText.setVisibility(View.GONE);

        if (binding.webView.getVisibility() == View.GONE)
            binding.webView.setVisibility(View.VISIBLE);

        AdviceUtils.isInternetConnected = NetworkChecker.isNetworkAvailable(SessionRechargeNRI.this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens the astrologer profile in a cleared new task with the FreeFiveRecharge tag and
     * AstrologerLoginId from the launch intent, 0 if that extra was missing. CLEAR_TASK with
     * NEW_TASK drops the target task's activities, so back from the profile does not return here.
     */
    private void startProfileScreen() {
        Intent intent = new Intent(SessionRechargeNRI.this,
                AstroProfile.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("AstrologerLoginId", AstrologerLoginId);
        intent.putExtra("screenTagCameFrom", "FreeFiveRecharge");
        startActivity(intent);
        finish();
    }


    /**
     * Called back by the free-five profile dialog that showLoyaltyPopup creates with this activity
     * as listener.
     */
    @Override
    public void goToAstrologerProfile() {
        startProfileScreen();
    }

    /**
     * Called back by the loyalty dialog. A live-stream caller gets RESULT_CANCELED with the user
     * name and this screen closes; otherwise the task is rebuilt as MainActivity with the loyalty
     * status screen on top, the same way paymentSuccess does for sessions.
     */
    @Override
    public void goToUserMyLoyalty() {
        if (isFromLiveStream) {
            String userName = AppPreferences.getLoggedInUserName(SessionRechargeNRI.this);
            Intent intentReturn = new Intent();
            intentReturn.putExtra("userName", userName);
            setResult(Activity.RESULT_CANCELED, intentReturn);
            finish();
        } else {
            Intent astrologerIntent = new Intent(SessionRechargeNRI.this, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(SessionRechargeNRI.this);
            stackBuilder.addParentStack(MainActivity.class);
            astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            stackBuilder.addNextIntent(astrologerIntent);


            Intent intent = new Intent(SessionRechargeNRI.this, UserLoyaltyStatusActivity.class);
            stackBuilder.addNextIntent(intent);

            stackBuilder.startActivities();
            finishAffinity();

        }
    }


    @Override
    public void goToWiningLoyaltyPointScreen() {

    }

    /**
     * Chooses the next screen by priority: freeFive opens the profile, a live-stream caller gets
     * RESULT_OK with the user name, an express pass buy gets RESULT_OK alone, and any other case
     * rebuilds the stack at MainActivity. There the list opens filtered by catName and
     * filterFields unless the free consultation rule applies.
     */
    private void callAstroListCategoury(String catName) {
        if (freeFive){
            startProfileScreen();
        }else if(isFromLiveStream){
            String userName= AppPreferences.getLoggedInUserName(SessionRechargeNRI.this);
            Intent intentReturn = new Intent();
            intentReturn.putExtra("userName",userName);
            setResult(AppCompatActivity.RESULT_OK,intentReturn);
            finish();
        }else if(expressBuyPass){
            setResult(AppCompatActivity.RESULT_OK);
            finish();
        } else {
            Intent astrologerIntent = new Intent(SessionRechargeNRI.this, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(SessionRechargeNRI.this);
            stackBuilder.addParentStack(MainActivity.class);
            astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent intent;
            // Free consultation is chosen on a first recharge of pack 15 or the nriRechargePackId
            // pack while skipFreeConsultation is false. Example: pack 15, totalNumberOfRecharge 0,
            // flag false gives FreeConsultationActivity with no category; the same with the
            // nriRechargePackId pack adds the relationship category; any earlier recharge gives
            // the list.
            if ((RechargePackId == nriRechargePackId || RechargePackId == 15) && totalNumberOfRecharge == 0 && !AdviceUtils.skipFreeConsultation) {
                intent = new Intent(SessionRechargeNRI.this, FreeConsultationActivity.class);
                if (RechargePackId == nriRechargePackId)
                    intent.putExtra("CategoryName", getString(R.string.text_relationship));
            } else {
                intent = new Intent(SessionRechargeNRI.this, AstroListMainViewAll.class);
                intent.putExtra("filterFields", filterFields);
                intent.putExtra("CategoryName", catName);
                intent.putExtra("screenTagCameFrom", "RechargeScreen");
            }
            // Intents are added in stack order, MainActivity first, so it sits under the chosen
            // screen.
            stackBuilder.addNextIntent(astrologerIntent);
            stackBuilder.addNextIntent(intent);
            stackBuilder.startActivities();
            finishAffinity();
        }
    }

    /**
     * Same priority and free consultation rule as callAstroListCategoury, but the list opens
     * without category or filter, and the free consultation intent carries the FreeRecharge tag.
     */
    private void callAstroList() {
        if (freeFive){
            startProfileScreen();
        }else if(isFromLiveStream){
            String userName= AppPreferences.getLoggedInUserName(SessionRechargeNRI.this);
            Intent intentReturn = new Intent();
            intentReturn.putExtra("userName",userName);
            setResult(AppCompatActivity.RESULT_OK,intentReturn);
            finish();
        }else if(expressBuyPass){
            setResult(AppCompatActivity.RESULT_OK);
            finish();
        } else {
            Intent astrologerIntent = new Intent(SessionRechargeNRI.this, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(SessionRechargeNRI.this);
            stackBuilder.addParentStack(MainActivity.class);
            astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            stackBuilder.addNextIntent(astrologerIntent);

            Intent intent;
            if ((RechargePackId == nriRechargePackId || RechargePackId == 15) && totalNumberOfRecharge == 0 && !AdviceUtils.skipFreeConsultation) {
                intent = new Intent(SessionRechargeNRI.this, FreeConsultationActivity.class);
                intent.putExtra("screenTagCameFrom", "FreeRecharge");
                if (RechargePackId == nriRechargePackId)
                    intent.putExtra("CategoryName", getString(R.string.text_relationship));
            } else {
                intent = new Intent(SessionRechargeNRI.this, AstroListMainViewAll.class);
                intent.putExtra("screenTagCameFrom", "RechargeScreen");
            }
            stackBuilder.addNextIntent(intent);
            stackBuilder.startActivities();
            finishAffinity();
        }
    }

    /**
     * Same rule again, with the profile of astroLoginId as the other target, marked navigation
     * true. The top intent gets CLEAR_TOP, CLEAR_TASK and NEW_TASK whichever screen was chosen.
     */
    private void callAstroProfile(int astroLoginId) {
        if (freeFive){
            startProfileScreen();
        }else if(isFromLiveStream){
            String userName= AppPreferences.getLoggedInUserName(SessionRechargeNRI.this);
            Intent intentReturn = new Intent();
            intentReturn.putExtra("userName",userName);
            setResult(AppCompatActivity.RESULT_OK,intentReturn);
            finish();
        }else if(expressBuyPass){
            setResult(AppCompatActivity.RESULT_OK);
            finish();
        } else {
            Intent astrologerIntent = new Intent(SessionRechargeNRI.this, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(SessionRechargeNRI.this);
            stackBuilder.addParentStack(MainActivity.class);
            astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            astrologerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            stackBuilder.addNextIntent(astrologerIntent);

            Intent intent;
            if ((RechargePackId == nriRechargePackId || RechargePackId == 15) && totalNumberOfRecharge == 0 && !AdviceUtils.skipFreeConsultation) {
                intent = new Intent(SessionRechargeNRI.this, FreeConsultationActivity.class);
                if (RechargePackId == nriRechargePackId)
                    intent.putExtra("CategoryName", getString(R.string.text_relationship));
            } else {
                intent = new Intent(SessionRechargeNRI.this, AstroProfile.class);
                intent.putExtra("AstrologerLoginId", astroLoginId);
                intent.putExtra("screenTagCameFrom", "RechargePage");
                intent.putExtra("navigation", true);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            stackBuilder.addNextIntent(intent);
            stackBuilder.startActivities();
            finishAffinity();
        }
    }

    /**
     * All values go out under the INR currency key; internal revenue is put unchanged, other
     * revenue is multiplied by AdviceUtils.currencyConversionRate. For 10: at rate 82 the value is
     * 820, and with the rate unset at 0 it is 750. The bundle goes to the analytics instance under
     * the standard purchase event name.
     */
    private void setFirebaseRevenue(double revenue,boolean isInternal) {

        Bundle bundle = CommonUtils.createBundle(FirebaseAnalytics.Param.CURRENCY, "INR");

        if (isInternal)
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        else {
            // without a known conversion rate a fixed one of 75 is used
            if (AdviceUtils.currencyConversionRate == 0)
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue * 75);
            else bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue * AdviceUtils.currencyConversionRate);
        }

        mFirebaseAnalytics.a(bundle, FirebaseAnalytics.Event.PURCHASE);
    }


}
