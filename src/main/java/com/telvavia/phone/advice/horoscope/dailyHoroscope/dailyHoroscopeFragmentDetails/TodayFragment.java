/*
 * Shows today's horoscope, held in static AdviceUtils fields, and lets the user share it or open a
 * detail screen for one section. onCreateView inflates DetailScreenBinding2, reads the stored
 * zodiac sign name, sets the four section titles, routes five views' clicks to onClick and then
 * calls init. init maps AdviceUtils.horoscopeCategory to the label cat, has detailsText fill the
 * views and keep plain-text copies of the overview and date, and applies fonts. onClick joins
 * signzodiac, cat, date and text into the shared message. A scroll listener passes each move to
 * handleScrollChange, which shows or hides the share button.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails;

import app.binding.DetailScreenBinding2;

import android.annotation.SuppressLint;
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

import java.net.URL;

import crash.CrashReporter;

/**
 * The fragment is its own click listener. Its String fields are written during onCreateView and
 * read in onClick, so they hold values only once a view has been created with a host activity
 * present.
 */
public class TodayFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView; init, detailsText, onClick and handleScrollChange all write through
     * it and rely on that having happened first.
     */
    private DetailScreenBinding2 binding;
    String sign;
    /**
     * Plain-text overview kept for the share message; it is updated only when
     * AdviceUtils.todayOverview is non-null.
     */
    String text;
    String category;
    /**
     * Zodiac sign name read from AppPreferences; it opens the shared message.
     */
    String signzodiac;
    /**
     * Category label picked in init. If the category lookup throws, it keeps its previous value
     * (null at first), and string concatenation then writes "null" into the shared message.
     */
    String cat;
    String lover;
    String teen;
    String profession;
    /**
     * Plain-text date kept for the share message; it is set only when AdviceUtils.todayDate is
     * non-null.
     */
    String date;
    /**
     * Rebuilt on every share tap. If the constructor throws, it stays as it was, and a null URL is
     * written as "null" in the message.
     */
    URL url;
    String personality;
    String link = "";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before anything below, because every later step, including init,
        // writes through it.
        binding = DetailScreenBinding2.inflate(inflater, container);

        // Without a host activity the inflated layout is returned bare, with no titles, no click
        // listeners and no content.
        if (getActivity() != null) {
            signzodiac = AppPreferences.getZodiacSignName(getActivity());
            // Titles are filled before init, so detailsText only has to decide whether each
            // section is shown.
            binding.personalityTitle.setText(getActivity().getResources().getString(2132018526));
            binding.professionalTitle.setText(getActivity().getResources().getString(2132017635));
            binding.loveTitle.setText(getActivity().getResources().getString(2132018056));
            binding.teenTitle.setText(getActivity().getResources().getString(2132019573));
            // All five views share this listener, and onClick tells them apart by view ID.
            binding.teenDetailsButton.setOnClickListener(this);
            binding.loveDetailsButton.setOnClickListener(this);
            binding.professionalDetailsButton.setOnClickListener(this);
            binding.personalityDetailsButton.setOnClickListener(this);
            binding.shareButton.setOnClickListener(this);
            init();
        }
        return binding.getRoot();
    }
    /**
     * Runs analytics, the scroll listener, the category label, the content and then the fonts. The
     * analytics, category and content steps sit in separate try blocks, so a failure in one still
     * lets the later steps run.
     */
    private void init() {
        if (getActivity() != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            try{
                Bundle bundle = new Bundle();
                String name = TodayFragment.class.getSimpleName();
                // Passes an empty Bundle and the class's simple name. A NullPointerException here
                // goes to CrashReporter and init carries on.
                firebaseAnalytics.a(bundle,name);
            }
            catch (NullPointerException e){
                CrashReporter.getInstance().recordException(e);
            }

        }
        // Show the share button while scrolling up or once the end of the content is reached
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                handleScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY));
        // AdviceUtils.zodiacSign and horoscopeCategory are static values set outside this class.
        // If the category is null, equalsIgnoreCase throws, the catch prints the trace and cat is
        // left unchanged.
        try {
            sign = AdviceUtils.zodiacSign;
            category = AdviceUtils.horoscopeCategory;

            // Each branch matches the category, ignoring case, against one string resource and
            // stores the paired resource in cat. The fourth branch uses the same resource for
            // both, and any category that matches none gets the last resource.
            if (category.equalsIgnoreCase(getString(2132018055))) {
                cat = getString(2132018057);
            } else if (category.equalsIgnoreCase(getString(2132018524))) {
                cat = getString(2132018529);
            }
            else if (category.equalsIgnoreCase(getString(2132017634))) {
                cat = getString(2132017636);
            } else if (category.equalsIgnoreCase(getString(2132018153))) {
                cat = getString(2132018153);
            } else {
                cat = getString(2132018090);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in its own try, so a failure while filling the views still lets the fonts below be
        // applied.
        try {
            detailsText();
        } catch (Exception e) {
            SharedHelpers.recordAndPrintSecond(e,e);
        }
        if (getActivity() != null) {
            // The regular face is loaded from assets on each init call and applied to the five
            // body text views; the titles get the semi-bold face next.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            binding.horoscopeText.setTypeface(typeface);
            binding.personalityText.setTypeface(typeface);
            binding.professionalText.setTypeface(typeface);
            binding.loveText.setTypeface(typeface);
            binding.teenText.setTypeface(typeface);
        }
        Typeface opensans_semiBold=TarotFontsHelper.getOpensans_semiBold();
        TarotFontsHelper.setCustomFont(opensans_semiBold,binding.titleText,binding.personalityTitle,binding.professionalTitle,binding.loveTitle,binding.teenTitle);
    }

    /**
     * Copies the four section strings into fields, then fills the views. The two branches differ
     * only in the parser: HtmlText.fromHtml on Android N and later, the platform
     * Html.fromHtml(String) before it. Any change must be made in both.
     */
    public void detailsText() {
        personality = AdviceUtils.todayPersonality;
        profession = AdviceUtils.todayCareer;
        lover = AdviceUtils.todayLove;
        teen = AdviceUtils.todayTeen;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Overview and date are applied only when non-null. Otherwise the view keeps its
            // current text, and the text or date field keeps its previous value.
            if (AdviceUtils.todayOverview != null) {
                binding.horoscopeText.setText(HtmlText.fromHtml(AdviceUtils.todayOverview));
                text = String.valueOf(HtmlText.fromHtml(AdviceUtils.todayOverview));
            }
            if (AdviceUtils.todayDate != null) {

                binding.titleText.setText(HtmlText.fromHtml(AdviceUtils.todayDate));
                date = String.valueOf(HtmlText.fromHtml(AdviceUtils.todayDate));
            }
            // A section shows only when its string is non-null and non-empty, and its text, title
            // and container are switched together. GONE also removes them from the layout. For
            // example, an empty todayLove hides the love block with no gap while the other three
            // still show.
            if (AdviceUtils.todayPersonality != null && !AdviceUtils.todayPersonality.isEmpty()) {
                binding.personalityText.setText(HtmlText.fromHtml(AdviceUtils.todayPersonality));
                binding.personalityText.setVisibility(View.VISIBLE);
                binding.personalityTitle.setVisibility(View.VISIBLE);
                binding.personalitySection.setVisibility(View.VISIBLE);

            } else {
                binding.personalityText.setVisibility(View.GONE);
                binding.personalityTitle.setVisibility(View.GONE);
                binding.personalitySection.setVisibility(View.GONE);

            }
            if (AdviceUtils.todayCareer != null && !AdviceUtils.todayCareer.isEmpty()) {
                binding.professionalText.setText(HtmlText.fromHtml(AdviceUtils.todayCareer));
                binding.professionalText.setVisibility(View.VISIBLE);
                binding.professionalTitle.setVisibility(View.VISIBLE);
                binding.professionalSection.setVisibility(View.VISIBLE);
            } else {
                binding.professionalText.setVisibility(View.GONE);
                binding.professionalTitle.setVisibility(View.GONE);
                binding.professionalSection.setVisibility(View.GONE);
            }
            if (AdviceUtils.todayLove != null && !AdviceUtils.todayLove.isEmpty()) {
                binding.loveText.setText(HtmlText.fromHtml(AdviceUtils.todayLove));
                binding.loveText.setVisibility(View.VISIBLE);
                binding.loveTitle.setVisibility(View.VISIBLE);
                binding.loveSection.setVisibility(View.VISIBLE);
            } else {
                binding.loveText.setVisibility(View.GONE);
                binding.loveTitle.setVisibility(View.GONE);
                binding.loveSection.setVisibility(View.GONE);
            }
            if (AdviceUtils.todayTeen != null && !AdviceUtils.todayTeen.isEmpty()) {
                binding.teenText.setText(HtmlText.fromHtml(AdviceUtils.todayTeen));
                binding.teenText.setVisibility(View.VISIBLE);
                binding.teenTitle.setVisibility(View.VISIBLE);
                binding.teenSection.setVisibility(View.VISIBLE);
            } else {
                binding.teenText.setVisibility(View.GONE);
                binding.teenTitle.setVisibility(View.GONE);
                binding.teenSection.setVisibility(View.GONE);
            }
        }
        else {
            // Pre-N path with the same checks and visibility rules as above, parsed with the
            // single-argument Html.fromHtml.
            if (AdviceUtils.todayOverview != null) {
                binding.horoscopeText.setText(Html.fromHtml(AdviceUtils.todayOverview));
                // The platform parser returns styled text, and String.valueOf keeps only its
                // characters, so "<b>Good day</b>" is stored as "Good day".
                text = String.valueOf(Html.fromHtml(AdviceUtils.todayOverview));
            }
            if (AdviceUtils.todayDate != null) {

                binding.titleText.setText(Html.fromHtml(AdviceUtils.todayDate));
                date = String.valueOf(Html.fromHtml(AdviceUtils.todayDate));
            }
            if (AdviceUtils.todayPersonality != null && !AdviceUtils.todayPersonality.isEmpty()) {
                binding.personalityText.setText(Html.fromHtml(AdviceUtils.todayPersonality));
                binding.personalityText.setVisibility(View.VISIBLE);
                binding.personalityTitle.setVisibility(View.VISIBLE);
                binding.personalitySection.setVisibility(View.VISIBLE);

            } else {
                binding.personalityText.setVisibility(View.GONE);
                binding.personalityTitle.setVisibility(View.GONE);
                binding.personalitySection.setVisibility(View.GONE);

            }
            if (AdviceUtils.todayCareer != null && !AdviceUtils.todayCareer.isEmpty()) {
                binding.professionalText.setText(Html.fromHtml(AdviceUtils.todayCareer));
                binding.professionalText.setVisibility(View.VISIBLE);
                binding.professionalTitle.setVisibility(View.VISIBLE);
                binding.professionalSection.setVisibility(View.VISIBLE);
            } else {
                binding.professionalText.setVisibility(View.GONE);
                binding.professionalTitle.setVisibility(View.GONE);
                binding.professionalSection.setVisibility(View.GONE);
            }
            if (AdviceUtils.todayLove != null && !AdviceUtils.todayLove.isEmpty()) {
                binding.loveText.setText(Html.fromHtml(AdviceUtils.todayLove));
                binding.loveText.setVisibility(View.VISIBLE);
                binding.loveTitle.setVisibility(View.VISIBLE);
                binding.loveSection.setVisibility(View.VISIBLE);
            } else {
                binding.loveText.setVisibility(View.GONE);
                binding.loveTitle.setVisibility(View.GONE);
                binding.loveSection.setVisibility(View.GONE);
            }
            if (AdviceUtils.todayTeen != null && !AdviceUtils.todayTeen.isEmpty()) {
                binding.teenText.setText(Html.fromHtml(AdviceUtils.todayTeen));
                binding.teenText.setVisibility(View.VISIBLE);
                binding.teenTitle.setVisibility(View.VISIBLE);
                binding.teenSection.setVisibility(View.VISIBLE);
            } else {
                binding.teenText.setVisibility(View.GONE);
                binding.teenTitle.setVisibility(View.GONE);
                binding.teenSection.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The case labels are literal resource IDs, so this lint check is silenced. A tap on a view
     * whose ID matches no case does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This case sends the horoscope as plain text through ACTION_SEND; like the other
            // cases, it needs a host activity.
            case 2131365143:
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    try {
                        // The URL constructor can throw MalformedURLException. It is caught so the
                        // share still opens, with url keeping its earlier value.
                        link = "https://share.example/horoscope";
                        url = new URL(link);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my horoscope");
                    intent.putExtra(Intent.EXTRA_TEXT, signzodiac + " " + cat + " Horoscope for " + date
                            + "- " + text + " "
                            + " " + url + "\n" + "Copyright Starline");
                    intent.setType("text/plain");
                    // createChooser makes the system show an app picker on every share instead of
                    // a remembered default.
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
                break;
            // Each remaining case starts one section detail activity. The intents carry no extras,
            // so those screens get no data from this fragment.
            case 2131364340:
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), PersonalityZodiacDetails.class));
                }
                break;
            case 2131364342:
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), ProfessionalZodiacDetails.class));
                }
                break;
            case 2131364341:
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), LoveZodiacDetails.class));
                }
                break;
            case 2131364339:
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), TeenZodiacDetails.class));

                }
                break;


        }
    }
    /**
     * onStart and onStop only defer to Fragment. This class saves and restores no state, and its
     * fields are rebuilt in onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Scrolling up shows the share button; scrolling down shows it only at the end of the text.
     */
    public static void handleScrollChange(TodayFragment fragment, NestedScrollView v,
            int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any upward move (new offset below the old one) shows the button wherever the
                // view is. An equal or larger offset falls to the end-of-content check.
                if ((scrollY < oldScrollY)) {
                    // Being static, the method reaches the private binding through the passed
                    // fragment, which Java allows inside the same class.
                    fragment.binding.shareButton.setVisibility(View.VISIBLE);
                } else {
                    // Bottom edge of the scroll view's first child, the scrolling content; the
                    // scroll view is expected to hold a child at index 0.
                    int childHeight = (fragment.binding.scrollView.getChildAt(0).getBottom());
                    int scrollViewHeight = fragment.binding.scrollView.getHeight();
                    // Reads the current offset from the view rather than the scrollY argument.
                    // Example: with content bottom 2000 and view height 800, offset 1200 gives
                    // 2000 ≤ 1200 + 800, so the button shows; at offset 1100 the sum is 1900 and
                    // the button is hidden.
                    if (childHeight <= (fragment.binding.scrollView.getScrollY() + scrollViewHeight)) {
                        fragment.binding.shareButton.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the button's layout space, so hiding it does not move
                        // other views.
                        fragment.binding.shareButton.setVisibility(View.INVISIBLE);
                    }
                }
    }
}
