/*
 * Shows the yearly horoscope screen: an overview, a year title, and personality, career, love and
 * teen sections read from AdviceUtils' yearly fields into a DetailScreenBinding2 layout.
 * onCreateView inflates the binding, labels the section headings, wires clicks and calls init.
 * init logs the screen, maps the stored category to a share label, fills the text through
 * detailsText, then sets the scroll listener and fonts. The overview and year text are also kept
 * as plain strings, so the share button can combine them with the sign name and label. Scrolling
 * controls the share button through onScrollChanged and updateHeaderVisibility, and each of the
 * remaining four clickable views opens a detail activity.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails;

import app.binding.DetailScreenBinding2;

import app.ui.callbacks.MultiCallback;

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
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.LoveZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.PersonalityZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ProfessionalZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.TeenZodiacDetails;
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.URL;

import crash.CrashReporter;

public class ThisYearFragment extends Fragment implements View.OnClickListener {


    /**
     * signzodiac, cat, text and date feed only the share message. text and date are set only when
     * the matching AdviceUtils field is non-null, so otherwise they keep their previous value
     * (null on first display) and appear as the word null in that message.
     */
    String sign, category, cat, signzodiac, text, date, lover, personality, profession, teen, link;
    URL url;

    /**
     * Assigned in onCreateView before init runs; every view access in this class goes through it,
     * so nothing here may run before inflation.
     */
    private DetailScreenBinding2 binding ;

    /**
     * Called only from onCreateView, once the binding exists and an activity is attached. An
     * analytics NullPointerException and any exception from detailsText go to CrashReporter, while
     * the category step only prints its trace. detailsText runs before the scroll listener and
     * fonts are attached, and because its failure is caught, those are still set afterwards.
     */
    private void init() {

        if (getActivity() != null){
            FirebaseAnalytics firebaseAnalytics= FirebaseAnalytics.getInstance(getActivity());
            try {

                firebaseAnalytics.a(new Bundle(), "ThisYearFragment");
            }catch (NullPointerException exception)
            {
                CrashReporter.getInstance().recordException(exception);
            }

        }

        try {
            sign = AdviceUtils.horoscopeSign;
            category = AdviceUtils.horoscopeCategory;
            // With a null category this first comparison throws inside the try, the trace is
            // printed, and cat keeps its previous value. Otherwise the first case-insensitive
            // match against four string resources picks the label; the fourth match keeps its own
            // resource, and any other value gets the fallback.
            if (category.equalsIgnoreCase(getString(2132018055))) {
                cat = (getString(2132018057));
            } else if (category.equalsIgnoreCase(getString(2132018524))) {
                cat = (getString(2132018529));
            } else if (category.equalsIgnoreCase(getString(2132017634))) {
                cat = (getString(2132017636));
            } else if (category.equalsIgnoreCase(getString(2132018153))) {
                cat = getString(2132018153);
            } else cat = (getString(2132018090));
        } catch (Exception e) {
            e.printStackTrace();
        }
try {
    detailsText();
} catch (Exception exception){
    CrashReporter.getInstance().recordException(exception);
}
        binding.scrollView.setOnScrollChangeListener(new MultiCallback(this,25));
        if (getActivity() != null) {

            // The regular asset font goes to the body views; the title and the four section
            // headings get the semi-bold face from TarotFontsHelper.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            binding.subtitleText.setTypeface(typeface);
            binding.noteText.setTypeface(typeface);
            binding.countText.setTypeface(typeface);
            binding.hintText.setTypeface(typeface);
            binding.footerText.setTypeface(typeface);

        }
        final Typeface typefaceTitle = TarotFontsHelper.getOpensans_semiBold();

        TarotFontsHelper.setCustomFont(typefaceTitle,
                binding.titleText,
                binding.priceText,
                binding.statusText,
                binding.dateText,
                binding.descriptionText);

    }
    /**
     * Upward moves show the share button; otherwise it shows only when the viewport reaches the
     * content's end, and is INVISIBLE before that. Example: content bottom 1500, viewport height
     * 600, offset 850 gives 1500 <= 1450, which fails, so the button hides; at offset 900 it gives
     * 1500 <= 1500, so it shows.
     */
    private void updateHeaderVisibility(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < oldScrollY) {
            // Scrolling up, show the share button
            binding.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            // Scrolling down, check if the bottom of the content is reached
            View child = binding.scrollView.getChildAt(0);
            int childBottom = child.getBottom();
            int scrollViewHeight = binding.scrollView.getHeight();
            int scrollViewY = binding.scrollView.getScrollY();

            // True once the viewport's bottom edge reaches or passes the content's bottom. The
            // share button then reappears at the end even while still scrolling down.
            if (childBottom <= scrollViewY + scrollViewHeight) {
                // Bottom of content reached, show the share button
                binding.secondaryButton.setVisibility(View.VISIBLE);
            } else {
                // Not at the bottom yet, hide the share button
                binding.secondaryButton.setVisibility(View.INVISIBLE);
            }
        }
    }
    // Forwards scroll changes of the scroll view to this fragment
    public static void onScrollChanged(ThisYearFragment ths,NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Takes the fragment as its first argument and passes the remaining scroll values through
        // unchanged.
        ths.updateHeaderVisibility(v,scrollX,scrollY,oldScrollX,oldScrollY);
    }
    /**
     * Has no activity check of its own; it reads only static AdviceUtils fields and the binding,
     * so it needs only an inflated binding. The title shows AdviceUtils.yearlyDate as given, with
     * no range formatting and no language test. The overview and title are written only when their
     * source is non-null, and otherwise keep the layout's existing text.
     */
    public void detailsText() {

        personality = AdviceUtils.personalityYear;
        profession = AdviceUtils.yearlyCareer;
        lover = AdviceUtils.yearlyLove;
        teen = AdviceUtils.teenYear;
        // From API 24 the text goes through HtmlText.fromHtml; older releases use the single-argument
        // Html.fromHtml. Both branches must be kept in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (AdviceUtils.yearlyOverview != null) {
                binding.subtitleText.setText(HtmlText.fromHtml(AdviceUtils.yearlyOverview));
                text = String.valueOf(HtmlText.fromHtml(AdviceUtils.yearlyOverview));
            }
            if (AdviceUtils.yearlyDate != null) {
                binding.titleText.setText(HtmlText.fromHtml(AdviceUtils.yearlyDate));
                date = String.valueOf(HtmlText.fromHtml(AdviceUtils.yearlyDate));
            }
            // Each section shows its body, heading and divider only for a non-null, non-empty
            // string, and hides all three as GONE otherwise. Personality uses noteText, priceText
            // and dividerBottom; career uses countText, statusText and dividerRight; love uses
            // hintText, dateText and dividerLeft; teen uses footerText, descriptionText and
            // dividerTop.
            if (AdviceUtils.personalityYear != null && !AdviceUtils.personalityYear.isEmpty()) {
                binding.noteText.setText(HtmlText.fromHtml(AdviceUtils.personalityYear));
                binding.noteText.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                binding.noteText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
            }
            if (AdviceUtils.yearlyCareer != null && !AdviceUtils.yearlyCareer.isEmpty()) {
                binding.countText.setText(HtmlText.fromHtml(AdviceUtils.yearlyCareer));
                binding.countText.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.dividerRight.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.dividerRight.setVisibility(View.GONE);
            }
            if (AdviceUtils.yearlyLove != null && !AdviceUtils.yearlyLove.isEmpty()) {
                binding.hintText.setText(HtmlText.fromHtml(AdviceUtils.yearlyLove));
                binding.hintText.setVisibility(View.VISIBLE);
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dividerLeft.setVisibility(View.VISIBLE);
            } else {
                binding.hintText.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);
                binding.dividerLeft.setVisibility(View.GONE);
            }
            if (AdviceUtils.teenYear != null && !AdviceUtils.teenYear.isEmpty()) {
                binding.footerText.setText(HtmlText.fromHtml(AdviceUtils.teenYear));
                binding.footerText.setVisibility(View.VISIBLE);
                binding.descriptionText.setVisibility(View.VISIBLE);
                binding.dividerTop.setVisibility(View.VISIBLE);
            } else {
                binding.footerText.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.GONE);
                binding.dividerTop.setVisibility(View.GONE);
            }

        } else {

            if (AdviceUtils.yearlyOverview != null) {
                binding.subtitleText.setText(Html.fromHtml(AdviceUtils.yearlyOverview));
                text = String.valueOf(Html.fromHtml(AdviceUtils.yearlyOverview));
            }
            if (AdviceUtils.yearlyDate != null) {
              binding.titleText.setText(Html.fromHtml(AdviceUtils.yearlyDate));
                date = String.valueOf(Html.fromHtml(AdviceUtils.yearlyDate));
            }
            if (AdviceUtils.personalityYear != null && !AdviceUtils.personalityYear.isEmpty()) {
                binding.noteText.setText(Html.fromHtml(AdviceUtils.personalityYear));
                binding.noteText.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                binding.noteText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
            }
            if (AdviceUtils.yearlyCareer != null && !AdviceUtils.yearlyCareer.isEmpty()) {
                binding.countText.setText(Html.fromHtml(AdviceUtils.yearlyCareer));
                binding.countText.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.dividerRight.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.dividerRight.setVisibility(View.GONE);
            }
            if (AdviceUtils.yearlyLove != null && !AdviceUtils.yearlyLove.isEmpty()) {
                binding.hintText.setText(Html.fromHtml(AdviceUtils.yearlyLove));
                binding.hintText.setVisibility(View.VISIBLE);
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dividerLeft.setVisibility(View.VISIBLE);
            } else {
                binding.hintText.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);
                binding.dividerLeft.setVisibility(View.GONE);
            }
            if (AdviceUtils.teenYear != null && !AdviceUtils.teenYear.isEmpty()) {
                binding.footerText.setText(Html.fromHtml(AdviceUtils.teenYear));
                binding.footerText.setVisibility(View.VISIBLE);
                binding.descriptionText.setVisibility(View.VISIBLE);
                binding.dividerTop.setVisibility(View.VISIBLE);
            } else {
                binding.footerText.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.GONE);
                binding.dividerTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Inflates the binding. Only with an attached activity does it read the saved sign name, set
     * the four fixed headings, register the five clickable views and run init. Without an activity
     * the inflated, unfilled layout is returned.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DetailScreenBinding2.inflate(inflater,container);
        if (getActivity() != null) {

            signzodiac = AppPreferences.getZodiacSignName(getActivity());
            binding.priceText.setText(getActivity().getResources().getString(2132018526));
            binding.statusText.setText(getActivity().getResources().getString(2132017635));
            binding.dateText.setText(getActivity().getResources().getString(2132018056));
            binding.descriptionText.setText(getActivity().getResources().getString(2132019573));
            binding.primaryButton.setOnClickListener(this);
            binding.tertiaryButton.setOnClickListener(this);
            binding.cancelButton.setOnClickListener(this);
            binding.secondaryButton.setOnClickListener(this);
            binding.headerImage.setOnClickListener(this);
            init();
        }

        return binding.rootLayout;
    }


    @Override
    public void onClick(@NonNull View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.secondaryButton:
                if (getActivity() != null) {

                    try {
                        // url keeps its previous value if construction fails, null on the first
                        // share, and is then written as null in the message.
                        link = "https://share.starguide.example/horoscope";
                        url = new URL(link);
                    } catch (Exception e) {
                        // The exception goes to SharedHelpers.recordAndPrintSecond and the share still goes ahead.
                        SharedHelpers.recordAndPrintSecond(e,e);
                    }
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my horoscope");
                    intent.putExtra(Intent.EXTRA_TEXT, signzodiac + " " + cat + " Horoscope for " + date + "- " + text + "  " + url + "\nCopyright StarGuide");
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
                break;

            // This case and the three below open a detail activity with an explicit intent
            // carrying no extras, and only while an activity is attached.
            case R.id.primaryButton:
                if (getActivity() != null)
                    startActivity(new Intent(getActivity(), PersonalityZodiacDetails.class));
                break;
            case R.id.tertiaryButton:

                if (getActivity() != null)
                    startActivity(new Intent(getActivity(), ProfessionalZodiacDetails.class));
                break;
            case R.id.cancelButton:

                if (getActivity() != null)
                    startActivity(new Intent(getActivity(), LoveZodiacDetails.class));
                break;
            // The header image is the teen section's "Read more"; it stays visible while
            // updateHeaderVisibility shows and hides the share button.
            case R.id.headerImage:

                if (getActivity() != null)
                    startActivity(new Intent(getActivity(), TeenZodiacDetails.class));
                break;
        }
    }
}
