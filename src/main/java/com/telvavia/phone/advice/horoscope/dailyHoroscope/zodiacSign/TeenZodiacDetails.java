/*
 * Shows the teen-trait page for the user's zodiac sign and lets the user share it. onCreate
 * inflates the binding, then init reads the stored sign, styles the header through SetImage and,
 * when the device is online, asks the trait API after a short delay. The API answers through
 * onZodiacSignPersonalitySuccess or onZodiacSignPersonalityError. These switch between the summary
 * layout and the retry footer, and success fills four text views. Fields set by init (binding
 * users, context, zodiacSign, zodiacsignname, cd, the API object) are shared by every later
 * handler, so init must run before any of them.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign;

import app.binding.MotionBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.bug.HtmlText;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.ApiCallZodiacSignPersonalityDetail;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.ZodiacSignPersonalityInterface;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.beandatazodiacsigntraitsumm.DataPersonality;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.beandatazodiacsigntraitsumm.ZodiacSignPersonalityResponse;
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;
import app.preferences.AppPreferences;

import java.net.URL;
import java.util.List;

public class TeenZodiacDetails extends AppCompatActivity implements View.OnClickListener, ZodiacSignPersonalityInterface {
    private static final String TAG = "TeenZodiacDetails";
    /**
     * teen holds the raw HTML text of the "Teen" trait. teen_st holds its plain-text form for the
     * share message and starts as "" so a share before any response still builds a string.
     */
    private String teen, teen_st = "";
    Context context;
    /**
     * Created in init with this activity as both context and callback, so responses come back to
     * the two onZodiacSignPersonality methods below.
     */
    private ApiCallZodiacSignPersonalityDetail mApiCallZodiacSignTraitSumm;
    private String personality;
    private String profession;
    private String lover;
    private FirebaseAnalytics mFirebaseAnalytics;
    String language;
    URL url;

    // View Binding
    private MotionBinding binding;
    /**
     * zodiacSign is the key sent to the trait API. zodiacsignname is the display name used for
     * titles and for choosing the header style. Both are read from AppPreferences in init.
     */
    private String zodiacSign;
    private String zodiacsignname;
    NetworkChecker cd;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /** Entry point for the scroll events CallbackRouter delivers. */
    public static void onScrollChanged(TeenZodiacDetails details, NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Forwards to the private instance method so the static entry point can reach the
        // activity's binding.
        details.onScrollChanged(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    /**
     * Shows the banner while the user scrolls up or once the end of the content is reached, and
     * hides it while scrolling down through the middle.
     */
    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < oldScrollY) {
            binding.bannerImage.setVisibility(View.VISIBLE);
        } else {
            View view = binding.scrollView.getChildAt(0);
            // diff is how far the content's bottom lies below the visible window. For example, a
            // child bottom of 2000 with a view height of 800 and scrollY 1200 gives 2000 - 2000 =
            // 0, so the banner shows. With scrollY 1000, diff is 200 and the banner hides.
            int diff = (view.getBottom() - (binding.scrollView.getHeight() + binding.scrollView.getScrollY()));

            if (diff <= 0) {
                binding.bannerImage.setVisibility(View.VISIBLE);
            } else {
                binding.bannerImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Posted with a delay from init. It requests the traits for the stored sign without a
     * connectivity check.
     */
    public void refreshTraits() {
        mApiCallZodiacSignTraitSumm.updateCallZodiacSignTraitApi(zodiacSign, null, null);
    }

    /**
     * Footer tap handler: retries only when online. Otherwise it keeps the footer shown and the
     * summary hidden, matching the offline branch in init.
     */
    private void onRetryWithCheck(View view) {
        if (cd.isConnected()) {
            mApiCallZodiacSignTraitSumm.updateCallZodiacSignTraitApi(zodiacSign, null, null);
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.summaryLayout.setVisibility(View.GONE);
            Toast.makeText(TeenZodiacDetails.this, R.string.internet_connectivity_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Close-icon handler: unlike onRetryWithCheck, it calls the API without checking connectivity
     * first.
     */
    private void onRetryClick(View view) {
        mApiCallZodiacSignTraitSumm.updateCallZodiacSignTraitApi(zodiacSign, null, null);
    }

    /**
     * Replaces the view's background with a top-to-bottom two-color gradient with square corners.
     */
    private void setGradient(View view, int colorStart, int colorEnd) {
        int[] colors = {colorStart, colorEnd};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradient.setCornerRadius(0f);
        view.setBackground(gradient);
    }

    /**
     * Picks the header look by comparing zodiacsignname with each localized sign-name string, so
     * the stored name only matches if it equals the resource text for the current locale.
     * statusText is always set first. An empty name only shows a toast, and a name matching no
     * sign leaves the thumbnail, title and gradient as the layout defines them.
     */
    public void SetImage() {
        binding.statusText.setText(zodiacsignname);
        if (zodiacsignname.isEmpty()) {
            Toast.makeText(TeenZodiacDetails.this, R.string.user_zodiac_sign_missing, Toast.LENGTH_LONG).show();
        } else if (zodiacsignname.equals(getString(R.string.aries))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aries));
            binding.titleText.setText(R.string.aries_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.aries_start));
            setGradient(binding.imageView, getResources().getColor(R.color.aries_top), getResources().getColor(R.color.aries_bottom));
        } else if (zodiacsignname.equals(getString(R.string.taurus))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.taurus));
            binding.titleText.setText(R.string.taurus_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.taurus_start));
            setGradient(binding.imageView, getResources().getColor(R.color.taurus_top), getResources().getColor(R.color.taurus_bottom));
        } else if (zodiacsignname.equals(getString(R.string.gemini))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gemini));
            binding.titleText.setText(R.string.gemini_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.gemini_start));
            setGradient(binding.imageView, getResources().getColor(R.color.gemini_top), getResources().getColor(R.color.gemini_bottom));
        } else if (zodiacsignname.equals(getString(R.string.cancer))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cancer));
            binding.titleText.setText(R.string.cancer_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.cancer_start));
            setGradient(binding.imageView, getResources().getColor(R.color.cancer_top), getResources().getColor(R.color.cancer_bottom));
        } else if (zodiacsignname.equals(getString(R.string.leo))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.leo));
            binding.titleText.setText(R.string.leo_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.leo_start));
            setGradient(binding.imageView, getResources().getColor(R.color.leo_top), getResources().getColor(R.color.leo_bottom));
        } else if (zodiacsignname.equals(getString(R.string.virgo))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.virgo));
            binding.titleText.setText(R.string.virgo_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.virgo_start));
            setGradient(binding.imageView, getResources().getColor(R.color.virgo_top), getResources().getColor(R.color.virgo_bottom));
        } else if (zodiacsignname.equals(getString(R.string.libra))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.libra));
            binding.titleText.setText(R.string.libra_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.libra_start));
            setGradient(binding.imageView, getResources().getColor(R.color.libra_top), getResources().getColor(R.color.libra_bottom));
        } else if (zodiacsignname.equals(getString(R.string.scorpio))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.scorpio));
            binding.titleText.setText(R.string.scorpio_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.scorpio_start));
            setGradient(binding.imageView, getResources().getColor(R.color.scorpio_top), getResources().getColor(R.color.scorpio_bottom));
        } else if (zodiacsignname.equals(getString(R.string.sagittarius))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sagittarius));
            binding.titleText.setText(R.string.sagittarius_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.sagittarius_start));
            setGradient(binding.imageView, getResources().getColor(R.color.sagittarius_top), getResources().getColor(R.color.sagittarius_bottom));
        } else if (zodiacsignname.equals(getString(R.string.capricorn))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.capricorn));
            binding.titleText.setText(R.string.capricorn_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.capricorn_start));
            setGradient(binding.imageView, getResources().getColor(R.color.capricorn_top), getResources().getColor(R.color.capricorn_bottom));
        } else if (zodiacsignname.equals(getString(R.string.aquarius))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aquarius));
            binding.titleText.setText(R.string.aquarius_summary);
            // This branch tints with aquarius_color, where the other signs use their *_start
            // color.
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.aquarius_color));
            setGradient(binding.imageView, getResources().getColor(R.color.aquarius_top), getResources().getColor(R.color.aquarius_bottom));
        } else if (zodiacsignname.equals(getString(R.string.pisces))) {
            binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pisces));
            binding.titleText.setText(R.string.pisces_summary);
            binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.pisces_start));
            setGradient(binding.imageView, getResources().getColor(R.color.pisces_top), getResources().getColor(R.color.pisces_bottom));
        }
    }

    @SuppressLint("SetTextI18n")
    public void init() {
        binding.hintText.setOnClickListener(this);
        binding.captionText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        context = TeenZodiacDetails.this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A NullPointerException from the analytics call is caught and passed to
        // SharedHelpers.recordNullPointer, so setup carries on.
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.a(bundle, TAG);
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }

        ImageView iv_toolbar = binding.includedPanel.backButton;
        iv_toolbar.setOnClickListener(this::onBackClick);

        language = AdviceUtils.getLocaleTag(context);
        cd = new NetworkChecker(getApplicationContext());
        zodiacSign = AppPreferences.getZodiacSign(this);
        zodiacsignname = AppPreferences.getZodiacSignName(this);
        binding.bannerImage.setOnClickListener(this);

        // The cast picks NestedScrollView's listener type for the method reference, which maps to
        // the five-argument private onScrollChanged.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        mApiCallZodiacSignTraitSumm = new ApiCallZodiacSignPersonalityDetail(this, this);

        if (cd.isConnected()) {
            // The request is posted 500 ms later on the current thread's Looper, so it starts
            // after the rest of init has run.
            new Handler().postDelayed(this::refreshTraits, 500);
        } else {
            // When offline at start, the retry footer replaces the summary until a later retry
            // succeeds.
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.summaryLayout.setVisibility(View.GONE);
            Toast.makeText(TeenZodiacDetails.this, R.string.internet_connectivity_message, Toast.LENGTH_LONG).show();
        }

        binding.footerLayout.setOnClickListener(this::onRetryWithCheck);

        TextView tool_bar_text = binding.includedPanel.toolbarTitle;
        tool_bar_text.setText(zodiacsignname + " " + getResources().getString(R.string.traits));

        // These three labels use the upper-cased sign name followed by a localized suffix.
        binding.sourceText.setText(zodiacsignname.toUpperCase() + " " + getResources().getString(R.string.source));
        binding.timeText.setText(zodiacsignname.toUpperCase() + " " + getResources().getString(R.string.timeofdate));
        binding.dateText.setText(zodiacsignname.toUpperCase() + " " + getResources().getString(R.string.date));

        SetImage();

        setSupportActionBar(binding.includedPanel.toolbar);

        binding.closeIcon.setOnClickListener(this::onRetryClick);
    }

    /**
     * Each navigation case starts the other trait page and finishes this one, so this activity is
     * replaced rather than kept under it.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hintText:
                startActivity(new Intent(TeenZodiacDetails.this, PersonalityZodiacDetails.class));
                finish();
                break;
            case R.id.motionSubtitleText:
                startActivity(new Intent(TeenZodiacDetails.this, ProfessionalZodiacDetails.class));
                finish();
                break;
            case R.id.captionText:
                startActivity(new Intent(TeenZodiacDetails.this, LoveZodiacDetails.class));
                finish();
                break;
            case R.id.bannerImage:
                Intent intent = new Intent();
                try {
                    // url is reassigned on every share tap. If construction throws, url keeps its
                    // earlier value, which is null on the first tap, and that value is
                    // concatenated as "null".
                    url = new URL("https://share.example/traits");
                } catch (Exception e) {
                    SharedHelpers.recordAndPrintSecond(e, e);
                }
                // Builds a plain-text ACTION_SEND intent and opens the system chooser, so the user
                // picks the target app.
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my zodiac traits");
                // teen_st is assigned only in onZodiacSignPersonalitySuccess and is empty before a
                // successful response.
                intent.putExtra(Intent.EXTRA_TEXT, "Traits of" + " " + zodiacsignname + " Lover" + "-" + " " + teen_st + " " + " " + url + "\n" + "Copyright Skyward Readings");
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Share via"));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set as content before init, because init reads every
        // view through binding.
        super.onCreate(savedInstanceState);

        binding = MotionBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        init();

        ImageView iv_toolbar_icon = binding.includedPanel.toolbarIcon;
        iv_toolbar_icon.setBackgroundResource(R.drawable.measurementtool);
        iv_toolbar_icon.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorAccent));

        // Apply fonts to TextViews
        TarotFontsHelper.setFont(binding.infoText, TarotFontsHelper.getOpensans_regular());
        Typeface typeface = TarotFontsHelper.getOpensans_semiBold();
        // One semi-bold typeface is applied to the toolbar title and the four header labels, while
        // infoText gets the regular weight.
        TarotFontsHelper.setCustomFont(typeface,
                binding.includedPanel.toolbarTitle,
                binding.statusText,
                binding.sourceText,
                binding.timeText,
                binding.dateText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onZodiacSignPersonalityError(String errorMessage) {
        Toast.makeText(TeenZodiacDetails.this, errorMessage, Toast.LENGTH_SHORT).show();

        if (errorMessage.equalsIgnoreCase(getString(R.string.server_failure_message))) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.summaryLayout.setVisibility(View.GONE);
        } else {
            binding.footerLayout.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onZodiacSignPersonalitySuccess(ZodiacSignPersonalityResponse data) {
        // The summary is shown before the data is parsed, even when data is null.
        binding.footerLayout.setVisibility(View.GONE);
        binding.summaryLayout.setVisibility(View.VISIBLE);

        if (data != null) {
            List<DataPersonality> beanData = data.getData();

            // Entries are matched on their English trait name ignoring case. A later entry with
            // the same name overwrites an earlier one, and a trait missing from the list keeps the
            // value from a previous response, or null if there was none.
            for (int i = 0; i < beanData.size(); i++) {
                if (beanData.get(i).getTraitEnName().equalsIgnoreCase("Personality")) {
                    this.personality = beanData.get(i).getDescription();
                } else if (beanData.get(i).getTraitEnName().equalsIgnoreCase("Professional")) {
                    this.profession = beanData.get(i).getDescription();
                } else if (beanData.get(i).getTraitEnName().equalsIgnoreCase("Lover")) {
                    this.lover = beanData.get(i).getDescription();
                } else if (beanData.get(i).getTraitEnName().equalsIgnoreCase("Teen")) {
                    this.teen = beanData.get(i).getDescription();
                }
            }
        }

        // From API 24 (N) the text goes through HtmlText.fromHtml. Below that, the single-argument
        // Html.fromHtml is used. Both branches fill the same four views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.teenText.setText(HtmlText.fromHtml(teen));
            binding.priceText.setText(HtmlText.fromHtml(personality));
            binding.reviewText.setText(HtmlText.fromHtml(profession));
            binding.ratingText.setText(HtmlText.fromHtml(lover));
            // teen_st stores the rendered text without markup, so the share intent in onClick
            // sends readable text instead of raw HTML.
            teen_st = String.valueOf(HtmlText.fromHtml(teen));
        } else {
            binding.teenText.setText(Html.fromHtml(teen));
            binding.priceText.setText(Html.fromHtml(personality));
            binding.reviewText.setText(Html.fromHtml(profession));
            binding.ratingText.setText(Html.fromHtml(lover));
            teen_st = String.valueOf(Html.fromHtml(teen));
        }
    }
}
