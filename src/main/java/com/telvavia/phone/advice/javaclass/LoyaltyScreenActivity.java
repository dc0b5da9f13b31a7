/*
 * Drives a loyalty screen that loads three remote data sets (an FAQ list, claimable packs and
 * recharge packs with their loyalty points) and shows each in its own section with progress, retry
 * and empty states. In onCreate the layout is inflated and styled. If the push keys are already
 * present, loadFaqAndClaims starts all three requests at once; if not, a token refresh runs first,
 * and its getTokenRefresh callback starts them. Each request reports back through one success and
 * one error callback on this activity, which switch the matching section's views. The points and
 * claim handlers share the pointsLoading flag. Every pending call is cancelled in onStop and
 * onDestroy.
 */
package com.telvavia.phone.advice.javaclass;

import language.TextPair;
import language.LocaleItem;

import app.binding.MainScreenBinding;

import app.listeners4.TokenRefreshListener2;

import app.ui.callbacks.ViewClickListener;
import app.ui.callbacks.SpinnerItemSelectedListener;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.FontArrayAdapter;
import com.telvavia.phone.advice.adapters.LoyaltyFaqAdapter;
import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.LoyaltyClaimPackListener;
import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loayaltyclaimpackapicall.LoyaltyClaimApiCall;
import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loyaltyclaimpackbean.LoyaltyClaimPackMainResponse;
import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loyaltyclaimpackbean.LoyaltyClaimPackResponseBody;
import com.telvavia.phone.advice.apicall.loyaltycontactus.LoyaltyContactUsListener;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactapicall.LoyaltyContactApiCall;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean.LoyaltyContactUsResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.LoyaltyFaqListener;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyaltyfaqapicall.LoyaltyFaqApiCall;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata.LoyaltyFaqBody;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata.LoyaltyFaqMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.LoyaltyPointListener;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata.LoyaltyPointMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata.LoyaltyPointResponseBody;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointsapicall.LoyaltyPointApiCall;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;

/**
 * Serves as the listener for the FAQ, contact, points and claim-pack requests and for the token
 * refresh, since each request object gets this activity as its listener.
 */
public class LoyaltyScreenActivity extends BaseActivityMain implements LoyaltyFaqListener, LoyaltyContactUsListener, LoyaltyPointListener, LoyaltyClaimPackListener, TokenRefreshListener2 {
    // Views bound by the view binding.
    @BindView(R.id.trial_pack_spinner)
    Spinner mTrialPackSpinner;
    @BindView(R.id.free_pack_spinner)
    Spinner mFreePackSpinner;
    @BindView(R.id.recharge_button)
    Button mRechargeButton;
    @BindView(R.id.check_loyalty_button)
    Button mCheckLoyaltyButton;
    @BindView(R.id.frequently_ask_recycler_view)
    RecyclerView mFrequentlyAskRecyclerView;
    @BindView(R.id.submit_faq_button)
    Button mSubmitFaqButton;
    @BindView(R.id.email_edit)
    EditText mEmailEdit;
    @BindView(R.id.faq_query_edit)
    EditText mFAQEdit;
    @BindView(R.id.claim_pack_progress_bar)
    ProgressBar mClaimPackProgressBar;
    @BindView(R.id.trail_pack_progress_bar)
    ProgressBar mTrailPackProgressBar;
    @BindView(R.id.faq_progress_bar)
    ProgressBar mFaqProgressBar;
    @BindView(R.id.claim_pack_relative)
    RelativeLayout mClaimPointViewRelative;
    @BindView(R.id.trial_pack_view_relative)
    RelativeLayout mTrialPackViewRelative;
    @BindView(R.id.tvAfterLoayaltyPoints)
    TextView tvAfterLoayaltyPoints;
    @BindView(R.id.how_you_win_title)
    TextView mHowYouWinTitle;
    @BindView(R.id.relvLoyaltyIfYouRech)
    RelativeLayout relvLoyaltyIfYouRech;
    @BindView(R.id.imgVGiftAnimation)
    ImageView mImgVGiftAnimation;
    @BindView(R.id.trail_pack_refresh_image)
    ImageView mTrailPackRefreshImage;
    @BindView(R.id.claim_pack_refresh_image)
    ImageView mClaimPackRefreshImage;
    @BindView(R.id.faq_refresh_image)
    ImageView mFaqRefreshImage;
    @BindView(R.id.trial_pack_loyalty_point_text)
    TextView mTrialPackLoyaltyPointText;
    @BindView(R.id.animation_bonus_pack_text)
    TextView mAnimationBonusPackText;
    @BindView(R.id.bonus_pack_loyalty_point_text)
    TextView mBonusPackLoyaltyPointText;
    @BindView(R.id.still_doubt_text)
    TextView mStillDoubtText;
    @BindView(R.id.load_faq_text)
    TextView mLoadFaqText;
    @BindView(R.id.extra_point_id)
    TextView mExtraPointId;
    @BindView(R.id.select_recharge_pack_title)
    TextView mSelectRechargePackTitle;
    @BindView(R.id.select_point_free_pack_title)
    TextView mSelectPointFreePackTitle;
    @BindView(R.id.select_recharge_pack_subtitle)
    TextView mSelectRechargePackSubtitle;
    @BindView(R.id.loyalty_faq_relative)
    RelativeLayout mLoyaltyFaqRelative;
    @BindView(R.id.trial_pack_refresh_relative)
    RelativeLayout mTrialPackRefreshRelative;
    @BindView(R.id.claim_pack_refresh_relative)
    RelativeLayout mClaimPackRefreshRelative;
    @BindView(R.id.gift_image)
    ImageView mGiftImage;
    @BindView(R.id.left_money_bag_image)
    ImageView mLeftMoneyBagImage;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.you_get_text_id)
    TextView mYouGetTextId;
    @BindView(R.id.you_get_text)
    TextView mYouGetText;
    @BindView(R.id.in_wallet_text)
    TextView mInWalletText;
    @BindView(R.id.animation_loyalty_point_text)
    TextView mAnimationLoyaltyPointText;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Root view binding inflated in onCreate. Every callback writes through it, so it must be set
     * before any request starts.
     */
    public MainScreenBinding binding;

    /**
     * The request fields below start null and are only assigned when their load begins, which is
     * why the teardown methods null-check each of them.
     */
    public LoyaltyFaqApiCall loyaltyFaqApi;

    public LoyaltyContactApiCall loyaltyContactApi;

    public LoyaltyPointApiCall loyaltyPointApi;

    public LoyaltyClaimApiCall loyaltyClaimApi;

    /**
     * Regular font loaded once in onCreate and applied to most labels. The semibold face is kept
     * only as a local there.
     */
    public Typeface RegularTypeface;

    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Set to true while the points request is in flight and cleared by both points callbacks.
     * getLoyaltyClaimPackError reads it so it does not hide the points progress of a request that
     * is still loading.
     */
    public boolean pointsLoading;

    /**
     * Created only on the token-refresh path of onCreate, so it stays null when the keys were
     * already present.
     */
    public RefreshTokenApi refreshTokenApi;

    /**
     * Wraps the whole string in one bold span from index 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
     * means text later inserted at either end is not bolded. The claim handler uses this for its
     * amount labels.
     */
    public static SpannableString makeBold(String text) {
        SpannableString spannableString = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setSupportActionBar(binding.toolbarBinding.secondaryToolbar);
        // Logs a screen event with an empty parameter bundle before any data loads.
        firebaseAnalytics.a(new Bundle(), "Loyalty_Screen_Activity");
        // Runs before the pusherKey/clusterKey check below, which decides whether the data
        // requests can start directly.
        AppUtils.loadPreferenceKeys(this);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both fonts are read from bundled asset files by exact name. createFromAsset throws if an
        // asset is missing, so renaming a file breaks onCreate.
        RegularTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface semiboldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.titleText.setTypeface(RegularTypeface);
        binding.descText.setTypeface(RegularTypeface);
        binding.headerText.setTypeface(RegularTypeface);
        binding.toolbarBinding.subtitleView.setTypeface(semiboldTypeface);
        binding.toolbarBinding.subtitleView.setText(getApplicationContext().getResources().getString(R.string.loyalty_title));
        binding.pointsHeading.setTypeface(RegularTypeface);
        binding.claimHeading.setTypeface(semiboldTypeface);
        binding.pointsLabel.setTypeface(semiboldTypeface);
        binding.contactHeading.setTypeface(RegularTypeface);
        binding.contactLabel.setTypeface(RegularTypeface);
        binding.faqText.setTypeface(RegularTypeface);
        binding.pointsSubLabel.setTypeface(RegularTypeface);
        binding.pointsAmount.setTypeface(semiboldTypeface);
        binding.pointsAmountSecondary.setTypeface(semiboldTypeface);
        binding.claimAmountSecondary.setTypeface(semiboldTypeface);
        binding.claimAmount.setTypeface(RegularTypeface);


        // The FAQ list uses a vertical LinearLayoutManager. Fixed size is declared because the
        // adapter is set once per FAQ response and the list is not resized by its content.
        binding.faqRecycler.setHasFixedSize(true);
        binding.faqRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.faqRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Keys already loaded: fetch directly; otherwise refresh the token first
        if(AppUtils.pusherKey!=null && AppUtils.clusterKey!=null && !AppUtils.pusherKey.isEmpty() && !AppUtils.clusterKey.isEmpty()){

            // Both keys are non-null and non-empty here, so the FAQ, claim and points requests
            // start at once with no token refresh.
            loadFaqAndClaims();

        }else{

            // When token refresh is disabled, the user only sees a generic API error toast and no
            // section starts loading.
            if(AdviceUtils.tokenRefreshEnabled){
                try {
                    refreshTokenApi = new RefreshTokenApi(this, this);
                    String authToken = AppPreferences.getRealToken(this);
                    String guestToken = AppPreferences.getSplashToken(this);
                    // Stays 0 if the package lookup fails, and the refresh request is still sent
                    // with that value.
                    int versionCode = 0;
                    try {
                        PackageManager manager = this.getPackageManager();
                        PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                        versionCode = info.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Success arrives in getTokenRefresh, which calls loadFaqAndClaims. No error
                    // callback from the refresh is handled in this class, so a failed refresh
                    // leaves every section unloaded.
                    refreshTokenApi.getRefreshToken(authToken, guestToken, versionCode);
                } catch (Exception e) {
                    // Any exception while building or sending the refresh is only recorded.
                    // Nothing is shown to the user and no section loads.
                    SharedHelpers.recordException(e);
                }
            }else{
                Toast.makeText(this, getResources().getString(R.string.error_api), Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Attaches click listeners, then fires the FAQ and claim requests and shows their progress
     * views, then starts the points request through loadPoints. Each ViewClickListener gets this
     * activity and a distinct integer code (0 to 5), so one listener class can serve every button
     * and retry icon. Both onCreate and getTokenRefresh reach this method, so it can run on either
     * path.
     */
    public void loadFaqAndClaims() {
        binding.pointsIcon.setOnClickListener(new ViewClickListener(this,5));
        binding.claimRetry.setOnClickListener(new ViewClickListener(this,3));
        binding.faqRetry.setOnClickListener(new ViewClickListener(this,4));

        loyaltyFaqApi = new LoyaltyFaqApiCall(this,this);
        // Sent before the FAQ progress is shown. The reply always comes back through setLoyaltyFAQ
        // or setLoyaltyFAQError.
        loyaltyFaqApi.getLoyaltyFaq();

        binding.faqProgress.setVisibility(View.VISIBLE);
        binding.faqLayout.setVisibility(View.VISIBLE);

        loyaltyClaimApi = new LoyaltyClaimApiCall(this,this);
        // Both the claim and points requests are keyed by the stored country short name, so both
        // sections show packs for the same country.
        loyaltyClaimApi.loyaltyClaimPoint(AppPreferences.getCountryShortName(this));

        binding.claimProgress.setVisibility(View.VISIBLE);

        loadPoints();

        binding.pointsButton.setOnClickListener(new ViewClickListener(this,0));
        binding.claimButton.setOnClickListener(new ViewClickListener(this,1));
        binding.faqButton.setOnClickListener(new ViewClickListener(this,2));
    }


    /**
     * Marks points as loading before the request starts, so a claim failure that arrives first
     * leaves the points progress visible. It builds a fresh request object on each call and
     * replaces the field, so only the latest call is cancelled on teardown.
     */
    public void loadPoints() {
        pointsLoading = true;
        binding.pointsProgress.setVisibility(View.VISIBLE);
        binding.pointsLayout.setVisibility(View.VISIBLE);

        loyaltyPointApi = new LoyaltyPointApiCall(this,this);
        loyaltyPointApi.loyaltyPointCall(AppPreferences.getCountryShortName(this));
    }
    @Override
    public void setLoyaltyFAQ(LoyaltyFaqMainResponseBody loyalFaqMainBean) {
        // The progress and loading layout are hidden before the status is checked, so the spinner
        // stops on both branches.
        binding.faqProgress.setVisibility(View.GONE);
        binding.faqLayout.setVisibility(View.GONE);
        if (loyalFaqMainBean != null && loyalFaqMainBean.getStatus().equalsIgnoreCase("success")) {
            binding.faqRetry.setVisibility(View.GONE);
            binding.faqEmpty.setVisibility(View.GONE);
            binding.faqRecycler.setVisibility(View.VISIBLE);
            LoyaltyFaqBody loyalFaqBean = loyalFaqMainBean.getData().getFaq();
            if (loyalFaqBean != null && loyalFaqBean.getQuestionAnswerPair() != null) {
                binding.faqTitle.setText("FAQ's");
                // The semibold asset is loaded again here for the title rather than reusing a
                // stored face.
                Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                binding.faqTitle.setTypeface(boldTypeface);
                LoyaltyFaqAdapter loyalFaqAdapter = new LoyaltyFaqAdapter(this, loyalFaqBean.getQuestionAnswerPair());
                binding.faqRecycler.setAdapter(loyalFaqAdapter);
            }
        } else {
            binding.faqRetry.setVisibility(View.VISIBLE);
            binding.faqEmpty.setVisibility(View.VISIBLE);
            binding.faqRecycler.setVisibility(View.GONE);
        }
    }
    @Override
    public void setLoyaltyFAQError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        binding.faqRetry.setVisibility(View.VISIBLE);
        binding.faqEmpty.setVisibility(View.VISIBLE);
        binding.faqRecycler.setVisibility(View.GONE);
        binding.faqProgress.setVisibility(View.GONE);
        binding.faqLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoyaltyContactUs(LoyaltyContactUsResponseBody loyaltyContactUsBean) {
        if (loyaltyContactUsBean.getMessage() != null) {
            Toast.makeText(this, loyaltyContactUsBean.getMessage(), Toast.LENGTH_SHORT).show();
            SharedHelpers.logEvent(firebaseAnalytics,"My_Quest_Submit_Success");
        }
        if (loyaltyContactUsBean.getData()) {
            binding.contactNameInput.setText("");
            binding.contactMessageInput.setText("");
        }

    }

    @Override
    public void getTokenRefresh(MainBeanRefreshToken responseBody, String nodeUrl) {
        loadFaqAndClaims();
    }

    @Override
    public void getLoyaltyContactUsError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setLoyaltyPoints(LoyaltyPointMainResponseBody loyaltyClaimPackResponse) {
        pointsLoading = false;
        binding.pointsProgress.setVisibility(View.GONE);
        binding.pointsLayout.setVisibility(View.GONE);
        if(loyaltyClaimPackResponse!=null&&loyaltyClaimPackResponse.getData()!=null&&loyaltyClaimPackResponse.getStatus().equalsIgnoreCase("success")) {
            binding.pointsContent.setVisibility(View.VISIBLE);
            binding.pointsLayout.setVisibility(View.GONE);
            binding.pointsIcon.setVisibility(View.GONE);
            List<LoyaltyPointResponseBody> filteredByCurrency = loyaltyClaimPackResponse.getData();
            ArrayList<LocaleItem> localeItems = new ArrayList<>();
            for (LoyaltyPointResponseBody originalRecharge : filteredByCurrency) {
                if (originalRecharge.getAmount() != null) {
                    String str = originalRecharge.getAmount().getCurrencySign() + " " + originalRecharge.getAmount().getValue();
                    LocaleItem localeItem = new LocaleItem(str, String.valueOf(originalRecharge.getLoyaltyPoint()),originalRecharge.getUserRechargePackId());
                    localeItems.add(localeItem);
                }
            }
            // The first item's code field is shown in both points labels, as an initial value
            // before the user picks from the spinner. With no usable entries the labels keep their
            // old text and the spinner gets an empty adapter.
            if(localeItems.size()>0){
                localeItems.get(0).getClass();
                binding.pointsAmount.setText(String.valueOf(localeItems.get(0).code));
                binding.pointsAmountSecondary.setText(String.valueOf(localeItems.get(0).code));
            }
            // Adapter mode 1 and listener index 0 pair this spinner with LocaleItem data. The
            // claim spinner uses mode 0 and index 1 with TextPair data, so the two pairs must not
            // be swapped.
            FontArrayAdapter fontArrayAdapter = new FontArrayAdapter(this, localeItems,1);
            binding.pointsSpinner.setAdapter(fontArrayAdapter);
            binding.pointsSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(0, this, localeItems));
        }else{
            binding.pointsIcon.setVisibility(View.VISIBLE);
            binding.pointsLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setLoyaltyPointsError(String error) {
        pointsLoading = false;
        binding.pointsProgress.setVisibility(View.GONE);
        binding.pointsLayout.setVisibility(View.GONE);
        binding.pointsIcon.setVisibility(View.VISIBLE);
        binding.pointsLayout.setVisibility(View.VISIBLE);
        binding.pointsContent.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Cleared on both claim failure paths. The success path of the claim handler leaves it as it
     * is.
     */
    public boolean claimLoading;
    @SuppressLint("SetTextI18n")
    @Override
    public void setLoyaltyClaimPackResponse(LoyaltyClaimPackMainResponse loyaltyClaimPackResponse) {
        binding.claimProgress.setVisibility(View.GONE);
        binding.claimEmpty.setVisibility(View.GONE);
        if(loyaltyClaimPackResponse!=null&&loyaltyClaimPackResponse.getData()!=null&&loyaltyClaimPackResponse.getStatus().equalsIgnoreCase("success")) {
            binding.claimRetry.setVisibility(View.GONE);
            binding.claimContent.setVisibility(View.VISIBLE);
            List<LoyaltyClaimPackResponseBody> filteredByCurrency = loyaltyClaimPackResponse.getData();
            ArrayList<TextPair> textPairs = new ArrayList<>();
            for (LoyaltyClaimPackResponseBody originalRecharge : filteredByCurrency) {
                // Entries with a null amount or a null value are skipped here.
                if (originalRecharge.getAmount() != null && originalRecharge.getAmount().getValue() != null) {
                    String str = originalRecharge.getAmount().getCurrencySign() + " " + originalRecharge.getAmount().getValue();
                    TextPair localeItem = new TextPair(str, String.valueOf(originalRecharge.getLoyalityPoint()));
                    textPairs.add(localeItem);
                }
                // Both claim labels show the first pair's left text in bold through makeBold.
                if(textPairs.size()>0){
                    textPairs.get(0).getClass();
                    binding.claimAmount.setText(makeBold(String.valueOf(textPairs.get(0).left)));
                    binding.claimAmountSecondary.setText(makeBold(String.valueOf(textPairs.get(0).left)));
                }
                // The adapter and selection listener are rebuilt here with the list as gathered so
                // far.
                FontArrayAdapter fontArrayAdapter = new FontArrayAdapter(this, textPairs,0);
                binding.claimSpinner.setAdapter(fontArrayAdapter);
                binding.claimSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(1, this, textPairs));
            }
        }else{
            // For a null or unsuccessful response, the retry and empty views are shown and the
            // claim content is hidden.
            claimLoading = false;
            binding.claimRetry.setVisibility(View.VISIBLE);
            binding.claimContent.setVisibility(View.GONE);
            binding.claimEmpty.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void getLoyaltyClaimPackError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        claimLoading = false;
        binding.claimRetry.setVisibility(View.VISIBLE);
        binding.claimEmpty.setVisibility(View.VISIBLE);
        if (!pointsLoading) {
            binding.pointsProgress.setVisibility(View.GONE);
            binding.pointsLayout.setVisibility(View.GONE);
        }
        binding.claimProgress.setVisibility(View.GONE);
        binding.claimContent.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        if(refreshTokenApi!=null){
            refreshTokenApi.canelCall();
        }
        if(loyaltyFaqApi!=null)
            loyaltyFaqApi.canelCall();
        if(loyaltyContactApi!=null)
            loyaltyContactApi.canelCall();
        if(loyaltyPointApi!=null)
            loyaltyPointApi.canelCall();
        if(loyaltyClaimApi!=null)
            loyaltyClaimApi.canelCall();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home, enabled in onCreate) closes this screen.
        // Other menu items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loyaltyFaqApi != null)
            loyaltyFaqApi.canelCall();
        if (loyaltyClaimApi != null)
            loyaltyClaimApi.canelCall();
        if (loyaltyPointApi != null)
            loyaltyPointApi.canelCall();
        if (loyaltyContactApi != null)
            loyaltyContactApi.canelCall();
    }

}
