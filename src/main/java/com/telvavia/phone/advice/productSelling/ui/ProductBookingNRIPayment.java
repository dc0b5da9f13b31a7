/*
 * Shows a product payment page in a WebView and turns the page's JavaScript callbacks into
 * analytics events and navigation. onCreate reads the cart data, pack id, value and payment
 * address from the intent, builds the authorised address from the stored user token and loads it.
 * A connectivity receiver and onResume keep the shared network flag current. The page reports its
 * outcome through the JSInterface bridge, which stores it in clickActionBack; onBackPressed uses
 * that value to open the success screen over a fresh main screen, to close this screen, or to fall
 * back to normal back handling. A spinner shown at each page start is closed on finish, on error,
 * on a redirect or at 70% progress.
 */
package com.telvavia.phone.advice.productSelling.ui;

import app.callbacks.CommonUtils;

import app.binding.WebPageBinding;

import com.telvavia.phone.advice.utils.NetworkChecker;

import android.annotation.SuppressLint;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.Data;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

import crashreporting.CrashReporter;

import messaging.FirebaseMessagingHolder;

import app.preferences.AppPreferences;

public class ProductBookingNRIPayment extends BaseActivityMain {
    ProgressDialog progressDialog;
    /**
     * Set true when the page calls proceedToPaymentGateway; onBackPressed reads it only when no
     * result was reported, to choose between the checkout and plain back-press events.
     */
    private boolean CheckOutClick;
    private int RechargePackId;
    private double valueSelected;
    String userToken;
    private String RechargeValue;
    private String paymentLink;
    /**
     * Last non-empty result the page passed to getPaymentResponse; it stays null until the page
     * reports one, and onBackPressed branches on it.
     */
    private String clickActionBack = null;
    private WebPageBinding binding;
    /**
     * Messaging token, taken from preferences or, when none is stored, filled in later by
     * onFuidTaskComplete.
     */
    private String Fuid;

    Context contex;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Data remedyCartData;

    /**
     * Removes every WebView cookie and flushes the store so the removal is persisted;
     * onBackPressed calls it on each back press, and any exception is logged instead of thrown.
     */
    public static void clearCookies() {
        try {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            CrashReporter.getInstance().logThrowable(e);
        }
    }

    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Recomputes the app-wide network flag on each connectivity broadcast; onCreate and
            // onPageStarted decide what to show from that flag.
            AdviceUtils.isNetworkAvailable = NetworkChecker.isNetworkAvailable(ProductBookingNRIPayment.this);
        }
    };

    void onFuidTaskComplete(Task task) {
        // A failed task leaves Fuid null and stores nothing, so the next onCreate asks again.
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            Fuid = token;
            AppPreferences.setFuId(this, token);
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Adding Fuid
        Fuid = AppPreferences.getFuId(this);
        if (Fuid == null) {
            // The token request runs asynchronously; the screen does not wait for it, and the
            // result arrives through onFuidTaskComplete.
            FirebaseMessagingHolder.getInstance().getTokenTask().addOnCompleteListener(this::onFuidTaskComplete);
        }

        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(mChangeConnectionReceiver, intentFilter);
        CheckOutClick = false;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Only a NullPointerException is caught: extras read before it keep their values, and the
        // fields after it keep their defaults.
        try {
            mFirebaseAnalytics.a(new Bundle(), "product_NRI_payment_screen");
            remedyCartData = getIntent().getParcelableExtra("remedyCartData");
            // When the extras are absent, the pack id defaults to -1 and the value to 0.
            RechargePackId = getIntent().getIntExtra("RechargePackId", -1);
            valueSelected = getIntent().getDoubleExtra("valueSelected", 0);
            RechargeValue = getIntent().getStringExtra("RechargeValue");
            paymentLink = getIntent().getStringExtra("URL");

        } catch (NullPointerException e) {
            CrashReporter.getInstance().logThrowable(e);
        }
        contex = ProductBookingNRIPayment.this;
        try {
            // The selected-pack event is sent only when a recharge value was passed; item_id is
            // the pack id as text, so a missing id is sent as "-1".
            if (RechargeValue != null) {
                String itemID = String.valueOf(RechargePackId);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", itemID);
                bundle.putString("value", RechargeValue);
                mFirebaseAnalytics.a(bundle, "User_Selected_Pack");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().logThrowable(e);
        }
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView tvHeaderTittle = findViewById(R.id.tv_header_tittle);
        tvHeaderTittle.setTypeface(boldFont);
        tvHeaderTittle.setText("Product Payment");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.inflateMenu(R.menu.recharge_menu);
        progressDialog = new ProgressDialog(this);
        userToken = AppPreferences.getRealToken(contex);
        MyJavaScriptInterface mjsi = new MyJavaScriptInterface(contex);
        // Both bridges are added before the first load so the starting page can call them;
        // shouldOverrideUrlLoading later adds or removes them depending on the host.
        binding.webView.addJavascriptInterface(mjsi, "JSInterface");
        binding.webView.addJavascriptInterface(new PaymentInterface(), "PaymentInterface");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setWebChromeClient(new MyNewWebChromeClient());
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new MyCustomWebViewClient(contex));
        try {
            // The shared flag is used as last stored by any screen, because this activity
            // refreshes it only later, in onResume. When the flag is false the page is not loaded
            // and only a toast appears.
            if (AdviceUtils.isNetworkAvailable) {
                String finalUrl = AppUtils.buildAuthUrl(userToken, paymentLink);
                binding.webView.loadUrl(finalUrl);
            } else {
                Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().logThrowable(e);
        }
    }

    public class MyNewWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressDialog != null && progressDialog.isShowing()) {
                // A progress of 70 or more closes the spinner early, e.g. 69 keeps it and 70
                // dismisses it; below that the spinner waits for onPageFinished or an error.
                if (newProgress >= 70)
                    if (progressDialog.isShowing()) progressDialog.dismiss();
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    public class MyJavaScriptInterface {
        Context mContext;

        public MyJavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void getPaymentResponse(String result) {
            try {
                if (result != null && !result.isEmpty()) {
                    clickActionBack = result;
                    switch (result) {
                        case "AstrologerList":
                            if (AppPreferences.getCountryShortName(ProductBookingNRIPayment.this) != null)
                                setFirebaseRevenue(valueSelected, AppPreferences.getCountryShortName(ProductBookingNRIPayment.this).equalsIgnoreCase("IN"));
                            break;
                        case "Wallet":
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void showLoyaltyPopup(String result) {
        }

        @JavascriptInterface
        public void proceedToPaymentGateway() {
            CheckOutClick = true;
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "WebView_Proceed_To_Check");
        }

        @JavascriptInterface
        public void processPaymentResponse(String result) {
            try {
                if (result != null && !result.isEmpty()) {
                    // Either known result runs onBackPressed, which acts on the value stored
                    // earlier by getPaymentResponse rather than on this argument; if the page
                    // never reported a result, the null branch applies.
                    switch (result) {
                        case "AstrologerList":
                        case "Wallet":
                            onBackPressed();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class MyCustomWebViewClient extends WebViewClient {

        Context context;

        public MyCustomWebViewClient(Context con) {
            super();
            context = con;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Closing the spinner here keeps a failed load from leaving it on screen.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // With network, the offline text is hidden and the spinner restarted: any open one is
            // closed first, then it is shown, styled and given the custom layout, with each risky
            // step guarded so that one failure does not stop the rest. Without network, the
            // offline text replaces the WebView.
            if (AdviceUtils.isNetworkAvailable) {
                binding.titleText.setVisibility(View.GONE);
                if (binding.webView.getVisibility() == View.GONE) {
                    binding.webView.setVisibility(View.VISIBLE);
                }
                if (progressDialog != null) {
                    try {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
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
                    progressDialog.setContentView(R.layout.progress_bar_layout);
                    progressDialog.setCancelable(true);
                }
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                if (binding.webView.getVisibility() == View.VISIBLE) {
                    binding.webView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
            // The bridges are for the payment page's own host (that of the address this screen loads); a
            // foreign host's page loads without them
            String host = Uri.parse(url).getHost();
            // A URL with no host yields null and takes the removal branch.
            if (host != null && host.equalsIgnoreCase(Uri.parse(AppUtils.buildAuthUrl(userToken, paymentLink)).getHost())) {
                binding.webView.addJavascriptInterface(new MyJavaScriptInterface(contex), "JSInterface");
                binding.webView.addJavascriptInterface(new PaymentInterface(), "PaymentInterface");
            } else {
                binding.webView.removeJavascriptInterface("JSInterface");
                binding.webView.removeJavascriptInterface("PaymentInterface");
            }
            // The method loads the URL itself and returns true, so the WebView does not load it a
            // second time; the new load's onPageStarted shows the spinner again.
            binding.webView.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the spinner and clears cookies on every back press, then branches on the page
        // result. AstrologerList opens the success flow; Wallet or any other non-empty value
        // closes this screen; an empty value runs normal back handling and then finish; null logs
        // a back-press event chosen by CheckOutClick before normal back handling.
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            } catch (Exception e) {
                CrashReporter.getInstance().logThrowable(e);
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
                        } catch (Exception e) {
                            CrashReporter.getInstance().logThrowable(e);
                        }
                        break;
                    case "Wallet":
                        try {
                            hideKewboard();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        hideKewboard();
                        finish();
                        break;
                }
            } else {
                hideKewboard();
                super.onBackPressed();
                finish();
            }
        } else {
            if (CheckOutClick)
                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Recharg_BackPress_CheckOut");
            else
                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Recharg_BackPress");
            hideKewboard();
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the WebView again and refreshes the network flag, so a later page
        // start sees the current state.
        binding.titleText.setVisibility(View.GONE);
        if (binding.webView.getVisibility() == View.GONE) {
            binding.webView.setVisibility(View.VISIBLE);
        }
        AdviceUtils.isNetworkAvailable = NetworkChecker.isNetworkAvailable(ProductBookingNRIPayment.this);
    }

    public class PaymentInterface {

        @JavascriptInterface
        public void success(String success_data) {
            // Logs the payment success event and attaches the page's data only when it is not
            // null; the event is sent either way.
            Bundle params = new Bundle();
            if (success_data != null) {
                params.putString("razorpay_success_Data", success_data);
            }
            mFirebaseAnalytics.a(params, "razorpay_success");
        }

        @JavascriptInterface
        public void error(String error_data) {
        }

    }

    @Override
    public void onDestroy() {
        // Clears the WebView's history, form data and find matches, and unregisters the receiver
        // before the activity is torn down.
        binding.webView.clearHistory();
        binding.webView.clearFormData();
        binding.webView.clearMatches();
        unregisterReceiver(mChangeConnectionReceiver);
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().logThrowable(e);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow goes through the same back handling as the system back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void paymentSuccess() {
        // Starts a fresh task holding MainActivity's parents, then MainActivity, then the success
        // screen on top with the cart data and a success flag; finishAffinity then closes this
        // activity and those below it that share its affinity.
        Intent intent = new Intent(this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the back stack
        stackBuilder.addParentStack(MainActivity.class);
        //Adds intent with flag
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stackBuilder.addNextIntent(intent);
        // Adds the intent to the top of the stack
        Intent intent1 = new Intent(this, OrderPaymentSuccessActivity.class);
        intent1.putExtra("remedyCartData", remedyCartData);
        intent1.putExtra("isTransactionSuccess", true);
        intent1.putExtra("from", "Online_Transaction");
        intent1.putExtra("screen", "ProductRequest");
        stackBuilder.addNextIntent(intent1);
        // Starts the activities
        stackBuilder.startActivities();
        finishAffinity();
    }

    private void setFirebaseRevenue(double revenue, boolean isINB) {
        Bundle purchaseParams = CommonUtils.createBundle("currency", "INR");
        // When isINB is true the revenue is sent as it is, with no conversion.
        if (isINB) {
            purchaseParams.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        } else {
            // Falls back to a fixed rate when no conversion rate is stored
            double value = revenue * (AdviceUtils.currencyConversionRate == 0 ? 75 : AdviceUtils.currencyConversionRate);
            purchaseParams.putDouble(FirebaseAnalytics.Param.VALUE, value);
        }
        mFirebaseAnalytics.a(purchaseParams, FirebaseAnalytics.Event.PURCHASE);
    }


}
