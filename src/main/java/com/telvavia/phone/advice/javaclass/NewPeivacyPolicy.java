/*
 * Shows the privacy policy as HTML in a TextView, taking the text from a backend request and
 * falling back to a built-in policy. onCreate inflates the root and looks up the toolbar and the
 * policy TextView, throwing NullPointerException that names the first one missing. Only when both
 * exist does it fill binding, set the content, register the connectivity receiver and call init.
 * init styles the toolbar and text, then creates PrivacyPolicyApiCall with this activity, which
 * implements getPrivacyPolicyData. That method hands content or null to setPolicyText, which
 * renders it and then applies link handling. onDestroy cancels the request and unregisters the
 * receiver.
 */
package com.telvavia.phone.advice.javaclass;

import app.binding.ToolbarBinding;

import app.update.DispatchReceiver;

import com.telvavia.phone.advice.utils.NetworkChecker;

import app.ui.callbacks.LinkClickHandler;

import app.capture.CaptureUtils;

import linking.LinkTextBuilder;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.privacypolicyapicall.GetPrivacyPolicyDataInterFace;
import com.telvavia.phone.advice.apicall.privacypolicyapicall.getprivacypolicyapicall.PrivacyPolicyApiCall;
import com.telvavia.phone.advice.apicall.privacypolicyapicall.privacypolicybeandata.MainDataPrivacyPolicy;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.wrapper.MultiPurposeHolder;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

/**
 * Implementing GetPrivacyPolicyDataInterFace lets this activity be passed to PrivacyPolicyApiCall
 * in init, and getPrivacyPolicyData is its implementation of that interface.
 */
public class NewPeivacyPolicy extends BaseActivityMain implements GetPrivacyPolicyDataInterFace {
    // Views bound by the view binding.
    @BindView(R.id.tvtermsAndcondetions)
    TextView tvtermsAndcondetions;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Set in onCreate only after both required views are found. secondary holds the ToolbarBinding
     * and tertiary holds the policy TextView, and init and setPolicyText cast them back to those
     * types, so the constructor's argument order must not change.
     */
    public MultiPurposeHolder binding;
    /**
     * Null until init runs, and kept so onDestroy can cancel the request started there, hence the
     * null check in onDestroy.
     */
    public PrivacyPolicyApiCall privacyPolicyApiCall;

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, and the 11 is
     * passed to DispatchReceiver as is.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 11);

    /**
     * finish() is called explicitly after the default back handling, and the up button also ends
     * up here.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and with attachToRoot false. The root is later cast to
        // LinearLayout, so a layout with any other root type would throw ClassCastException.
        View rootView = getLayoutInflater().inflate(2131559282, null, false);
        // missingId starts as the toolbar's id so the exception below names it when the toolbar is
        // absent. It is switched to the policy text view's id only when the toolbar exists but
        // that view does not.
        int missingId = R.id.secondary_toolbar;
        // findChildViewById returns null rather than throwing when the id is absent, which is what
        // routes a missing view to the exception below.
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.secondary_toolbar);
        if (toolbarView != null) {
            // Wraps the found toolbar view, and its secondaryToolbar and subtitleView are what
            // init configures.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            TextView policyTextView = ViewBindings.findChildViewById(rootView, 2131366752);
            // With both views found, this is the only path that sets binding and the content view,
            // and it returns before the throw below.
            if (policyTextView != null) {
                LinearLayout layout = (LinearLayout) rootView;
                binding = new MultiPurposeHolder(layout, toolbarBinding, policyTextView, 12);
                setContentView(layout);
                // Listens for ConnectivityManager.CONNECTIVITY_ACTION broadcasts, and onDestroy
                // undoes the registration.
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(connectivityReceiver, intentFilter);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle params = new Bundle();
                firebaseAnalytics.a(params, "Privacy_Policy_Screen");
                // init must come after binding and setContentView are set, because it reads
                // binding's toolbar and text view and installs the support action bar.
                init();
                return;
            }
            // Reached only when the toolbar exists but the policy text view does not, so the
            // message names the text view instead.
            missingId = 2131366752;
        }
        // Turns the id into its full resource name for the message, e.g. a missing toolbar gives
        // "Missing required view with ID: " followed by the resource name of secondary_toolbar.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // privacyPolicyApiCall is null if init never ran, so the cancel is guarded. canelCall is
        // invoked before the receiver is unregistered and before super.onDestroy.
        if (privacyPolicyApiCall != null) {
            privacyPolicyApiCall.canelCall();
        }
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    /**
     * setSupportActionBar must run before getSupportActionBar can return the bar whose up arrow
     * and title are set. The light font goes on the policy text and the semi-bold one on
     * subtitleView, which shows privacy_title while the action bar's own title is hidden. The
     * request is started last, after all view setup.
     */
    public final void init() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-LIGHT.TTF");
        ((TextView) binding.tertiary).setTypeface(typeface);
        // The support action bar is the toolbar inside the ToolbarBinding found in onCreate.
        setSupportActionBar(((ToolbarBinding) binding.secondary).secondaryToolbar);
        // Null-checked because getSupportActionBar can return null, and the same check repeats
        // before the title is hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((ToolbarBinding) binding.secondary).subtitleView.setText(R.string.privacy_title);
        // Loaded from assets on every call to init, and it is the same font file the web screen
        // uses for its heading.
        Typeface typeface_subheading = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        ((ToolbarBinding) binding.secondary).subtitleView.setTypeface(typeface_subheading);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // This activity is passed for both constructor arguments, and it is the
        // GetPrivacyPolicyDataInterFace implementation the call can use.
        privacyPolicyApiCall = new PrivacyPolicyApiCall(this, this);
        // Starts the request, and the text view keeps what the layout shows until setPolicyText is
        // called through getPrivacyPolicyData.
        privacyPolicyApiCall.GetfilterApiData();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, which also calls finish().
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the shared static AdviceUtils.networkAvailable flag each time the screen comes
        // to the foreground.
        AdviceUtils.networkAvailable = NetworkChecker.isNetworkAvailable(this);
    }

    /**
     * Any missing level maps to the fallback. A null response or a null getData() calls
     * setPolicyText(null), while a present getData() passes getContent() unchanged, and that value
     * may itself be null or empty. All three cases end in the built-in policy text.
     */
    @Override
    public final void getPrivacyPolicyData(MainDataPrivacyPolicy privacyPolicy, String message) {
        if (privacyPolicy != null) {
            if (privacyPolicy.getData() != null) {
                String policyContent = privacyPolicy.getData().getContent();
                setPolicyText(policyContent);
            } else {
                setPolicyText(null);
            }
        } else {
            setPolicyText(null);
        }
    }

    /**
     * Three inputs lead to two outcomes. A non-empty string is rendered with Html.fromHtml, while
     * null or an empty string shows the same built-in HTML policy, e.g. "" and null give identical
     * text. In every case the link builder then runs on the TextView, passed through mergeFlags
     * with 2, 4 and 1 and given a LinkClickHandler, so links are handled whichever text was set.
     */
    public final void setPolicyText(String content) {
        if (content != null) {
            // Only content that is exactly empty triggers the fallback, so a whitespace-only
            // string from the server is rendered as is and replaces the built-in policy.
            if (!content.isEmpty()) {
                ((TextView) binding.tertiary).setText(Html.fromHtml(content));
            } else {
                ((TextView) binding.tertiary).setText(Html.fromHtml("<article class=\"allTextShow\">\n" +
                        "<h3>PERSONAL INFORMATION </h3>\n" +
                        "<p>In order to operate the Site in an efficient and effective manner and provide users with information on astrology services &amp; products that may be of interest to them, Starpath.example may collect personal information, including contact information (such as an email address), from its users. In addition, this information allows us to provide users with relevant astrological details. We also automatically track certain information based upon your behavior on the Site and use this information to do internal research on our users' demographics, interests, and behavior to better understand, protect and serve users in general.</p>\n" +
                        "\n" +
                        "\n" +
                        "<p>You agree that Starpath.example may use your personal information to contact you and deliver information to you that, in some cases, is targeted to your interests or provides administrative notices or communications applicable to your use of the Site. By accepting this Privacy Policy, you expressly agree to receive this information. If you do not wish to receive these communications, we encourage you to opt out of any further receipt by following the opt out provisions provided in each such communication.</p>\n" +
                        "\n" +
                        "<p>We do not sell our users' personal information to anyone for any reason if the user has indicated a desire for us to keep the information private. When placing an order for an astrology service, our users decide for themselves how much contact information they wish to display </p>\n" +
                        "\n" +
                        "\n" +
                        "<p>All users should be aware, however, that when they voluntarily display or distribute personal information (such as their email address), that information can be collected and used by others. This may result in unsolicited messages from third parties for which Starpath.example is not responsible. Also, you may have arrived at this Web site by following a link from any other affiliate. If so, please be aware that Starpath.example may share your information with that affiliate and the affiliate may use the information consistent with its privacy policy instead of this one. </p>\n" +
                        "\n" +
                        "<p>Starpath.example may also disclose specific user information when we determine that such disclosure is necessary to comply with the law, to cooperate with or seek assistance from law enforcement or to protect the interests or safety of Starpath.example or other users of the Site. In addition, personal information we have collected may be passed on to a third party in the event of a transfer of ownership or assets or a bankruptcy of Starpath.example</p>\n" +
                        "\n" +
                        "<h3>CREDIT CARD SECURITY </h3>\n" +
                        "\n" +
                        "<p>Starpath.example employs encryption for secure credit card transactions. At Starpath.example, we use 128-bit SSL encryption, the highest level of SSL encryption currently available to consumers. This ensures the safety and security of your credit card transactions. SSL (\"Secure Sockets Layer\") basically means that our server and your browser create and agree on an encryption key that will be used only for that particular session. Once established, this key encrypts all communication between our server and your browser.</p>\n" +
                        "\n" +
                        "<h3>ADVERTISING</h3>\n" +
                        "\n" +
                        "<p>We use third-party advertising companies to serve ads when you visit our Web site. These companies may use information about you and your visits to this and other Web sites in order to provide advertisements on this site and other sites about goods and services of interest to you. </p>\n" +
                        "<h3>WHAT YOU SHOULD KNOW</h3>\n" +
                        "\n" +
                        "<p>Starpath.example cannot ensure that all of your private communications and other personal information will never be disclosed in ways not otherwise described in this Privacy Policy. Therefore, although we are committed to protecting your privacy, we do not promise, and you should not expect, that your personal information or private communications will always remain private. As a user of the Site, you understand and agree that you assume all responsibility and risk for your use of the Site, the internet generally, and the documents you post or access and for your conduct on and off the Site. </p>\n" +
                        "\n" +
                        "<p>Logging into Starpath.example is always an optional task for you to take, (although logging in does give you access to smarter astrology search tools such as my account, Kundali matcher, my horoscope , Vedic luck)</p>\n" +
                        "\n" +
                        "<h3>YOUR GENERAL CONTACT INFORMATION</h3>\n" +
                        "\n" +
                        "<p>Managing your privacy is as simple as selecting which pieces of your contact information are displayed. This is done in the section of the resume form called \"Contact Information.\" Using option 3 above requires that you select the Apply Online Only option from the \"Contact Information\" section at the bottom of the edit form, as shown below. </p>\n" +
                        "\n" +
                        "<p>If you think you have been a victim of fraud, immediately report the committed fraud to your local police and contact us . </p>\n" +
                        "\n" +
                        "</article>"));

            }
        } else {
            ((TextView) binding.tertiary).setText(Html.fromHtml("<article class=\"allTextShow\">\n" +
                    "<h3>PERSONAL INFORMATION </h3>\n" +
                    "<p>In order to operate the Site in an efficient and effective manner and provide users with information on astrology services &amp; products that may be of interest to them, Starpath.example may collect personal information, including contact information (such as an email address), from its users. In addition, this information allows us to provide users with relevant astrological details. We also automatically track certain information based upon your behavior on the Site and use this information to do internal research on our users' demographics, interests, and behavior to better understand, protect and serve users in general.</p>\n" +
                    "\n" +
                    "\n" +
                    "<p>You agree that Starpath.example may use your personal information to contact you and deliver information to you that, in some cases, is targeted to your interests or provides administrative notices or communications applicable to your use of the Site. By accepting this Privacy Policy, you expressly agree to receive this information. If you do not wish to receive these communications, we encourage you to opt out of any further receipt by following the opt out provisions provided in each such communication.</p>\n" +
                    "\n" +
                    "<p>We do not sell our users' personal information to anyone for any reason if the user has indicated a desire for us to keep the information private. When placing an order for an astrology service, our users decide for themselves how much contact information they wish to display </p>\n" +
                    "\n" +
                    "\n" +
                    "<p>All users should be aware, however, that when they voluntarily display or distribute personal information (such as their email address), that information can be collected and used by others. This may result in unsolicited messages from third parties for which Starpath.example is not responsible. Also, you may have arrived at this Web site by following a link from any other affiliate. If so, please be aware that Starpath.example may share your information with that affiliate and the affiliate may use the information consistent with its privacy policy instead of this one. </p>\n" +
                    "\n" +
                    "<p>Starpath.example may also disclose specific user information when we determine that such disclosure is necessary to comply with the law, to cooperate with or seek assistance from law enforcement or to protect the interests or safety of Starpath.example or other users of the Site. In addition, personal information we have collected may be passed on to a third party in the event of a transfer of ownership or assets or a bankruptcy of Starpath.example</p>\n" +
                    "\n" +
                    "<h3>CREDIT CARD SECURITY </h3>\n" +
                    "\n" +
                    "<p>Starpath.example employs encryption for secure credit card transactions. At Starpath.example, we use 128-bit SSL encryption, the highest level of SSL encryption currently available to consumers. This ensures the safety and security of your credit card transactions. SSL (\"Secure Sockets Layer\") basically means that our server and your browser create and agree on an encryption key that will be used only for that particular session. Once established, this key encrypts all communication between our server and your browser.</p>\n" +
                    "\n" +
                    "<h3>ADVERTISING</h3>\n" +
                    "\n" +
                    "<p>We use third-party advertising companies to serve ads when you visit our Web site. These companies may use information about you and your visits to this and other Web sites in order to provide advertisements on this site and other sites about goods and services of interest to you. </p>\n" +
                    "<h3>WHAT YOU SHOULD KNOW</h3>\n" +
                    "\n" +
                    "<p>Starpath.example cannot ensure that all of your private communications and other personal information will never be disclosed in ways not otherwise described in this Privacy Policy. Therefore, although we are committed to protecting your privacy, we do not promise, and you should not expect, that your personal information or private communications will always remain private. As a user of the Site, you understand and agree that you assume all responsibility and risk for your use of the Site, the internet generally, and the documents you post or access and for your conduct on and off the Site. </p>\n" +
                    "\n" +
                    "<p>Logging into Starpath.example is always an optional task for you to take, (although logging in does give you access to smarter astrology search tools such as my account, Kundali matcher, my horoscope , Vedic luck)</p>\n" +
                    "\n" +
                    "<h3>YOUR GENERAL CONTACT INFORMATION</h3>\n" +
                    "\n" +
                    "<p>Managing your privacy is as simple as selecting which pieces of your contact information are displayed. This is done in the section of the resume form called \"Contact Information.\" Using option 3 above requires that you select the Apply Online Only option from the \"Contact Information\" section at the bottom of the edit form, as shown below. </p>\n" +
                    "\n" +
                    "<p>If you think you have been a victim of fraud, immediately report the committed fraud to your local police and contact us . </p>\n" +
                    "\n" +
                    "</article>"));
        }
        // Apply the link masks to the policy text and handle clicks on the links.
        CaptureUtils.mergeFlags(CaptureUtils.mergeFlags(CaptureUtils.mergeFlags(LinkTextBuilder.from((TextView) binding.tertiary), 2), 4), 1)
                .setOnLinkClickListener(new LinkClickHandler(this, 1)).apply();

    }

    /**
     * A compile-time constant, so any code reading NewPeivacyPolicy.defaultValue gets the value 0
     * inlined when it is compiled.
     */
    public static final int defaultValue = 0;
}
