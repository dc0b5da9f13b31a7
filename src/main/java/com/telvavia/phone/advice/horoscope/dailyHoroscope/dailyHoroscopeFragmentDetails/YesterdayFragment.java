/*
 * Shows yesterday's horoscope for the chosen zodiac sign in a scrolling detail screen.
 * onCreateView inflates the binding, sets the four section titles, wires click and scroll
 * listeners and then calls init, which reads the sign and category from static AdviceUtils fields,
 * picks the category title used for sharing and calls detailsText to render the HTML text into the
 * views. The fields filled along the way (signzodiac, cat, date, text) are read later when the
 * share button builds its plain-text message. Section taps start detail activities, and scrolling
 * shows or hides the share button.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails;

import app.binding.DetailScreenBinding2;
import com.telvavia.phone.advice.R;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.bug.HtmlText;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.LoveZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.PersonalityZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ProfessionalZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.TeenZodiacDetails;
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;
import reporting.CrashReporter;

import java.net.URL;

/**
 * One instance serves as the click listener for the share button and the four section layouts, and
 * as the scroll listener of the scroll view.
 */
public class YesterdayFragment extends Fragment implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Shared state between setup and the share click: signzodiac comes from preferences, cat from
     * the category mapping in init, and text and date from detailsText. String concatenation turns
     * any of them that is still null into the word null in the share message.
     */
    String sign, link, text, date, signzodiac, category, cat, personality,
            profession, lover, teen;
    /**
     * Assigned in onCreateView; init, detailsText, onClick and onScrollChange all dereference it,
     * so they depend on onCreateView having run first.
     */
    private DetailScreenBinding2 binding;

    /**
     * Rebuilt on every share click; if the constructor throws, it keeps whatever value it held
     * before, null on the first click.
     */
    URL url;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailScreenBinding2.inflate(inflater, container);
        // When the fragment has no activity, the titles, listeners and signzodiac are all skipped,
        // so the views keep their layout defaults and signzodiac stays null.
        if(getActivity() != null) {
            signzodiac = AppPreferences.getZodiacSignName(getActivity());
            binding.tvPersonalityTitle.setText(getActivity().getResources().getString(2132018526));
            binding.tvProfessionTitle.setText(getActivity().getResources().getString(2132017635));
            binding.tvLoverTitle.setText(getActivity().getResources().getString(2132018056));
            binding.tvTeenTitle.setText(getActivity().getResources().getString(2132019573));
            binding.teenLayout.setOnClickListener(this);
            binding.personalityLayout.setOnClickListener(this);
            binding.professionLayout.setOnClickListener(this);
            binding.loveLayout.setOnClickListener(this);
            binding.shareButton.setOnClickListener(this);
            binding.scrollView.setOnScrollChangeListener(YesterdayFragment.this);

        }
        // Runs only after binding is assigned, because init writes text and typefaces into the
        // bound views.
        init();
        Typeface typeface = TarotFontsHelper.getOpensans_semiBold();

        // Semi-bold is applied to the date and the four section titles; the body texts get the
        // regular font at the end of init.
        TarotFontsHelper.setCustomFont(typeface, binding.tvDate, binding.tvPersonalityTitle, binding.tvProfessionTitle, binding.tvLoverTitle, binding.tvTeenTitle);
        return binding.root;
    }


    private void init() {
        if (getActivity() != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            try{
                Bundle bundle = new Bundle();
                // A NullPointerException from the analytics call is handed to SharedHelpers.recordNullPointer so that setup
                // continues.
                mFirebaseAnalytics.a(bundle,"YesterdayFragment");
            }catch (NullPointerException exception){
                SharedHelpers.recordNullPointer(exception);
            }
        }
        try {
            // AdviceUtils holds static state filled elsewhere. If category is null, the first
            // equalsIgnoreCase throws, the catch below only prints the trace, and cat stays null
            // for the share message.
            sign = AdviceUtils.horoscopeSign;
            category = AdviceUtils.horoscopeCategory;
            // Map the selected category to the title used when sharing
            if (category.equalsIgnoreCase(getString(2132018055))) {
                cat = getString(2132018057);
            } else if (category.equalsIgnoreCase(getString(2132018524))) {
                cat = getString(2132018529);
            } else if (category.equalsIgnoreCase(getString(2132017634))) {
                cat = getString(2132017636);
            } else if (category.equalsIgnoreCase(getString(2132018153))) {
                // This branch compares against and assigns the same string resource, so the share
                // title equals the category string itself.
                cat = getString(2132018153);
            } else {
                // Any category that matches none of the four resources falls back to this default
                // title.
                cat = getString(2132018090);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {

            // A failure while rendering is sent to CrashReporter instead of propagating, so the
            // typefaces below are still applied and the view is still returned.
            detailsText();

        } catch (Exception e) {
            CrashReporter.getInstance().logException(e);
        }
        if (getActivity() != null) {
            // The regular font is loaded from the app's assets each time init runs and applied to
            // the five body text views.
            final Typeface typeface = Typeface.
                    createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");

            binding.tvHoroscope.setTypeface(typeface);
            binding.tvPersonality.setTypeface(typeface);
            binding.tvProfession.setTypeface(typeface);
            binding.tvLover.setTypeface(typeface);
            binding.tvTeen.setTypeface(typeface);

        }
    }

    /**
     * Renders the horoscope sections from the static AdviceUtils fields. From API 24 the markup
     * goes through HtmlText.fromHtml, and below that through Html.fromHtml, so the two branches must be kept
     * in step. Horoscope and date are left unchanged when null. Each of the four sections is
     * hidden together with its title and divider when its text is null or empty.
     */
    public void detailsText() {

        // These copies are kept as fields, while the rendering below reads the AdviceUtils fields
        // directly.
        personality = AdviceUtils.personalityText;
        profession = AdviceUtils.yesterdayCareer;
        lover = AdviceUtils.yesterdayLove;
        teen = AdviceUtils.teenText;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (AdviceUtils.yesterdayOverview != null) {
                binding.tvHoroscope.setText(HtmlText.fromHtml(AdviceUtils.yesterdayOverview));
                // String.valueOf on the rendered Spanned gives the text without its tags, so the
                // share message carries plain text; for example, markup such as <b>Good</b> day
                // becomes Good day.
                text = String.valueOf(HtmlText.fromHtml(AdviceUtils.yesterdayOverview));
            }

            if (AdviceUtils.yesterdayDate != null) {
                // The date is rendered from HTML as well; its plain form is kept for the share
                // message.
                binding.tvDate.setText(HtmlText.fromHtml(AdviceUtils.yesterdayDate));
                date = String.valueOf(HtmlText.fromHtml(AdviceUtils.yesterdayDate));
            }

            if (AdviceUtils.personalityText != null&&!AdviceUtils.personalityText.isEmpty()) {
                binding.tvPersonality.setText(HtmlText.fromHtml(AdviceUtils.personalityText));
                binding.tvPersonality.setVisibility(View.VISIBLE);
                binding.tvPersonalityTitle.setVisibility(View.VISIBLE);
                binding.personalityDivider.setVisibility(View.VISIBLE);
            } else {
                binding.tvPersonality.setVisibility(View.GONE);
                binding.tvPersonalityTitle.setVisibility(View.GONE);
                binding.personalityDivider.setVisibility(View.GONE);
            }

            if (AdviceUtils.yesterdayCareer != null&&!AdviceUtils.yesterdayCareer.isEmpty()) {
                binding.tvProfession.setText(HtmlText.fromHtml(AdviceUtils.yesterdayCareer));
                binding.tvProfession.setVisibility(View.VISIBLE);
                binding.tvProfessionTitle.setVisibility(View.VISIBLE);
                binding.professionDivider.setVisibility(View.VISIBLE);
            } else {
                binding.tvProfession.setVisibility(View.GONE);
                binding.tvProfessionTitle.setVisibility(View.GONE);
                binding.professionDivider.setVisibility(View.GONE);
            }

            if (AdviceUtils.yesterdayLove != null&&!AdviceUtils.yesterdayLove.isEmpty()) {
                binding.tvLover.setText(HtmlText.fromHtml(AdviceUtils.yesterdayLove));
                binding.tvLover.setVisibility(View.VISIBLE);
                binding.tvLoverTitle.setVisibility(View.VISIBLE);
                binding.loverDivider.setVisibility(View.VISIBLE);
            } else {
                binding.tvLover.setVisibility(View.GONE);
                binding.tvLoverTitle.setVisibility(View.GONE);
                binding.loverDivider.setVisibility(View.GONE);
            }

            if (AdviceUtils.teenText != null&&!AdviceUtils.teenText.isEmpty()) {
                binding.tvTeen.setText(HtmlText.fromHtml(AdviceUtils.teenText));
                binding.tvTeen.setVisibility(View.VISIBLE);
                binding.tvTeenTitle.setVisibility(View.VISIBLE);
                binding.teenDivider.setVisibility(View.VISIBLE);
            } else {
                binding.tvTeen.setVisibility(View.GONE);
                binding.tvTeenTitle.setVisibility(View.GONE);
                binding.teenDivider.setVisibility(View.GONE);
            }
        } else {
            // Older API levels take this path, which repeats each check above using the platform's
            // Html.fromHtml.
            if (AdviceUtils.yesterdayOverview != null) {
                binding.tvHoroscope.setText(Html.fromHtml(AdviceUtils.yesterdayOverview));
                text = String.valueOf(Html.fromHtml(AdviceUtils.yesterdayOverview));
            }
            if (AdviceUtils.yesterdayDate != null) {
                binding.tvDate.setText(Html.fromHtml(AdviceUtils.yesterdayDate));
                date = String.valueOf(Html.fromHtml(AdviceUtils.yesterdayDate));
            }
            if (AdviceUtils.personalityText != null&&!AdviceUtils.personalityText.isEmpty()) {
                binding.tvPersonality.setText(Html.fromHtml(AdviceUtils.personalityText));
                binding.tvPersonality.setVisibility(View.VISIBLE);
                binding.tvPersonalityTitle.setVisibility(View.VISIBLE);
                binding.personalityDivider.setVisibility(View.VISIBLE);
            } else {
                binding.tvPersonality.setVisibility(View.GONE);
                binding.tvPersonalityTitle.setVisibility(View.GONE);
                binding.personalityDivider.setVisibility(View.GONE);
            }

            if (AdviceUtils.yesterdayCareer != null&&!AdviceUtils.yesterdayCareer.isEmpty()) {
                binding.tvProfession.setText(Html.fromHtml(AdviceUtils.yesterdayCareer));
                binding.tvProfession.setVisibility(View.VISIBLE);
                binding.tvProfessionTitle.setVisibility(View.VISIBLE);
                binding.professionDivider.setVisibility(View.VISIBLE);
            } else {
                binding.tvProfession.setVisibility(View.GONE);
                binding.tvProfessionTitle.setVisibility(View.GONE);
                binding.professionDivider.setVisibility(View.GONE);
            }


            if (AdviceUtils.yesterdayLove != null&&!AdviceUtils.yesterdayLove.isEmpty()) {
                binding.tvLover.setText(Html.fromHtml(AdviceUtils.yesterdayLove));
                binding.tvLover.setVisibility(View.VISIBLE);
                binding.tvLoverTitle.setVisibility(View.VISIBLE);
                binding.loverDivider.setVisibility(View.VISIBLE);
            } else {
                binding.tvLover.setVisibility(View.GONE);
                binding.tvLoverTitle.setVisibility(View.GONE);
                binding.loverDivider.setVisibility(View.GONE);
            }

            if (AdviceUtils.teenText != null&&!AdviceUtils.teenText.isEmpty()) {
                binding.tvTeen.setText(Html.fromHtml(AdviceUtils.teenText));
                binding.tvTeen.setVisibility(View.VISIBLE);
                binding.tvTeenTitle.setVisibility(View.VISIBLE);
                binding.teenDivider.setVisibility(View.VISIBLE);
            } else {
                binding.tvTeen.setVisibility(View.GONE);
                binding.tvTeenTitle.setVisibility(View.GONE);
                binding.teenDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Cases match the ids of the share button and the four section layouts wired in
        // onCreateView. A clicked view with no matching case does nothing.
        switch (v.getId()) {

            // share button
            case 2131365143:
                // Starting the chooser needs an attached activity; without one the click is
                // ignored.
                if (getActivity() != null) {
                    Intent shareIntent = new Intent();

                    // URL construction can throw MalformedURLException; the exception is caught
                    // and printed so that the intent is still sent.
                    try {
                        link = "https://share.example/horoscope";
                        url = new URL(link);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my horoscope");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, signzodiac + " " + cat + " Horoscope" + " for " + date + "- " + text + "  " + url + "\nCopyright ExampleCo");
                    shareIntent.setType("text/plain");
                    // Wrapping the intent in a chooser lets the user pick the receiving app each
                    // time.
                    startActivity(Intent.createChooser(shareIntent, "Share via"));

                }
                break;

            // Each section layout opens its detail activity with no extras.
            case R.id.personalityLayout:
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), PersonalityZodiacDetails.class);
                    startActivity(intent);
                }
                break;

            case R.id.professionLayout:
                if (getActivity() != null) {
                    Intent intent1 = new Intent(getActivity(), ProfessionalZodiacDetails.class);
                    startActivity(intent1);
                }
                break;

            case R.id.loveLayout:
                if (getActivity() != null) {
                    Intent intent2 = new Intent(getActivity(), LoveZodiacDetails.class);
                    startActivity(intent2);
                }
                break;

            case R.id.teenLayout:
                if (getActivity() != null) {
                    Intent intent3 = new Intent(getActivity(), TeenZodiacDetails.class);
                    startActivity(intent3);
                }
                break;

        }
    }

    @Override
    public void onScrollChange(@NonNull NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A smaller scrollY than before means the user scrolled up, which always brings the share
        // button back.
        if (scrollY < oldScrollY) {
            binding.shareButton.setVisibility(View.VISIBLE);

        } else {

            // keep the share button visible once the end of the content is reached
            if (binding.scrollView.getChildAt(0).getBottom() <= (binding.scrollView.getHeight() + binding.scrollView.getScrollY())) {
                binding.shareButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the button's layout space, so the surrounding
                // layout does not shift while scrolling.
                binding.shareButton.setVisibility(View.INVISIBLE);
            }

        }

    }


}
