/*
 * Shows the personality traits of the sign saved in AppPreferences, with a header styled to match
 * that sign. onCreate must inflate the binding before init runs, because init wires every listener
 * through it. When the device is online, init asks ApiCallZodiacSignPersonalityDetail for the
 * traits after a short delay, and the answer comes back through the ZodiacSignPersonalityInterface
 * callbacks. The success callback fills four text sections and keeps a plain-text copy of the
 * personality section for the share intent. The error callback and the offline paths switch
 * between the no-internet layout and the content layout, and the tab clicks replace this screen
 * with a sibling trait screen.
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

public class PersonalityZodiacDetails extends AppCompatActivity implements View.OnClickListener, ZodiacSignPersonalityInterface {
    /**
     * Created in init and used by each fetch path, so no fetch may run before init.
     */
    private ApiCallZodiacSignPersonalityDetail mApiCallZodiacSignPersonalityDetails;
    NetworkChecker networkHelper;
    /**
     * zodiacSignName is the displayed name matched in SetImage and used in titles, while
     * zodiacSign is the value sent to the traits API; both are read from AppPreferences in init.
     */
    private String zodiacSignName, zodiacSign;
    /**
     * Set only by onZodiacSignPersonalitySuccess and null until then, like personality, teen and
     * lover; a trait missing from a later response keeps the value from the earlier one.
     */
    private String profession;
    private String personality;
    private String teen;
    private String lover;
    /**
     * Assigned only when the share button is pressed; if building it throws, the earlier value
     * stays, which is null before the first share, and the share text prints it as "null".
     */
    URL url;
    /**
     * Plain-text form of the rendered personality description, read by the share intent; null
     * until a successful response, and the share text then uses an empty string instead.
     */
    String personality_st;
    String language;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set first thing in init, because the offline toast and SetImage both read it.
     */
    Context context;

    private MotionBinding binding;


    private void handleBackClick(View view) {
        onBackPressed();
    }

    /** Entry point for the scroll events CallbackRouter delivers. */
    public static void onScrollChanged(PersonalityZodiacDetails details, NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        details.updateBannerVisibility(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    // Shows the share button while scrolling up or once the end of the content is reached.
    private void updateBannerVisibility(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A smaller scrollY than before means the user moved up. Otherwise the button shows only
        // when the bottom of the scroll view's first child fits inside the visible window: with a
        // child bottom of 2000 and a height of 800, scrollY 1200 gives 2000 <= 2000 and shows it,
        // while scrollY 1000 gives 1800 and hides it.
        if (scrollY < oldScrollY) {
            binding.shareButton.setVisibility(View.VISIBLE);
        } else {
            // Measures binding.scrollView directly rather than the scrollView parameter.
            int max = binding.scrollView.getChildAt(0).getBottom();
            int visibleHeight = binding.scrollView.getHeight();
            if (max <= binding.scrollView.getScrollY() + visibleHeight) {
                binding.shareButton.setVisibility(View.VISIBLE);
            } else {
                binding.shareButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Runs through the 500 ms delayed post in init; null is passed for the call's second and third
     * arguments.
     */
    public void fetchTraits() {
        mApiCallZodiacSignPersonalityDetails.updateCallZodiacSignTraitApi(zodiacSign, null, null);
    }

    /**
     * Click handler of the no-internet layout; when still offline it shows that layout again with
     * the same toast as init.
     */
    private void checkNetworkAndRetry(View view) {
        if (networkHelper.isConnected()) {
            mApiCallZodiacSignPersonalityDetails.updateCallZodiacSignTraitApi(zodiacSign, null, null);
        } else {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            Toast.makeText(PersonalityZodiacDetails.this, context.getResources().getString(2132017674), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Retry button handler; unlike checkNetworkAndRetry it starts the request without checking
     * connectivity first.
     */
    private void fetchTraitsOnClick(View view) {
        mApiCallZodiacSignPersonalityDetails.updateCallZodiacSignTraitApi(zodiacSign, null, null);
    }

    /**
     * Replaces the view's background with a square-cornered vertical gradient that goes from
     * color1 at the top to color2 at the bottom.
     */
    private void setGradient(View view, int color1, int color2) {
        GradientDrawable gradient;
        gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        color1,
                        color2
                });
        gradient.setCornerRadius(0f);
        view.setBackground(gradient);
    }
    /**
     * Sets the name text, then compares zodiacSignName with twelve string resources in order; the
     * first match sets the sign image, the date text, its tint and the header gradient. An empty
     * name shows only a toast, and a name that matches none of them leaves the header as the
     * layout defines it. The comparison uses getString, so the stored name has to match the text
     * for the current locale, and a null name throws at isEmpty.
     */
    public void SetImage() {
        binding.signNameText.setText(zodiacSignName);

        if (zodiacSignName.isEmpty()) {
            Toast.makeText(this, 2132019383, Toast.LENGTH_LONG).show();
        } else if (zodiacSignName.equals(getString(2132017488))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233814));
            binding.signDateText.setText(2132017492);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101387));
            setGradient(binding.headerLayout, getResources().getColor(2131101395), getResources().getColor(2131101393));

        } else if (zodiacSignName.equals(getString(2132019352))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233828));
            binding.signDateText.setText(2132019356);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101477));
            setGradient(binding.headerLayout, getResources().getColor(2131101480), getResources().getColor(2131101478));

        } else if (zodiacSignName.equals(getString(2132018102))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233818));
            binding.signDateText.setText(2132018106);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101415));
            setGradient(binding.headerLayout, getResources().getColor(2131101418), getResources().getColor(2131101416));

        } else if (zodiacSignName.equals(getString(2132017620))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233815));
            binding.signDateText.setText(2132017624);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101397));
            setGradient(binding.headerLayout, getResources().getColor(2131101400), getResources().getColor(2131101398));

        } else if (zodiacSignName.equals(getString(2132018486))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233819));
            binding.signDateText.setText(2132018490);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101427));
            setGradient(binding.headerLayout, getResources().getColor(2131101430), getResources().getColor(2131101428));

        } else if (zodiacSignName.equals(getString(2132019536))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233830));
            binding.signDateText.setText(2132019540);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101485));
            setGradient(binding.headerLayout, getResources().getColor(2131101488), getResources().getColor(2131101486));

        } else if (zodiacSignName.equals(getString(2132018495))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233820));
            binding.signDateText.setText(2132018499);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101432));
            setGradient(binding.headerLayout, getResources().getColor(2131101435), getResources().getColor(2131101433));

        } else if (zodiacSignName.equals(getString(2132019120))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233827));
            binding.signDateText.setText(2132019124);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101466));
            setGradient(binding.headerLayout, getResources().getColor(2131101469), getResources().getColor(2131101467));

        } else if (zodiacSignName.equals(getString(2132019094))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233826));
            binding.signDateText.setText(2132019093);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101460));
            setGradient(binding.headerLayout, getResources().getColor(2131101464), getResources().getColor(2131101462));

        } else if (zodiacSignName.equals(getString(2132017627))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233816));
            binding.signDateText.setText(2132017631);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101402));
            setGradient(binding.headerLayout, getResources().getColor(2131101405), getResources().getColor(2131101403));

        } else if (zodiacSignName.equals(getString(2132017476))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233813));
            binding.signDateText.setText(2132017479);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101387));
            setGradient(binding.headerLayout, getResources().getColor(2131101390), getResources().getColor(2131101388));

        } else if (zodiacSignName.equals(getString(2132018902))) {
            binding.signImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233823));
            binding.signDateText.setText(2132018906);
            binding.signDateText.setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131101447));
            setGradient(binding.headerLayout, getResources().getColor(2131101450), getResources().getColor(2131101448));

        }
    }

    @SuppressLint("SetTextI18n")
    public void init() {
        // Assigned before anything else, because the offline branch below reads context for its
        // toast.
        context = PersonalityZodiacDetails.this;
        language = AdviceUtils.getLocaleTag(this);
        networkHelper = new NetworkChecker(this.getApplicationContext());
        zodiacSignName = AppPreferences.getZodiacSignName(PersonalityZodiacDetails.this);
        zodiacSign = AppPreferences.getZodiacSign(PersonalityZodiacDetails.this);
        // All four views route to onClick through this activity.
        binding.professionalTab.setOnClickListener(this);
        binding.loveTab.setOnClickListener(this);
        binding.teenTab.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(PersonalityZodiacDetails.this);
        // A NullPointerException from this call is passed to SharedHelpers.recordNullPointer and does not stop the rest of
        // setup.
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.a(bundle, "PersonalityZodiacDetails");
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
        ((ImageView) binding.toolbarLayout.backButton).setOnClickListener(v -> handleBackClick(v));
        // Forwards scroll changes to updateBannerVisibility so the share button follows scroll
        // direction and end of content.
        binding.scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    updateBannerVisibility(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
                });
        // Must exist before the delayed fetch is posted, since fetchTraits dereferences it.
        mApiCallZodiacSignPersonalityDetails = new ApiCallZodiacSignPersonalityDetail(PersonalityZodiacDetails.this, PersonalityZodiacDetails.this);
        if (networkHelper.isConnected()) {
            // Handler() with no argument binds to the calling thread's looper; called from
            // onCreate that is the main thread, so fetchTraits runs there 500 ms later.
            new Handler().postDelayed(() -> {
                fetchTraits();
            }, 500);
        } else {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            Toast.makeText(PersonalityZodiacDetails.this, context.getResources().getString(2132017674), Toast.LENGTH_LONG).show();
        }
        binding.noInternetLayout.setOnClickListener(v -> {
            checkNetworkAndRetry(v);
        });
        // Runs on both the online and offline paths, so the header is styled even when no traits
        // load.
        SetImage();
        ((TextView)binding.toolbarLayout.titleText).setText(zodiacSignName + " " + getResources().getString(2132018889));
        // Section titles use the upper-case sign name followed by a localized suffix, while the
        // toolbar title keeps the name's original case.
        binding.professionalTitle.setText(zodiacSignName.toUpperCase() + " " + getResources().getString(2132018971));
        binding.loveTitle.setText(zodiacSignName.toUpperCase() + " " + getResources().getString(2132018531));
        binding.teenTitle.setText(zodiacSignName.toUpperCase() + " " + getResources().getString(2132019361));
        // Setting the toolbar as the action bar is what lets onOptionsItemSelected receive the
        // home item.
        setSupportActionBar((Toolbar) binding.toolbarLayout.toolbar);
        binding.retryButton.setOnClickListener(v -> fetchTraitsOnClick(v));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each tab starts its sibling screen and finishes this one, so the screens replace one
        // another instead of stacking on the back stack.
        if (id == R.id.professionalTab) {
            startActivity(new Intent(PersonalityZodiacDetails.this, ProfessionalZodiacDetails.class));
            PersonalityZodiacDetails.this.finish();
        } else if (id == R.id.loveTab) {
            startActivity(new Intent(PersonalityZodiacDetails.this, LoveZodiacDetails.class));
            PersonalityZodiacDetails.this.finish();
        } else if (id == R.id.teenTab) {
            startActivity(new Intent(PersonalityZodiacDetails.this, TeenZodiacDetails.class));
            PersonalityZodiacDetails.this.finish();
        } else if (id == R.id.shareButton) {
            Intent intent = new Intent();
            try {
                url = new URL("https://links.example/share");
            } catch (Exception e) {
                SharedHelpers.recordAndPrintSecond(e, e);
            }
            // Builds a text/plain ACTION_SEND of subject and body and shows it through a chooser;
            // the body joins the sign name, personality_st and url.
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my zodiac traits");
            intent.putExtra(Intent.EXTRA_TEXT, "Personality Traits of " + zodiacSignName + "- " + (personality_st != null ? personality_st : "") + "  " + url + "\nCopyright Skyline Apps");
            intent.setType("text/plain");
            Intent resultIntent = Intent.createChooser(intent, "Share via");
            startActivity(resultIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before init, which reads its views.
        binding = MotionBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        init();
        ((ImageView)binding.toolbarLayout.notificationIcon).setBackgroundResource(2131233822);
        ((ImageView)binding.toolbarLayout.notificationIcon).setBackgroundTintList(ContextCompat.getColorStateList(PersonalityZodiacDetails.this, 2131100851));
        // Fonts are applied after init, which has already filled the texts these views show.
        TarotFontsHelper.setFont(binding.subtitleText, TarotFontsHelper.getOpensans_regular());
        Typeface semiBold = TarotFontsHelper.getOpensans_semiBold();
        TarotFontsHelper.setCustomFont(semiBold, (TextView)binding.toolbarLayout.titleText,binding.signNameText,binding.professionalTitle, binding.loveTitle,binding.teenTitle);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button, handled the same way as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onZodiacSignPersonalityError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        // Only an error message equal to this string resource, ignoring case, counts as a
        // connectivity failure and shows the no-internet layout; any other message still shows the
        // content layout, after the toast.
        if (errorMsg.equalsIgnoreCase(getString(2132019214))) {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.noInternetLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onZodiacSignPersonalitySuccess(ZodiacSignPersonalityResponse mZodiacSignPersonalityResponse) {
        // The content layout is shown even when the response has no data, in which case the text
        // views keep what they had.
        binding.noInternetLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        if (mZodiacSignPersonalityResponse.getData().size() != 0) {
            // Sorts descriptions into fields by their English trait name, ignoring case, so an
            // entry named "LOVER" sets lover. Names that match none of the four are ignored, and
            // when a name repeats, the last entry wins.
            for (DataPersonality dataPersonality : mZodiacSignPersonalityResponse.getData()) {
                if (dataPersonality.getTraitEnName().equalsIgnoreCase("Personality")) {
                    this.personality = dataPersonality.getDescription();
                } else if (dataPersonality.getTraitEnName().equalsIgnoreCase("Professional")) {
                    profession = dataPersonality.getDescription();
                } else if (dataPersonality.getTraitEnName().equalsIgnoreCase("Lover")) {
                    lover = dataPersonality.getDescription();
                } else if (dataPersonality.getTraitEnName().equalsIgnoreCase("Teen")) {
                    teen = dataPersonality.getDescription();
                }
            }
            // API 24 and up goes through HtmlText.fromHtml; older releases use the single-argument
            // Html.fromHtml. personality_st keeps the text form of the rendered personality, which
            // is what the share intent sends.
            if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                binding.personalityText.setText(HtmlText.fromHtml(personality));
                binding.professionalText.setText(HtmlText.fromHtml(profession));
                binding.loveText.setText(HtmlText.fromHtml(lover));
                binding.teenText.setText(HtmlText.fromHtml(teen));
                personality_st = String.valueOf(HtmlText.fromHtml(personality));
            } else {
                binding.personalityText.setText(Html.fromHtml(personality));
                binding.professionalText.setText(Html.fromHtml(profession));
                binding.loveText.setText(Html.fromHtml(lover));
                binding.teenText.setText(Html.fromHtml(teen));
                personality_st = String.valueOf(Html.fromHtml(personality));
            }
        }
    }
}
