/*
 * Shows an astrologer's ratings and reviews screen. onCreate inflates the binding layout and reads
 * the astrologer detail, login id, rating and moderation message from the launching intent. It
 * then styles the toolbar and rating count texts and builds a two-tab pager of review and rating
 * fragments. The resolved login id reaches both fragments through one shared argument bundle. A
 * connectivity receiver is registered in onCreate and released in onDestroy, onResume refreshes
 * the shared internet-availability flag, and the toolbar up button goes through the normal back
 * handling.
 */
package com.telvavia.phone.advice.javaclass;

import app.binding.AboutUsBinding;

import app.update.DispatchReceiver;

import app.tasks3.TaskRunnable;

import app.eventlog.Callback2;

import app.ui.callbacks.ReviewTabListener;

import app.language.ReviewPagerAdapter;

import app.strings.AppUtils;

import com.telvavia.phone.advice.utils.AdviceUtils;

import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.AstrologerRating;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.ratingReview.AllRatingFragment;
import com.telvavia.phone.advice.ratingReview.AllReviewFragment;

import java.util.Objects;

import crash.CrashReporter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.telvavia.phone.advice.utils.RatingReviews;
import com.telvavia.phone.advice.R;

public class ReviewList extends BaseActivityMain {
    // Views bound by the view binding.
    @BindView(R.id.recyclerprogress)
    ProgressBar recyclerprogress;
    @BindView(R.id.reviewlist)
    RecyclerView reviewlist;
    @BindView(R.id.imgvAstroImage)
    ImageView imgvAstroImage;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvAstroNameName)
    TextView tvAstroNameName;
    @BindView(R.id.tvAstroCategoryNameDltd)
    TextView tvAstroCategoryNameDltd;
    @BindView(R.id.ratingReviews)
    RatingReviews ratingReviews;
    @BindView(R.id.progresFive)
    RoundCornerProgressBar progresFive;
    @BindView(R.id.progresFour)
    RoundCornerProgressBar progresFour;
    @BindView(R.id.progresThree)
    RoundCornerProgressBar progresThree;
    @BindView(R.id.progresTwo)
    RoundCornerProgressBar progresTwo;
    @BindView(R.id.progresOne)
    RoundCornerProgressBar progresOne;
    @BindView(R.id.tvNumerOfFiveStar)
    TextView tvNumerOfFiveStar;
    @BindView(R.id.tvNumerOfFourStar)
    TextView tvNumerOfFourStar;
    @BindView(R.id.tvNumerOfThreeStar)
    TextView tvNumerOfThreeStar;
    @BindView(R.id.tvNumerOfTwoStar)
    TextView tvNumerOfTwoStar;
    @BindView(R.id.tvNumerOfOneStar)
    TextView tvNumerOfOneStar;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.tvRatingAverage)
    TextView tvRatingAverage;
    @BindView(R.id.star1)
    ImageView star1;
    @BindView(R.id.star2)
    ImageView star2;
    @BindView(R.id.star3)
    ImageView star3;
    @BindView(R.id.star4)
    ImageView star4;
    @BindView(R.id.star5)
    ImageView star5;
    @BindView(R.id.tvFiveStar)
    TextView tvFiveStar;
    @BindView(R.id.tvFourStar)
    TextView tvFourStar;
    @BindView(R.id.tvThreeStar)
    TextView tvThreeStar;
    @BindView(R.id.tvTwoStar)
    TextView tvTwoStar;
    @BindView(R.id.tvOneStar)
    TextView tvOneStar;
    @BindView(R.id.relMainView)
    RelativeLayout relMainView;

    public static final int defaultPosition = 0;
    /**
     * Set from the intent extra, which is 0 when absent, then replaced by the astrologer detail's
     * id when that id is non-null; it is read once, when the fragment arguments are built.
     */
    public Integer astrologerLoginId;
    public Typeface boldTypeface;
    public Typeface regularTypeface;
    public AboutUsBinding binding;
    public Mainlist astrologerDetail;
    public AstrologerRating astrologerRating;
    public AllReviewFragment reviewFragment;
    public AllRatingFragment ratingFragment;
    /**
     * Final, so the same instance passed to registerReceiver in onCreate is the one passed to
     * unregisterReceiver in onDestroy, which requires a matching registered instance.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 15);

    public String moderationMessage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        boldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        regularTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");

        // All intent reads sit in one block: a NullPointerException at any step is recorded and
        // skips the remaining reads, leaving those fields at their defaults.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            String id = "Astrologer_Review_List_Screen";
            Bundle bundle = new Bundle();
            firebaseAnalytics.a(bundle, id);
            astrologerDetail = (Mainlist) getIntent().getParcelableExtra("AstroDetail");
            // getIntExtra falls back to 0, so a launch without this extra yields id 0 unless the
            // astrologer detail supplies one below.
            astrologerLoginId = getIntent().getIntExtra("AstrologerLoginId", 0);
            moderationMessage = getIntent().getStringExtra("reviewModerationMessage");
            // Null and empty messages are treated alike: the banner is set to GONE so it takes no
            // layout space, and only a non-empty message is shown.
            if(moderationMessage != null && !moderationMessage.isEmpty())
            {
                binding.moderationMessageText.setVisibility(View.VISIBLE);
                binding.moderationMessageText.setText(moderationMessage);
            }
            else
                binding.moderationMessageText.setVisibility(View.GONE);

            // Stays null when the extra is missing, since the cast of a null Serializable
            // succeeds.
            astrologerRating = (AstrologerRating) getIntent().getSerializableExtra("AstrologerRating");
        } catch (NullPointerException e) {
            CrashReporter.getInstance().recordException(e);
        }
        // The login id from the astrologer detail takes precedence over the intent extra.
        if (astrologerDetail != null && astrologerDetail.getAstrologerLoginId() != null)
            astrologerLoginId = astrologerDetail.getAstrologerLoginId();

        // The built-in title is hidden and the custom title view is used instead, so the bold
        // typeface can be applied to it.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            binding.toolbarTitle.setText(2132017156);
            binding.toolbarTitle.setTypeface(boldTypeface);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.averageRatingText.setTypeface(boldTypeface);
        binding.ratingSummaryText.setTypeface(boldTypeface);
        binding.secondRatingCountText.setTypeface(regularTypeface);
        binding.thirdRatingCountText.setTypeface(regularTypeface);
        binding.fifthRatingCountText.setTypeface(regularTypeface);
        binding.firstRatingCountText.setTypeface(regularTypeface);
        binding.fourthRatingCountText.setTypeface(regularTypeface);


        // Same condition as the login id override above, so this runs only when the detail carried
        // its own id.
        if (astrologerDetail != null && astrologerDetail.getAstrologerLoginId() != null) {
            runOnUiThread(new TaskRunnable(this,21));
        }

        ViewPager2 viewPager = binding.viewPager;
        ReviewPagerAdapter reviewPagerAdapter = new ReviewPagerAdapter(this, this, 1);


        // Both fragments are created before the adapter is set on the pager.
        reviewFragment = new AllReviewFragment();
        ratingFragment = new AllRatingFragment();

        // One bundle is shared by both fragments, so they always receive the same id; for example,
        // a detail id of 42 reaches both even if the intent extra was 7.
        Bundle bundle = new Bundle();
        bundle.putInt("AstrologerLoginId", astrologerLoginId);

        reviewFragment.setArguments(bundle);
        ratingFragment.setArguments(bundle);


        viewPager.setAdapter(reviewPagerAdapter);

        TabLayout tabLayout = binding.tabLayout;
        // attach builds the tabs from the adapter, so it must follow setAdapter and precede the
        // getTabAt calls below; without it getTabAt returns null and requireNonNull throws.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new Callback2(15));
        tabLayoutMediator.attach();

        // The throwaway LinearLayout only supplies layout params; attachToRoot is false, so each
        // tab gets its own detached view.
        TextView firstTab = (TextView) LayoutInflater.from(this)
                .inflate(2131558661, new LinearLayout(this), false);
        firstTab.setText("Reviews");
        firstTab.setTextSize(16);
        firstTab.setCompoundDrawablesWithIntrinsicBounds(0, 2131231175, 0, 0);
        firstTab.setTypeface(boldTypeface);
        Objects.requireNonNull(binding.tabLayout.getTabAt(0)).setCustomView(firstTab);

        // Inflated separately from the first tab, because one view cannot be the custom view of
        // two tabs.
        TextView secondTab = (TextView) LayoutInflater.from(this)
                .inflate(2131558661, new LinearLayout(this), false);
        secondTab.setText("All Ratings");
        secondTab.setTextSize(16);
        secondTab.setTypeface(boldTypeface);
        secondTab.setCompoundDrawablesWithIntrinsicBounds(0, 2131231175, 0, 0);
        Objects.requireNonNull(binding.tabLayout.getTabAt(1)).setCustomView(secondTab);
        // The first colour applies to unselected tabs and the second to the selected one.
        binding.tabLayout.setTabTextColors(Color.parseColor("#999999"),
                Color.parseColor("#333333"));

        // With a limit of 2, pages within two positions of the current one stay created, so
        // switching between the two tabs does not rebuild either fragment.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.addOnTabSelectedListener(new ReviewTabListener(this));

    }


    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy, pairing the registration done at the start of
        // onCreate.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checked on every resume, because connectivity can change while the screen is paused
        // and the static flag is read elsewhere.
        AdviceUtils.isInternetAvailable = AppUtils.isNetworkAvailable(this);
    }




}
