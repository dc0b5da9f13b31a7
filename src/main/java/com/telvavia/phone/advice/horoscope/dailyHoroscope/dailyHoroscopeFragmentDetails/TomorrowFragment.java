/*
 * Shows tomorrow's horoscope from static AdviceUtils fields, with a share action and buttons that
 * open a detail screen for each section. onCreateView inflates DetailScreenBinding2, reads the
 * stored zodiac sign name, fills the section titles, routes five views' clicks to onClick and
 * calls init. init applies title fonts, maps AdviceUtils.horoscopeCategory to cat, hooks the
 * scroll listener to handleScrollChange, fills the views through detailsText and applies body
 * fonts. detailsText also keeps plain-text copies of the overview and date, which onClick later
 * combines with signzodiac and cat into the shared message.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails;

import app.binding.DetailScreenBinding2;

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
 * Listens for its own detail and share buttons. The fields are set while building the view and
 * read on click, so they are filled only once onCreateView has run with an activity attached.
 */
public class TomorrowFragment extends Fragment implements View.OnClickListener {
    /**
     * Written in onCreateView and used by every later method, including the static scroll handler.
     */
    private DetailScreenBinding2 binding;
    String sign;
    /**
     * Plain-text overview that becomes the body of the shared message.
     */
    String text;
    String category;
    String signzodiac;
    /**
     * Category label from init. It stays null when the category is null, and the shared message
     * then shows "null" in its place.
     */
    String cat;
    String lover;
    String teen;
    String profession;
    /**
     * Plain-text date placed after "Horoscope for" in the shared message.
     */
    String date;
    /**
     * Built from link on each share tap. If building fails, the previous value (null on the first
     * tap) is concatenated as "null".
     */
    URL url;
    String link;
    String personality;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Nothing below may run before this, since titles, listeners and init all go through the
        // binding.
        binding = DetailScreenBinding2.inflate(inflater, container);
        // With no activity attached, only the empty inflated layout is returned and no click is
        // ever handled.
        if (getActivity() != null) {
            signzodiac = AppPreferences.getZodiacSignName(getActivity());
            binding.personalityTitle.setText(getActivity().getResources().getString(2132018526));
            binding.professionalTitle.setText(getActivity().getResources().getString(2132017635));
            binding.loveTitle.setText(getActivity().getResources().getString(2132018056));
            binding.teenTitle.setText(getActivity().getResources().getString(2132019573));
            // One listener serves all five views; onClick separates them by ID.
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
     * Runs in this order: semi-bold title fonts, analytics, category label, scroll listener,
     * content, body fonts. The analytics, category and content steps each have their own try, so
     * one failure does not skip the rest.
     */
    private void init(){
        Typeface opensans_semiBold=TarotFontsHelper.getOpensans_semiBold();
        TarotFontsHelper.setCustomFont(opensans_semiBold,binding.titleText,binding.personalityTitle,binding.professionalTitle,binding.loveTitle,binding.teenTitle);
        if (getActivity() != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            try{
                Bundle bundle = new Bundle();
                String name = TomorrowFragment.class.getSimpleName();
                // Passes an empty Bundle and the simple class name. A NullPointerException is
                // handed to CrashReporter.
                firebaseAnalytics.a(bundle,name);
            }
            catch (NullPointerException e){
                CrashReporter.getInstance().recordException(e);
            }

        }
        try {

            sign = AdviceUtils.zodiacSign;
            category = AdviceUtils.horoscopeCategory;
            // A null category skips the whole chain and leaves cat null instead of throwing.
            if(category!=null){
                // Each branch matches the category, ignoring case, against one string resource and
                // stores the paired resource. The fourth branch stores the same resource it
                // matched, and unmatched categories get the last one.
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
            }

        } catch (Exception e) {
            // Errors from the resource lookups go to SharedHelpers.recordAndPrintSecond, and init
            // continues.
            SharedHelpers.recordAndPrintSecond(e,e);
        }
        // Show the share button while scrolling up or once the end of the content is reached
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                handleScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY));
        // Kept in a separate try, so the body fonts below are still applied when filling the views
        // throws.
        try {
            detailsText();
        } catch (Exception e) {
            SharedHelpers.recordAndPrintSecond(e,e);

        }
        if (getActivity() != null) {
            // The regular face is read from assets on every init call and set on the five body
            // text views.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            binding.horoscopeText.setTypeface(typeface);
            binding.personalityText.setTypeface(typeface);
            binding.professionalText.setTypeface(typeface);
            binding.loveText.setTypeface(typeface);
            binding.teenText.setTypeface(typeface);
        }
    }
    /**
     * Saves the four section strings to fields, then renders them. The two branches match except
     * for the parser: HtmlText.fromHtml from Android N on, Html.fromHtml(String) before. Edits
     * belong in both.
     */
    public void detailsText() {
        personality=AdviceUtils.tomorrowPersonality;
        profession=AdviceUtils.tomorrowCareer;
        lover=AdviceUtils.tomorrowLove;
        teen=AdviceUtils.tomorrowTeen;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Overview and date are parsed and set on every call, and text and date are always
            // reassigned. If any call here throws, init's catch takes it and the views after that
            // call keep their earlier state.
            binding.horoscopeText.setText(HtmlText.fromHtml(AdviceUtils.tomorrowOverview));
            binding.titleText.setText(HtmlText.fromHtml(AdviceUtils.tomorrowDate));
            text=String.valueOf(HtmlText.fromHtml(AdviceUtils.tomorrowOverview));
            date=String.valueOf(HtmlText.fromHtml(AdviceUtils.tomorrowDate));
            // Each section is shown only for a non-null, non-empty string, with its text, title
            // and container toggled as a group. GONE frees their space: for example, a null
            // tomorrowTeen removes the teen block and the remaining sections close up.
            if(AdviceUtils.tomorrowPersonality!=null&&!AdviceUtils.tomorrowPersonality.isEmpty()) {
                binding.personalityText.setText(HtmlText.fromHtml(AdviceUtils.tomorrowPersonality));
                binding.personalityText.setVisibility(View.VISIBLE);
                binding.personalityTitle.setVisibility(View.VISIBLE);
                binding.personalitySection.setVisibility(View.VISIBLE);
            }
            else{
                binding.personalityText.setVisibility(View.GONE);
                binding.personalityTitle.setVisibility(View.GONE);
                binding.personalitySection.setVisibility(View.GONE);

            }
            if(AdviceUtils.tomorrowCareer!=null&&!AdviceUtils.tomorrowCareer.isEmpty()) {
                binding.professionalText.setText(HtmlText.fromHtml(AdviceUtils.tomorrowCareer));
                binding.professionalText.setVisibility(View.VISIBLE);
                binding.professionalTitle.setVisibility(View.VISIBLE);
                binding.professionalSection.setVisibility(View.VISIBLE);
            }
            else{
                binding.professionalText.setVisibility(View.GONE);
                binding.professionalTitle.setVisibility(View.GONE);
                binding.professionalSection.setVisibility(View.GONE);
            }
            if(AdviceUtils.tomorrowLove!=null&&!AdviceUtils.tomorrowLove.isEmpty()) {
                binding.loveText.setText(HtmlText.fromHtml(AdviceUtils.tomorrowLove));
                binding.loveText.setVisibility(View.VISIBLE);
                binding.loveTitle.setVisibility(View.VISIBLE);
                binding.loveSection.setVisibility(View.VISIBLE);
            }
            else{
                binding.loveText.setVisibility(View.GONE);
                binding.loveTitle.setVisibility(View.GONE);
                binding.loveSection.setVisibility(View.GONE);
            }
            if(AdviceUtils.tomorrowTeen!=null&&!AdviceUtils.tomorrowTeen.isEmpty()) {
                binding.teenText.setText(HtmlText.fromHtml(AdviceUtils.tomorrowTeen));
                binding.teenText.setVisibility(View.VISIBLE);
                binding.teenTitle.setVisibility(View.VISIBLE);
                binding.teenSection.setVisibility(View.VISIBLE);
            }
            else{
                binding.teenText.setVisibility(View.GONE);
                binding.teenTitle.setVisibility(View.GONE);
                binding.teenSection.setVisibility(View.GONE);
            }
        }
        else
        {

            // Pre-N path using the single-argument Html.fromHtml; the checks and visibility rules
            // match the branch above.
            binding.horoscopeText.setText(Html.fromHtml(AdviceUtils.tomorrowOverview));
            binding.titleText.setText(Html.fromHtml(AdviceUtils.tomorrowDate));
            // The platform parser returns styled text, and String.valueOf keeps only its
            // characters, so "<b>Calm</b>" is stored as "Calm".
            text=String.valueOf(Html.fromHtml(AdviceUtils.tomorrowOverview));
            date=String.valueOf(Html.fromHtml(AdviceUtils.tomorrowDate));
            if(AdviceUtils.tomorrowPersonality!=null&&!AdviceUtils.tomorrowPersonality.isEmpty()) {
                binding.personalityText.setText(Html.fromHtml(AdviceUtils.tomorrowPersonality));
                binding.personalityText.setVisibility(View.VISIBLE);
                binding.personalityTitle.setVisibility(View.VISIBLE);
                binding.personalitySection.setVisibility(View.VISIBLE);
            }
            else{
                binding.personalityText.setVisibility(View.GONE);
                binding.personalityTitle.setVisibility(View.GONE);
                binding.personalitySection.setVisibility(View.GONE);

            }
            if(AdviceUtils.tomorrowCareer!=null&&!AdviceUtils.tomorrowCareer.isEmpty()) {
                binding.professionalText.setText(Html.fromHtml(AdviceUtils.tomorrowCareer));
                binding.professionalText.setVisibility(View.VISIBLE);
                binding.professionalTitle.setVisibility(View.VISIBLE);
                binding.professionalSection.setVisibility(View.VISIBLE);
            }
            else{
                binding.professionalText.setVisibility(View.GONE);
                binding.professionalTitle.setVisibility(View.GONE);
                binding.professionalSection.setVisibility(View.GONE);
            }
            if(AdviceUtils.tomorrowLove!=null&&!AdviceUtils.tomorrowLove.isEmpty()) {
                binding.loveText.setText(Html.fromHtml(AdviceUtils.tomorrowLove));
                binding.loveText.setVisibility(View.VISIBLE);
                binding.loveTitle.setVisibility(View.VISIBLE);
                binding.loveSection.setVisibility(View.VISIBLE);
            }
            else{
                binding.loveText.setVisibility(View.GONE);
                binding.loveTitle.setVisibility(View.GONE);
                binding.loveSection.setVisibility(View.GONE);
            }
            if(AdviceUtils.tomorrowTeen!=null&&!AdviceUtils.tomorrowTeen.isEmpty()) {
                binding.teenText.setText(Html.fromHtml(AdviceUtils.tomorrowTeen));
                binding.teenText.setVisibility(View.VISIBLE);
                binding.teenTitle.setVisibility(View.VISIBLE);
                binding.teenSection.setVisibility(View.VISIBLE);
            }
            else{
                binding.teenText.setVisibility(View.GONE);
                binding.teenTitle.setVisibility(View.GONE);
                binding.teenSection.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Switches on literal resource IDs, so these must match the IDs generated for the layout; an
     * unmatched ID does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the horoscope as plain text with ACTION_SEND, but only while an activity is
            // attached.
            case 2131365143:
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    try {
                        // A MalformedURLException from the URL constructor is caught, so the share
                        // still goes ahead.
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
                    // A chooser is shown each time, so no default app is remembered.
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
                break;
            // The other cases each start one detail activity with a plain intent carrying no
            // extras.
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
     * Lifecycle hooks that only call super; this class keeps nothing between views.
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
    public static void handleScrollChange(TomorrowFragment fragment, NestedScrollView v,
            int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scrolling up (a smaller offset than before) always shows the button; an equal or larger
        // offset goes to the end check.
        if ((scrollY < oldScrollY )) {

            // Static, so the private binding is reached through the fragment argument, which is
            // allowed because both belong to this class.
            fragment.binding.shareButton.setVisibility(View.VISIBLE);
        } else {

            // Bottom of the first child, the scrolled content; the scroll view must contain at
            // least one child.
            int childHeight = (fragment.binding.scrollView.getChildAt(0).getBottom());
            int scrollViewHeight = fragment.binding.scrollView.getHeight();
            // Uses the view's current getScrollY rather than the scrollY argument. Example: with
            // content bottom 1500 and height 600, offset 900 gives 1500 ≤ 1500 and the button
            // shows; offset 850 gives 1450 and it hides.
            if( childHeight<=(fragment.binding.scrollView.getScrollY()+ scrollViewHeight)){
                fragment.binding.shareButton.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE rather than GONE, so the layout around the button stays put.
                fragment.binding.shareButton.setVisibility(View.INVISIBLE);

            }
        }
    }
}
