/*
 * Shows a static karma and destiny text page with an image carousel. onCreate inflates the layout
 * and reads the page strings from resources. It applies light and semi-bold Open Sans faces and
 * renders most strings as HTML into their text views. It also makes links in one paragraph
 * clickable and places a CarouselFragment into the frameCal container. The toolbar's home button
 * and the back key both finish the activity.
 */
package com.telvavia.phone.advice.karmaanddestiny;

import app.binding.BirthDetailsBinding;

import app.linkify.CrashReporter;

import app.ui.callbacks.LinkClickHandler;

import app.ui.carousel.CarouselFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;

public class KarmaAndDestinyActivity extends AppCompatActivity {
    // Views the ButterKnife binding (KarmaAndDestinyActivity_ViewBinding) fills.
    android.widget.TextView tvAboutUsDetailone;
    android.widget.TextView tvAboutUsDetailonee;
    android.widget.TextView tvAboutUsDetailtwo;
    android.widget.TextView tvAboutUsDetailthree;
    android.widget.TextView tvkarma;
    android.widget.TextView tvkarmaDetail;
    android.widget.TextView tvkarmaDetailoneee;
    android.widget.TextView tvkarmaDetailone;
    android.widget.TextView tvkarmaDetailtwo;
    android.widget.TextView delivery_address;
    android.widget.TextView address;
    android.widget.TextView addressone;
    android.widget.TextView tvfoundername;
    android.widget.TextView tvfounderdesig;
    android.widget.TextView tvHeadingaysmile;
    android.widget.TextView toolbar_title;
    androidx.appcompat.widget.Toolbar tool_bar;
    public BirthDetailsBinding binding;
    public CarouselFragment sliderFragment;

    /**
     * Page strings read from resources in onCreate; most are rendered with Html.fromHtml, so any
     * markup in them is applied.
     */
    public String titleHtml;
    public String textOne;
    public String textTwo;
    public String textThree;
    public String textFour;
    public String textFive;
    public String textSix;
    public String textSeven;
    public String textEight;
    public String textNine;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BirthDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Two-colour title: the first phrase is yellow #FFCB00 and the second dark grey #333333,
        // with a space inside each span.
        titleHtml = "<font color=#FFCB00>" + getResources().getString(R.string.mfs_karma_and) + " </font><font color=#333333> " + getResources().getString(R.string.mfs_destiny) + " </font>";
        textOne = getResources().getString(R.string.mfs_our_life);
        textTwo = getResources().getString(R.string.fps_how);
        textThree = getResources().getString(R.string.fps_explored);
        textFour = getResources().getString(R.string.fps_we_embark);
        textFive = getResources().getString(R.string.mfs_how_karmas);
        textSix = getResources().getString(R.string.fps_you_really);
        textSeven = getResources().getString(R.string.fps_when_a_baby);
        textEight = getResources().getString(R.string.fps_is_embodied);
        textNine = getResources().getString(R.string.fps_explorer);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        firebaseAnalytics.a(params, "KarmaAndDestiny");

        // The light face is used for body paragraphs and the semi-bold face for headings and the
        // toolbar subtitle.
        Typeface faceMedium = Typeface.createFromAsset(getAssets(), "OPEN-SANS-LIGHT.TTF");
        Typeface faceBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.tvBirthImage1.setTypeface(faceMedium);
        binding.tvBirthImage2.setTypeface(faceMedium);
        binding.tvBirthImage3.setTypeface(faceMedium);
        binding.tvBirthImage4.setTypeface(faceMedium);
        binding.tvPList2.setTypeface(faceMedium);
        binding.tvPList3.setTypeface(faceMedium);
        binding.tvPlistHeading6.setTypeface(faceMedium);
        binding.tvPList9.setTypeface(faceMedium);
        binding.tvPList1.setTypeface(faceMedium);
        binding.tvPlistHeading4.setTypeface(faceBold);
        binding.tvPlistHeading3.setTypeface(faceMedium);
        binding.tvDescription.setTypeface(faceBold);
        setSupportActionBar(binding.toolbarId.toolbarId);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarId.subtitleView.setText(R.string.fps_karma_title);
        binding.toolbarId.subtitleView.setTypeface(faceBold);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Description line: the report label and a colon in yellow, then the resource word in bold
        // dark grey.
        String html = "<font color=#FFCB00>" + getResources().getString(R.string.mfs_karmaandestinyreport) + " : </font><font color=#333333><b>" + getResources().getString(R.string.mfs_new) + "</b></font>";
        binding.tvDescription.setText(Html.fromHtml(html));
        binding.tvFpsHeading.setTypeface(faceBold);
        binding.tvSubDescription.setTypeface(faceBold);
        binding.tvsub.setTypeface(faceBold);
        binding.tvFpsHeading.setText(Html.fromHtml(titleHtml));
        binding.tvBirthImage1.setText(Html.fromHtml(textOne));
        binding.tvBirthImage2.setText(Html.fromHtml(textTwo));
        binding.tvBirthImage3.setText(Html.fromHtml(textThree));
        binding.tvBirthImage4.setText(Html.fromHtml(textFour));
        // Set up after the fourth paragraph's text is in place; its link clicks go to a
        // LinkClickHandler given this activity and 2.
        CrashReporter.linkify(binding.tvBirthImage4)
                .setOnLinkClickListener(new LinkClickHandler(this, 2))
                .apply();
        binding.tvPList9.setText(Html.fromHtml(textNine));
        // Replaces the HTML-rendered text set on the previous line with the raw string, turning
        // each two-character backslash-n sequence into a real line break.
        binding.tvPList9.setText(textNine.replace("\\n", "\n"));
        // Strings map out of order: textFive, textSeven and textSix fill list items 1, 2 and 3,
        // and textEight fills the sixth heading.
        binding.tvPList1.setText(Html.fromHtml(textFive));
        binding.tvPList2.setText(Html.fromHtml(textSeven));
        binding.tvPList3.setText(Html.fromHtml(textSix));
        binding.tvPlistHeading6.setText(Html.fromHtml(textEight));
        FragmentManager fm = getSupportFragmentManager();
        // sliderFragment starts null in each new activity, so each onCreate places one carousel
        // into frameCal, tagged "Freagmentslider" and added to the back stack with a null name.
        if (sliderFragment == null) {
            sliderFragment = new CarouselFragment();
            fm.beginTransaction().replace(R.id.frameCal, sliderFragment, "Freagmentslider").addToBackStack(null).show(sliderFragment).commit();
            fm.popBackStack("Freagmentslider", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish after super.onBackPressed closes the activity even when the back press is handled
        // by a registered callback instead.
        finish();
    }
}
