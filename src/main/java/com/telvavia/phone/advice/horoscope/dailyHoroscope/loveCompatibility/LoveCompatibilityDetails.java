/*
 * Fetches and shows the love compatibility of the two signs passed in the intent. onCreate reads
 * the ids and gender, wires the back button and the scroll listener, then posts the request. The
 * success callback fills in the sign pair and prediction from the first result and stores the pair
 * as pairTitle, which the scroll handler then swaps into the title bar. Errors only show a toast;
 * nothing here resends the request.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility.ApiCallGetLoveCompatibility;
import com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility.GetLoveCompatibilityInterface;
import com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility.getlovecompatibilitybeandata.DataLoveCompatibility;
import com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility.getlovecompatibilitybeandata.lovecompatibilityApiResponse;

import app.repro3.DispatchRunnable;
import callbacks.NotificationItemClickListener;

/**
 * Shows the love compatibility of two signs. The request is posted (DispatchRunnable 25) once the
 * screen is laid out. updatelovecompatibilityApi sends its second, third and fourth arguments as
 * zodiacSignId, partnerZodiacSignId and genderId, so those are the ones filled here. The title
 * shows the pair once the header has scrolled away (NotificationItemClickListener 28).
 */
public class LoveCompatibilityDetails extends AppCompatActivity implements GetLoveCompatibilityInterface, MainViewInterface {

    public String zodiacSignId;
    public String partnerZodiacSignId;
    public String genderId;
    /**
     * Null until a result arrives; while it is null, scrolling leaves the title unchanged.
     */
    public String pairTitle;
    public TextView tvTitle;
    public TextView tvSigns;
    public TextView tvPrediction;
    public View progressBar;
    public ApiCallGetLoveCompatibility apiCallGetLoveCompatibility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_compatibility_details);
        tvTitle = findViewById(R.id.tv_title);
        tvSigns = findViewById(R.id.tv_signs);
        tvPrediction = findViewById(R.id.tv_prediction);
        progressBar = findViewById(R.id.progress_bar);
        zodiacSignId = getIntent().getStringExtra("ZodiacSignId");
        partnerZodiacSignId = getIntent().getStringExtra("PartnerZodiacSignId");
        // The gender is not checked; a missing extra is passed to the request as null.
        genderId = getIntent().getStringExtra("GenderId");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((NestedScrollView) findViewById(R.id.nested_scroll))
                .setOnScrollChangeListener(new NotificationItemClickListener(this, 28));
        apiCallGetLoveCompatibility = new ApiCallGetLoveCompatibility(this, this, this);
        tvPrediction.post(new DispatchRunnable(this, 25));
    }

    public static void runPostedAction(LoveCompatibilityDetails details) {
        // A missing sign stops the request with a toast, and nothing else on this screen retries
        // it.
        if (details.zodiacSignId == null || details.partnerZodiacSignId == null) {
            Toast.makeText(details, R.string.select_both_signs, Toast.LENGTH_LONG).show();
            return;
        }
        details.apiCallGetLoveCompatibility.updatelovecompatibilityApi(details.zodiacSignId,
                details.zodiacSignId, details.partnerZodiacSignId, details.genderId);
    }

    public static void handleScrollChange(LoveCompatibilityDetails details, NestedScrollView nestedScrollView,
                                          int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (details.pairTitle == null) {
            return;
        }
        // Compares the scroll offset with the bottom edge of the pair line: with that line ending
        // at 300 px, scrollY 320 shows the pair and 280 restores the default title.
        if (scrollY > details.tvSigns.getBottom()) {
            details.tvTitle.setText(details.pairTitle);
        } else {
            details.tvTitle.setText(R.string.love_compatibility_title);
        }
    }

    @Override
    public void onGetLoveCompatibilitySuccess(lovecompatibilityApiResponse profileApiResponse) {
        // An empty list leaves the screen as laid out and pairTitle null.
        if (profileApiResponse.getData().isEmpty()) {
            return;
        }
        // Only the first result is used.
        DataLoveCompatibility data = profileApiResponse.getData().get(0);
        // Formatted from a string resource with two arguments: the user's sign name, then the
        // partner's.
        pairTitle = getString(R.string.love_compatibility_pair, data.getZodiacSignName(), data.getPartnerZodiacSignName());
        tvSigns.setText(pairTitle);
        // A missing prediction keeps whatever the view already shows.
        if (data.getPrediction() != null) {
            tvPrediction.setText(Html.fromHtml(data.getPrediction()));
        }
    }

    @Override
    public void onGetLoveCompatibilityError(String Message) {
        // There is no retry button here, so the request is not sent again unless the screen is
        // opened again.
        Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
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
