/*
 * Shows the stored zodiac sign's lover, personality, professional and teen trait texts, with a
 * header image, date label and gradient chosen for that sign. onCreate inflates the binding and
 * calls init, which wires the listeners, reads the sign key and display name from AppPreferences
 * and, when connected, schedules the trait request 500 ms later; otherwise it shows the error
 * layout. The request helper reports back through onZodiacSignPersonalitySuccess or
 * onZodiacSignPersonalityError, and each of them switches between the error and content layouts. A
 * successful response fills the four text views and love_st, which the share intent later reuses.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign;

import app.binding.MotionBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.bug.HtmlText;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.ApiCallZodiacSignPersonalityDetail;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.ZodiacSignPersonalityInterface;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.beandatazodiacsigntraitsumm.DataPersonality;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.beandatazodiacsigntraitsumm.ZodiacSignPersonalityResponse;
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import app.preferences.AppPreferences;

import java.net.URL;
import java.util.List;

public class LoveZodiacDetails extends AppCompatActivity implements View.OnClickListener, ZodiacSignPersonalityInterface {
	/**
	 * zodiacSign is the key sent with every trait request, while zodiacsignname is the display
	 * text that SetImage compares against localized strings; both are read in init, so nothing may
	 * use them before init runs.
	 */
	private String zodiacSign, zodiacsignname;
	private ApiCallZodiacSignPersonalityDetail mApiCallZodiacSignTraitSumm;

	/**
	 * The trait texts start empty and keep their last values between responses, so a null response
	 * or one missing a trait still renders, showing the earlier or empty text.
	 */
	private String personality = "", profession = "", teen = "", lover = "", girl;

	NetworkChecker cd;
	private MotionBinding binding;
	Context context;
	URL url;
	String language;
	/**
	 * Plain text of the lover trait without its markup, filled only on a successful response and
	 * appended to the shared message.
	 */
	private String love_st = "";

	private FirebaseAnalytics  mFirebaseAnalytics;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before init, because init reaches into its views to set listeners
		// and texts.
		binding = MotionBinding.inflate(getLayoutInflater());
		View view = binding.root;
		setContentView(view);
		init();
		((ImageView) binding.toolbarLayout.actionIcon).setBackgroundResource(2131233821);
		((ImageView) binding.toolbarLayout.actionIcon).setBackgroundTintList(ContextCompat.getColorStateList(this, 2131100851));
		// These fonts are applied after init, so they land on views whose texts init has already
		// set.
		Typeface tfRegular = TarotFontsHelper.getOpensans_regular();
		TarotFontsHelper.setFont(binding.detailMotion,tfRegular);
		Typeface tfSemiBold = TarotFontsHelper.getOpensans_semiBold();
		TarotFontsHelper.setCustomFont(tfSemiBold,(TextView) binding.toolbarLayout.title,binding.zodiacName,binding.personalityTitle,binding.professionalTitle,binding.teenTitle);

	}

	/** The posted first trait request, also reached through the shared posted-action runnable. */
	public static void runPostedAction(LoveZodiacDetails details) {
		details.mApiCallZodiacSignTraitSumm.updateCallZodiacSignTraitApi(details.zodiacSign, null, null);
	}

	@SuppressLint("SetTextI18n")
	public void init() {
		// SetImage passes context to ContextCompat.getDrawable, so this assignment has to come
		// before the SetImage call further down.
		context = this;
		language = AdviceUtils.getLocaleTag(LoveZodiacDetails.this);
		binding.personalityTab.setOnClickListener(this);
		binding.professionalTab.setOnClickListener(this);
		binding.teenTab.setOnClickListener(this);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// Only a NullPointerException from the analytics call is caught and passed to SharedHelpers. Any
		// other exception still propagates out of init.
		try {
			Bundle bundle = new Bundle();
			String name = "LoveZodiacDetails";
			mFirebaseAnalytics.a(bundle, name);
		}
		catch (NullPointerException e)
		{
			SharedHelpers.recordNullPointer(e);
		}
		binding.shareIcon.setOnClickListener(this);
		// show the share icon while scrolling up or once the bottom is reached
		binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
				handleScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY));

		((ImageView) binding.toolbarLayout.backButton).setOnClickListener(view -> onBackPressed());

		// The sign key and name are read before the request helper is created and the request is
		// posted, because the posted action reads zodiacSign only when it runs.
		cd = new NetworkChecker(getApplicationContext());
		zodiacSign = AppPreferences.getZodiacSign(this);
		zodiacsignname = AppPreferences.getZodiacSignName(this);
		mApiCallZodiacSignTraitSumm = new ApiCallZodiacSignPersonalityDetail(this, this);
		if (cd.isConnected()) {
			// The no-argument Handler posts to the current thread's looper, here the main thread,
			// so the request starts 500 ms after init returns.
			new Handler().postDelayed(() -> runPostedAction(this), 500);
		} else {
			// Offline start: content is hidden and the error layout shown; tapping that layout
			// goes through reloadTraits, which checks connectivity again before retrying.
			binding.errorLayout.setVisibility(View.VISIBLE);
			binding.contentLayout.setVisibility(View.GONE);
			Toast.makeText(LoveZodiacDetails.this, getString(2132017674), Toast.LENGTH_LONG).show();
		}
		// calling method for image and textView setting
		SetImage();
		// The header is set up from the stored name whether or not the request was started.
		binding.errorLayout.setOnClickListener(view -> reloadTraits());
		((TextView) binding.toolbarLayout.title).setText(zodiacsignname + " " + getResources().getString(2132018530));
		// toUpperCase uses the default locale, and each title is the upper-cased sign name, a
		// space, and a localized suffix.
		binding.personalityTitle.setText(zodiacsignname.toUpperCase() + " " + getResources().getString(2132018890));
		binding.professionalTitle.setText(zodiacsignname.toUpperCase() + " " + getResources().getString(2132018971));
		binding.teenTitle.setText(zodiacsignname.toUpperCase() + " " + getResources().getString(2132019361));
		setSupportActionBar((Toolbar) binding.toolbarLayout.toolbar);
		// Unlike the error layout's tap handler, the retry button calls the request directly
		// without first checking connectivity.
		binding.retryButton.setOnClickListener(view -> mApiCallZodiacSignTraitSumm.updateCallZodiacSignTraitApi(zodiacSign, null, null));
	}

	// method to set the respective image and textview on page
	public void SetImage() {
		binding.zodiacName.setText(zodiacsignname);
		if (zodiacsignname.isEmpty()) {
			Toast.makeText(this, getString(2132019383), Toast.LENGTH_LONG).show();
		} else {
			if (zodiacsignname.equals(getString(2132017488))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233814));
				binding.zodiacDate.setText(2132017492);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101387));
				setGradient(binding.headerLayout, getResources().getColor(2131101395), getResources().getColor(2131101393));

			} else if (zodiacsignname.equals(getString(2132019352))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233828));
				binding.zodiacDate.setText(2132019356);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101477));
				setGradient(binding.headerLayout, getResources().getColor(2131101480), getResources().getColor(2131101478));

			} else if (zodiacsignname.equals(getString(2132018102))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233818));
				binding.zodiacDate.setText(2132018106);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101415));
				setGradient(binding.headerLayout, getResources().getColor(2131101418), getResources().getColor(2131101416));

			} else if (zodiacsignname.equals(getString(2132017620))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233815));
				binding.zodiacDate.setText(2132017624);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101397));
				setGradient(binding.headerLayout, getResources().getColor(2131101400), getResources().getColor(2131101398));

			} else if (zodiacsignname.equals(getString(2132018486))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233819));
				binding.zodiacDate.setText(2132018490);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101427));
				setGradient(binding.headerLayout, getResources().getColor(2131101430), getResources().getColor(2131101428));

			} else if (zodiacsignname.equals(getString(2132019536))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233830));
				binding.zodiacDate.setText(2132019540);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101485));
				setGradient(binding.headerLayout, getResources().getColor(2131101488), getResources().getColor(2131101486));

			} else if (zodiacsignname.equals(getString(2132018495))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233820));
				binding.zodiacDate.setText(2132018499);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101432));
				setGradient(binding.headerLayout, getResources().getColor(2131101435), getResources().getColor(2131101433));

			} else if (zodiacsignname.equals(getString(2132019120))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233827));
				binding.zodiacDate.setText(2132019124);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101466));
				setGradient(binding.headerLayout, getResources().getColor(2131101469), getResources().getColor(2131101467));

			} else if (zodiacsignname.equals(getString(2132019094))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233826));
				binding.zodiacDate.setText(2132019093);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101460));
				setGradient(binding.headerLayout, getResources().getColor(2131101464), getResources().getColor(2131101462));

			} else if (zodiacsignname.equals(getString(2132017627))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233816));
				binding.zodiacDate.setText(2132017631);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101402));
				setGradient(binding.headerLayout, getResources().getColor(2131101405), getResources().getColor(2131101403));

			} else if (zodiacsignname.equals(getString(2132017476))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233813));
				binding.zodiacDate.setText(2132017479);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101387));
				setGradient(binding.headerLayout, getResources().getColor(2131101390), getResources().getColor(2131101388));

			} else if (zodiacsignname.equals(getString(2132018902))) {
				binding.zodiacImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233823));
				binding.zodiacDate.setText(2132018906);
				binding.zodiacDate.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131101447));
				setGradient(binding.headerLayout, getResources().getColor(2131101450), getResources().getColor(2131101448));

			}
		}
	}

	/**
	 * Builds a two-colour gradient running top to bottom, with color1 at the top, and replaces
	 * whatever background the view had; a corner radius of zero keeps the corners square.
	 */
	private void setGradient(View view, int color1, int color2) {
		int[] colors = {color1, color2};
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		gradientDrawable.setCornerRadius(0f);
		view.setBackground(gradientDrawable);
	}

	// onOptionsItemSelected overriden method
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home item is handled like Back and returns true so the event is consumed;
		// every other item falls through to the superclass.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// onClick overriden method
	@Override
	public void onClick(View view) {
		// Each tab starts its sibling detail activity and then finishes this one, so Back from the
		// sibling does not return here.
		int id = view.getId();
		if (id == R.id.personalityTab) {
			startActivity(new Intent(LoveZodiacDetails.this, PersonalityZodiacDetails.class));
			finish();
		} else if (id == R.id.professionalTab) {
			startActivity(new Intent(LoveZodiacDetails.this, ProfessionalZodiacDetails.class));
			finish();
		} else if (id == R.id.teenTab) {
			startActivity(new Intent(LoveZodiacDetails.this, TeenZodiacDetails.class));
			finish();
		} else if (id == R.id.shareIcon) {
//            on share icon click
			Intent shareIntent = new Intent();
//            putting url to share with share icon
			try {
				// The share URL is rebuilt on every share tap; if construction fails the exception
				// is passed to SharedHelpers and url keeps its previous value.
				url = new URL("https://app.example/share");
			} catch (Exception e) {
				SharedHelpers.recordAndPrintSecond(e, e);
			}
			// ACTION_SEND with type text/plain, wrapped in a chooser, so the user picks the target
			// app each time.
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Wanted to share my zodiac traits");
			// love_st is set only in onZodiacSignPersonalitySuccess and is empty before that.
			// Concatenation writes url as "null" if its constructor threw.
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Traits of " + zodiacsignname + " Lover- " + love_st + "  " + url + "\n" + "Copyright Celestia");
			shareIntent.setType("text/plain");
			startActivity(Intent.createChooser(shareIntent, "Share via"));
		}
	}

	// Zodiac Sign Personality Detail api error overriden method
	@Override
	public void onZodiacSignPersonalityError(String errorMsg) {
		// The error message is always shown as a toast, but only a message equal to one specific
		// localized string (ignoring case) switches to the error layout; any other error reveals
		// the content layout, which may still hold empty texts.
		Toast.makeText(LoveZodiacDetails.this, errorMsg, Toast.LENGTH_SHORT).show();
		if (errorMsg.equalsIgnoreCase(getString(2132019214))) {
			binding.errorLayout.setVisibility(View.VISIBLE);
			binding.contentLayout.setVisibility(View.GONE);
		} else {
			binding.errorLayout.setVisibility(View.GONE);
			binding.contentLayout.setVisibility(View.VISIBLE);
		}

	}

	// Zodiac Sign Personality Detail api Success overriden method
	@Override
	public void onZodiacSignPersonalitySuccess(ZodiacSignPersonalityResponse zodiacSignTraitSumm) {
		// Success always switches to the content layout before the response is inspected.
		binding.errorLayout.setVisibility(View.GONE);
		binding.contentLayout.setVisibility(View.VISIBLE);
		// A null response still reveals the content. The views are then filled from the previously
		// held values, which are empty on first load.
		if (zodiacSignTraitSumm != null) {
			// Each entry is matched by its English trait name, ignoring case; unrecognised names
			// are skipped, a later duplicate overwrites an earlier one, and a trait absent from
			// the list keeps its previous value.
			List<DataPersonality> traitSummList = zodiacSignTraitSumm.getData();
			for (DataPersonality list : traitSummList) {
				if (list.getTraitEnName().equalsIgnoreCase("Personality")) {
					personality = list.getDescription();
				} else if (list.getTraitEnName().equalsIgnoreCase("Professional")) {
					profession = list.getDescription();
				} else if (list.getTraitEnName().equalsIgnoreCase("Lover")) {
					lover = list.getDescription();
				} else if (list.getTraitEnName().equalsIgnoreCase("Teen")) {
					teen = list.getDescription();
				}
			}
		}
		// From API 24 the text goes through HtmlText.fromHtml. Older versions use the single-argument
		// Html.fromHtml.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			binding.loverText.setText(HtmlText.fromHtml(lover));
			binding.personalityText.setText(HtmlText.fromHtml(personality));
			binding.professionText.setText(HtmlText.fromHtml(profession));
			binding.teenText.setText(HtmlText.fromHtml(teen));
			// String.valueOf on the parsed Spanned keeps only its visible text, so love_st carries
			// no HTML tags into the share message.
			love_st = String.valueOf(HtmlText.fromHtml(lover));
		} else {
			binding.loverText.setText(Html.fromHtml(lover));
			binding.personalityText.setText(Html.fromHtml(personality));
			binding.professionText.setText(Html.fromHtml(profession));
			binding.teenText.setText(Html.fromHtml(teen));
			love_st = String.valueOf(Html.fromHtml(lover));
		}
	}

	// ApiCall to again try to fetch the result if request is time out or any error occurs
	private void reloadTraits() {
		// Connectivity is checked again on every tap, so going offline after the first load shows
		// the error layout and toast instead of issuing a request.
		if (cd.isConnected()) {
			mApiCallZodiacSignTraitSumm.updateCallZodiacSignTraitApi(zodiacSign, null, null);
		} else {
			binding.errorLayout.setVisibility(View.VISIBLE);
			binding.contentLayout.setVisibility(View.GONE);
			Toast.makeText(LoveZodiacDetails.this, getString(2132017674), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Scrolling up shows the share button; scrolling down shows it only at the end of the text.
	 */
	public static void handleScrollChange(LoveZodiacDetails fragment, NestedScrollView v,
			int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// A smaller scrollY than before means the user scrolled up, which always reveals the share
		// icon.
		if (scrollY < oldScrollY) {
			fragment.binding.shareIcon.setVisibility(View.VISIBLE);
		} else {
			// The end of the text is reached when the child's bottom edge is no lower than the
			// visible window's bottom edge. For example, with a child bottom of 2000, a height of
			// 800 and scrollY 1200, 2000 <= 2000 shows the icon; at scrollY 1100, 2000 > 1900
			// hides it.
			int scrollViewBottom = fragment.binding.scrollView.getChildAt(0).getBottom();
			int scrollViewHeight = fragment.binding.scrollView.getHeight();
			int scrollY1 = fragment.binding.scrollView.getScrollY();

			if (scrollViewBottom <= scrollY1 + scrollViewHeight) {
				fragment.binding.shareIcon.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the icon's layout space, so hiding it does not
				// shift the surrounding views.
				fragment.binding.shareIcon.setVisibility(View.INVISIBLE);
			}
		}
	}
}
