/*
 * Shows a monthly horoscope built from AdviceUtils static strings, with a share action and links
 * to four detail screens. onCreateView inflates the layout and, only when an activity is attached,
 * reads the sign name, sets four section labels, registers this fragment as listener for five
 * views and calls init. init calls the analytics instance's a method, installs the scroll handler,
 * maps AdviceUtils.horoscopeCategory to a share label, calls detailsText to fill the views, then
 * sets fonts. The fields signzodiac, cat, date and text are written during this setup and read by
 * onClick when it builds the share text.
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
import com.telvavia.phone.advice.R;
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
 * Reads its content from AdviceUtils only during view creation; later changes to those statics
 * show only if detailsText is called again.
 */
public class ThisMonthFragment extends Fragment implements View.OnClickListener {


    /**
     * Set in onCreateView and used by every other method, including the static scroll handler.
     */
    private DetailScreenBinding2 binding;
    /**
     * signzodiac, cat, date and text feed the share text; one never assigned is concatenated as
     * the word null.
     */
    String link, text, sign, personality, profession, lover, teen, category, date, signzodiac, cat;
    /**
     * Rebuilt from link on each share click; if construction throws, it keeps its previous value,
     * which is null before the first success.
     */
    URL url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When no activity is attached the layout is returned with no labels, listeners, content or
     * fonts applied.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DetailScreenBinding2.inflate(inflater, container);

            if(getActivity()!=null) {
            // Used only as the first word of the share text.
            signzodiac = AppPreferences.getZodiacSignName(getActivity());
            binding.priceText.setText(getActivity().getResources().getString(R.string.daily_horoscope));
            binding.statusText.setText(getActivity().getResources().getString(R.string.yearly_substatus));
            binding.dateText.setText(getActivity().getResources().getString(R.string.yearly));
            binding.descriptionText.setText(getActivity().getResources().getString(R.string.paid_annual_description));

            // The fragment handles all five clicks itself; onClick tells them apart by view id.
            binding.primaryButton.setOnClickListener(this);
            binding.tertiaryButton.setOnClickListener(this);
            binding.cancelButton.setOnClickListener(this);
            binding.secondaryButton.setOnClickListener(this);
            binding.headerImage.setOnClickListener(this);
            // init runs only inside this check, so content and fonts are applied only when an
            // activity is attached.
            init();
        }
        return binding.rootLayout;
    }
    /**
     * Each risky step is wrapped on its own, so a failure in the analytics call, the category
     * lookup or detailsText does not stop the steps after it.
     */
    private void init() {
        if (getActivity() != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle bundle = new Bundle();
            try {
                // Only a NullPointerException is caught here; it is handed to
                // SharedHelpers.recordNullPointer.
                mFirebaseAnalytics.a(bundle,ThisMonthFragment.class.getSimpleName());
            } catch (NullPointerException e) {
                SharedHelpers.recordNullPointer(e);
            }
        }
        // Show the share button when scrolling up or once the end of the content is reached
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                handleScrollChange(this, view, scrollX, scrollY, oldScrollX, oldScrollY));
        // Catches everything, including the NullPointerException that equalsIgnoreCase raises when
        // AdviceUtils.horoscopeCategory is null; cat then keeps its earlier value.
        try {
            // Pick the category label used in the share text
            sign = AdviceUtils.horoscopeSign;
            category = AdviceUtils.horoscopeCategory;
            // Comparison ignores case and the first match wins; for example a category equal to
            // the title_annual string in any case yields title_annual itself as the label, while
            // title_otm yields past_month.
            if(category.equalsIgnoreCase(getString(R.string.title_otm))) {
                cat = getString(R.string.past_month);
            }
                else if(category.equalsIgnoreCase(getString(R.string.title_twtw))) {
                    cat = getString(R.string.week_after_next);
            }
            else if(category.equalsIgnoreCase(getString(R.string.todays_horoscope))) {
                cat = getString(R.string.todays_horoscope_title);
            }
            else if(category.equalsIgnoreCase(getString(R.string.title_annual))) {
                cat = getString(R.string.title_annual);
            }
            else
            {
                // Every category matching none of the four strings gets the next_month label.
                cat = getString(R.string.next_month);
            }



        } catch (Exception e) {
            // This failure is only printed; unlike the detailsText failure below, it is not sent
            // to CrashReporter.
            e.printStackTrace();
        }
        try {
            // If detailsText throws partway, views it had not reached keep their inflated state
            // and the exception goes to CrashReporter.
            detailsText();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        if (getActivity() != null) {
            // Regular weight goes to the five body views; the semibold call below covers the title
            // and the four section labels.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            binding.subtitleText.setTypeface(tf);
            binding.noteText.setTypeface(tf);
            binding.countText.setTypeface(tf);
            binding.hintText.setTypeface(tf);
            binding.footerText.setTypeface(tf);
        }
        TarotFontsHelper.setCustomFont(TarotFontsHelper.getOpensans_semiBold(),
                binding.titleText,binding.priceText,
                binding.statusText,binding.dateText,binding.descriptionText);
    }

    /**
     * Each call rereads the AdviceUtils statics and resets every optional section's visibility, so
     * calling it again after they change updates the screen, though a null overview or date leaves
     * the old text in place.
     */
    public void detailsText( ){
        personality = AdviceUtils.personalityText;
        profession = AdviceUtils.monthlyCareer;
        lover = AdviceUtils.monthlyLove;
        teen = AdviceUtils.teenText;

        // API 24 and up renders with HtmlText.fromHtml, older versions with the one-argument
        // Html.fromHtml; the branches are otherwise the same and must be changed together.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null overview leaves subtitleText and the text field untouched, so the share text
            // keeps whatever text held before.
            if(AdviceUtils.monthlyOverview!=null) {
                binding.subtitleText.setText(HtmlText.fromHtml(AdviceUtils.monthlyOverview));
                // String.valueOf on the rendered Spanned keeps the characters and drops the
                // markup, so the share text carries no HTML tags.
                text = String.valueOf(HtmlText.fromHtml(AdviceUtils.monthlyOverview));
            }
            // A null date likewise leaves titleText and the date field as they were.
            if(AdviceUtils.monthlyDate!=null) {
                binding.titleText.setText(HtmlText.fromHtml(AdviceUtils.monthlyDate));
                date = String.valueOf(HtmlText.fromHtml(AdviceUtils.monthlyDate));
            }
            // Each optional section is a text view, a label and a divider shown or hidden
            // together: personality uses noteText, priceText and dividerBottom; career uses
            // countText, statusText and dividerRight; love uses hintText, dateText and
            // dividerLeft; teen uses footerText, descriptionText and dividerTop.
            if (AdviceUtils.personalityText != null && !AdviceUtils.personalityText.isEmpty()) {
                binding.noteText.setText(HtmlText.fromHtml(AdviceUtils.personalityText));
                binding.noteText.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                // Null and empty are treated alike; GONE removes the section's space from the
                // layout rather than leaving a gap.
                binding.noteText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
            }
            if (AdviceUtils.monthlyCareer != null && !AdviceUtils.monthlyCareer.isEmpty()) {
                binding.countText.setText(HtmlText.fromHtml(AdviceUtils.monthlyCareer));
                binding.countText.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.dividerRight.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.dividerRight.setVisibility(View.GONE);
            }
            if (AdviceUtils.monthlyLove != null && !AdviceUtils.monthlyLove.isEmpty()) {
                binding.hintText.setText(HtmlText.fromHtml(AdviceUtils.monthlyLove));
                binding.hintText.setVisibility(View.VISIBLE);
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dividerLeft.setVisibility(View.VISIBLE);
            } else {
                binding.hintText.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);
                binding.dividerLeft.setVisibility(View.GONE);
            }
            if (AdviceUtils.teenText != null && !AdviceUtils.teenText.isEmpty()) {
                binding.footerText.setText(HtmlText.fromHtml(AdviceUtils.teenText));
                binding.footerText.setVisibility(View.VISIBLE);
                binding.descriptionText.setVisibility(View.VISIBLE);
                binding.dividerTop.setVisibility(View.VISIBLE);
            } else {
                binding.footerText.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.GONE);
                binding.dividerTop.setVisibility(View.GONE);
            }
        }else{
            // Same steps with the framework call; any change to the section mapping above must be
            // repeated here.
            if(AdviceUtils.monthlyOverview!=null) {
                binding.subtitleText.setText(Html.fromHtml(AdviceUtils.monthlyOverview));
                text = String.valueOf(Html.fromHtml(AdviceUtils.monthlyOverview));
            }
            if(AdviceUtils.monthlyDate!=null) {
                binding.titleText.setText(Html.fromHtml(AdviceUtils.monthlyDate));
                date = String.valueOf(Html.fromHtml(AdviceUtils.monthlyDate));
            }
            if (AdviceUtils.personalityText != null && !AdviceUtils.personalityText.isEmpty()) {
                binding.noteText.setText(Html.fromHtml(AdviceUtils.personalityText));
                binding.noteText.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                binding.noteText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
            }
            if (AdviceUtils.monthlyCareer != null && !AdviceUtils.monthlyCareer.isEmpty()) {
                binding.countText.setText(Html.fromHtml(AdviceUtils.monthlyCareer));
                binding.countText.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.dividerRight.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.dividerRight.setVisibility(View.GONE);
            }
            if (AdviceUtils.monthlyLove != null && !AdviceUtils.monthlyLove.isEmpty()) {
                binding.hintText.setText(Html.fromHtml(AdviceUtils.monthlyLove));
                binding.hintText.setVisibility(View.VISIBLE);
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dividerLeft.setVisibility(View.VISIBLE);
            } else {
                binding.hintText.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);
                binding.dividerLeft.setVisibility(View.GONE);
            }
            if (AdviceUtils.teenText != null && !AdviceUtils.teenText.isEmpty()) {
                binding.footerText.setText(Html.fromHtml(AdviceUtils.teenText));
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Dispatches on view id: secondaryButton shares, the other four each open one detail activity
     * with no extras. Each branch does nothing without an attached activity, and an unrecognised
     * id does nothing.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.secondaryButton) {

                if (getActivity() != null) {
                    Intent shareIntent = new Intent();
                    try {
                        // A failing URL constructor is reported through
                        // SharedHelpers.recordAndPrintSecond and the share still goes ahead with
                        // the previous url, which may be null.
                        link = "https://links.example/share";


                        url = new URL(link);

                    } catch (Exception e) {

                        SharedHelpers.recordAndPrintSecond(e, e);
                    }
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                            "Wanted to share my horoscope");
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            signzodiac + " " + cat + " Horoscope for " + date + " - " + text + "  " + url + "\n" +
                                    "Copyright StarGuide");
                    shareIntent.setType("text/plain");
                    // The chooser is shown on every share, titled "Share via".
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
        } else if (id == R.id.primaryButton) {
                if(getActivity()!=null) {
                    // primaryButton opens PersonalityZodiacDetails, tertiaryButton
                    // ProfessionalZodiacDetails, cancelButton LoveZodiacDetails and headerImage
                    // TeenZodiacDetails.
                    Intent loverIntent = new Intent(getActivity(), PersonalityZodiacDetails.class);
                    startActivity(loverIntent);
                }
        } else if (id == R.id.tertiaryButton) {
                if(getActivity()!=null) {
                    Intent posIntent = new Intent(getActivity(), ProfessionalZodiacDetails.class);
                    startActivity(posIntent);
                }
        } else if (id == R.id.cancelButton) {
                if(getActivity()!=null) {
                    Intent hintIntent = new Intent(getActivity(), LoveZodiacDetails.class);
                    startActivity(hintIntent);
                }
        } else if (id == R.id.headerImage) {
                if(getActivity()!=null) {
                    Intent noteIntent = new Intent(getActivity(), TeenZodiacDetails.class);
                    startActivity(noteIntent);
                }
        }
    }

    /**
     * Scrolling up shows the share button; scrolling down shows it only at the end of the text.
     */
    public static void handleScrollChange(ThisMonthFragment fragment, NestedScrollView view,
            int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Up means scrollY below oldScrollY; an unchanged or larger scrollY, including a
        // horizontal-only scroll, takes the end-of-content check.
        if (scrollY < oldScrollY) {
            fragment.binding.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            View mObj = fragment.binding.scrollView.getChildAt(0);
            // diff is the content's bottom minus the viewport's bottom, using the view's current
            // scroll position rather than the scrollY argument. Example: child bottom 2000, height
            // 800, scroll 1200 gives 0 and shows the button; scroll 1100 gives 100 and hides it.
            int diff = (mObj.getBottom() - (fragment.binding.scrollView.getHeight() + fragment.binding.scrollView.getScrollY()));

            if (diff <= 0) {
                fragment.binding.secondaryButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the button's space, so the layout does not shift as it toggles.
                fragment.binding.secondaryButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
