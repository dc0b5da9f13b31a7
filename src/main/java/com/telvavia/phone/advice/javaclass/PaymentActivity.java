/*
 * Shows the payments screen, with the user's wallet balance loaded from a remote call. onCreate
 * inflates the wallet layout and checks each required view. It keeps the toolbar binding and two
 * wallet text views in a MultiKindHolder, whose c, d and e fields later code casts back to their
 * types. After styling the toolbar, it starts a UserMyWalletV2ApiCall when the AdviceUtils network
 * flag is set, keyed by the Android ID, or by the cached user ID when that is empty. Results
 * return through UserMyWalletV2Succes or UserMyWalletV2Error, which post the wallet to the UI or
 * show a toast, and onDestroy cancels the call.
 */
package com.telvavia.phone.advice.javaclass;

import app.binding.ToolbarBinding;

import app.ui.callbacks.DispatchRunnable;

import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.misc.MultiKindHolder;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.UserMyWalletV2DataInterFace;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2apicall.UserMyWalletV2ApiCall;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserMyWalletV2MainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

/**
 * The activity is both the context and the listener handed to UserMyWalletV2ApiCall, so the two
 * interface methods below are its result callbacks.
 */
public class PaymentActivity extends AppCompatActivity implements UserMyWalletV2DataInterFace {
    // Views bound by the view binding.
    @BindView(R.id.tvCurrentBalance)
    TextView tvCurrentBalance;
    @BindView(R.id.tvInrRupees)
    TextView tvInrRupees;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    public static final int INITIAL_VALUE = 0;

    /**
     * Stays null when the network flag was off in onCreate or the constructor threw; onDestroy
     * checks for that.
     */
    public UserMyWalletV2ApiCall walletApiCall;
    public MultiKindHolder binding;

    /**
     * Start as empty strings and are replaced in onCreate; the Android ID may come back null,
     * which the later check treats like empty.
     */
    public String androidId = "", userId = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_my_wallet, null, false);
        // Tracks the ID under lookup so the final exception names the first absent view.
        int missingId = R.id.balanceLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.balanceLayout);
        if (linearLayout != null) {
            missingId = 2131361821;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131361821);
            if (relativeLayout != null) {
                missingId = 2131361830;
                if (ViewBindings.findChildViewById(rootView, 2131361830) != null) {
                    missingId = R.id.payment_fragment_container;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.payment_fragment_container);
                    if (fragmentContainerView != null) {
                        missingId = R.id.tvAmountDeducted;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAmountDeducted);
                        if (textView != null) {
                            missingId = R.id.tvAmountFrom;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAmountFrom);
                            if (textView2 != null) {
                                missingId = R.id.toolbarPayment;
                                View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbarPayment);
                                if (toolbarView != null) {
                                    // The included toolbar layout gets its own binding, so its
                                    // secondaryToolbar and subtitleView can be reached through
                                    // binding.c.
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    missingId = R.id.tvWalletBalance;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWalletBalance);
                                    if (textView3 != null) {
                                        missingId = R.id.tvWalletBalanceAmount;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWalletBalanceAmount);
                                        if (textView4 != null) {
                                            LinearLayout linearLayout2 = (LinearLayout) rootView;
                                            // From here on binding.c is read as the
                                            // ToolbarBinding, and d and e are read as the two
                                            // wallet text views passed after it.
                                            this.binding = new MultiKindHolder(linearLayout2, toolbarBinding, textView3, textView4, 8);
                                            setContentView(linearLayout2);
                                            // "android_id" is the Settings.Secure key for the
                                            // device's Android ID.
                                            this.androidId = Settings.Secure.getString(getContentResolver(), "android_id");
                                            this.userId = AdviceUtils.cachedString27;
                                            // setSupportActionBar must come before the
                                            // getSupportActionBar calls below, or they would see
                                            // no action bar.
                                            setSupportActionBar(((ToolbarBinding) this.binding.c).secondaryToolbar);
                                            Typeface regularTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
                                            Typeface semiBoldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                            ((ToolbarBinding) this.binding.c).subtitleView.setText(getApplicationContext().getResources().getString(R.string.title_payments));
                                            ((ToolbarBinding) this.binding.c).subtitleView.setTypeface(semiBoldTypeface);
                                            // The up arrow is shown and the default title hidden,
                                            // because the screen title is written into
                                            // subtitleView instead.
                                            if (getSupportActionBar() != null) {
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                getSupportActionBar().setDisplayShowTitleEnabled(false);
                                            }
                                            ((TextView) this.binding.d).setTypeface(regularTypeface);
                                            ((TextView) this.binding.e).setTypeface(semiBoldTypeface);
                                            // Any exception while creating or starting the wallet
                                            // call is passed to SharedHelpers.recordException. onCreate then still returns
                                            // normally with the layout shown.
                                            try {
                                                // With the flag set, the Android ID is preferred: an
                                                // Android ID "a1" is used even if userId is "u9".
                                                // With both IDs empty, only
                                                // checkPlayServicesAvailability runs and no wallet
                                                // request is made.
                                                if (AdviceUtils.flagD1) {
                                                    String countryShortName = AppPreferences.getCountryShortName(this);
                                                    this.walletApiCall = new UserMyWalletV2ApiCall(this, this, countryShortName);
                                                    String deviceId = this.androidId;
                                                    if (deviceId != null && !deviceId.isEmpty()) {
                                                        this.walletApiCall.GetUserWalletData(this.androidId);
                                                    } else {
                                                        String storedUserId = this.userId;
                                                        if (storedUserId == null || storedUserId.isEmpty()) {
                                                            AdviceUtils.checkPlayServicesAvailability(this);
                                                        } else {
                                                            this.walletApiCall.GetUserWalletData(this.userId);
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(this, getResources().getString(R.string.please_check_your_network), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                // Failures are recorded instead of rethrown, so the
                                                // screen stays open with no balance filled in.
                                                SharedHelpers.recordException(e);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching item closes the screen and reports the event as handled; every other item
        // goes to the default handling.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onDestroy() {
        // Cancelling the pending call on destroy keeps its callbacks from reaching this finished
        // activity.
        UserMyWalletV2ApiCall userMyWalletV2ApiCall = this.walletApiCall;
        if (userMyWalletV2ApiCall != null) {
            userMyWalletV2ApiCall.canelCall();
        }
        super.onDestroy();
    }

    @Override
    public final void UserMyWalletV2Error(String str) {
        if (str != null) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.oops), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void UserMyWalletV2Succes(UserMyWalletV2MainData userMyWalletV2MainData) {
        if (userMyWalletV2MainData != null) {
            if (userMyWalletV2MainData.getData() != null) {
                AdviceUtils.flagT1 = userMyWalletV2MainData.getData().isUserConsulted();
                runOnUiThread(new DispatchRunnable(0, this, userMyWalletV2MainData.getData().getUserWallet()));
            } else if (userMyWalletV2MainData.getMessage() != null) {
                Toast.makeText(this, userMyWalletV2MainData.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.oops), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
