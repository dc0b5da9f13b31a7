/*
 * Runs the screen where the user picks a primary language and then a secondary one, and then
 * registers the device through a user-creation API. onCreate builds the view binding, places two
 * language-list fragments in two stacked containers and restores any choices already saved in
 * AppPreferences. The two card buttons switch which container is shown, while a repeating fade
 * marks the card in focus. Choices arrive through onThirdItemEvent for the primary and
 * onItemSelected for the secondary, and each is saved to preferences at once; the secondary list
 * opens only after a primary exists. When both are set, the continue button sends the device id,
 * push token and stored location to CreateTtaAppUser, whose reply comes back through
 * onAppUserCreated.
 */
package com.telvavia.phone.advice.javaclass;

import app.task.TaskRunnable;

import app.binding.ProfileDetailsBinding;

import app.update.DispatchReceiver;

import app.strings.AppUtils;

import app.listeners4.SecondaryItemListener;
import app.listeners4.AppUserCreateListener;
import app.listeners4.ThirdItemListener;

import app.ui.callbacks.LanguageAnimationListener;
import app.ui.callbacks.MultiCallback;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvavia.phone.advice.apicall.createttaappuser.apicall.CreateTtaAppUser;
import com.telvavia.phone.advice.apicall.createttaappuser.beandata.AppUserApiMain;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.fragmentsclass.UserPrimeLanguageSelecterList;
import com.telvavia.phone.advice.fragmentsclass.LanguageSelectorFragment;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import language.Language2;
import butterknife.BindView;
import com.telvavia.phone.advice.R;

/**
 * Implements three listener interfaces so that the language fragments, the views and the
 * user-creation call can all report back to this one activity, which keeps the shared selection
 * state in its public fields.
 */
public class SelectLanguage extends BaseActivityMain implements ThirdItemListener, SecondaryItemListener,
        View.OnClickListener, AppUserCreateListener {
    // Views bound by the view binding.
    @BindView(R.id.linearPrimeLanguage)
    RelativeLayout linearPrimeLanguage;
    @BindView(R.id.linearSeconderyLanguage)
    RelativeLayout linearSeconderyLanguage;
    @BindView(R.id.imgvLangusecondery)
    ImageView imgvLangusecondery;
    @BindView(R.id.imgvLangusecondery1)
    ImageView imgvLangusecondery1;
    @BindView(R.id.tvLangageTextSecondery)
    TextView tvLangageTextSecondery;
    @BindView(R.id.tvLangageTextSecondery1)
    TextView tvLangageTextSecondery1;
    @BindView(R.id.imgvLangusecondery2)
    ImageView imgvLangusecondery2;
    @BindView(R.id.imgvLangusePrime)
    ImageView imgvLangusePrime;
    @BindView(R.id.tvLangageTextPrime)
    TextView tvLangageTextPrime;
    @BindView(R.id.tvLangageTextSecondery2)
    TextView tvLangageTextSecondery2;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.frame_layout2)
    FrameLayout frame_layout2;
    @BindView(R.id.btn_signup)
    RelativeLayout btn_signup;
    @BindView(R.id.relTranperenEfect)
    RelativeLayout relTranperenEfect;
    @BindView(R.id.relTransbackGroundTop)
    RelativeLayout relTransbackGroundTop;
    @BindView(R.id.crdvTab)
    CardView crdvTab;
    @BindView(R.id.relativProgress)
    RelativeLayout relativProgress;
    @BindView(R.id.imgvCheck)
    ImageView imgvCheck;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvPleaseWait)
    TextView tvPleaseWait;
    @BindView(R.id.relButtonContinue)
    RelativeLayout relButtonContinue;
    @BindView(R.id.tvsignup)
    TextView tvsignup;
    @BindView(R.id.imgvSignUp)
    ImageView imgvSignUp;
    @BindView(R.id.tvOnlyAccessLocation)
    TextView tvOnlyAccessLocation;
    @BindView(R.id.relBackGroundLangugeSelectTab)
    RelativeLayout relBackGroundLangugeSelectTab;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvSelectLanguaeText)
    TextView tvSelectLanguaeText;
    @BindView(R.id.crdvPrimeLanguage)
    CardView crdvPrimeLanguage;
    @BindView(R.id.crdvSeconderyLanguage)
    CardView crdvSeconderyLanguage;
    @BindView(R.id.relSeconderyLangage)
    RelativeLayout relSeconderyLangage;
    @BindView(R.id.relPrimeLangage)
    RelativeLayout relPrimeLangage;

    /**
     * Assigned in onCreate only after every required view has been found, so any method that
     * touches it must run after onCreate.
     */
    public ProfileDetailsBinding binding;
    /**
     * True while the primary card has focus; it is set when the primary button is pressed and
     * cleared as soon as a primary or secondary language is chosen.
     */
    public boolean primaryClicked = false;
    /**
     * Loaded once from animation resources and reused by every cross-fade between the two list
     * containers; the blink methods declare locals with the same names, so these shared instances
     * are never replaced.
     */
    public Animation fadeInAnimation, fadeOutAnimation;
    // Shaken on a failed language save.
    public Animation shakeAnimation;
    public FragmentManager fragmentManager;
    public LanguageSelectorFragment secondaryLanguageList;
    /**
     * primarySelected and secondarySelected record whether a language has been chosen or restored,
     * and both must be true before the continue button acts; secondaryFocused mirrors
     * primaryClicked for the secondary card.
     */
    public boolean primarySelected = false, secondarySelected = false, secondaryFocused = false;
    public Typeface semiBoldTypeface;
    public UserPrimeLanguageSelecterList primaryLanguageList;
    /**
     * The codes and names are filled by the two selection callbacks, which also write them to
     * AppPreferences.
     */
    public String secondaryLanguageCode, secondaryLanguageName, primaryLanguageCode, primaryLanguageName;
    public CreateTtaAppUser createAppUserApi;
    public String FCM_Token;
    /**
     * Reset to 0 in onCreate and counted up in onBackPressed, where a value of 1 lets the next
     * press leave.
     */
    public int backPressCount;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Passed to the listener of the primary blink, while the secondary blink passes the literal 1.
     */
    public static final int INITIAL_MODE = 0;
    public String countryShortName;
    public String android_id;
    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy; the two
     * calls must stay paired.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 16);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, and later cast to RelativeLayout when the binding is built, so
        // the layout root has to be a RelativeLayout or the cast throws.
        View viewBase = getLayoutInflater().inflate(2131559239, null, false);
        ProfileDetailsBinding layoutBinding = null;
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int missingId;
        // Every view of the layout must be present; the first missing one is reported below
        bindViews:
        {
            missingId = 2131362164;
            RelativeLayout continueFinalBottom = ViewBindings.findChildViewById(viewBase, missingId);
            // A break leaves layoutBinding null, which is turned into an exception after the
            // block.
            if (continueFinalBottom == null) break bindViews;
            missingId = 2131362539;
            // Some ids are only checked for presence and are not passed to the binding, yet a
            // missing one still aborts the whole setup.
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131362543;
            CardView firstCard = ViewBindings.findChildViewById(viewBase, missingId);
            if (firstCard == null) break bindViews;
            missingId = 2131362544;
            CardView secondCard = ViewBindings.findChildViewById(viewBase, missingId);
            if (secondCard == null) break bindViews;
            missingId = 2131362545;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131362546;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131362547;
            CardView thirdCard = ViewBindings.findChildViewById(viewBase, missingId);
            if (thirdCard == null) break bindViews;
            missingId = 2131362918;
            FrameLayout inlayout = ViewBindings.findChildViewById(viewBase, missingId);
            if (inlayout == null) break bindViews;
            missingId = 2131362919;
            FrameLayout seconderyshow = ViewBindings.findChildViewById(viewBase, missingId);
            if (seconderyshow == null) break bindViews;
            missingId = 2131363380;
            ImageView firstImage = ViewBindings.findChildViewById(viewBase, missingId);
            if (firstImage == null) break bindViews;
            missingId = 2131363397;
            ImageView secondImage = ViewBindings.findChildViewById(viewBase, missingId);
            if (secondImage == null) break bindViews;
            missingId = 2131363398;
            ImageView thirdImage = ViewBindings.findChildViewById(viewBase, missingId);
            if (thirdImage == null) break bindViews;
            missingId = 2131363399;
            ImageView fourthImage = ViewBindings.findChildViewById(viewBase, missingId);
            if (fourthImage == null) break bindViews;
            missingId = 2131363400;
            ImageView fifthImage = ViewBindings.findChildViewById(viewBase, missingId);
            if (fifthImage == null) break bindViews;
            missingId = 2131363417;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131363974;
            RelativeLayout primaryLanguageButton = ViewBindings.findChildViewById(viewBase, missingId);
            if (primaryLanguageButton == null) break bindViews;
            missingId = 2131363975;
            RelativeLayout secondaryLanguageButton = ViewBindings.findChildViewById(viewBase, missingId);
            if (secondaryLanguageButton == null) break bindViews;
            missingId = 2131363976;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131363977;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131364680;
            ProgressBar progressBar = ViewBindings.findChildViewById(viewBase, missingId);
            if (progressBar == null) break bindViews;
            missingId = 2131364816;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131364817;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131364853;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(viewBase, missingId);
            if (firstLayout == null) break bindViews;
            missingId = 2131364855;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131364867;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(viewBase, missingId);
            if (secondLayout == null) break bindViews;
            missingId = 2131364872;
            RelativeLayout thirdLayout = ViewBindings.findChildViewById(viewBase, missingId);
            if (thirdLayout == null) break bindViews;
            missingId = 2131364873;
            RelativeLayout fourthLayout = ViewBindings.findChildViewById(viewBase, missingId);
            if (fourthLayout == null) break bindViews;
            missingId = 2131364892;
            RelativeLayout fifthLayout = ViewBindings.findChildViewById(viewBase, missingId);
            if (fifthLayout == null) break bindViews;
            missingId = 2131364935;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131365504;
            TextView firstText = ViewBindings.findChildViewById(viewBase, missingId);
            if (firstText == null) break bindViews;
            missingId = 2131365907;
            TextView secondText = ViewBindings.findChildViewById(viewBase, missingId);
            if (secondText == null) break bindViews;
            missingId = 2131365908;
            TextView thirdText = ViewBindings.findChildViewById(viewBase, missingId);
            if (thirdText == null) break bindViews;
            missingId = 2131365909;
            TextView fourthText = ViewBindings.findChildViewById(viewBase, missingId);
            if (fourthText == null) break bindViews;
            missingId = 2131365910;
            TextView fifthText = ViewBindings.findChildViewById(viewBase, missingId);
            if (fifthText == null) break bindViews;
            missingId = 2131366008;
            TextView sixthText = ViewBindings.findChildViewById(viewBase, missingId);
            if (sixthText == null) break bindViews;
            missingId = 2131366042;
            if (ViewBindings.findChildViewById(viewBase, missingId) == null) break bindViews;
            missingId = 2131366174;
            TextView seventhText = ViewBindings.findChildViewById(viewBase, missingId);
            if (seventhText == null) break bindViews;
            missingId = 2131366749;
            TextView eighthText = ViewBindings.findChildViewById(viewBase, missingId);
            if (eighthText == null) break bindViews;
            // Reached only when every lookup above succeeded; the found views are passed in a
            // fixed order that must match the binding constructor.
            layoutBinding = new ProfileDetailsBinding((RelativeLayout) viewBase, continueFinalBottom, firstCard,
                    secondCard, thirdCard, inlayout, seconderyshow, firstImage, secondImage, thirdImage,
                    fourthImage, fifthImage, primaryLanguageButton, secondaryLanguageButton, progressBar,
                    firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, firstText, secondText,
                    thirdText, fourthText, fifthText, sixthText, seventhText, eighthText);
        }
        // Fails fast with the resource name of the first missing view instead of letting a null
        // view fail later.
        if (layoutBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(viewBase.getResources().getResourceName(missingId)));
        }
        setContentView(viewBase);
        binding = layoutBinding;
        // Starts the double-press exit count from zero for this activity instance.
        backPressCount = 0;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdviceUtils.runInBackground(this);
        // This deviceId check is repeated before the continue step, because the request below
        // needs either ANDROID_ID or this value.
        if (AdviceUtils.deviceId == null) AdviceUtils.checkPlayServicesAvailability(this);
        // Read once here; the continue handler prefers it over AdviceUtils.deviceId as the id sent
        // with the request.
        android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.a(bundle, "Language_Screen");
        primaryLanguageList = new UserPrimeLanguageSelecterList();
        secondaryLanguageList = new LanguageSelectorFragment();
        fadeInAnimation = AnimationUtils.loadAnimation(SelectLanguage.this, com.telvavia.phone.advice.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(SelectLanguage.this, com.telvavia.phone.advice.R.anim.fade_out);
        shakeAnimation = AnimationUtils.loadAnimation(SelectLanguage.this, com.telvavia.phone.advice.R.anim.shake);
        fragmentManager = getSupportFragmentManager();
        // Each fragment is added in its own transaction; the secondary list goes into the
        // container whose id matches the seconderyshow lookup and the primary list into the
        // inlayout one, and tags "One" and "Two" identify them in the manager.
        fragmentManager.beginTransaction().add(2131362919, secondaryLanguageList, "One").commit();
        fragmentManager.beginTransaction().add(2131362918, primaryLanguageList, "Two").commit();
        // The primary container starts visible and the secondary one hidden, so the primary list
        // is shown first.
        binding.inlayout.setVisibility(View.VISIBLE);
        binding.seconderyshow.setVisibility(View.GONE);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        // The regular face is kept in a local because it is used only in this method, while the
        // semi-bold face is stored for later use.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        semiBoldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.toptext.setTypeface(semiBoldTypeface);
        binding.descriptiontext.setTypeface(typeface);
        // Html.fromHtml is used so the two words of the heading can carry different colours within
        // one TextView.
        binding.toptext.setText(Html.fromHtml("<font color=#ffffff>Pick Your</font> " +
                "<font color=#FFCB00> Language</font>"));
        binding.totalTextDecription.setTypeface(typeface);
        binding.primarylan.setTypeface(semiBoldTypeface);
        binding.bottomtext.setTypeface(semiBoldTypeface);
        binding.primarylan.setTextColor(ContextCompat.getColor(this, 2131101370));
        binding.secondarylan.setTypeface(semiBoldTypeface);
        binding.totalText.setTypeface(semiBoldTypeface);
        binding.secondarylan.setTextColor(ContextCompat.getColor(this, 2131101370));
        // The continue button stays hidden until both languages exist; the restore steps below and
        // onItemSelected make it visible.
        binding.continueFinalBottom.setVisibility(View.GONE);
        binding.primaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231183));
        binding.secondaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231181));
        binding.primarySelectionImage.setBackground(null);
        binding.primarySelectionSmallImage.setBackground(null);
        binding.primarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this,
                2131233541));
        binding.primarySelectionImage.setBackground(ContextCompat.getDrawable(this,
                2131233541));
        binding.secondarySelectionSmallImage.setBackground(null);
        binding.secondarySelectionImage.setBackground(null);
        binding.secondarySelectionImage.setBackground(ContextCompat.getDrawable(this,
                2131233541));
        binding.secondarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this,
                2131233541));
        // Initial focus is on the primary card: it is raised to elevation 18 while the secondary
        // lies flat, and its blink is started.
        binding.secondaryLanCard.setCardElevation(0);
        binding.primaryLanCard.setCardElevation((float) 18.0);
        primaryClicked = true;
        animateFadeInOut();
        // Restores a primary language saved earlier, marks it selected and applies the
        // chosen-state images through primeLanguageClickButton.
        if (AppPreferences.getPrimeLanguage(this) != null) {
            primarySelected = true;
            primaryClicked = true;
            secondaryFocused = false;
            binding.secondaryLanCard.setCardElevation(0);
            binding.primaryLanCard.setCardElevation((float) 18.0);
            if (AppPreferences.getPrimeLanguageName(this) != null) {
                // The stored name gets a line break and a "(Primary)" suffix, for example "French"
                // becomes "French\n (Primary)".
                binding.primarylan.setText(AppPreferences.getPrimeLanguageName(this) + "\n (Primary)");
                binding.bottomtext.setText(AppPreferences.getPrimeLanguageName(this) + "\n (Primary)");
                binding.bottomtext.setTextColor(ContextCompat.getColor(this, 2131100899));
                binding.primarylan.setTextColor(ContextCompat.getColor(this, 2131100899));
            }
            primeLanguageClickButton();
        }

        // A saved secondary moves focus to the secondary card and starts its blink; since
        // primarySelected is already true when a primary was also saved,
        // seconderyLanguageClickButton then shows the secondary list.
        if (AppPreferences.getSecondaryLanguage(this) != null) {
            secondarySelected = true;
            primaryClicked = false;
            secondaryFocused = true;
            animateSeconderyFadeInOut();
            binding.primaryLanCard.setCardElevation(0);
            binding.secondaryLanCard.setCardElevation((float) 18.0);

            if (AppPreferences.getSecondaryLanguageName(this) != null) {
                binding.secondarylan.setText(AppPreferences.getSecondaryLanguageName(this) + "\n (Secondary)");
                binding.totalText.setText(AppPreferences.getSecondaryLanguageName(this) + "\n (Secondary)");
                binding.totalText.setTextColor(ContextCompat.getColor(this, 2131100899));
                binding.secondarylan.setTextColor(ContextCompat.getColor(this, 2131100899));
            }
            seconderyLanguageClickButton();
        }

        // With both languages restored, focus is cleared; continueFinalBottom is still GONE from
        // the setup above, so the dimming overlays and the continue button are shown.
        if (AppPreferences.getPrimeLanguage(this) != null && AppPreferences.getSecondaryLanguage(this) != null) {
            primaryClicked = false;
            secondaryFocused = false;
            if (binding.continueFinalBottom.getVisibility() == View.GONE) {
                binding.relativeView.setVisibility(View.VISIBLE);
                // Drawable alpha runs from 0 to 255, so 70 leaves the overlay at roughly 27
                // percent opacity.
                binding.relativeView.getBackground().setAlpha(70);
                binding.relativeSecondLangView.setVisibility(View.VISIBLE);
                binding.relativeSecondLangView.getBackground().setAlpha(70);
                binding.continueFinalBottom.setVisibility(View.VISIBLE);
            } else {
                binding.relativeView.setVisibility(View.GONE);
                binding.relativeSecondLangView.setVisibility(View.GONE);
            }
        }

        binding.continueFinalBottom.setOnClickListener(this);
        if (AdviceUtils.deviceId == null) AdviceUtils.checkPlayServicesAvailability(this);
        FCM_Token = AppPreferences.getFcmToken(this);
        // A new push token is requested when none is stored or when the stored flag asks for a
        // refresh; the result goes to a MultiCallback built with this activity.
        if (FCM_Token == null
                || AppPreferences.isFcmTokenIsTrue(this)) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new MultiCallback(this, 2));
        }
        // The click listeners are attached last, after the state has been restored, and all three
        // buttons are routed to onClick.
        binding.primaryLanguageButton.setOnClickListener(this);
        binding.secondaryLanguageButton.setOnClickListener(this);

    }

    public void animateFadeInOut() {
        // Only one blink layout is visible at a time; showing the primary one hides the secondary
        // one.
        binding.primaryBlinkLayout.setVisibility(View.VISIBLE);
        binding.secondaryBlinkLayout.setVisibility(View.INVISIBLE);
        // One cycle fades up to 0.7 alpha over 600 ms, waits 350 ms, then fades out over 600 ms
        // starting at 950 ms, so it ends at 1550 ms.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 0.7f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(600);
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(0.7f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setStartOffset(600 + 350);
        fadeOutAnimation.setDuration(600);
        // The false argument lets each child keep its own interpolator, decelerating on the way in
        // and accelerating on the way out.
        AnimationSet set2 = new AnimationSet(false);
        set2.addAnimation(fadeInAnimation);
        set2.addAnimation(fadeOutAnimation);
        set2.setRepeatCount(Animation.INFINITE);
        binding.primaryBlinkLayout.setAnimation(set2);
        // The listener receives INITIAL_MODE, which is how it tells this blink apart from the
        // secondary one, built with 1.
        set2.setAnimationListener(new LanguageAnimationListener(this, INITIAL_MODE));
    }

    public void primeLanguageClickButton() {
        // Open dialogs of both fragments are dismissed and their fields nulled, so switching cards
        // never leaves a dialog from the other list showing.
        if (primaryLanguageList.dialog != null && primaryLanguageList.dialog.isShowing()) {
            primaryLanguageList.dialog.dismiss();
            primaryLanguageList.dialog = null;
        }
        if (secondaryLanguageList.dialog != null && secondaryLanguageList.dialog.isShowing()) {
            secondaryLanguageList.dialog.dismiss();
            secondaryLanguageList.dialog = null;
        }
        // Hides the dimming overlays that onItemSelected or onCreate may have shown.
        binding.relativeView.setVisibility(View.GONE);
        binding.relativeSecondLangView.setVisibility(View.GONE);
        // Without a primary choice both selection images get the same default drawable; once
        // chosen, the primary images get the drawable that onThirdItemEvent applies after a
        // choice.
        if (!primarySelected) {
            binding.primaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231183));
            binding.secondaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231181));
            binding.primarySelectionImage.setBackground(null);
            binding.primarySelectionSmallImage.setBackground(null);
            binding.primarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this
                    , 2131233541));
            binding.primarySelectionImage.setBackground(ContextCompat.getDrawable(this
                    , 2131233541));
            binding.secondarySelectionSmallImage.setBackground(null);
            binding.secondarySelectionImage.setBackground(null);
            binding.secondarySelectionImage.setBackground(ContextCompat.getDrawable(this
                    , 2131233541));
            binding.secondarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this
                    , 2131233541));
        } else {
            binding.primaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231183));
            binding.secondaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231181));
            binding.primarySelectionSmallImage.setBackground(null);
            binding.primarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this, 2131233539));
            binding.primarySelectionImage.setBackground(null);
            binding.primarySelectionImage.setBackground(ContextCompat.getDrawable(this, 2131233539));
        }
        // The cross-fade runs only when the primary container is hidden, so a press while the
        // primary list is already showing does not restart any animation.
        if (binding.inlayout.getVisibility() == View.GONE) {
            binding.seconderyshow.startAnimation(fadeOutAnimation);
            binding.seconderyshow.setVisibility(View.GONE);
            binding.secondaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231181));
            binding.primaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231183));
            binding.inlayout.setVisibility(View.VISIBLE);
            binding.inlayout.startAnimation(fadeInAnimation);
        }
    }

    public void seconderyLanguageClickButton() {
        if (primaryLanguageList.dialog != null && primaryLanguageList.dialog.isShowing()) {
            primaryLanguageList.dialog.dismiss();
            primaryLanguageList.dialog = null;
        }
        if (secondaryLanguageList.dialog != null && secondaryLanguageList.dialog.isShowing()) {
            secondaryLanguageList.dialog.dismiss();
            secondaryLanguageList.dialog = null;
        }
        binding.relativeView.setVisibility(View.GONE);
        binding.relativeSecondLangView.setVisibility(View.GONE);
        // Nothing beyond closing dialogs and overlays happens until a primary exists, so the
        // secondary list cannot be opened first.
        if (primarySelected) {
            // The secondary images show the chosen-state drawable only when a secondary language
            // has been picked; either way the button backgrounds are swapped relative to the
            // primary state.
            if (!secondarySelected) {
                binding.secondaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231183));
                binding.primaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231181));
                binding.secondarySelectionSmallImage.setBackground(null);
                binding.secondarySelectionImage.setBackground(null);
                binding.secondarySelectionImage.setBackground(ContextCompat.getDrawable(this, 2131233541));
                binding.secondarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this, 2131233541));
            } else {
                binding.secondaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231183));
                binding.primaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231181));
                binding.secondarySelectionImage.setBackground(null);
                binding.secondarySelectionSmallImage.setBackground(null);
                binding.secondarySelectionImage.setBackground(ContextCompat.getDrawable(this, 2131233539));
                binding.secondarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this, 2131233539));
            }
            // Swaps the containers with a fade only when the secondary list is hidden.
            if (binding.seconderyshow.getVisibility() == View.GONE) {
                binding.inlayout.startAnimation(fadeOutAnimation);
                binding.inlayout.setVisibility(View.GONE);
                binding.primaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231181));
                binding.secondaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231183));
                binding.seconderyshow.setVisibility(View.VISIBLE);
                binding.seconderyshow.startAnimation(fadeInAnimation);
            }
        }
    }

    /**
     * Mirrors animateFadeInOut for the secondary card with the same 1550 ms cycle, and passes mode
     * 1 to the listener.
     */
    public void animateSeconderyFadeInOut() {
        binding.primaryBlinkLayout.setVisibility(View.INVISIBLE);
        binding.secondaryBlinkLayout.setVisibility(View.VISIBLE);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 0.7f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(600);
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(0.7f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setStartOffset(600 + 350);
        fadeOutAnimation.setDuration(600);
        AnimationSet set2 = new AnimationSet(false);
        set2.addAnimation(fadeInAnimation);
        set2.addAnimation(fadeOutAnimation);
        set2.setRepeatCount(Animation.INFINITE);
        binding.secondaryBlinkLayout.setAnimation(set2);
        set2.setAnimationListener(new LanguageAnimationListener(this, 1));
    }

    @Override
    public void onAppUserCreated(AppUserApiMain appUserApiMain, String status) {
        // The API result is handed to a TaskRunnable built with mode 10 and run 300 ms later on
        // the Looper of the thread that receives this callback.
        new Handler().postDelayed(new TaskRunnable(this, appUserApiMain, status, 10), 300);
    }

    @Override
    public void onThirdItemEvent(int index, Language2 language) {
        primaryClicked = false;
        secondaryFocused = false;
        primarySelected = true;
        primaryLanguageCode = language.getLanguageId();
        primaryLanguageName = language.getName();
        AppPreferences.setPrimeLanguage(this, primaryLanguageCode, language.getName());
        // Both the card label and the bottom label get the same suffixed name and the same colour.
        binding.primarylan.setText(language.getName() + "\n (Primary)");
        binding.bottomtext.setText(language.getName() + "\n (Primary)");
        binding.bottomtext.setTextColor(ContextCompat.getColor(this, 2131100899));
        binding.primarylan.setTextColor(ContextCompat.getColor(this, 2131100899));
        binding.primarySelectionSmallImage.setBackground(null);
        binding.primarySelectionImage.setBackground(null);
        binding.primarySelectionImage.setBackground(ContextCompat.getDrawable(this
                , 2131233539));
        binding.primarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this
                , 2131233539));
        // If no secondary exists yet, focus moves straight to the secondary card and its list is
        // faded in, so the user is led through both choices in order.
        if (!secondarySelected) {
            binding.secondarySelectionSmallImage.setBackground(null);
            binding.secondarySelectionImage.setBackground(null);
            binding.secondarySelectionImage.setBackground(ContextCompat.getDrawable(this, 2131233541));
            binding.secondarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this, 2131233541));
            primaryClicked = false;
            secondaryFocused = true;
            animateSeconderyFadeInOut();
            binding.primaryLanCard.setCardElevation(0);
            binding.secondaryLanCard.setCardElevation((float) 18.0);
            // If the secondary list is already showing, only the overlays are hidden.
            if (binding.seconderyshow.getVisibility() == View.GONE) {
                binding.inlayout.startAnimation(fadeOutAnimation);
                binding.inlayout.setVisibility(View.GONE);
                binding.primaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231181));
                binding.secondaryLanguageButton.setBackground(ContextCompat.getDrawable(this, 2131231183));
                binding.seconderyshow.setVisibility(View.VISIBLE);
                binding.seconderyshow.startAnimation(fadeInAnimation);
            } else {
                binding.relativeView.setVisibility(View.GONE);
                binding.relativeSecondLangView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // primary language button
        if (v.getId() == 2131363974) {
            // Each card press retries the background work and the device-id lookup while
            // AdviceUtils.deviceId is still null.
            AdviceUtils.runInBackground(this);
            if (AdviceUtils.deviceId == null) AdviceUtils.checkPlayServicesAvailability(this);
            // The primary card can always take focus, even after both languages are chosen.
            primaryClicked = true;
            secondaryFocused = false;
            binding.primaryLanCard.setCardElevation((float) 18.0);
            binding.secondaryLanCard.setCardElevation(0);
            animateFadeInOut();
            primeLanguageClickButton();
        // secondary language button
        } else if (v.getId() == 2131363975) {
            AdviceUtils.runInBackground(this);
            if (AdviceUtils.deviceId == null) AdviceUtils.checkPlayServicesAvailability(this);
            // Focus and the secondary blink move only when a primary exists;
            // seconderyLanguageClickButton is still called and closes dialogs and overlays either
            // way.
            if (primarySelected) {
                primaryClicked = false;
                secondaryFocused = true;
                animateSeconderyFadeInOut();
                binding.primaryLanCard.setCardElevation(0);
                binding.secondaryLanCard.setCardElevation((float) 18.0);
            }
            seconderyLanguageClickButton();
        // continue button
        } else if (v.getId() == 2131362164) {
            // Presses are ignored until both languages are set.
            if (primarySelected && secondarySelected) {
                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Language_Continue_Click");
                binding.relativeView.setVisibility(View.GONE);
                binding.relativeSecondLangView.setVisibility(View.GONE);
                // The progress view replaces the continue card; every failure branch below swaps
                // them back so the user can press again.
                binding.languageProgress.setVisibility(View.VISIBLE);
                binding.continueCard.setVisibility(View.GONE);
                // This flag is refreshed in onResume from AppUtils.isNetworkAvailable.
                if (AdviceUtils.networkAvailable) {
                    // Kept in a field so onDestroy can cancel the call; the activity is passed as
                    // the listener that later gets onAppUserCreated.
                    createAppUserApi = new CreateTtaAppUser(SelectLanguage.this, SelectLanguage.this);
                    countryShortName = AppPreferences.getCountryShortName(this);
                    // A stored country short name is required; without one the request is not sent
                    // and an error text is shown.
                    if (countryShortName != null) {
                        String play_store_emailId = getSharedPreferences("com.telvavia.phone.advice_PlayStoreEmailId", MODE_PRIVATE).
                                getString("com.telvavia.phone.advice_PlayStoreEmailId", "");
                        // Coordinates default to 0.0 and are replaced only by a parsable stored
                        // value: "12.5" gives 12.5, while an empty string, the literal "null" or
                        // "abc" leave 0.0 because the check or the caught exception skips the
                        // parse.
                        double lat = 0.0, lng = 0.0;
                        if (AppPreferences.getLatLocation(this) != null) {
                            try {
                                if (!AppPreferences.getLatLocation(this).isEmpty() &&
                                        !AppPreferences.getLatLocation(this).equalsIgnoreCase("null"))
                                    lat = Double.parseDouble(AppPreferences.getLatLocation(this));
                            } catch (NullPointerException | NumberFormatException ignored) {
                            }
                        }
                        if (AppPreferences.getLongLocation(this) != null) {
                            try {
                                if (!AppPreferences.getLongLocation(this).isEmpty()
                                        && !AppPreferences.getLongLocation(this).equalsIgnoreCase("null"))
                                    lng = Double.parseDouble(AppPreferences.getLongLocation(this));
                            } catch (NullPointerException | NumberFormatException ignored) {
                            }
                        }
                        // The id sent with the request is chosen in this order: ANDROID_ID first,
                        // then AdviceUtils.deviceId. If both are null or empty, no request is sent
                        // and the device-id lookups are started again instead.
                        String tempDeviceId = AdviceUtils.deviceId;
                        if (android_id != null && !android_id.isEmpty())
                            createAppUserApi.CreateAppUser(android_id, FCM_Token,
                                    play_store_emailId, countryShortName, lat,
                                    lng, AppPreferences.getCityName(this), AppPreferences.getStateName(this));
                        else if (tempDeviceId != null && !tempDeviceId.isEmpty())
                            createAppUserApi.CreateAppUser(tempDeviceId, FCM_Token,
                                    play_store_emailId, countryShortName, lat,
                                    lng, AppPreferences.getCityName(this), AppPreferences.getStateName(this));
                        else {
                            // With no usable id, the id lookups are started again and the continue
                            // card comes back, so a later press can retry.
                            AdviceUtils.checkPlayServicesAvailability(this);
                            AdviceUtils.runInBackground(this);
                            binding.languageProgress.startAnimation(fadeOutAnimation);
                            binding.languageProgress.setVisibility(View.GONE);
                            binding.continueCard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Hides the progress view and shows the error text inline.
                        binding.languageProgress.setVisibility(View.GONE);
                        binding.languageProgress.startAnimation(fadeOutAnimation);
                        binding.continueCard.setVisibility(View.VISIBLE);
                        binding.pullingErrorPrompt.setVisibility(View.VISIBLE);
                        binding.pullingErrorPrompt.setText(Html.fromHtml(getResources().getString(2132017388)));
                    }
                } else {
                    // Without a network the same error text is shown both inline and as a toast.
                    binding.languageProgress.startAnimation(fadeOutAnimation);
                    binding.languageProgress.setVisibility(View.GONE);
                    binding.continueCard.setVisibility(View.VISIBLE);
                    binding.pullingErrorPrompt.setVisibility(View.VISIBLE);
                    binding.pullingErrorPrompt.setText(Html.fromHtml(getResources().getString(2132017296)));
                    Toast.makeText(this, getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    @Override
    public void onItemSelected(int index, Language2 language) {
        // Handles a secondary choice: saves it to preferences, clears focus and applies the
        // chosen-state images.
        secondaryLanguageCode = language.getLanguageId();
        secondaryLanguageName = language.getName();
        AppPreferences.setSecondaryLanguage(this, secondaryLanguageCode, language.getName());
        secondarySelected = true;
        primaryClicked = false;
        secondaryFocused = false;
        binding.secondarylan.setText(language.getName() + "\n (Secondary)");
        binding.totalText.setText(language.getName() + "\n (Secondary)");
        binding.totalText.setTextColor(ContextCompat.getColor(this, 2131100899));
        binding.secondarylan.setTextColor(ContextCompat.getColor(this, 2131100899));
        binding.secondarySelectionSmallImage.setBackground(null);
        binding.secondarySelectionImage.setBackground(null);
        binding.secondarySelectionImage.setBackground(ContextCompat.getDrawable(this, 2131233539));
        binding.secondarySelectionSmallImage.setBackground(ContextCompat.getDrawable(this, 2131233539));
        // The first secondary choice shows the dimming overlays and the continue button; a later
        // choice, with the button already visible, only hides the overlays and leaves the button
        // in place.
        if (binding.continueFinalBottom.getVisibility() == View.GONE) {
            binding.relativeView.setVisibility(View.VISIBLE);
            binding.relativeView.getBackground().setAlpha(70);
            binding.relativeSecondLangView.setVisibility(View.VISIBLE);
            binding.relativeSecondLangView.getBackground().setAlpha(70);
            binding.continueFinalBottom.setVisibility(View.VISIBLE);
        } else {
            binding.relativeView.setVisibility(View.GONE);
            binding.relativeSecondLangView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If both containers ended up hidden, the primary list is faded back in so the screen
        // never shows an empty area.
        if (binding.inlayout.getVisibility() == View.GONE && binding.seconderyshow.getVisibility() == View.GONE) {
            binding.seconderyshow.startAnimation(fadeOutAnimation);
            binding.seconderyshow.setVisibility(View.GONE);
            binding.inlayout.setVisibility(View.VISIBLE);
            binding.inlayout.startAnimation(fadeInAnimation);
        }
        // Refreshes the network flag that the continue handler reads, on every return to the
        // screen.
        AdviceUtils.networkAvailable = AppUtils.isNetworkAvailable(this);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending user-creation call before the activity goes away, so its result is
        // not delivered to a destroyed screen.
        if (createAppUserApi != null) createAppUserApi.canelCall();
        if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and raises the count to 1; the second press logs the event
        // and closes this activity together with the activities below it in the same task.
        if (this.backPressCount == 1) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Language_BackPress");
            super.onBackPressed();
            finishAffinity();
        } else {
            Toast.makeText(this, getResources().getString(2132018958), Toast.LENGTH_SHORT).show();
            this.backPressCount++;
        }
    }
}
