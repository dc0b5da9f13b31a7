/*
 * Shows a terms-and-conditions page in a WebView. onCreate inflates a shared web-page binding,
 * sets its root as content, registers a connectivity receiver, passes a screen name to analytics
 * and calls init. init sets up the toolbar, configures the WebView with a JavaScript interface and
 * a WebDialogClient, and picks one of three page paths from two boolean intent extras. onDestroy
 * clears WebView state, unregisters the receiver and dismisses the progress dialog if it is
 * showing.
 */
package com.telvavia.phone.advice.javaclass;

import com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl;

import app.binding.ToolbarBinding;

import app.update.DispatchReceiver;

import app.strings.AppUtils;

import app.ui.callbacks.PaymentJsBridge;
import app.ui.callbacks.WebDialogClient;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.utils.AdviceUtils;

import crash.CrashReporter;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

public class New_TermsAndConditions extends BaseActivityMain {
    // Views bound by the view binding.
    @BindView(R.id.tvtermsAndcondetions)
    TextView tvtermsAndcondetions;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    // Binding
    public SharedViewBinding binding;

    //Progress Dialog for Web View
    public ProgressDialog progressDialog;

    // Dispatcher
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 13);

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = SharedViewBinding.inflateWebPage(getLayoutInflater());
        // The binding root is cast to RelativeLayout before being set as the content view.
        setContentView((RelativeLayout) binding.b);

        //Register the Connectivity Receiver
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        //Firebase Analytics
        Bundle params = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.a(params, "Terms_And_Conditions_Screen");
        // init reads views through binding and findViewById, so it must follow setContentView.
        init();
    }

    public final void init() {

        setSupportActionBar(((ToolbarBinding) binding.c).toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This lookup by ID only succeeds because the content view is already set.
        TextView titleToolbar = findViewById(R.id.toolbar_title);
        titleToolbar.setText(R.string.terms);
        Typeface roRegular = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        titleToolbar.setTypeface(roRegular);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Both extras default to false. fromSession is checked first and wins when both are true,
        // and when neither is set the general terms path loads; for example, fromSession false
        // with fromProduct true loads the product path.
        boolean tandc1 = getIntent().getBooleanExtra("fromSession", false);
        boolean tandc2 = getIntent().getBooleanExtra("fromProduct", false);
        //Progress Dialog for Web View
        progressDialog = new ProgressDialog(this);
        // The bridge is exposed to page JavaScript under the name JSInterface, which is the name
        // scripts in the loaded page have to use.
        PaymentJsBridge jsBridge = new PaymentJsBridge();
        ((WebView) binding.e).addJavascriptInterface(jsBridge, "JSInterface");

        ((WebView) binding.e).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.e).getSettings().setAllowContentAccess(true);
        ((WebView) binding.e).getSettings().setAllowUniversalAccessFromFileURLs(true);
        ((WebView) binding.e).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ((WebView) binding.e).getSettings().setUseWideViewPort(true);
        ((WebView) binding.e).getSettings().setLoadWithOverviewMode(true);
        ((WebView) binding.e).getSettings().setAllowFileAccess(true);
        ((WebView) binding.e).getSettings().setLoadWithOverviewMode(true);
        // Fetches the same settings object again, enables JavaScript once more and turns on DOM
        // storage.
        WebSettings webSettings = ((WebView) binding.e).getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        ((WebView) binding.e).setWebViewClient(new WebDialogClient(this, 1));

        // Load Web Url

        if (tandc1) {
            ((WebView) binding.e).loadUrl(BackendUrl.of("https://www.company.example") + "/android-astro-upsell-termandcondition.aspx");
        } else if (tandc2) {
            ((WebView) binding.e).loadUrl(BackendUrl.of("https://www.company.example") + "/product-upsell-termandcondition.aspx");
        } else {
            ((WebView) binding.e).loadUrl(BackendUrl.of("https://www.company.example") + "/android-termandcondition.aspx");
        }

    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdviceUtils.networkAvailable = AppUtils.isNetworkAvailable(this);
    }

    @Override
    public final void onDestroy() {

        ((WebView) binding.e).clearHistory();
        ((WebView) binding.e).clearFormData();
        ((WebView) binding.e).clearMatches();

        // Unregister the Connectivity Receiver -
        unregisterReceiver(connectivityReceiver);

        try {
            // The dialog may still be showing when the activity is destroyed. Any exception from
            // the check or the dismiss is recorded with CrashReporter instead of propagating, so
            // super.onDestroy still runs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();
        // The up arrow arrives as android.R.id.home and reuses the back handling, while every
        // other item goes to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
