/*
 * Collects a first name and an optional last name, sends them in a patch request and moves on
 * according to the reply. clickNext checks the first-name field and the static connectivity flag
 * in CommenUtil, then passes the trimmed names to UserPatchPersnolApiCall, whose answer comes back
 * through patchUserPersonalData. A broadcast receiver registered in onCreate and removed in
 * onDestroy keeps that flag current, and onResume refreshes it too. onCreate must bind views and
 * run init before any click, because the error text uses a typeface that init loads.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.patchpersonaldetail.apipatchuserapicall.UserPatchPersnolApiCall;
import com.telvavia.phone.advice.apicall.patchpersonaldetail.patchuserdetailbean.UserPatchMainData;
import com.telvavia.phone.advice.interfaces.UserPatchPersonalDataGetInterface;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;
import com.telvavia.phone.advice.utils.CommenUtil;

public class GettingFirstName extends BaseActivity implements UserPatchPersonalDataGetInterface {
    /**
     * Latest request, null before the first valid click; kept so it can be cancelled on a repeat
     * click or in onDestroy.
     */
    private UserPatchPersnolApiCall patcApiCall;
    private String firstName = null, lastName = null;


    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Called by the binder's debounced listener on the Next layout. A blank first name stops here
     * with the field error from checkData; when offline, only a toast is shown and nothing is
     * sent.
     */
    @OnClick(R.id.RelvNext)
    public void clickNext() {
        if (checkData()) {
            if (checkData()) {
                if (CommenUtil.networkConnectionCheck) {
                    // A new call object is made on each click. The previous one is cancelled
                    // first, so only the latest is left for cancellation in onDestroy.
                    if (patcApiCall != null) {
                        patcApiCall.canelCall();
                    }
                    patcApiCall = new UserPatchPersnolApiCall(GettingFirstName.this, this);
                    // lastName is reset, then assigned only when the trimmed field is non-empty.
                    lastName = null;
                    if (!etvLastName.getText().toString().trim().isEmpty()) {
                        lastName = etvLastName.getText().toString().trim();
                    }
                    // For example, "  Ann " with a blank last-name field sends "Ann" and null. The
                    // reply arrives in patchUserPersonalData.
                    patcApiCall.UserPatchDataAPiCall(etvFirestName.getText().toString().trim(), lastName);
                    Bundle eventBundle = new Bundle();

                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.NextFirstnameLastnameScreenCLick), eventBundle);
                } else {
                    Toast.makeText(GettingFirstName.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(GettingFirstName.this, "Please enter first Name", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * True when the trimmed first name is non-empty, so a field holding only spaces fails. On
     * failure it enables the layout's error and sets the styled message.
     */
    private boolean checkData() {
        if (etvFirestName.getText().toString().trim().isEmpty()) {
            tilvFirstName.setErrorEnabled(true);
            tilvFirstName.setError(wrapInCustomfont());
            return false;
        }
        return true;
    }

    /**
     * Spans the whole message, from 0 to its length, with typeJosefinSemiBold, which is null until
     * init has run.
     */
    private Spannable wrapInCustomfont() {
        SpannableString ss = new SpannableString("Please enter your First name");
        ss.setSpan(new TypefaceSpan(this.typeJosefinSemiBold), 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    private Typeface typeJosefinSemiBold;


    @BindView(R.id.etvFirestName)
    EditText etvFirestName;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tilvFirstName)
    TextInputLayout tilvFirstName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.etvLastName)
    EditText etvLastName;
    @BindView(R.id.tilvLastName)
    TextInputLayout tilvLastName;
    @BindView(R.id.RelvNext)
    RelativeLayout RelvNext;
    
    /**
     * Read from the "Onboarding" intent extra, true when absent; it picks the screen opened after
     * a successful patch. If the try block in onCreate throws before reading it, it stays false.
     */
    private boolean Onboarding;
    /**
     * Updates the shared connectivity flag on each connectivity broadcast, and clickNext reads
     * that flag instead of querying the network itself.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {

        @Override

        public void onReceive(Context context,
                              Intent intent) {

            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(GettingFirstName.this);
        }


    };

    /**
     * Cancels the latest request, if any, and unregisters the receiver from onCreate; the register
     * and unregister calls must stay paired.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (patcApiCall != null) {
            patcApiCall.canelCall();
        }
        unregisterReceiver(mChangeConnectionReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(GettingFirstName.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gettingfirstandlastname);
        // Must follow setContentView, because the binder searches the window's decor view and
        // throws when a view is missing.
        ButterKnife.bind(this);
        IntentFilter f = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);


        registerReceiver(mChangeConnectionReceiver, f);
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle eventBundle = new Bundle();

            mFirebaseAnalytics.logEvent(getResources().getString(R.string.GettingFirstName), eventBundle);
            Intent i = getIntent();
            Onboarding = i.getBooleanExtra("Onboarding", true);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // Obtained again outside the try so the field is set even if the block threw before
        // assigning it; clickNext logs through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        init();
    }

    /**
     * There is no call to super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
    public void init() {
        Typeface typeOpenSansLight = Typeface.createFromAsset(getAssets(), "OPENSANS-LIGHT.TTF");
        Typeface typeOpenSansBold = Typeface.createFromAsset(getAssets(), "OPENSANS-BOLD.TTF");
        Typeface OpenSansRegular = Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        tilvFirstName.setTypeface(typeOpenSansLight);
        tilvLastName.setTypeface(typeOpenSansLight);
        tvTitle.setTypeface(typeOpenSansBold);
        tvHeading.setTypeface(typeJosefinSemiBold);
        etvFirestName.setTypeface(OpenSansRegular);
        etvLastName.setTypeface(OpenSansRegular);
        tvNext.setTypeface(typeOpenSansBold);

    }

    /**
     * Result is checked before fail. A result with data marks the name as set in Preferences,
     * shows any server message and finishes after starting the next screen; a result without data
     * shows its message or a generic one. With no result, a fail of "fail" in any letter case,
     * such as "FAIL", shows the generic text, other fail text is shown as is, and both null show
     * the generic text.
     */
    @Override
    public void patchUserPersonalData(UserPatchMainData result, String fail) {
        if (result != null) {
            if (result.getData() != null) {
                Preferences.setUserName(GettingFirstName.this, true);
                if (result.getMessage() != null) {
                    Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // False opens the Onboarding screen with the returned names and Login set to true;
                // true opens MainActivity with no extras.
                if (!Onboarding) {
                    startActivity(new Intent(this, Onboarding.class).putExtra("UserFirstNameName", result.getData().getFirstName()).putExtra("UserLastNameName", result.getData().getLastName()).putExtra("Login", true));
                    finish();
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            } else if(result.getMessage() != null){
                Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_LONG).show();
            }

        } else if (fail != null) {
            if (fail.equalsIgnoreCase("fail")) {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, fail, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
        }
    }
}
