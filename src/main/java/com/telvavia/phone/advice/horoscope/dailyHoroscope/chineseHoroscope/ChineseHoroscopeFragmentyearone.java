package com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope;

import app.binding.ScrollContentBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.telvavia.phone.advice.adapters.ClickDispatcher;
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper;

import callbacks.NotificationItemClickListener;

/**
 * Last year's page of the Chinese horoscope, the twin of ChineseHoroscopeFragmentyeartwo. It is
 * filled from ChineseHoroscopeActivityDetails' previous-year fields, which must be set before the
 * view is made. The text is split at its sentences over the body and the footer; the share button
 * (ClickDispatcher 9) shows when scrolling up or at the end (NotificationItemClickListener 20).
 */
public class ChineseHoroscopeFragmentyearone extends Fragment {
    ScrollContentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollContentBinding.inflate(inflater, container);
        TarotFontsHelper.setCustomFont(TarotFontsHelper.getOpensans_bold(), binding.headerText);
        String text = ChineseHoroscopeActivityDetails.previousYearText;
        if (text != null) {
            String[] pieces = text.split("[.]", text.length());
            StringBuilder firstHalf = new StringBuilder();
            StringBuilder secondHalf = new StringBuilder();
            for (int i = 0; i < pieces.length; i++) {
                (i < pieces.length / 2 ? firstHalf : secondHalf).append(pieces[i]).append(i < pieces.length - 1 ? ". " : " ");
            }
            binding.bodyText.setText(Html.fromHtml(firstHalf.toString()));
            binding.footerText.setText(Html.fromHtml(secondHalf.toString()));
        }
        String title = ChineseHoroscopeActivityDetails.previousYearTitle;
        if (title != null && !title.isEmpty()) {
            binding.headerText.setText(Html.fromHtml(title));
        }
        binding.imageView.setOnClickListener(new ClickDispatcher(this, 9));
        binding.scrollView.setOnScrollChangeListener(new NotificationItemClickListener(this, 20));
        return binding.rootLayout;
    }

    /**
     * Shares last year's prediction; with no title loaded the tap does nothing.
     */
    public static void onTabClick(ChineseHoroscopeFragmentyearone fragment, View view) {
        String title = ChineseHoroscopeActivityDetails.previousYearTitle;
        if (fragment.getActivity() == null || title == null || title.isEmpty()) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my chinese horoscope");
        shareIntent.putExtra(Intent.EXTRA_TEXT, title + " Chinese Horoscope for "
                + ChineseHoroscopeActivityDetails.previousYearPeriod + " "
                + Html.fromHtml(String.valueOf(ChineseHoroscopeActivityDetails.previousYearText)));
        shareIntent.setType("text/plain");
        fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Scrolling up shows the share button; scrolling down shows it only at the end of the text.
     */
    public static void handleScrollChange(ChineseHoroscopeFragmentyearone fragment, NestedScrollView scrollView,
                                          int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < oldScrollY) {
            fragment.binding.imageView.setVisibility(View.VISIBLE);
        } else {
            View child = scrollView.getChildAt(0);
            int diff = child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
            fragment.binding.imageView.setVisibility(diff <= 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
