/*
 * Shows a signed-in user's loyalty screen: a table of amounts against points, the wallet balance,
 * bonus packs to avail, a minimum-redemption notice and a contact form. onCreate inflates the
 * binding and styles the text. It then either calls callSetData at once or, when the push keys
 * held in AppUtils are missing, first asks for a token refresh whose callback getTokenRefresh
 * calls callSetData. callSetData wires click handlers and grid layouts and starts two requests
 * through loadLoyaltyStatus and loadLoginUserPoints. Their listener callbacks switch the progress,
 * content and retry views and fill the recycler views, a successful redemption reloads both
 * sections, and onDestroy cancels each request field that is non-null.
 */
package com.telvavia.phone.advice.javaclass;

import app.callbacks.CommonUtils;

import language.LocaleItem;

import app.instance.NotificationActionHandler;

import app.feedback.FeedbackDialogFragment;

import app.binding.DetailScreenBinding;

import app.listeners4.TokenRefreshListener;
import listeners.LoyaltyPackClickListener;
import listeners.LoyaltyActionListener;
import listeners.RedeemDialogListener;
import callbacks.RedeemResponseListener;

import app.ui.callbacks.ClickListenerAdapter;
import app.ui.callbacks.ExpandCollapseAnimation;
import app.ui.callbacks.GeneratedComponentActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.HtmlTextAdapter;
import com.telvavia.phone.advice.adapters.ItemListAdapter;
import com.telvavia.phone.advice.apicall.loyaltycontactus.LoyaltyContactUsListener;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactapicall.LoyaltyContactApiCall;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean.LoyaltyContactUsResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.LoginUserLoyaltyPointListener;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserapicall.LoyaltyLoginUserLoyaltyApiCall;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserbean.LoginUserPointMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserbean.LoginUserPointResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.LoyaltyLoginUserPointListener;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean.LoyaltyLoginPointMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean.LoyaltyLoginPointResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean.LoyaltyPack;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltyloginuserpointapicall.LoyaltyLoginUserPointApiCall;
import com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi.LoginUserPointRedemeedListener;
import com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi.loyaltyuserpointredemeedapicall.LoginUserPointRedemeedApiCall;
import com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi.loyaltyuserpointredemeedbean.LoginUserPointRedemeedMainResponse;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.dialoginterface.RedeemResponseDialog;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;
import app.preferences.AppPreferences;
import com.instabug.bug.SharedHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

/**
 * The activity implements the listener interfaces of the requests it starts, as well as dialog and
 * click callbacks, so it passes itself as both context and listener to each API call it
 * constructs.
 */
public class UserLoyaltyStatusActivity extends GeneratedComponentActivity implements
        LoyaltyContactUsListener,
        TokenRefreshListener,
        LoyaltyLoginUserPointListener,
        LoginUserLoyaltyPointListener,
        LoginUserPointRedemeedListener,
        RedeemDialogListener,
        RedeemResponseListener,
        LoyaltyPackClickListener,
        LoyaltyActionListener {
    // Views bound by the view binding.
    @BindView(R.id.user_name_text)
    TextView mUserNameText;
    @BindView(R.id.user_karma_points_text)
    TextView mTotalKarmaPointText;
    @BindView(R.id.user_claim_pack_text)
    TextView mUserClaimPackText;
    @BindView(R.id.user_karma_points_title)
    TextView mUserKarmaPointsTitle;
    @BindView(R.id.learn_loyalty_more_text)
    TextView mLearnLoyaltyMoreText;
    @BindView(R.id.trial_pack_text)
    TextView mTrialPackText;
    @BindView(R.id.user_total_free_pack_title)
    TextView mUserTotalFreePackTitle;
    @BindView(R.id.user_total_free_pack_text)
    TextView mFreePackText;
    @BindView(R.id.trial_pack_recycler_view)
    RecyclerView mTrialPackRecyclerView;
    @BindView(R.id.point_redemption_recycler)
    RecyclerView mPointRedemptionRecyclerView;
    @BindView(R.id.points_recycler_view)
    RecyclerView mPointsRechargeRecycler;
    @BindView(R.id.loyalty_recharge_button)
    Button mRechargeButton;
    @BindView(R.id.points_loyalty_progress_bar)
    ProgressBar mLoyaltyProgressBar;
    @BindView(R.id.trail_pack_progress_bar)
    ProgressBar mTrailPackProgressBar;
    @BindView(R.id.redemption_progress_bar)
    ProgressBar mRedemptionProgressBar;
    @BindView(R.id.email_edit)
    EditText mUserEmailEdit;
    @BindView(R.id.faq_query_edit)
    EditText mUserQueryEdit;
    @BindView(R.id.points_loyalty_refresh_image)
    ImageView mLoyaltyRefreshImage;
    @BindView(R.id.trail_pack_refresh_image)
    ImageView mTrailPackRefreshImage;
    @BindView(R.id.redemption_refresh_image)
    ImageView mRedemptionRefreshImage;
    @BindView(R.id.points_dropdown_image)
    ImageView mPointDropdownImage;
    @BindView(R.id.user_claim_imageview)
    ImageView mUserClaimImage;
    @BindView(R.id.redemption_dropdown_image)
    ImageView mRedemptionDropdownImage;
    @BindView(R.id.points_relative)
    RelativeLayout mPointsRelative;
    @BindView(R.id.loyatlty_redemption_main_relative)
    RelativeLayout mLoyatltyRedemptionMainRelative;
    @BindView(R.id.trial_pack_refresh_relative)
    RelativeLayout mTrialPackRefreshRelative;
    @BindView(R.id.points_linear)
    LinearLayout mPointsLinear;
    @BindView(R.id.redemption_linear)
    LinearLayout mRedemptionLinear;
    @BindView(R.id.submit_faq_button)
    Button mSubmitFaqButton;
    @BindView(R.id.point_title_relative)
    RelativeLayout mLoyatltyPointRelative;
    @BindView(R.id.total_pack_avail_rel)
    RelativeLayout mTotalPackAvailRel;
    @BindView(R.id.loyatlty_redemption_refresh_relative)
    RelativeLayout mLoyatltyRedemptionRefreshRelative;
    @BindView(R.id.point_redemption_relative)
    RelativeLayout mPointRedemptionRelative;
    @BindView(R.id.user_loyalty_scrollview)
    ScrollView mUserLoyaltyScrollView;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    public static final int INITIAL_STATE = 0x00000000;
    /**
     * Decimal point count used by the redemption analytics event in setLoyaltyLoginUserPoints; it
     * must parse with Integer.parseInt, or that handler throws NumberFormatException once a
     * redemption succeeds.
     */
    public String pointsToRedeem;
    /**
     * Index into the reloaded pack list that the redemption analytics event reads; it is
     * bounds-checked there, so an index outside the list just skips the event.
     */
    public int selectedPackIndex = 0;
    public FirebaseAnalytics analytics;
    /**
     * Request objects are kept in fields only so onDestroy can cancel them; each load method
     * replaces its field with a fresh call, so only the latest request of each kind is cancelled.
     */
    public LoyaltyContactApiCall loyaltyContactApi;
    public LoyaltyLoginUserPointApiCall loyaltyLoginUserPointApi;
    public LoyaltyLoginUserLoyaltyApiCall loyaltyLoginUserLoyaltyApi;
    public LoginUserPointRedemeedApiCall pointRedemeedApi;
    public RefreshTokenApi refreshTokenApi;
    /**
     * Open Sans regular face loaded in onCreate and handed to every adapter built here, so table
     * cells match the labels.
     */
    public Typeface regularTypeface;
    /**
     * The loyalty popup shown from onResume; it is kept so a visible one can be dismissed before
     * the next one is shown.
     */
    public FeedbackDialogFragment loyaltyPopupDialog;
    /**
     * Inflated in onCreate before any other use; every method below reaches its views through this
     * binding.
     */
    public DetailScreenBinding binding;
    /**
     * Created in onCreate before callSetData can run, since callSetData uses it to build and send
     * the ButtonClicked event.
     */
    public NotificationActionHandler analyticsHelper;
    public int pendingCount;
    public boolean loadingInProgress;


    public static void collapseView(final View v) {
        // Uses the height from the last measure pass without measuring again, so the view must
        // already have been laid out; a view never measured gives 0, and so a zero-length
        // animation.
        final int initialHeight = v.getMeasuredHeight();
        ExpandCollapseAnimation animation = new ExpandCollapseAnimation(v, initialHeight, 1);
        // Duration is the height in density-independent pixels taken as milliseconds: 300 px at
        // density 2.0 gives 150 ms, so taller views move at the same on-screen speed.
        animation.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(animation);
    }

    public static void expandView(final View v) {
        // Measures the view first to learn its full height while it may still be hidden or
        // collapsed.
        v.measure(
                ScrollView.LayoutParams.MATCH_PARENT,
                ScrollView.LayoutParams.WRAP_CONTENT
        );
        final int fullHeight = v.getMeasuredHeight();
        // Height drops to 1 px and the view is made visible, so the animation grows it from almost
        // nothing up to fullHeight instead of jumping open.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        ExpandCollapseAnimation animation = new ExpandCollapseAnimation(v, fullHeight, 0);
        // Same timing rule as collapseView: one millisecond per density-independent pixel of the
        // final height.
        animation.setDuration((int) (fullHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(animation);
    }

    public final void loadLoyaltyStatus() {
        // Results arrive on this activity as listener; setLoginUserLoyaltyPoints and
        // setLoginUserLoyaltyPointsError both hide the progress bar shown here and settle the
        // retry view.
        loyaltyLoginUserLoyaltyApi = new LoyaltyLoginUserLoyaltyApiCall(this, this);
        // The request is scoped by the country short name stored in AppPreferences.
        loyaltyLoginUserLoyaltyApi.loyaltyPointCall(AppPreferences.getCountryShortName(this));
        binding.pointsProgressBar.setVisibility(View.VISIBLE);
        binding.loyaltyPointsRetryView.setVisibility(View.GONE);
    }

    public final void loadLoginUserPoints(boolean isRedeemed) {
        // Both the user-points and packs sections show their loaders, and their retry images are
        // hidden, before the request starts, so a retry tap cannot leave an old error icon on
        // screen.
        binding.userPointsProgressBar.setVisibility(View.VISIBLE);
        binding.userPointsLoadingLayout.setVisibility(View.VISIBLE);
        binding.packsProgressBar.setVisibility(View.VISIBLE);
        binding.packsLoadingLayout.setVisibility(View.VISIBLE);
        binding.packsRetryImageView.setVisibility(View.GONE);
        binding.userPointsRetryImageView.setVisibility(View.GONE);
        loyaltyLoginUserPointApi = new LoyaltyLoginUserPointApiCall(this, this);
        // isRedeemed is handed to the request and comes back unchanged in
        // setLoyaltyLoginUserPoints, where true triggers the redemption analytics event.
        loyaltyLoginUserPointApi.getLoginUserLoyaltyPoint(AppPreferences.getCountryShortName(this),isRedeemed);
    }

    public final void callSetData() {

        // Each clickable view gets a ClickListenerAdapter built with a distinct integer; the same
        // integer is shared by the user-points and packs retry images, so both retry taps take one
        // path.
        binding.tokenHistoryTextView.setOnClickListener(new ClickListenerAdapter(this, 2));
        binding.userPointsRetryImageView.setOnClickListener(new ClickListenerAdapter(this, 6));
        binding.loyaltyPointsRetryView.setOnClickListener(new ClickListenerAdapter(this, 0));
        RecyclerView pointsRecycler = binding.pointsRecyclerView;
        // Fixed size lets the RecyclerView skip relayout of itself when adapter contents change;
        // the grids are filled row by row, so column count decides how the flat string lists pair
        // up.
        pointsRecycler.setHasFixedSize(true);
        pointsRecycler.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        RecyclerView packsRecycler = binding.packsRecyclerView;
        packsRecycler.setHasFixedSize(true);
        // Three columns for the pack cards, against two for the amount/points and points/benefit
        // tables.
        packsRecycler.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        RecyclerView bonusRecycler = binding.bonusRecyclerView;
        bonusRecycler.setHasFixedSize(true);
        bonusRecycler.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // Both loads are started only after the layout managers are set, because their callbacks
        // attach adapters to these recycler views.
        loadLoyaltyStatus();
        loadLoginUserPoints(false);
        TextView redeem = binding.redeemTextView;
        // All spaces are stripped from the redeem label, so a label such as "Redeem Now" is sent
        // as "RedeemNow".
        String name = redeem.getText().toString().replace(" ", "").trim();
        HashMap<String, Object> params = analyticsHelper.createScreenParams("MyLoyaltyStatus");
        params.put("ButtonName", name);
        // This event is sent here, while the screen is being set up, not from the redeem view's
        // click listener attached just below.
        analyticsHelper.trackEvent("ButtonClicked", params);
        redeem.setOnClickListener(new ClickListenerAdapter(this, 4));
        binding.pointsSectionLayout.setOnClickListener(new ClickListenerAdapter(this, 5));
        binding.packsSectionLayout.setOnClickListener(new ClickListenerAdapter(this, 3));
        binding.packsRetryImageView.setOnClickListener(new ClickListenerAdapter(this, 6));
        binding.submitView.setOnClickListener(new ClickListenerAdapter(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as content view before anything touches views,
        // since every later step reads them through binding.
        binding = DetailScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppUtils.loadPreferenceKeys(this);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.a(new Bundle(), "User_Loyalty_Screen");
        // Font files are read from the app's assets by exact file name; a missing asset makes
        // createFromAsset throw and stops onCreate.
        regularTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface semibold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.descriptionTextView.setTypeface(regularTypeface);
        binding.tokenHistoryTextView.setTypeface(semibold);
        TextView myBalancePointsTextView = binding.tokenHistoryTextView;
        String text = getResources().getString(R.string.token_history);
        SpannableString content = new SpannableString(text);
        // Underline and bold both start at index 1, so the first character of the token history
        // text stays plain and the rest is underlined and bold.
        content.setSpan(new UnderlineSpan(), 1, text.length(), 0);
        // The bold span is applied to a copy built from the underlined text, so the final text
        // carries both spans.
        SpannableString boldContent = new SpannableString(content);
        boldContent.setSpan(new StyleSpan(Typeface.BOLD), 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        myBalancePointsTextView.setText(boldContent);

        // The secondary toolbar inside the included toolbar layout becomes the action bar, which
        // is what makes the home arrow below and onOptionsItemSelected apply.
        setSupportActionBar(binding.toolbarLayout.secondaryToolbar);
        binding.toolbarLayout.subtitleView.setTypeface(semibold);
        binding.toolbarLayout.subtitleView.setText(getResources().getString(R.string.my_loyalty_status));
        binding.pointsGainedLabelTextView.setTypeface(regularTypeface);


        binding.packsAvailedLabelTextView.setTypeface(regularTypeface);
        binding.welcomeTextView.setTypeface(semibold);
        binding.earnedBonusTextView.setTypeface(semibold);
        binding.pointsGainedLabelTextView.setText("Total Loyalty Points Gained");
        binding.packsAvailedLabelTextView.setText("Total Free Packs Availed Worth");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar's own text carries the title; the bar's default one (the app's name) is hidden.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }


        analyticsHelper = new NotificationActionHandler(this);
        binding.earnedBonusTextView.setTypeface(semibold);
        // Missing or empty push keys mean setup must wait for a token refresh; callSetData then
        // runs from getTokenRefresh instead of here.
        if (AppUtils.pusherKey == null
                || AppUtils.clusterKey == null
                || AppUtils.pusherKey.isEmpty()
                || AppUtils.clusterKey.isEmpty()) {
            // When offline with no keys, only a toast is shown and callSetData is never reached,
            // so listeners, layouts and both loads stay unset for this screen instance.
            if (AdviceUtils.isNetworkConnected) {
                try {
                    refreshTokenApi = new RefreshTokenApi(UserLoyaltyStatusActivity.this, this);
                    String realToken = AppPreferences.getRealToken(this);
                    String splashToken = AppPreferences.getSplashToken(this);
                    // Stays 0 if the package lookup fails, and the refresh is still sent with that
                    // value.
                    int versionCode = 0;
                    try {
                        versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    refreshTokenApi.getRefreshToken(realToken, splashToken, versionCode);
                } catch (Exception e) {
                    // Any failure while building or starting the refresh is recorded and
                    // swallowed; the callback then never fires, so callSetData does not run
                    // either.
                    SharedHelpers.recordException(e);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.err_pusher), Toast.LENGTH_SHORT).show();
            }
        } else {
            callSetData();
        }


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow is routed through onBackPressed, so the RechargeScreen rule
            // applies to it as well as to the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A popup still showing from an earlier resume is dismissed first, and only while the
        // activity is not finishing, so a new one never stacks on top of it.
        if (loyaltyPopupDialog != null) {
            if (loyaltyPopupDialog.isVisible() && !isFinishing()) {
                loyaltyPopupDialog.dismiss();
            }
        }
        // Both flags must be true; the show flag is cleared before the dialog is built, so each
        // time it is set the popup appears at most once.
        if (AdviceUtils.showLoyaltyPopup.equals(true) && AdviceUtils.loyaltyPopupEnabled.equals(true)) {
            AdviceUtils.showLoyaltyPopup = false;
            loyaltyPopupDialog = new FeedbackDialogFragment();
            Bundle args = CommonUtils.createBundle("senario", "loyalty");
            loyaltyPopupDialog.setArguments(args);
            // Not cancelable, so the user must act inside the dialog to close it.
            loyaltyPopupDialog.setCancelable(false);
            loyaltyPopupDialog.show(getSupportFragmentManager(), "BSDialogFragment");
        }
    }

    @Override
    public final void onBackPressed() {
        // When this screen was opened with the RechargeScreen extra set to true, back does not
        // return to the previous screen. Instead MainActivity starts as the root of a fresh task.
        if (getIntent().getBooleanExtra("RechargeScreen", false)) {
            Intent showMainActivity = new Intent(UserLoyaltyStatusActivity.this, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK wipes the whole current task, this activity
            // included, before MainActivity starts.
            showMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            showMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(showMainActivity);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Each field is null until its request has been created, so only requests that were
        // started are cancelled, and all of this happens before super.onDestroy.
        if (loyaltyLoginUserPointApi != null
        )
            loyaltyLoginUserPointApi.canelCall();
        if (loyaltyContactApi != null)
            loyaltyContactApi.canelCall();
        if (loyaltyLoginUserLoyaltyApi != null)
            loyaltyLoginUserLoyaltyApi.canelCall();
        if (pointRedemeedApi != null)
            pointRedemeedApi.canelCall();
        if (refreshTokenApi != null)
            refreshTokenApi.canelCall();
        super.onDestroy();
    }

    @Override
    public final void setLoyaltyContactUs(LoyaltyContactUsResponseBody loyaltyContacUsResponse) {
        // The server message, when present, is shown as a toast and the submit success is logged.
        if (loyaltyContacUsResponse.getMessage() != null) {
            Toast.makeText(this, loyaltyContacUsResponse.getMessage(), Toast.LENGTH_SHORT).show();
            SharedHelpers.logEvent(analytics, "My_Quest_Submit_Success");
        }
        // The subject and message fields are cleared only when the response data is true, so a
        // rejected query keeps the user's text for another try.
        if (loyaltyContacUsResponse.getData()) {
            binding.subjectEditText.setText("");
            binding.messageEditText.setText("");
        }
    }

    @Override
    public final void getLoyaltyContactUsError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void setLoginUserLoyaltyPoints(LoginUserPointMainResponseBody loginUsermainResponseBody) {
        // Loader and error layouts are hidden first, so the views below show only this response's
        // outcome.
        binding.pointsProgressBar.setVisibility(View.GONE);
        binding.pointsErrorLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);

        // Success needs a non-null body and data and a status of "success" in any letter case;
        // anything else falls to the retry state.
        if (loginUsermainResponseBody != null
                && loginUsermainResponseBody.getData() != null
                && loginUsermainResponseBody.getStatus().equalsIgnoreCase("success")
        ) {
            binding.loyaltyPointsLayout.setVisibility(View.VISIBLE);
            binding.pointsContentLayout.setVisibility(View.VISIBLE);
            List<LoginUserPointResponseBody> loginUserPointResponseBodyList = loginUsermainResponseBody.getData();
            ArrayList<String> myList = new ArrayList<>();
            // The first two cells are the column headers, and the two-column grid then shows each
            // entry as an amount cell followed by a points cell.
            myList.add("<font color=#333333>" + getResources().getString(R.string.amount) + "</font>");
            myList.add("<font color=#333333>" + getResources().getString(R.string.points) + "</font>");
            for (LoginUserPointResponseBody loginUserPoint : loginUserPointResponseBodyList) {
                // Entries without an amount are skipped whole, so cells stay in pairs; an entry
                // with sign "$", value 10 and 20 points adds "$ 10" and then "20".
                if (loginUserPoint.getAmount() != null) {
                    String amount = loginUserPoint.getAmount().getCurrencySign() + " " + loginUserPoint.getAmount().getValue();
                    myList.add(amount);
                    myList.add(String.valueOf(loginUserPoint.getLoyaltyPoint()));
                }
            }
            HtmlTextAdapter adapter = new HtmlTextAdapter(myList, this, regularTypeface);
            binding.pointsRecyclerView.setAdapter(adapter);
        } else {
            // Same failure layout as setLoginUserLoyaltyPointsError but without a toast, because
            // there is no error message to show here.
            binding.loyaltyPointsRetryView.setVisibility(View.VISIBLE);
            binding.pointsContentLayout.setVisibility(View.GONE);
            binding.pointsErrorLayout.setVisibility(View.VISIBLE);
            binding.loyaltyPointsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setLoginUserLoyaltyPointsError(String errorMessage) {
        // Transport or server errors get the retry view and error layout plus a toast with the
        // message.
        binding.loyaltyPointsRetryView.setVisibility(View.VISIBLE);
        binding.pointsProgressBar.setVisibility(View.GONE);
        binding.pointsContentLayout.setVisibility(View.GONE);
        binding.pointsErrorLayout.setVisibility(View.VISIBLE);
        binding.loyaltyPointsLayout.setVisibility(View.GONE);

        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void setLoyaltyLoginUserPoints(LoyaltyLoginPointMainResponseBody loyaltyMainResponseData, boolean isRedeemed) {
        // Both loaders that loadLoginUserPoints showed are hidden before the response is checked,
        // whichever branch follows.
        binding.userPointsProgressBar.setVisibility(View.GONE);
        binding.userPointsLoadingLayout.setVisibility(View.GONE);
        binding.packsProgressBar.setVisibility(View.GONE);
        binding.packsLoadingLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.packsContentLayout.setVisibility(View.VISIBLE);


        if (loyaltyMainResponseData != null
                && loyaltyMainResponseData.getData() != null
                && loyaltyMainResponseData.getStatus().equalsIgnoreCase("success")) {

            // True only for the reload that setLoyaltyPointRedemeedResponse starts after a
            // successful redemption; the first load passes false and sends no event.
            if (isRedeemed) {
                if (loyaltyMainResponseData.getData().getLoyaltyPack() != null
                        && !loyaltyMainResponseData.getData().getLoyaltyPack().isEmpty()) {
                    // The index is checked against the fresh pack list, and the amount and wallet
                    // are checked for null, before any value is read.
                    if (selectedPackIndex >= 0
                            && selectedPackIndex < loyaltyMainResponseData.getData().getLoyaltyPack().size()
                            && loyaltyMainResponseData.getData().getLoyaltyPack().get(selectedPackIndex).getAmount() != null
                            && loyaltyMainResponseData.getData().getLoyaltyWallet() != null) {

                        float redeemedAmount = loyaltyMainResponseData.getData().getLoyaltyPack().get(selectedPackIndex).getAmount().getValue();
                        // Points come from pointsToRedeem, while the balance comes from the wallet
                        // in this reloaded response, so it already reflects the debit.
                        int redeemedPoints = Integer.parseInt(pointsToRedeem);
                        int loyaltyPointBalance = loyaltyMainResponseData.getData().getLoyaltyWallet().getLoyaltyPoint();

                        HashMap<String, Object> debitLoyaltyPoints = new HashMap<>();
                        debitLoyaltyPoints.put("Redeemed Amount", redeemedAmount);
                        debitLoyaltyPoints.put("Redeemed Points", redeemedPoints);
                        debitLoyaltyPoints.put("Loyalty Point Balance", loyaltyPointBalance);

                        cleverTapAPI.pushEvent("RedeemLoyalty", debitLoyaltyPoints);
                    }
                }
            }

            binding.packsRecyclerView.setVisibility(View.VISIBLE);
            binding.userPointsRetryImageView.setVisibility(View.GONE);
            binding.bonusRecyclerView.setVisibility(View.VISIBLE);


            LoyaltyLoginPointResponseBody data = loyaltyMainResponseData.getData();
            if (data != null) {

                // With no minimum-redemption data the notice turns into an error icon with the
                // no_minimum HTML text, and the redeem view is hidden.
                if (data.getMinimumBonusPointRedemtion() == null) {
                    binding.redemptionImageView.setImageResource(R.drawable.ic_error);
                    String no_minimum = getResources().getString(R.string.no_minimum);

                    binding.redemptionInfoTextView.setText(Html.fromHtml(no_minimum));
                    binding.redemptionInfoTextView.setGravity(Gravity.CENTER_VERTICAL);
                    binding.redeemTextView.setVisibility(View.GONE);

                } else {
                    binding.redemptionImageView.setImageResource(R.drawable.ic_celebration);

                    String currencySign = data.getMinimumBonusPointRedemtion().getAmount().getCurrencySign();
                    // The amount carries a leading space because it is appended right after the
                    // sentence built below; sign "$" and value 5 give " $ 5".
                    String value = " " + currencySign + " " + data.getMinimumBonusPointRedemtion().getAmount().getValue();
                    int minimumRequiredPoint = data.getMinimumBonusPointRedemtion().getMinimumRequiredPoint();
                    String you_can_redeem = getResources().getString(R.string.redem_upto);
                    String str = you_can_redeem + " " + minimumRequiredPoint + " " + getResources().getString(R.string.point_text);
                    // length is the digit count of the required points, which sets how wide the
                    // highlighted run is; 500 gives 3.
                    int length = String.valueOf(minimumRequiredPoint).length();
                    SpannableString spannableString1 = new SpannableString(str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

                    // The highlighted point count starts at a different offset in each translation.
                    switch (AppPreferences.getSelectedLanguageId(getApplicationContext())) {
                        // For "ta", black runs from offset 7 up to length + 8 exclusive and bold
                        // from 8 up to length + 9, so with 500 points these are 7–11 and 8–12.
                        case "ta":
                            spannableString1.setSpan(new ForegroundColorSpan(Color.BLACK), 7, length + 7 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(boldSpan, 7 + 1, length + 7 + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            break;

                        case "mr":
                        // The "EN" code is matched in upper case; with 500 points black and bold
                        // both cover offsets 8 up to 12 exclusive.
                        case "EN":
                        case "bn":
                            spannableString1.setSpan(new ForegroundColorSpan(Color.BLACK), 8, length + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(boldSpan, 8, length + 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            break;

                        case "kn":
                        case "te":
                            // For "kn" and "te" the run is length + 1 characters from offset 5;
                            // 500 gives offsets 5 up to 9.
                            spannableString1.setSpan(new ForegroundColorSpan(Color.BLACK), 5, length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(boldSpan, 5, length + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            break;

                        case "ml":
                            // For "ml" the run is length + 2 characters from offset 7; 500 gives
                            // offsets 7 up to 12.
                            spannableString1.setSpan(new ForegroundColorSpan(Color.BLACK), 7, length + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(boldSpan, 7, length + 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            break;

                        case "hi":
                            // For "hi" the run is length + 1 characters from offset 7; 500 gives
                            // offsets 7 up to 11.
                            spannableString1.setSpan(new ForegroundColorSpan(Color.BLACK), 7, length + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(boldSpan, 7, length + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            break;
                    }

                    // Language ids not matched above get no span, so the sentence is shown plain,
                    // but the amount appended after it is still bold and black.
                    binding.redemptionInfoTextView.setText(spannableString1);
                    SpannableString spannableString = new SpannableString(value);
                    ForegroundColorSpan foregroundColorSpanBlack = new ForegroundColorSpan(Color.BLACK);
                    // The amount is styled black over its full length before being appended after
                    // the sentence.
                    spannableString.setSpan(foregroundColorSpanBlack, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(boldSpan, 0, value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.redemptionInfoTextView.append(spannableString);
                }
                binding.walletImageView.setVisibility(View.VISIBLE);
                // The wallet balance is shown as a bare number with no currency.
                binding.loyaltyPointsTextView.setText(String.valueOf(data.getLoyaltyWallet().getLoyaltyPoint()));

                List<LoyaltyPack> loyaltyPackList = data.getLoyaltyPack();

                // Set Earned Bonus
                if (data.getTotalEarnedBonusAmount().getValue().intValue() == 0) {
                    binding.earnedBonusLayout.setVisibility(View.GONE);
                } else {
                    binding.earnedBonusLayout.setVisibility(View.VISIBLE);
                    binding.earnedBonusTextView.setText(data.getTotalEarnedBonusAmount().getCurrencySign() + " "
                            + data.getTotalEarnedBonusAmount().getValue());
                }
                // The greeting uses only the first name when one is present and falls back to
                // plain "Welcome" otherwise.
                if (data.getUserContext().getFirstName() != null) {
                    if (data.getUserContext().getLastName() == null) {
                        binding.welcomeTextView.setText("Welcome " + data.getUserContext().getFirstName());
                    } else {
                        binding.welcomeTextView.setText("Welcome " + data.getUserContext().getFirstName());
                    }
                } else {
                    binding.welcomeTextView.setText("Welcome");
                }


                ArrayList<String> myList = new ArrayList<>();
                // Header cells for the two-column bonus table; each pack then adds its points cell
                // and then its amount cell.
                myList.add("<font color=#333333>" + getResources().getString(R.string.loyalty_points) + "</font>");
                myList.add("<font color=#333333>" + getResources().getString(R.string.benifits) + "</font>");

                ArrayList<LocaleItem> list = new ArrayList<>();

                for (LoyaltyPack loyaltyPack : loyaltyPackList) {
                    // Locale.ENGLISH keeps the formatted number in ASCII digits whatever the
                    // device language.
                    String amount = String.format(Locale.ENGLISH, "%s %s", loyaltyPack.getAmount().getCurrencySign(),
                            loyaltyPack.getAmount().getValue());

                    myList.add(String.valueOf(loyaltyPack.getLoyalityPoint()));
                    myList.add(String.valueOf(amount));
                    // Each pack becomes an item holding its amount text, its points text and its
                    // bonus pack id, shown as a card in the three-column grid.
                    LocaleItem localeItem =
                            new LocaleItem(String.valueOf(amount), String.valueOf(loyaltyPack.getLoyalityPoint())
                                    , loyaltyPack.getUserLoyaltyBonusPackId());
                    // A pack whose isAvailable flag is true gets the availed label and is marked
                    // selected; every other pack gets the avail label and is left unselected.
                    if (loyaltyPack.getIsAvailable()) {
                        localeItem.translation = getResources().getString(R.string.availed);
                        localeItem.selected = true;
                    } else {
                        localeItem.translation = getResources().getString(R.string.avail);
                        localeItem.selected = false;
                    }
                    list.add(localeItem);
                }
                HtmlTextAdapter adapter = new HtmlTextAdapter(myList, this, regularTypeface);
                binding.bonusRecyclerView.setAdapter(adapter);
                // The activity is passed both as context and as listener, so taps on pack cards
                // come back to this class.
                ItemListAdapter itemlistAdapter = new ItemListAdapter(this, list, this, regularTypeface);
                binding.packsRecyclerView.setAdapter(itemlistAdapter);
            }

        } else {
            // The failure state turns on the retry images and error layout and hides the wallet
            // icon and the pack list, leaving the greeting as plain "Welcome".
            loadingInProgress = false;
            binding.userPointsRetryImageView.setVisibility(View.VISIBLE);
            binding.userPointsProgressBar.setVisibility(View.GONE);
            binding.userPointsLoadingLayout.setVisibility(View.VISIBLE);
            binding.pointsProgressBar.setVisibility(View.GONE);
            binding.welcomeTextView.setText("Welcome");
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.walletImageView.setVisibility(View.GONE);
            binding.packsRecyclerView.setVisibility(View.GONE);
            binding.packsRetryImageView.setVisibility(View.VISIBLE);
            binding.packsContentLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public final void setLoyaltyLoginUserPointError(String errorMessage) {
        // Mirrors the failure branch of setLoyaltyLoginUserPoints, except that here the packs
        // loading layout is shown and a toast with the error message follows.
        loadingInProgress = false;
        binding.packsProgressBar.setVisibility(View.GONE);
        binding.userPointsRetryImageView.setVisibility(View.VISIBLE);
        binding.userPointsLoadingLayout.setVisibility(View.VISIBLE);
        binding.userPointsProgressBar.setVisibility(View.GONE);
        binding.pointsProgressBar.setVisibility(View.GONE);
        binding.welcomeTextView.setText("Welcome");
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.walletImageView.setVisibility(View.GONE);
        binding.packsRecyclerView.setVisibility(View.GONE);
        binding.packsRetryImageView.setVisibility(View.VISIBLE);
        binding.packsLoadingLayout.setVisibility(View.VISIBLE);
        binding.packsContentLayout.setVisibility(View.GONE);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void setLoyaltyPointRedemeedResponse(LoginUserPointRedemeedMainResponse mainResponse) {
        // Logged for every response, before the status is checked, and the page scrolls to the top
        // each time.
        SharedHelpers.logEvent(analytics, "Avail_Dialog_Api_Success");
        binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
        if (mainResponse != null
                && mainResponse.getData() != null
                && mainResponse.getStatus().equalsIgnoreCase("success")) {
            // Only a successful redemption sets this preference, shows the server message in a
            // RedeemResponseDialog and reloads both sections.
            AppPreferences.setGoogleAppPromotion(UserLoyaltyStatusActivity.this, true);
            new RedeemResponseDialog(UserLoyaltyStatusActivity.this, this,mainResponse.getMessage()).show();
            loadLoyaltyStatus();
            // true makes the reload send the redemption analytics event with the updated wallet
            // balance.
            loadLoginUserPoints(true);
        }

    }

    @Override
    public final void setLoyaltyPointRedemmedError(String errorMessage) {
        analytics.a(new Bundle(), "Avail_Dialog_Api_Error");
        // Errors only show a toast; the sections are not reloaded, so the balance on screen stays
        // as it was.
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void getTokenRefresh(MainBeanRefreshToken tokenMainObject, String errorMessage) {
        // Setup runs whatever the refresh returned: neither the token object nor the error message
        // is read here.
        callSetData();
    }

}
