/*
 * Displays a web page in a WebView, choosing its URL and toolbar heading from the launching
 * Intent. onCreate reads either the deep-link extras (headingName, signUpRequired, webUrl) or the
 * plain ones (Heading, Url), and falls back to a default heading and URL when either is still
 * null. It then sets up the toolbar, the WebView settings, a JavaScript bridge and a WebViewClient
 * before loading the URL. A connectivity receiver is registered in onCreate and unregistered in
 * onDestroy, so those two calls must stay paired. Back and the toolbar up button first walk back
 * through the WebView's page history.
 */
package com.telvavia.phone.advice.javaclass;

import com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl;

import app.update.DispatchReceiver;

import com.telvavia.phone.advice.utils.NetworkChecker;

import app.ui.callbacks.WebDialogClient;
import app.ui.callbacks.PaymentJsBridge2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

import app.preferences.AppPreferences;

import crash.CrashReporter;
import butterknife.BindView;

public class IPLWebViewActivity extends AppCompatActivity {
    // Views bound by the view binding.
    @BindView(R.id.webview)
    WebView Web_View;
    @BindView(R.id.tvNoInterNetConnection)
    TextView tvNoInterNetConnection;

    /**
     * Holds the inflated screen, and its members are cast to WebView, RelativeLayout and TextView
     * where used, so onCreate must assign it before any other method here touches the views.
     */
    public SharedViewBinding binding;

    public String webUrl;
    public String heading;
    public ProgressDialog progressDialog;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * One final instance is used both to register and to unregister, which unregisterReceiver
     * needs in order to match the earlier registration.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 8);

    /**
     * Visited pages are popped one at a time, and the activity itself is only left once the
     * WebView has no earlier page.
     */
    @Override
    public final void onBackPressed() {
        // If the webview can call back a page internally.
        if (((WebView) binding.e).canGoBack()) {
            ((WebView) binding.e).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SharedViewBinding.inflateWebPage(getLayoutInflater());
        setContentView((RelativeLayout) binding.b);
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(connectivityReceiver, intentFilter);
        try {
            if (getIntent().getBooleanExtra("Deeplink", false)) {
                heading = getIntent().getStringExtra("headingName");
                String signUpRequired = getIntent().getStringExtra("signUpRequired");
                String webUrlData = getIntent().getStringExtra("webUrl");
                // A null or empty webUrl extra leaves webUrl null, so the default address below is
                // used.
                if (webUrlData != null && !webUrlData.isEmpty()) {
                    if (webUrlData.contains("https//")) {
                        webUrlData = webUrlData.replace("https//", "https://");
                    }
                    // The flag is compared ignoring case, so "TRUE" also counts, and the stored
                    // email is then passed with the URL to AppUtils.appendEmailToUrl.
                    if (signUpRequired != null && signUpRequired.equalsIgnoreCase("true")) {
                        String email = AppPreferences.getEmail(this);
                        webUrl = AppUtils.appendEmailToUrl(webUrlData, email);
                    } else {
                        webUrl = webUrlData;
                    }
                }
            } else {
                heading = getIntent().getStringExtra("Heading");
                webUrl = getIntent().getStringExtra("Url");
            }
        } catch (Exception e) {
            // A failure while reading the extras is reported and not rethrown, so the screen still
            // opens with whatever was already set plus the defaults below.
            CrashReporter.getInstance().recordException(e);
        }
        // Runs for both launch paths, e.g. a deep link without headingName still gets the string
        // resource as its heading.
        if (heading == null) {
            heading = getApplicationContext().getResources().getString(R.string.talk_to_an_expert_adv);
        }
        if (webUrl == null) {
            webUrl = BackendUrl.of("https://www.starpath.example") + "/talk-to-astrologers";
        }

        Toolbar toolbar = findViewById(R.id.dashboard);
        TextView textView = findViewById(R.id.subtitle_view);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        textView.setTypeface(typeface);
        textView.setText(heading);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar title is blanked because the heading is shown in subtitle_view
            // instead.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        firebaseAnalytics.a(params, "webview_screen");
        progressDialog = new ProgressDialog(this);

        final PaymentJsBridge2 javaScriptInterface = new PaymentJsBridge2(this);
        ((WebView) binding.e).addJavascriptInterface(javaScriptInterface, "JSInterface");

        ((WebView) binding.e).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.e).getSettings().setAllowContentAccess(true);
        ((WebView) binding.e).getSettings().setAllowUniversalAccessFromFileURLs(false);
        ((WebView) binding.e).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ((WebView) binding.e).getSettings().setUseWideViewPort(true);
        ((WebView) binding.e).getSettings().setLoadWithOverviewMode(true);
        ((WebView) binding.e).getSettings().setAllowFileAccess(true);
        ((WebView) binding.e).getSettings().setLoadWithOverviewMode(true);
        WebSettings webSettings = ((WebView) binding.e).getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        ((WebView) binding.e).setWebViewClient(new WebDialogClient(this, 0));

        ((WebView) binding.e).loadUrl(webUrl);
    }

    @Override
    public final void onDestroy() {
        ((WebView) binding.e).clearHistory();
        ((WebView) binding.e).clearFormData();
        ((WebView) binding.e).clearMatches();
        unregisterReceiver(connectivityReceiver);
        try {
            // The dialog is dismissed only if it is still showing, and any exception from that is
            // swallowed so super.onDestroy still runs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is routed through onBackPressed, so it also steps back through web history
        // before the screen closes.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each return to the foreground hides the TextView in binding.d and shows the WebView again if
     * it was GONE. It also refreshes the shared static AdviceUtils.networkAvailable flag from
     * NetworkChecker.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((TextView) binding.d).setVisibility(View.GONE);
        if (((WebView) binding.e).getVisibility() == View.GONE) {
            ((WebView) binding.e).setVisibility(View.VISIBLE);
        }
        AdviceUtils.networkAvailable = NetworkChecker.isNetworkAvailable(this);
    }

    /**
     * Reads the activity's firebaseAnalytics field, so it may only be called after onCreate has
     * assigned it. It stacks MainActivity's declared parents, then MainActivity in a cleared new
     * task, then AstroListMainViewAll tagged with screenTagCameFrom="WebScreen", and starts them
     * together. It then finishes this activity along with those below it in the same affinity.
     */
    public static void navigateToAstrologerList(IPLWebViewActivity iplWebViewActivity) {
        Bundle webViewParams = new Bundle();
        iplWebViewActivity.firebaseAnalytics.a(webViewParams, "webview_astrologerlist");
        Intent upIntent = new Intent(iplWebViewActivity, MainActivity.class);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(iplWebViewActivity);
        taskStackBuilder.addParentStack(MainActivity.class);
        // Clear the existing task and start the main screen in a new one.
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        taskStackBuilder.addNextIntent(upIntent);
        Intent secondIntent = new Intent(iplWebViewActivity, AstroListMainViewAll.class);
        secondIntent.putExtra("screenTagCameFrom", "WebScreen");
        taskStackBuilder.addNextIntent(secondIntent);
        taskStackBuilder.startActivities();
        iplWebViewActivity.finishAffinity();
    }
}
