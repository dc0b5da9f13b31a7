/*
 * Shows the professional, personality, love and teen trait texts for the zodiac sign saved in app
 * preferences, and lets the user move to sibling trait screens or share the professional text.
 * onCreate inflates the binding before calling init, because init and everything after it read
 * views from that binding. init reads the sign from preferences, wires the listeners, themes the
 * header through SetImage and, when online, schedules a trait request on the API helper. The
 * helper reports back through onZodiacSignPersonalitySuccess or onZodiacSignPersonalityError,
 * which switch between the retry footer and the summary layout. The success path also caches the
 * plain professional text that the share action sends.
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

/**
 * The activity is both the click listener for its own views and the callback target for the trait
 * API, and it is passed twice to the API helper's constructor in init.
 */
public class ProfessionalZodiacDetails extends AppCompatActivity implements View.OnClickListener, ZodiacSignPersonalityInterface {

    /**
     * Display name of the sign, read from preferences. SetImage compares it with localized string
     * resources, and it also appears in the header texts and the share message.
     */
    private String zodiacsignname;
    /**
     * The four trait descriptions stay null until a success callback finds a trait with the
     * matching English name.
     */
    private String personality;
    private String profession;
    private String lover;
    private String teen;
    /**
     * zodiacSign is the key sent with every trait request. profession_st starts empty, so a share
     * made before any data loads carries no trait text.
     */
    private String zodiacSign, profession_st = "";
    private FirebaseAnalytics mFirebaseAnalytics;
    private MotionBinding binding;

    /**
     * Created once in init and reused by every fetch path: the delayed first load, the retry
     * footer and the close icon.
     */
    private ApiCallZodiacSignPersonalityDetail mApiCallZodiacSignTraitSumm;

    Context context;

    NetworkChecker connectivityChecker;
    String language;
    /**
     * Assigned only when the banner share is clicked, then read straight into the share text.
     */
    URL url;

    @SuppressLint("SetTextI18n")
    public void init() {

        // The context is set first because SetImage and the offline toast read it later in this
        // method.
        context = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A NullPointerException thrown while setting up analytics is recorded and swallowed, so
        // the screen still builds.
        try {

            Bundle params = new Bundle();
            mFirebaseAnalytics.a(params, "ProfessionalZodiacDetails");

        } catch (NullPointerException e) {
            com.instabug.bug.SharedHelpers.recordNullPointer(e);
        }

        language = AdviceUtils.getLanguage(context);
        connectivityChecker = new NetworkChecker(getApplicationContext());
        // Both values come from preferences. Later lines call toUpperCase and isEmpty on
        // zodiacsignname, so those lines assume it is non-null.
        zodiacSign = AppPreferences.getZodiacSign(this);
        zodiacsignname = AppPreferences.getZodiacSignName(this);

        // All four views go to onClick, which picks its action from the clicked view's id.
        binding.hintText.setOnClickListener(this);
        binding.captionText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.bannerImage.setOnClickListener(this);

        // The cast selects NestedScrollView's own listener type. Every scroll step is handed to
        // updateScrollButton.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            updateScrollButton(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });

        ImageView backButton = binding.includedPanel.backButton;
        backButton.setOnClickListener(v -> goBack(v));

        binding.footerLayout.setOnClickListener(v -> retryFetch(v));

        mApiCallZodiacSignTraitSumm = new ApiCallZodiacSignPersonalityDetail(this, this);
        // When connected, the first request runs 500 ms later on a Handler tied to the current
        // thread's looper, which is the main thread here because init runs from onCreate. When
        // offline, no request is made and the retry footer replaces the summary.
        if (connectivityChecker.isConnected()) {
            Handler handler = new Handler();
            handler.postDelayed(() -> refreshTraits(), 500);
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.summaryLayout.setVisibility(View.GONE);
            Toast.makeText(this, context.getResources().getString(R.string.noth), Toast.LENGTH_LONG).show();
        }

        // Runs after zodiacsignname is assigned above, because SetImage branches on it.
        SetImage();

        TextView titleView = binding.includedPanel.titleView;
        // Each header joins the sign name with a resource suffix. The three texts below use the
        // upper-cased name, so "Leo" becomes "LEO " followed by the suffix.
        titleView.setText(zodiacsignname + " " + this.getResources().getString(R.string.s_horoscope_2023));
        binding.sourceText.setText(zodiacsignname.toUpperCase() + " " + this.getResources().getString(R.string.sun_sign));
        binding.timeText.setText(zodiacsignname.toUpperCase() + " " + this.getResources().getString(R.string.signs_below));
        binding.dateText.setText(zodiacsignname.toUpperCase() + " " + this.getResources().getString(R.string.sign_startdate));

        // Installing the toolbar as the action bar is what routes its home button to
        // onOptionsItemSelected.
        setSupportActionBar(binding.includedPanel.toolbar);

        // Unlike retryFetch, this path requests data without checking connectivity first.
        binding.closeIcon.setOnClickListener(v -> refreshTraitsFromClick(v));


    }

    /** Entry point for the scroll events CallbackRouter delivers. */
    public static void onScrollChanged(ProfessionalZodiacDetails details, NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Static forwarder that reaches the same instance logic as the scroll listener registered
        // in init.
        details.updateScrollButton(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    /**
     * Shows the banner while scrolling up and at the very bottom, and hides it in between. It uses
     * INVISIBLE, so the banner keeps its layout space.
     */
    private void updateScrollButton(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // An unchanged vertical position, such as a purely horizontal scroll, counts as scrolling
        // down here.
        if (scrollY < oldScrollY) {
            binding.bannerImage.setVisibility(View.VISIBLE);
            // Scrolling up
        } else {
            // Scrolling down
            View view = binding.scrollView.getChildAt(0);
            // The bottom edge of the first child gives the full content height. The check below
            // reads the view's live getScrollY, not the scrollY argument. Example: bottom 2000 and
            // height 800 with scrollY 1200 gives 2000 <= 2000, so the banner is visible. With
            // scrollY 1100 it gives 1900, so the banner is hidden.
            int viewHeight = view.getBottom();
            int scrollViewHeight = binding.scrollView.getHeight();
            int scrollPosition = binding.scrollView.getScrollY() + scrollViewHeight;

            if (viewHeight <= scrollPosition) {
                // Scrolled to the bottom of the view
                binding.bannerImage.setVisibility(View.VISIBLE);
            } else {
                // Not scrolled to the bottom of the view
                binding.bannerImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * The retry footer re-requests only when online. The offline message here is a literal string,
     * not a string resource.
     */
    private void retryFetch(View v) {
        if (connectivityChecker.isConnected()) {
            mApiCallZodiacSignTraitSumm.updateCallZodiacSignTraitApi(zodiacSign, null, null);
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.summaryLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Public target of the delayed first load posted in init.
     */
    public void refreshTraits() {
        mApiCallZodiacSignTraitSumm.updateCallZodiacSignTraitApi(zodiacSign, null, null);
    }

    private void refreshTraitsFromClick(View v) {
        mApiCallZodiacSignTraitSumm.updateCallZodiacSignTraitApi(zodiacSign, null, null);
    }

    /**
     * Builds a two-color, top-to-bottom gradient with square corners and replaces the view's whole
     * background with it.
     */
    private void setGradient(View view, int startColor, int endColor) {
        int[] colors = {startColor, endColor};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setCornerRadius(0);
        view.setBackground(gradientDrawable);
    }

    /**
     * statusText is always set to the name. If no branch matches, the thumbnail, chip text, tint
     * and gradient keep their layout defaults.
     */
    public void SetImage() {
        binding.statusText.setText(zodiacsignname);
        if (zodiacsignname.isEmpty()) {
            Toast.makeText(this, R.string.oopss, Toast.LENGTH_LONG).show();
        } else {
            // Matching uses exact, case-sensitive equals against strings from the current locale,
            // so the stored name has to equal the localized resource text. Each branch sets the
            // logo, the trait chip text, the chip tint and the header gradient.
            if (zodiacsignname.equals(getString(R.string.Aries))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aries_logo));
                binding.titleText.setText(R.string.friends);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.aries));
                setGradient(binding.imageView, getResources().getColor(R.color.yellow), getResources().getColor(R.color.orange));

            } else if (zodiacsignname.equals(getString(R.string.taurus))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.taurus_logo));
                binding.titleText.setText(R.string.beauty);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.cancer));
                setGradient(binding.imageView, getResources().getColor(R.color.orange_yellow), getResources().getColor(R.color.taurus));

            } else if (zodiacsignname.equals(getString(R.string.gemini))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gemini_logo));
                binding.titleText.setText(R.string.jovial);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.grey));
                setGradient(binding.imageView, getResources().getColor(R.color.grey_color), getResources().getColor(R.color.grey_dark));

            } else if (zodiacsignname.equals(getString(R.string.cancer))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cancer_logo));
                binding.titleText.setText(R.string.succex);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.cancer_tint));
                setGradient(binding.imageView, getResources().getColor(R.color.blu), getResources().getColor(R.color.blue));

            } else if (zodiacsignname.equals(getString(R.string.leo))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.leo_logo));
                binding.titleText.setText(R.string.aggressive);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.leo_tint));
                setGradient(binding.imageView, getResources().getColor(R.color.yellow_blue), getResources().getColor(R.color.yellow_light));

            } else if (zodiacsignname.equals(getString(R.string.virgo))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.virgo_logo));
                binding.titleText.setText(R.string.successful);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green));
                setGradient(binding.imageView, getResources().getColor(R.color.green_light), getResources().getColor(R.color.green_dark));

            } else if (zodiacsignname.equals(getString(R.string.libra))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.libra_logo));
                binding.titleText.setText(R.string.impulsive);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.libra_tint));
                setGradient(binding.imageView, getResources().getColor(R.color.vir), getResources().getColor(R.color.virgo));

            } else if (zodiacsignname.equals(getString(R.string.scorpio))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.scorpio_logo));
                binding.titleText.setText(R.string.focused);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.libra));
                setGradient(binding.imageView, getResources().getColor(R.color.libra_blue), getResources().getColor(R.color.libra_purple));

            } else if (zodiacsignname.equals(getString(R.string.sagittarius))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sagittarius_logo));
                binding.titleText.setText(R.string.ambitious);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.scorpio));
                setGradient(binding.imageView, getResources().getColor(R.color.red_dark), getResources().getColor(R.color.green_red));

            } else if (zodiacsignname.equals(getString(R.string.capricorn))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.capricorn_logo));
                binding.titleText.setText(R.string.determction);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.capricorn));
                setGradient(binding.imageView, getResources().getColor(R.color.capricorn_blue), getResources().getColor(R.color.capricorn_deep));

            } else if (zodiacsignname.equals(getString(R.string.aquari))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aquarius_logo));
                binding.titleText.setText(R.string.friendliness);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.aries));
                setGradient(binding.imageView, getResources().getColor(R.color.aquarius_blue), getResources().getColor(R.color.aquarius_deep));

            } else if (zodiacsignname.equals(getString(R.string.pisces))) {
                binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pisces_logo));
                binding.titleText.setText(R.string.pisces_trait);
                binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.pisces));
                setGradient(binding.imageView, getResources().getColor(R.color.pisces_blue), getResources().getColor(R.color.pisces_purple));

            }
        }
    }

    /**
     * The three navigation branches finish this activity after starting the next one, so pressing
     * back there does not return to this screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.hintText) {
            Intent intent = new Intent(this, PersonalityZodiacDetails.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.captionText) {
            Intent mainActivity = new Intent(this, LoveZodiacDetails.class);
            startActivity(mainActivity);
            finish();

        } else if (id == R.id.motionSubtitleText) {
            Intent intent = new Intent(this, TeenZodiacDetails.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.bannerImage) {
            Intent whatsappIntent = new Intent();
            // If the URL cannot be built, the error is recorded and url keeps whatever value it
            // already held, and that value is joined into the share text as it is.
            try {

                url = new URL("https://links.example/share");

            } catch (Exception e) {
                com.instabug.bug.SharedHelpers.recordAndPrintSecond(e, e);
            }

            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my zodiac traits");
            // profession_st is the plain-text professional description cached by the last success
            // callback.
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Professional Traits of " + zodiacsignname + "- " + profession_st + "  " + url + "\nCopyright Northwind Stars");
            whatsappIntent.setType("text/plain");
            // A chooser lets the user pick any app that accepts plain-text ACTION_SEND.
            startActivity(Intent.createChooser(whatsappIntent, "Share via"));

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The binding must exist before init, because init reads its views right away.
        binding = MotionBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);

        init();

        ImageView mediumImage = binding.includedPanel.iconView;
        mediumImage.setBackgroundResource(R.drawable.promotional_icon);
        mediumImage.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.mediumOrange));

        // The regular font goes to the detail layout as a whole. The semi-bold font is applied
        // afterwards to the header and label texts only.
        Typeface opensans_regular = TarotFontsHelper.getOpensans_regular();

        TarotFontsHelper.setFont(binding.detailMotion, opensans_regular);

        Typeface opensans_semiBold = TarotFontsHelper.getOpensans_semiBold();

        TarotFontsHelper.setCustomFont(opensans_semiBold,
                binding.includedPanel.titleView,
                binding.statusText, binding.sourceText,
                binding.timeText, binding.dateText);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home item behaves like the back button. Any other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onZodiacSignPersonalityError(String strError) {
        Toast.makeText(this, strError, Toast.LENGTH_SHORT).show();

        if (strError.equalsIgnoreCase(getString(R.string.err__response))) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.summaryLayout.setVisibility(View.GONE);
        } else {
            binding.footerLayout.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onZodiacSignPersonalitySuccess(ZodiacSignPersonalityResponse responseModel) {
        if (null != responseModel) {
            List<DataPersonality> datum_list = responseModel.getData();

            // The summary is revealed before the loop runs, and only when a response object
            // arrived.
            binding.footerLayout.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.VISIBLE);

            for (DataPersonality f : datum_list) {
                if (f.getTraitEnName().equalsIgnoreCase("Personality")) {
                    personality = f.getDescription();
                } else if (f.getTraitEnName().equalsIgnoreCase("Professional")) {
                    profession = f.getDescription();
                } else if (f.getTraitEnName().equalsIgnoreCase("Lover")) {
                    lover = f.getDescription();
                } else if (f.getTraitEnName().equalsIgnoreCase("Teen")) {
                    teen = f.getDescription();
                }
            }
        }

        // The text views are filled even when responseModel is null, using whatever the fields
        // held before. API 24 and above uses HtmlText.fromHtml, and older versions use the
        // single-argument Html.fromHtml.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            binding.infoText.setText(HtmlText.fromHtml(profession));
            binding.priceText.setText(HtmlText.fromHtml(personality));
            binding.reviewText.setText(HtmlText.fromHtml(lover));
            binding.ratingText.setText(HtmlText.fromHtml(teen));

            // The string form of the rendered professional text is what the banner share sends.
            profession_st = String.valueOf(HtmlText.fromHtml(profession));
        } else {
            binding.infoText.setText(Html.fromHtml(profession));
            binding.priceText.setText(Html.fromHtml(personality));
            binding.reviewText.setText(Html.fromHtml(lover));
            binding.ratingText.setText(Html.fromHtml(teen));

            profession_st = String.valueOf(Html.fromHtml(profession));
        }

    }
}
