package com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope;

import app.binding.ScrollContentBinding;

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
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;

import reporting.CrashReporter;

import java.net.URL;

public class ChineseHoroscopeFragmentyeartwo extends Fragment {
    ScrollContentBinding binding;
    private String text, textnew;
    URL url;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // From here to the end, the view is filled only from static AdviceUtils fields. Those
        // fields must be set before this fragment creates its view; later changes do not reach it.
        binding = ScrollContentBinding.inflate(inflater,container);
        TarotFontsHelper.setCustomFont(TarotFontsHelper.getOpensans_bold(),binding.headerText);
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle params = new Bundle();
                // A NullPointerException from this call is caught and passed to SharedHelpers.recordNullPointer, so the rest
                // of the screen still builds.
                mFirebaseAnalytics.a(params,
                        ChineseHoroscopeFragmentyeartwo.class.getSimpleName());
            } catch (NullPointerException e) {
                SharedHelpers.recordNullPointer(e);
            }
        }
        textnew = AdviceUtils.chineseHoroscopeText;


        if (textnew != null) {
            // Split the text at sentence boundaries and spread it over two text views
            String[] firstHalf1;
            // A positive limit keeps trailing empty pieces. The period is put back after every
            // piece but the last. "A. B. C." (length 8) gives "A", " B", " C", "": the first half
            // is "A.  B. " and the second is " C.  ". An empty string gives one empty piece, and it
            // goes to the second half.
            firstHalf1 = textnew.split("[.]", textnew.length());
            StringBuilder secondNewHalf = new StringBuilder();
            StringBuilder firstNewHalf = new StringBuilder();
            int length = firstHalf1.length;
            for (int i = 0; i < length; i++) {
                // length/2 rounds down, so with an odd count the extra piece goes to the footer.
                // Three pieces give 1 in the body and 2 in the footer.
                if(i < length/2) {
                    firstNewHalf.append(firstHalf1[i]);
                    firstNewHalf.append(i < length - 1 ? ". " : " ");
                }else{
                    secondNewHalf.append(firstHalf1[i]);
                    secondNewHalf.append(i < length - 1 ? ". " : " ");
                }

            }
            try {
                // API 24 and up uses HtmlText.fromHtml; older versions use the one-argument Html.fromHtml.
                // Both branches must set the same three views.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.bodyText.setText(HtmlText.fromHtml(firstNewHalf.toString()));
                    binding.footerText.setText(HtmlText.fromHtml(secondNewHalf.toString()));
                    // A null or empty title leaves the header text from the layout in place.
                    if (AdviceUtils.chineseHoroscopeTitle != null && !AdviceUtils.chineseHoroscopeTitle.isEmpty()) {
                        binding.headerText.setText(HtmlText.fromHtml(AdviceUtils.chineseHoroscopeTitle));
                    }
                } else {
                    binding.bodyText.setText(Html.fromHtml(firstNewHalf.toString()));
                    binding.footerText.setText(Html.fromHtml(secondNewHalf.toString()));
                    if (AdviceUtils.chineseHoroscopeTitle != null && !AdviceUtils.chineseHoroscopeTitle.isEmpty()) {
                        binding.headerText.setText(Html.fromHtml(AdviceUtils.chineseHoroscopeTitle));
                    }
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The share text uses the whole unsplit chineseHoroscopeText, with its periods
                // kept, not the two halves. If this throws, text keeps its earlier value, and
                // string concatenation prints a null value as "null".
                text = String.valueOf(HtmlText.fromHtml(AdviceUtils.chineseHoroscopeText));
            } else {
                text = String.valueOf(Html.fromHtml(AdviceUtils.chineseHoroscopeText));
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        binding.imageView.setOnClickListener(v -> {

            // Sharing needs an attached activity and a non-empty title; otherwise the tap does
            // nothing.
            if(getActivity()!=null && (AdviceUtils.chineseHoroscopeTitle != null && !AdviceUtils.chineseHoroscopeTitle.isEmpty())){
                Intent shareIntent = new Intent();
                try {
                    // If the URL cannot be built, url keeps its earlier value, and concatenation
                    // prints a null value as "null".
                    url = new URL("https://links.example/share");
                } catch (Exception e) {
            e.printStackTrace();
        }
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Wanted to share my chinese horoscope");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        AdviceUtils.chineseHoroscopeTitle+
                                " " + "Chinese Horoscope for " + AdviceUtils.chineseHoroscopePeriod + " " + text + " " + url + "\n" +
                                "Copyright StarGuide");
                shareIntent.setType("text/plain");
                // createChooser shows the app picker on every share instead of reusing a default
                // app.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        // Show the share button when scrolling up or once the end of the content is reached
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                handleScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY));

        if (getActivity() != null) {
            // Asset names are case-sensitive, so this must match the file name in assets exactly.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            binding.bodyText.setTypeface(tf);
            binding.footerText.setTypeface(tf);
        }
        return binding.rootLayout;
    }

    /** The share button's click, as the click dispatcher forwards it. */
    public static void onViewClick(ChineseHoroscopeFragmentyeartwo fragment, View view) {
        fragment.binding.imageView.performClick();
    }

    /**
     * Scrolling up shows the share button; scrolling down shows it only at the end of the text.
     */
    public static void handleScrollChange(ChineseHoroscopeFragmentyeartwo fragment, NestedScrollView v,
            int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scrolling up always shows the button. Scrolling down shows it only at the end: diff
        // = child bottom − (viewport height + scrollY). A bottom of 2000 with height 800 and
        // scrollY 1200 gives 0, so the button is shown.
        if (scrollY < oldScrollY) {
            fragment.binding.imageView.setVisibility(View.VISIBLE);
        } else {
            View view = fragment.binding.scrollView.getChildAt(0);
            int diff = (view.getBottom() - (fragment.binding.scrollView.getHeight() + fragment.binding.scrollView.getScrollY()));

            if (diff <= 0) {
                fragment.binding.imageView.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.imageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
