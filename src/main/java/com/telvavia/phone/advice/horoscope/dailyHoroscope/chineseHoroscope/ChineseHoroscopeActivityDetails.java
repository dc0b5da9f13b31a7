/*
 * Loads the Chinese horoscope of one sign for the previous and current year and shows each as a
 * tab page. onCreate reads the sign from the intent, wires the buttons and posts the first
 * request, and runPostedAction sends it with the current calendar year. The success callback
 * copies each year's name, prediction and year into static fields, builds the tab list and
 * attaches the pager. Those static fields outlive the screen and are shared with the page
 * fragments and the share button, so a later load replaces what every reader sees.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.horoscope.adapter.ChineseYearAdapter;
import com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.ApiCallChineseHoroscopeForYear;
import com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.ChineseHoroscopeForYearInterface;
import com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.beandatachinesehoroscope.ChineseHoroscopeForYearResponse;
import com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.beandatachinesehoroscope.CurrentYear;
import com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.beandatachinesehoroscope.PreviousYear;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;
import java.util.Calendar;

import app.repro3.DispatchRunnable;
import callbacks.NotificationItemClickListener;

/**
 * The yearly Chinese horoscope of one sign ("ChineseZodiacSignId" "1" to "12",
 * "ChineseZodiacSignName"), as two tabs: "Last Year" and "This Year" (ChineseYearAdapter picks the
 * pages by those labels). The request is posted (DispatchRunnable 22) once the screen is laid out.
 * This year's prediction goes to the AdviceUtils fields ChineseHoroscopeFragmentyeartwo reads;
 * last year's to the static fields here, which ChineseHoroscopeFragmentyearone reads. Clicks:
 * listener 0 is back, 1 shares this year's prediction, any other retries the request.
 */
public class ChineseHoroscopeActivityDetails extends AppCompatActivity implements ChineseHoroscopeForYearInterface, MainViewInterface {

    /**
     * Static, so the year-one fragment can read them without a reference to this activity; each
     * load that includes a previous year overwrites them.
     */
    public static String previousYearTitle;
    public static String previousYearText;
    public static String previousYearPeriod;

    public String chineseZodiacSignId;
    public String chineseZodiacSignName;
    /**
     * Tab labels in page order; the adapter and the tab labeller both index into this list, so it
     * must be filled before the adapter is set.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public View progressBar;
    public View retryButton;
    public ApiCallChineseHoroscopeForYear apiCallChineseHoroscopeForYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_horoscope_details);
        // Either extra may be absent: a null id is caught when the request runs, and a null name
        // just keeps the layout's title.
        chineseZodiacSignId = getIntent().getStringExtra("ChineseZodiacSignId");
        chineseZodiacSignName = getIntent().getStringExtra("ChineseZodiacSignName");
        if (chineseZodiacSignName != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(chineseZodiacSignName);
        }
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        progressBar = findViewById(R.id.progress_bar);
        retryButton = findViewById(R.id.btn_retry);
        findViewById(R.id.iv_back).setOnClickListener(new ChineseHoroscopeDetailsClickListener(this, 0));
        findViewById(R.id.iv_share).setOnClickListener(new ChineseHoroscopeDetailsClickListener(this, 1));
        retryButton.setOnClickListener(new ChineseHoroscopeDetailsClickListener(this, 2));
        apiCallChineseHoroscopeForYear = new ApiCallChineseHoroscopeForYear(this, this, this);
        // Posting after the views are looked up ensures retryButton and the api helper exist by
        // the time the request runs.
        viewPager.post(new DispatchRunnable(this, 22));
    }

    /**
     * Asks for this year's prediction of the sign; the reply carries last year's too.
     */
    public static void runPostedAction(ChineseHoroscopeActivityDetails details) {
        if (details.chineseZodiacSignId == null) {
            Toast.makeText(details, R.string.chinese_sign_not_selected, Toast.LENGTH_LONG).show();
            return;
        }
        // Hidden on every attempt, so it shows again only if this attempt reports an error.
        details.retryButton.setVisibility(View.GONE);
        // The year is the device's current calendar year, sent as text.
        details.apiCallChineseHoroscopeForYear.updateApiCallChineseHoroscopeForYear(details.chineseZodiacSignId,
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    public static void setupTab(ChineseHoroscopeActivityDetails details, TabLayout.Tab tab, int position) {
        // position is the page index, so it must be below tabTitles.size().
        tab.setText(details.tabTitles.get(position));
    }

    public static void E(ChineseHoroscopeActivityDetails details, View view) {
        details.finish();
    }

    public static void F(ChineseHoroscopeActivityDetails details, View view) {
        // Nothing to share until a load has returned a current year, since the success callback
        // nulls the text when it did not.
        if (AdviceUtils.chineseHoroscopeText == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my chinese horoscope");
        // Html.fromHtml drops the markup and the Spanned is joined as plain text, giving the sign
        // name, " Chinese Horoscope for ", the year, then the prediction.
        shareIntent.putExtra(Intent.EXTRA_TEXT, AdviceUtils.chineseHoroscopeTitle + " Chinese Horoscope for "
                + AdviceUtils.chineseHoroscopePeriod + " " + Html.fromHtml(AdviceUtils.chineseHoroscopeText));
        shareIntent.setType("text/plain");
        details.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public static void H(ChineseHoroscopeActivityDetails details, View view) {
        // Retry reuses the normal request path, including the null-id check.
        runPostedAction(details);
    }

    @Override
    public void onChineseHoroscopeForYearSuccess(ChineseHoroscopeForYearResponse mChineseHoroscopeForYearResponse) {
        CurrentYear currentYear = mChineseHoroscopeForYearResponse.getData().getCurrentYear();
        PreviousYear previousYear = mChineseHoroscopeForYearResponse.getData().getPreviousYear();
        // Cleared first so a retry or second load does not append the labels twice.
        tabTitles.clear();
        if (previousYear != null) {
            previousYearTitle = previousYear.getChineseZodiacSignName();
            previousYearText = previousYear.getPrediction();
            previousYearPeriod = String.valueOf(previousYear.getPredictionYear());
            // Added before "This Year", so when both years arrive last year is page 0 and this
            // year page 1.
            tabTitles.add("Last Year");
        }
        if (currentYear != null) {
            AdviceUtils.chineseHoroscopeTitle = currentYear.getChineseZodiacSignName();
            AdviceUtils.chineseHoroscopeText = currentYear.getPrediction();
            AdviceUtils.chineseHoroscopePeriod = String.valueOf(currentYear.getPredictionYear());
            tabTitles.add("This Year");
        } else {
            // Without a current year the share button has nothing to send.
            AdviceUtils.chineseHoroscopeText = null;
        }
        viewPager.setAdapter(new ChineseYearAdapter(this, tabTitles));
        // TabLayoutMediator.attach throws if the pager has no adapter, so this must follow
        // setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, new NotificationItemClickListener(this, 19)).attach();
        // This year opens first.
        viewPager.setCurrentItem(tabTitles.size() - 1, false);
    }

    @Override
    public void onChineseHoroscopeForYearError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        // The retry button is the only way on this screen to resend after a failure.
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDialog() {
        progressBar.setVisibility(View.GONE);
    }
}
