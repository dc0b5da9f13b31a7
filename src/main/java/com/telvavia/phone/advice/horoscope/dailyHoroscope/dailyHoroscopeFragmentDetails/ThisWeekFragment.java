/*
 * Shows the weekly horoscope screen for one sign: an overview, a date range, and personality,
 * career, love and teen sections, all read from static AdviceUtils fields into a
 * DetailScreenBinding2 layout. onCreateView inflates the binding, labels the section headings,
 * wires clicks, then calls init. init logs the screen, maps the stored category to a label,
 * attaches the scroll listener, applies fonts and finally fills the text through detailsText.
 * detailsText also keeps the plain overview and date range in fields that the share button later
 * joins with the sign name and label into a text message. Scrolling shows or hides the share
 * button through onScrollChanged and updateHeaderVisibility, and each of the other four clickable
 * views opens one detail activity.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import crash.CrashReporter;

public class ThisWeekFragment extends Fragment implements View.OnClickListener {

    /**
     * signzodiac, cat, text and date are filled during onCreateView, init and detailsText, and
     * they are read only when the share message is built; link and url are set at share time.
     * Until those steps run the fields hold null, and string concatenation then writes the word
     * null into the message.
     */
    String sign, category, cat, signzodiac, text, date, lover, personality, profession, teen, link;
    URL url;

    /**
     * Runs on each scroll change. Any upward move shows the share button. A downward or zero move
     * shows it only once the viewport has reached the end of the content; otherwise the button
     * becomes INVISIBLE, so it keeps its layout space and nothing below it shifts.
     */
    private void updateHeaderVisibility(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < oldScrollY) {
            // Scrolling up, show the share button
            binding.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            // Scrolling down, check if the bottom of the content is reached
            View child = binding.scrollView.getChildAt(0);
            // Example: content bottom 2000, viewport height 800 and scroll offset 1200 give 2000
            // <= 2000, so the button shows; at offset 1100 the test is 2000 <= 1900, which fails,
            // so it hides.
            int childBottom = child.getBottom();
            int scrollViewHeight = binding.scrollView.getHeight();
            int scrollViewY = binding.scrollView.getScrollY();

            // True once the viewport's bottom edge reaches or passes the content's bottom. The
            // share button then reappears at the end of the content even while still scrolling down.
            if (childBottom <= scrollViewY + scrollViewHeight) {
                // Bottom of content reached, show the share button
                binding.secondaryButton.setVisibility(View.VISIBLE);
            } else {
                // Not at the bottom yet, hide the share button
                binding.secondaryButton.setVisibility(View.INVISIBLE);
            }
        }
    }



    /**
     * Assigned in onCreateView; init, detailsText, updateHeaderVisibility and onCreateView itself
     * all reach the views through it, so none of them may run before inflation.
     */
    private DetailScreenBinding2 binding;

    // Turns the week's start date into "start - end", the end being six days later
    private String makeToWeek(String weekDate) {
        // Parses with a weekday-first pattern and re-formats without the weekday, then adds six
        // days for the end of the range. Both formats use Locale.ENGLISH, so the input's weekday
        // and month names must be English whatever the device locale. Adding to DAY_OF_WEEK moves
        // the calendar by whole days and rolls into the next month or year as needed: day 28 of a
        // 30-day month plus 6 gives day 4 of the following month.
        StringBuilder rightValue =new StringBuilder();;
        SimpleDateFormat sdfDay = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH);
        SimpleDateFormat sdf= new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            // parse reads from the start of the string and stops when the pattern is complete, so
            // any text after the year is ignored.
            date = sdfDay.parse( weekDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            rightValue.append(sdf.format(date));
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_WEEK, 6);
            Date toDate = cal.getTime();
            rightValue.append(" - ").append(sdf.format(toDate));
        }
        return rightValue.toString();
    }


    // Forwards scroll changes of the scroll view to this fragment
    public static void onScrollChanged(ThisWeekFragment ths,NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Takes the fragment as its first argument and passes the remaining scroll values through
        // unchanged.
        ths.updateHeaderVisibility(v,scrollX,scrollY,oldScrollX,oldScrollY);
    }

    /**
     * Does nothing while the fragment has no activity. Each of the four sections pairs a body view
     * with a heading view, whose label is set in onCreateView, and a divider. The three views are
     * VISIBLE when the source string is non-null and non-empty, and otherwise GONE, so an empty
     * section takes no space and the ones below move up.
     */
    public void detailsText() {
        if (getActivity() != null) {
        personality = AdviceUtils.personalityWeek;
        profession = AdviceUtils.weeklyCareer;
        lover = AdviceUtils.weeklyLove;
        teen = AdviceUtils.teenWeek;


        // From API 24 the text goes through HtmlText.fromHtml; older releases use the single-argument
        // Html.fromHtml. Both branches must be kept in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.subtitleText.setText(HtmlText.fromHtml(AdviceUtils.weeklyOverview));

            // Only the English language id gets the formatted start-to-end range as the title; any
            // other id shows AdviceUtils.weeklyDate as given. The comparison ignores case, so en
            // and EN both match.
            if (AppPreferences.getSelectedLanguageId(getActivity()).equalsIgnoreCase("EN")) {
                binding.titleText.setText(HtmlText.fromHtml((makeToWeek(AdviceUtils.weeklyDate))));
            } else {
                binding.titleText.setText(HtmlText.fromHtml(AdviceUtils.weeklyDate));
            }
            text = String.valueOf(HtmlText.fromHtml(AdviceUtils.weeklyOverview));
            // date is always built through makeToWeek, whatever the language. The share message
            // therefore carries the English range even when the title shows the raw date, and it
            // carries an empty range when the date does not parse.
            date = String.valueOf(HtmlText.fromHtml((makeToWeek(AdviceUtils.weeklyDate))));

            // Personality text goes to noteText, with priceText as its heading and dividerBottom
            // below. Career uses countText, statusText and dividerRight; love uses hintText,
            // dateText and dividerLeft; teen uses footerText, descriptionText and dividerTop.
            if (AdviceUtils.personalityWeek != null && !AdviceUtils.personalityWeek.isEmpty()) {
                binding.noteText.setText(HtmlText.fromHtml(AdviceUtils.personalityWeek));
                binding.noteText.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                binding.noteText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
            }
            if (AdviceUtils.weeklyCareer != null && !AdviceUtils.weeklyCareer.isEmpty()) {
                binding.countText.setText(HtmlText.fromHtml(AdviceUtils.weeklyCareer));
                binding.countText.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.dividerRight.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.dividerRight.setVisibility(View.GONE);
            }
            if (AdviceUtils.weeklyLove != null && !AdviceUtils.weeklyLove.isEmpty()) {
                binding.hintText.setText(HtmlText.fromHtml(AdviceUtils.weeklyLove));
                binding.hintText.setVisibility(View.VISIBLE);
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dividerLeft.setVisibility(View.VISIBLE);
            } else {
                binding.hintText.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);
                binding.dividerLeft.setVisibility(View.GONE);
            }

            if (AdviceUtils.teenWeek != null && !AdviceUtils.teenWeek.isEmpty()) {
                binding.footerText.setText(HtmlText.fromHtml(AdviceUtils.teenWeek));
                binding.footerText.setVisibility(View.VISIBLE);
                binding.descriptionText.setVisibility(View.VISIBLE);
                binding.dividerTop.setVisibility(View.VISIBLE);
            } else {
                binding.footerText.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.GONE);
                binding.dividerTop.setVisibility(View.GONE);
            }

        } else {
            binding.subtitleText.setText(Html.fromHtml(AdviceUtils.weeklyOverview));

            if (AppPreferences.getSelectedLanguageId(getActivity()).equalsIgnoreCase("EN")) {
                binding.titleText.setText(Html.fromHtml((makeToWeek(AdviceUtils.weeklyDate))));
            } else {
                binding.titleText.setText(Html.fromHtml(AdviceUtils.weeklyDate));
            }
            // As in the newer branch, text and date hold the plain string form of the converted
            // HTML, which is what the share message uses.
            text = String.valueOf(Html.fromHtml(AdviceUtils.weeklyOverview));
            date = String.valueOf(Html.fromHtml((makeToWeek(AdviceUtils.weeklyDate))));

            if (AdviceUtils.personalityWeek != null && !AdviceUtils.personalityWeek.isEmpty()) {
                binding.noteText.setText(Html.fromHtml(AdviceUtils.personalityWeek));
                binding.noteText.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                binding.noteText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
            }
            if (AdviceUtils.weeklyCareer != null && !AdviceUtils.weeklyCareer.isEmpty()) {
                binding.countText.setText(Html.fromHtml(AdviceUtils.weeklyCareer));
                binding.countText.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.dividerRight.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.dividerRight.setVisibility(View.GONE);
            }
            if (AdviceUtils.weeklyLove != null && !AdviceUtils.weeklyLove.isEmpty()) {
                binding.hintText.setText(Html.fromHtml(AdviceUtils.weeklyLove));
                binding.hintText.setVisibility(View.VISIBLE);
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dividerLeft.setVisibility(View.VISIBLE);
            } else {
                binding.hintText.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);
                binding.dividerLeft.setVisibility(View.GONE);
            }

            if (AdviceUtils.teenWeek != null && !AdviceUtils.teenWeek.isEmpty()) {
                binding.footerText.setText(Html.fromHtml(AdviceUtils.teenWeek));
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
    }

    /**
     * Called from onCreateView once the binding exists and an activity is attached. A
     * NullPointerException from the analytics call, and any exception from the category mapping or
     * from detailsText, is recorded with CrashReporter and does not stop the later steps.
     */
    public void init() {

        if (getActivity() != null){
            FirebaseAnalytics firebaseAnalytics= FirebaseAnalytics.getInstance(getActivity());
            try {

                firebaseAnalytics.a(new Bundle(), "ThisWeekFragment");
            }catch (NullPointerException exception)
            {
                CrashReporter.getInstance().recordException(exception);
            }

        }
     try{   sign = AdviceUtils.horoscopeSign;
        category = AdviceUtils.horoscopeCategory;

        // Compares the category case-insensitively with four string resources, and the first match
        // picks the label used in the share message. The fourth match keeps its own resource as
        // the label, and any other value gets the fallback resource. A null category skips the
        // mapping, leaving cat as it was, which is null on first display.
        if (category != null) {
            if (category.equalsIgnoreCase(getString(2132018055))) {
                cat = (getString(2132018057));
            } else if (category.equalsIgnoreCase(getString(2132018524))) {
                cat = (getString(2132018529));
            } else if (category.equalsIgnoreCase(getString(2132017634))) {
                cat = (getString(2132017636));
            } else if (category.equalsIgnoreCase(getString(2132018153))) {
                cat = getString(2132018153);
            } else cat = (getString(2132018090));
        }

    } catch (Exception e) {
         CrashReporter.getInstance().recordException(e);
    }
        binding.scrollView.setOnScrollChangeListener(new MultiCallback(this, 24));
        if (getActivity() != null) {

            // Body text views get the regular font loaded from the app's assets, while the title
            // and the four section headings get the semi-bold face from TarotFontsHelper below.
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

        // Runs last, after the listener and fonts are set; an exception inside it is recorded, and
        // onCreateView still returns the layout.
        try{
        detailsText();} catch (Exception  e) {
            CrashReporter.getInstance().recordException(e);
        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Inflates the binding. Only when an activity is attached does it read the saved zodiac sign
     * name, set the four fixed section headings from string resources, register this fragment as
     * the click listener for the five clickable views and run init. Without an activity the
     * inflated but unfilled layout is returned.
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
            // Runs after signzodiac and the headings are set, because the share message and the
            // section visibility rules depend on them being in place.
            init();
        }

        return binding.rootLayout;
    }


    @Override
    public void onClick(@NonNull View v) {
        Intent intent;

        // Dispatches by view id, and every branch does nothing while the fragment is detached. The
        // share button sends a text/plain ACTION_SEND through a chooser. The other four views each
        // open a detail activity with an explicit intent carrying no extras.
        switch (v.getId()) {
            case R.id.secondaryButton:
                if (getActivity() != null) {

                    try {
                        // url is assigned only if construction succeeds; on failure the trace is
                        // printed and the field keeps its previous value, null on the first share,
                        // which is then written as null in the message.
                        link = "https://share.starguide.example/horoscope";
                        url = new URL(link);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my horoscope");
                    intent.putExtra(Intent.EXTRA_TEXT, signzodiac + " " + cat + " Horoscope for the week " + date + "- " + text + "  " + url + "\nCopyright StarGuide");
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
                break;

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
