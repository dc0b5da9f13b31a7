/*
 * Shows a product-mall payment page in a WebView and turns the page's JavaScript calls into
 * navigation and analytics. onCreate reads the cart or express-cart data and the payment address
 * from the launching Intent. It then loads that address, built together with the stored user
 * token, and registers two bridges the page can call. A status of AstrologerList or FailPayment
 * from getPaymentResponse opens ProductMallOrderSuccessActivity with the cart data and a success
 * flag, then finishes this screen; the status is also kept in clickActionBack, which later decides
 * what a back press does. One progress dialog is shared by both web clients: it is shown when a
 * page starts while connected, and dismissed on finish, error, redirect or at 70 percent progress.
 */
package com.telvavia.phone.advice.productMall.ui;

import app.callbacks.CommonUtils;

import app.binding.WebPageBinding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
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

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressData;
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem;
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.Data;
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.datetime.CleverTapApi;

import app.strings.AppUtils;

import messaging.FirebaseMessagingHolder;

import app.preferences.AppPreferences;

import reporting.CrashReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductMallNRIPayment extends BaseActivityMain {

    private FirebaseAnalytics mFirebaseAnalytics;
    ProgressDialog progressDialog;
    /**
     * Set to true by proceedToPaymentGateway; when no status has arrived, a back press uses it to
     * choose between the checkout and plain back-press event names.
     */
    private boolean CheckOutClick;
    Context contex;
    String userToken;
    private String paymentLink;
    private WebPageBinding binding;
    /**
     * Read from preferences in onCreate; when it is null there, it is filled later by
     * handleFuidTask.
     */
    private String Fuid;
    /**
     * Stays -1 when the Intent lacks the extra; it is only used as the item id of the
     * User_Selected_Pack bundle.
     */
    private int RechargePackId;
    /**
     * Stays 0.0 when the Intent lacks the extra; it is passed to setFirebaseRevenue when the page
     * reports AstrologerList.
     */
    private double valueSelected;
    private String RechargeValue;
    /**
     * Chooses whether trackSuccessEvent reads expressData or cartData; both objects are passed on
     * to the success screen either way.
     */
    private boolean isFromExpress = false;
    private Data cartData;
    private ExpressData expressData;
    private CleverTapApi cleverTapApi;
    private String versionName;
    /**
     * Null until getPaymentResponse receives a non-empty status. onBackPressed branches on null,
     * empty or the stored value.
     */
    private String clickActionBack = null;

    /**
     * Refreshes the shared AdviceUtils.isInternetConnected flag on each connectivity broadcast;
     * onCreate and onPageStarted read that flag to decide whether to load or show the page.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {

            AdviceUtils.isInternetConnected = AppUtils.isNetworkAvailable(ProductMallNRIPayment.this);

        }
    };

    // The installation id's completion step (also the completion dispatcher's entry point)
    public static void handleFuidTask(ProductMallNRIPayment activity, Task task) {
        // On failure Fuid stays null and nothing is stored, so the next onCreate requests the id
        // again.
        if (task.isSuccessful()) {
            activity.Fuid = (String) task.getResult();
            AppPreferences.setFuId(activity, activity.Fuid);
        }
    }

    /**
     * Removes every cookie of the app's WebViews and flushes the change to storage. A failure is
     * reported to CrashReporter instead of being thrown. It runs on every back press.
     */
    public static void clearCookies() {
        try {

            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebPageBinding.inflate(getLayoutInflater());
        View view = binding.root;
        // The binding root must be the content view before the findViewById calls below can find
        // the toolbar and title.
        setContentView(view);

        cleverTapApi = CleverTapApi.getInstance(ProductMallNRIPayment.this);
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Fuid = AppPreferences.getFuId(ProductMallNRIPayment.this);
        if (Fuid == null) {
            FirebaseMessagingHolder.getInstance().getId().addOnCompleteListener(task -> handleFuidTask(this, task));
        }
        // Paired with unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mChangeConnectionReceiver, filter);
        CheckOutClick = false;

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Missing extras fall back to defaults: false for isFromExpress, -1 for the pack id, 0.0
        // for the value and null for the rest. Only a NullPointerException is caught here.
        try {

            Bundle bundle = new Bundle();
            mFirebaseAnalytics.a(bundle, "AyMall_NRI_payment_screen");

            isFromExpress = getIntent().getBooleanExtra("isFromExpress", false);
            cartData = getIntent().getParcelableExtra("cartData");
            expressData = getIntent().getParcelableExtra("expressData");
            RechargePackId = getIntent().getIntExtra("RechargePackId", -1);
            valueSelected = getIntent().getDoubleExtra("valueSelected", 0.0);
            RechargeValue = getIntent().getStringExtra("RechargeValue");
            paymentLink = getIntent().getStringExtra("URL");
        } catch (NullPointerException e) {
            CrashReporter.getInstance().recordException(e);
        }
        contex = this;
        try {

            // The pack event is only sent when a RechargeValue extra came in. The item id is the
            // pack id as text, for example pack 12 gives "12", and a missing pack gives "-1".
            if (RechargeValue != null) {
                Bundle bundle1 = new Bundle();
                bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "" + RechargePackId);
                bundle1.putString(FirebaseAnalytics.Param.VALUE, RechargeValue);
                mFirebaseAnalytics.a(bundle1, "User_Selected_Pack");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        Typeface tfOpenSanSemiBold = Typeface.createFromAsset(this.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        Toolbar toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        TextView tvTitle = findViewById(R.id.txt_title);
        tvTitle.setTypeface(tfOpenSanSemiBold);
        tvTitle.setText("Product Payment");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.inflateMenu(R.menu.settings_menu);

        progressDialog = new ProgressDialog(this);
        // The token is read before loadUrl and used again in shouldOverrideUrlLoading to rebuild
        // the address whose host is compared there.
        userToken = AppPreferences.getRealToken(contex);
        // adding the JSInterface object to the webView
        MyJavaScriptInterface obj = new MyJavaScriptInterface(this);
        // The page script reaches these objects by the names JSInterface and PaymentInterface.
        // shouldOverrideUrlLoading adds and removes them by the same names, so any rename must be
        // made in both places.
        binding.webView.addJavascriptInterface(obj, "JSInterface");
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
        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new MyCustomWebViewClient(ProductMallNRIPayment.this));
        try {
            // When offline, only a toast is shown and nothing is loaded; onResume refreshes the
            // flag but does not load the page again.
            if (AdviceUtils.isInternetConnected) {
                binding.webView.loadUrl(com.telvavia.phone.advice.utils.AppUtils.buildAuthUrl(userToken, paymentLink));
            } else {
                Toast.makeText(ProductMallNRIPayment.this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Success tracking runs only for true. The cart data, express data and flag are passed on, and
     * finish() keeps this payment page out of the back stack.
     */
    private void paymentSuccess(boolean isSuccess) {
        if (isSuccess) {
            trackSuccessEvent();
        }
        Intent i = new Intent(ProductMallNRIPayment.this, ProductMallOrderSuccessActivity.class);
        i.putExtra("cartData", cartData);
        i.putExtra("isFromExpress", isFromExpress);
        i.putExtra("expressData", expressData);
        i.putExtra("isTransactionSuccess", isSuccess);

        i.putExtra("from", "Online_Transaction");
        i.putExtra("screen", "ProductRequest");
        startActivity(i);
        finish();
    }

    /**
     * Worked example outside India: a value of 10 logs 750 while the stored rate is 0, or 825 at a
     * rate of 82.5. The currency is "INR" in every case.
     */
    private void setFirebaseRevenue(double valueSelected, boolean isIndia) {

        Bundle bundle = CommonUtils.createBundle(FirebaseAnalytics.Param.CURRENCY, "INR");
        // Indian payments are already in INR and are logged as they are
        if (isIndia) {
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, valueSelected);
        } else {
            // Other payments are converted to INR with the stored rate, or 75 when no rate is set
            if (AdviceUtils.usdToInrRate == 0f) {
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, valueSelected * 75f);
            } else {
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, valueSelected * AdviceUtils.usdToInrRate);
            }
        }
        mFirebaseAnalytics.a(bundle, FirebaseAnalytics.Event.PURCHASE);
    }

    /**
     * Builds the OrderPlaced event from whichever cart isFromExpress selects. When that cart or
     * its product list is null, only the country, platform, version and screen keys are pushed.
     */
    private void trackSuccessEvent() {
        try {
            StringBuilder productIds = new StringBuilder();
            Map<String, Object> map = new HashMap<>();
            if (isFromExpress) {
                if (expressData != null &&
                        expressData.getListOfProducts() != null &&
                        expressData.getListOfProducts().getObjProductList() != null) {
                    List<ExpressListOfProductsItem> items = expressData.getListOfProducts().getObjProductList();

                    // The commas only go between items, so ids 11, 12 and 13 give "11,12,13", and
                    // a single item gives no comma.
                    for (int i = 0; i < items.size(); i++) {
                        productIds.append(items.get(i).getProductItemId());
                        if (i < items.size() - 1) {
                            productIds.append(",");
                        }
                    }

                    map.put("NumberOfItems", items.size());
                    map.put("ExpressCartId", expressData.getExpressCartId());
                    map.put("CartType", "Express");
                    map.put("ProductID", productIds.toString());
                    // A null net payable amount is logged as 0.0, and a null currency as "INR".
                    map.put("TotalPayment", expressData.getNetPayableAmount() != null ? expressData.getNetPayableAmount().doubleValue() : 0.0);
                    map.put("Currency", expressData.getCurrency() != null ? expressData.getCurrency() : "INR");

                }
            } else {
                if (cartData != null &&
                        cartData.getListOfProducts() != null &&
                        cartData.getListOfProducts().getObjProductList() != null) {

                    List<ListOfProductsItem> items = cartData.getListOfProducts().getObjProductList();

                    for (int i = 0; i < items.size(); i++) {
                        productIds.append(items.get(i).getProductItemId());
                        if (i < items.size() - 1) {
                            productIds.append(",");
                        }
                    }

                    map.put("NumberOfItems", items.size());
                    map.put("ShoppingCartId", cartData.getShoppingCartId());
                    map.put("CartType", "Shopping");
                    map.put("ProductID", productIds.toString());
                    map.put("TotalPayment", cartData.getNetPayableAmount() != null ? cartData.getNetPayableAmount().doubleValue() : 0.0);
                    map.put("Currency", cartData.getCurrency() != null ? cartData.getCurrency() : "INR");
                }
            }
            // The country defaults to "IN" when none is stored.
            map.put("CurrentCountry", AppPreferences.getCountryShortName(this) != null ? AppPreferences.getCountryShortName(this) : "IN");
            map.put("Platform", "Android");
            if (versionName != null && !versionName.isEmpty()) {
                try {
                    // A version such as "3.2" is logged as 3.2. A version such as "3.2.1" throws
                    // NumberFormatException, which is recorded, and the AppVersion key is then
                    // left out.
                    map.put("AppVersion", Double.parseDouble(versionName));
                } catch (NumberFormatException e) {
                    CrashReporter.getInstance().recordException(e);
                }
            }
            map.put("screen", "OrderSummary");

            // Any other exception in this method is caught below, so paymentSuccess still goes on
            // to open the success screen.
            if (cleverTapApi != null)
                cleverTapApi.pushEvent("OrderPlaced", map);
        } catch (Exception e) {
        }


    }

    /**
     * The ButtonClicked event is pushed and cookies are cleared before any branch runs.
     * processPaymentResponse also calls this method, so the page itself can start this path.
     */
    @Override
    public void onBackPressed() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("ButtonName", "BackPress");
        param.put("Platform", "Android");
        if (versionName != null && !versionName.isEmpty()) {
            try {
                param.put("AppVersion", Double.valueOf(versionName));
            } catch (NumberFormatException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        param.put("screen", "NRIPayment");
        cleverTapApi.pushEvent("ButtonClicked", param);
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        clearCookies();
        // Wallet and unknown statuses just finish. AstrologerList and FailPayment open the success
        // screen again, with success true or false, and for true the success event is tracked
        // again.
        if (clickActionBack != null) {
            if (!clickActionBack.isEmpty()) {
                switch (clickActionBack) {
                    case "Wallet":
                        try {
                            hideKewboard();
                            ProductMallNRIPayment.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "AstrologerList":
                        try {
                            hideKewboard();
                            paymentSuccess(true);

                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                        }
                        break;
                    case "FailPayment":
                        try {
                            hideKewboard();
                            paymentSuccess(false);
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                        }
                        break;
                    default:
                        hideKewboard();
                        ProductMallNRIPayment.this.finish();
                }
            } else {
                hideKewboard();
                super.onBackPressed();
                ProductMallNRIPayment.this.finish();
            }
        } else {
            // With no status from the page, the event name depends on whether checkout was
            // reached; the default back handling then runs without an explicit finish().
            if (CheckOutClick) {
                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Recharg_BackPress_CheckOut");
            } else {
                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Recharg_BackPress");
            }
            hideKewboard();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow goes through onBackPressed, so it follows the same status rules as
        // the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This undoes the offline state that onPageStarted sets, hiding the title text and showing
        // the WebView, before the connectivity flag is refreshed.
        binding.titleText.setVisibility(View.GONE);
        if (binding.webView.getVisibility() == View.GONE) {
            binding.webView.setVisibility(View.VISIBLE);
        }
        AdviceUtils.isInternetConnected = AppUtils.isNetworkAvailable(ProductMallNRIPayment.this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        binding.webView.clearHistory();
        binding.webView.clearFormData();
        binding.webView.clearMatches();
        unregisterReceiver(mChangeConnectionReceiver);
        try {
            // A dialog that is still showing when its activity is destroyed leaks its window, so
            // it is dismissed before super.onDestroy().
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        super.onDestroy();
    }

    public class MyJavaScriptInterface {

        Context mContext;

        public MyJavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void getPaymentResponse(String status) {
            try {

                // Any non-empty status is stored, including ones this switch ignores, so a later
                // back press acts on it; an unknown value there simply finishes the screen.
                if (status != null && !status.isEmpty()) {
                    clickActionBack = status;
                    switch (clickActionBack) {
                        case "AstrologerList":
                            // Revenue is only logged when a country name is stored; the match
                            // ignores case, so "in" also counts as India.
                            if (AppPreferences.getCountryShortName(ProductMallNRIPayment.this) != null) {
                                setFirebaseRevenue(valueSelected, AppPreferences.getCountryShortName(ProductMallNRIPayment.this).equalsIgnoreCase("IN"));
                            }
                            paymentSuccess(true);
                            break;
                        case "FailPayment":
                            paymentSuccess(false);
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only Wallet and AstrologerList lead to onBackPressed, and other values are ignored. This
         * method does not set clickActionBack, so the outcome depends on any earlier
         * getPaymentResponse call.
         */
        @JavascriptInterface
        public void processPaymentResponse(String status) {
            try {
                if (status != null && !status.isEmpty()) {
                    switch (status) {
                        case "Wallet":
                        case "AstrologerList":
                            ProductMallNRIPayment.this.onBackPressed();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void proceedToPaymentGateway() {
            // Changes which event name a back press logs while no status is stored.
            CheckOutClick = true;
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "WebView_Proceed_To_Check");
        }

        @JavascriptInterface
        public void showLoyaltyPopup(String redeemPoint) {
        }

    }

    public class PaymentInterface {
        @JavascriptInterface
        public void success(String data) {
            Bundle bundle = new Bundle();
            // The page's data is added under razorpay_success_Data only when it is non-null;
            // otherwise the bundle goes out empty with the event name.
            if (data != null) {
                bundle.putString("razorpay_success_Data", data);
            }
            mFirebaseAnalytics.a(bundle, "razorpay_success");
        }

        @JavascriptInterface
        public void error(String data) {
        }
    }

    public class MyCustomWebViewClient extends WebViewClient {
        Context context;

        public MyCustomWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Dismissing the dialog here keeps the spinner from staying on screen after a failed
            // load.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // When connected, any dialog already showing is dismissed and then shown again, so
            // repeated page starts keep a single spinner. The spinner's layout, transparent
            // background and cancelable flag are applied after show() each time.
            if (AdviceUtils.isInternetConnected) {
                binding.titleText.setVisibility(View.GONE);
                if (binding.webView.getVisibility() == View.GONE) {
                    binding.webView.setVisibility(View.VISIBLE);
                }
                if (progressDialog != null) {
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        progressDialog.show();//Showing progress dialog
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    try {
                        if (progressDialog.getWindow() != null) {
                            progressDialog.getWindow().setBackgroundDrawable(
                                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog.setContentView(R.layout.progress_layout);
                    progressDialog.setCancelable(true);
                }
            } else {
                // When offline, the title text is shown in place of the WebView until onResume or
                // a connected page start swaps them back.
                binding.titleText.setVisibility(View.VISIBLE);
                if (binding.webView.getVisibility() == View.VISIBLE) {
                    binding.webView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // The bridges are for the payment page's own host (that of the address this screen loads); a
            // foreign host's page loads without them
            String host = Uri.parse(url).getHost();
            // Example: if the built address is on host pay.example.com, a link to PAY.EXAMPLE.COM
            // keeps both bridges, while a link to any other host, or a URL with no host, removes
            // them before it loads.
            if (host != null && host.equalsIgnoreCase(Uri.parse(com.telvavia.phone.advice.utils.AppUtils.buildAuthUrl(userToken, paymentLink)).getHost())) {
                binding.webView.addJavascriptInterface(new MyJavaScriptInterface(ProductMallNRIPayment.this), "JSInterface");
                binding.webView.addJavascriptInterface(new PaymentInterface(), "PaymentInterface");
            } else {
                binding.webView.removeJavascriptInterface("JSInterface");
                binding.webView.removeJavascriptInterface("PaymentInterface");
            }
            binding.webView.loadUrl(url);
            // Returning true stops the WebView's own handling, so the loadUrl call above is the
            // only load.
            return true;
        }
    }

    public class MyNewWebChromeClient extends WebChromeClient {

        /**
         * The constructor is private, so only code inside ProductMallNRIPayment can create this
         * client.
         */
        private MyNewWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {


            if (progressDialog != null && progressDialog.isShowing()) {
                // Progress of 69 leaves the spinner up, while 70 or more dismisses it before the
                // page has fully finished.
                if (newProgress >= 70) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
