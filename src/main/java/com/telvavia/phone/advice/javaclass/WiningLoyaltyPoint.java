/*
 * Claims a free loyalty bonus for the logged-in user and shows the outcome. onCreate builds the
 * screen from the inflated toolbar layout and creates the claim request, passing the activity as
 * both context and result listener. showLoading then hides the action views, shows the circular
 * progress and fires the request. The request answers through userClaimLoyaltySucces or
 * userClaimLoyalityError, which hide the progress again and switch the screen to a check-mark
 * result or a close-icon error. onDestroy stops the request through canelCall.
 */
package com.telvavia.phone.advice.javaclass;

import app.instabug.core.IncludeToolbarBinding;

import app.ui.callbacks.LoyaltyPointClickListener;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import cdflynn.android.library.checkview.CheckView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.HtmlText;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.UserLoayltClaimDataInterFace;
import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicall.ClaimUserFreeLoylatyApiCall;
import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicallbeandata.UserLoyaltyClaimMainData;

import app.preferences.AppPreferences;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

public class WiningLoyaltyPoint extends AppCompatActivity implements UserLoayltClaimDataInterFace {
    /** Placeholder the click listeners read before acting; carries no state. */
    public static final int NO_VALUE = 0;
    // Views bound by the view binding.
    @BindView(R.id.relMain)
    RelativeLayout relMain;
    @BindView(R.id.relativProgress)
    RelativeLayout relativProgress;
    @BindView(R.id.imgvCheck)
    CheckView imgvCheck;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.relLoyaltyStatus)
    RelativeLayout relLoyaltyStatus;
    @BindView(R.id.tvUserMessage)
    TextView tvUserMessage;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvCheckLoyaltyPoint)
    TextView tvCheckLoyaltyPoint;
    @BindView(R.id.tvCongratulation)
    TextView tvCongratulation;
    @BindView(R.id.imgvRetry)
    ImageView imgvRetry;

    /**
     * Inflated layout whose views every method here changes; it is assigned first in onCreate
     * because each later step reads it.
     */
    public IncludeToolbarBinding binding;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Fade-in loaded once in onCreate and replayed on the points view after a successful claim
     * that carries data.
     */
    public Animation animation;
    /**
     * Claim request shared by showLoading, which starts it, and onDestroy, which stops it; its
     * results come back to this activity's two callback methods.
     */
    public ClaimUserFreeLoylatyApiCall claimUserFreeLoylatyApiCall;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IncludeToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        mFirebaseAnalytics.a(params, "Loged_In_Claiming_Screen");


        Typeface faceMedium = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface faceBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.tvPoint.setTypeface(faceBold);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_forgot_password);

        // Failure text is the default. It stays on screen when the claim returns a non-success
        // status or no data, because the success callback only overwrites it inside those checks.
        binding.tvFpsDesc.setText(getResources().getString(R.string.loyalty_bonuspoint_failure));


        binding.tvFpsLoginHeading.setTypeface(faceMedium);
        binding.tvFpsDesc.setTypeface(faceMedium);
        setSupportActionBar(binding.toolbarId.toolbarId);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarId.toolbarId.inflateMenu(R.menu.help_menu);
        // The check view stays hidden until a successful claim with data makes it visible and
        // animates it.
        binding.imgLoginLoyalty.setVisibility(View.GONE);
        binding.toolbarId.subtitleView.setText(getResources().getString(R.string.mfs_claimloyalty));
        binding.toolbarId.subtitleView.setTypeface(faceBold);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }


        binding.imgClosed.setVisibility(View.GONE);

        // Must be created before showLoading, which calls claimUserLoyalty on it and would throw a
        // NullPointerException if the field were still null.
        claimUserFreeLoylatyApiCall = new ClaimUserFreeLoylatyApiCall(this, this, AppPreferences.getCountryShortName(this));
        showLoading();
        // The submit button gets a listener built with this activity and 0; the points view gets
        // one with 1 only after a successful claim.
        binding.btnFpsSubmit.setOnClickListener(new LoyaltyPointClickListener(this, 0));

    }


    /**
     * Puts the screen into its waiting state and starts the claim; the result callbacks restore
     * the hidden views. Calling it again sends another claim through the same request object.
     */
    public final void showLoading() {
        binding.imgLoginLoyalty.setVisibility(View.GONE);
        binding.btnFpsSubmit.setVisibility(View.GONE);
        binding.imgClosed.setVisibility(View.GONE);
        binding.rlCircularProgress.setVisibility(View.VISIBLE);
        claimUserFreeLoylatyApiCall.claimUserLoyalty();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home in the toolbar goes through onBackPressed, so it closes the screen the same
                // way as the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onDestroy() {
        // Runs before super.onDestroy so the request is stopped while the activity is still
        // intact; the null check covers a destroy before the field was assigned.
        if (claimUserFreeLoylatyApiCall != null) claimUserFreeLoylatyApiCall.canelCall();
        super.onDestroy();
    }

    @Override
    public final void userClaimLoyaltySucces(UserLoyaltyClaimMainData userLoyaltyClaimMainData) {
        // Progress is hidden and the button restored before any check, so a null or non-success
        // response still leaves the button and the failure text from onCreate on screen.
        binding.rlCircularProgress.setVisibility(View.GONE);
        binding.btnFpsSubmit.setVisibility(View.VISIBLE);
        if (userLoyaltyClaimMainData != null) {
            // Calling equalsIgnoreCase on the literal tolerates a null status and any letter case,
            // e.g. "SUCCESS".
            if ("success".equalsIgnoreCase(userLoyaltyClaimMainData.getStatus())) {
                Bundle params = new Bundle();
                mFirebaseAnalytics.a(params, "Claiming_Screen_Api_Success");
                if (userLoyaltyClaimMainData.getData() != null) {
                    String message = userLoyaltyClaimMainData.getMessage();
                    Integer loyaltyPoint = userLoyaltyClaimMainData.getData().getLoyaltyPoint();

                    binding.imgLoginLoyalty.setVisibility(View.VISIBLE);

                    // Runs the check mark animation of the check view
                    CheckView checkView = binding.imgLoginLoyalty;
                    checkView.t = true;
                    // Each animator's update listeners are cleared before one is added, so a
                    // repeated success does not stack duplicate listeners.
                    checkView.q.removeAllUpdateListeners();
                    checkView.q.setDuration(300L).setInterpolator(checkView.a);
                    checkView.q.addUpdateListener(checkView.u);
                    checkView.r.removeAllUpdateListeners();
                    checkView.r.setDuration(300L).setInterpolator(checkView.a);
                    checkView.r.addUpdateListener(checkView.v);
                    checkView.s.removeAllUpdateListeners();
                    // The third animator lasts 250 ms but starts after 280 ms, so it begins near
                    // the end of the two 300 ms animators started with it.
                    checkView.s.setDuration(250L).setStartDelay(280L);
                    checkView.s.setInterpolator(new FastOutSlowInInterpolator());
                    checkView.s.addUpdateListener(checkView.w);
                    checkView.q.start();
                    checkView.r.start();
                    checkView.s.start();

                    // Both values must be present, though the message is only checked and never
                    // shown. Example: with 50 points the text is the success string, then "50" and
                    // the points label in bold dark grey, then the please-check string after a
                    // break.
                    if (message != null && loyaltyPoint != null) {
                        final String styledText = getResources().getString(R.string.loyalty_bonuspoint_sucess) + "<b><font color='#333333'>" + loyaltyPoint + getResources().getString(R.string.mfs_point) + "</b><br>" + getResources().getString(R.string.mfs_please_check_loaylty) + "</br>";
                        // From API 24 (N) on, the text goes through HtmlText.fromHtml. Older versions use the
                        // single-argument Html.fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.tvFpsDesc.setText(HtmlText.fromHtml(styledText));
                        } else {
                            binding.tvFpsDesc.setText(Html.fromHtml(styledText));
                        }
                    } else {
                        // With a success status but no message or points, the check mark still
                        // animates while this failure text is shown.
                        binding.tvFpsDesc.setText(getResources().getString(R.string.loyalty_bonuspoint_failure));
                    }

                    // The points view fades in and gets its own click listener only on this path.
                    binding.tvPoint.setVisibility(View.VISIBLE);
                    binding.tvPoint.startAnimation(animation);
                    binding.tvPoint.setOnClickListener(new LoyaltyPointClickListener(this, 1));
                }

            }
        }

    }

    @Override
    public final void userClaimLoyalityError(String error) {
        Bundle error_params = new Bundle();
        mFirebaseAnalytics.a(error_params, "Claiming_Screen_Api_Error");

        binding.rlCircularProgress.setVisibility(View.GONE);
        binding.tvFpsLoginHeading.setVisibility(View.INVISIBLE);
        binding.btnFpsSubmit.setVisibility(View.VISIBLE);
        binding.imgClosed.setVisibility(View.VISIBLE);
        binding.tvFpsDesc.setText(getResources().getString(R.string.loyalty_bonuspoint_sucess_cross));
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
