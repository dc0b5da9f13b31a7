/*
 * Feedback dialog where the user rates an astrologer with one to five stars and an optional
 * review. onCreate binds the views, resets the stars and calls loadData. In the deep-link case
 * loadData refreshes the token first; otherwise it goes straight to LoadMain, and the profile
 * callback then fills in the name, speciality and photo. Star taps update the static flags, and
 * LoadRateData turns them into a rating. Submit sends the id, review and rating through
 * Feedbackapicall, whose callback closes the dialog on success. Closing through onBackPressed
 * stores whether the rating was five.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.AstroProfileSummeryV2GetDataInterface;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2apicall.AstroProfileV2ApiCall;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean.AstroProfileDataV2;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean.AstroProfileMainDataV2;
import com.telvavia.phone.advice.apicall.feedbackapicall.feedbackapicall.Feedbackapicall;
import com.telvavia.phone.advice.apicall.feedbackapicall.feedbackbeans.FeedbackApimain;
import com.telvavia.phone.advice.apicall.phoneconsultvalidateapi.phoneconsultvalidatedatabean.PvError;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.interfaces.FeedbackApiCallInterface;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.supportlayout.CircleTransFormForPicasso;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class Feedbackform extends AlertDialog implements View.OnClickListener, FeedbackApiCallInterface, AstroProfileSummeryV2GetDataInterface,
        OnlyRefreshTokeninterFace {
    /**
     * falgN true means star N is lit. The flags always form a prefix (1..k true), so the rating
     * equals the highest set flag. Being static, they are shared by every instance; onCreate
     * resets them along with the star images.
     */
    private static boolean
            falg1 = false, falg2 = false, falg3 = false, falg4 = false, falg5 = false;
    @BindView(R.id.feedback_maintext)
    EditText feedback_maintext;
    @BindView(R.id.firstname)
    TextView firstname;
    @BindView(R.id.speciality_feedback)
    TextView speciality_feedback;
    @BindView(R.id.imgvAstroImage_feedback)
    ImageView imgvAstroImage_feedback;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.close_feedback)
    ImageView close_feedback;
    @BindView(R.id.astroname_feedback)
    TextView astroname_feedback;
    @BindView(R.id.starone)
    ImageView starone;
    @BindView(R.id.startwo)
    ImageView startwo;
    @BindView(R.id.starthree)
    ImageView starthree;
    @BindView(R.id.starfour)
    ImageView starfour;
    @BindView(R.id.starfive)
    ImageView starfive;
     @BindView(R.id.text_head)
    TextView text_head;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Used for fonts, toasts, preferences and every API call made here.
     */
    private Context context;
    /**
     * Used for both the profile lookup and the feedback submission; onCreate replaces it with the
     * id inside AstroDetail when one was passed.
     */
    private Integer astrologerid;
    private String slug;
    private Mainlist AstroDetail;
    /**
     * String form of the latest rating; LoadRateData writes it on every call.
     */
    String rating;
    @BindView(R.id.tvHowurExpereance)
    TextView tvHowurExpereance;
    /**
     * Integer form of rating sent with the review; it is 1 to 5 whenever a submission goes out.
     */
    private Integer rating_in;
    private String review_st;
    private PvError pvError;
    private String Status;
    private String Typetoken, UserBalance;
    private RefreshTokenOnlyApi refreshTokenOnlyApi;
    /**
     * A new instance is created on each LoadMain call.
     */
    private AstroProfileV2ApiCall astroProfileV2ApiCall;
    /**
     * True only until the first loadData run, which then routes through the token refresh; after
     * that loadData goes straight to LoadMain.
     */
    private boolean Deeplink;

    /**
     * astroDetail may be null, in which case astrologerLoginId is the id used.
     */
    public Feedbackform(Context context, Mainlist astroDetail, String Status, Integer astrologerLoginId, boolean deeplink) {
        super(context);
        this.AstroDetail = astroDetail;
        this.astrologerid = astrologerLoginId;
        this.context = context;
        this.Status = Status;
        this.Deeplink = deeplink;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getWindow() != null) {
            // allow the dialog to take focus and show the soft keyboard
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            getWindow().setBackgroundDrawableResource(R.drawable.banner_profile);
            // LightingColorFilter multiplies each colour channel by the RGB of 0xFF000000, which
            // is zero, and then adds the red colour resource. The banner background therefore
            // keeps its alpha shape but is filled with that red.
            getWindow().getDecorView().getBackground().setColorFilter(new LightingColorFilter(0xFF000000, ContextCompat.getColor(context, R.color.red)));
        }

        setContentView(R.layout.feedback);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views and
        // OnClick targets in the layout just set.
        ButterKnife.bind(this);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface openbold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-BOLD.TTF");
        Typeface opensemibold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);


        if (AstroDetail!=null)
        {
            // A passed Mainlist takes precedence over the constructor's astrologerLoginId.
            astrologerid = AstroDetail.getAstrologerLoginId();
        }

        firstname.setTypeface(opensemibold);
        speciality_feedback.setTypeface(tf);
        astroname_feedback.setTypeface(opensemibold);
        tvHowurExpereance.setTypeface(opensemibold);
        text_head.setTypeface(opensemibold);
        feedback_maintext.setTypeface(tf);
        submit_btn.setTypeface(openbold);
        toolbar_title.setTypeface(opensemibold);

        // Every star starts grey, and the flags are cleared to match.
        falg1 = false;
        falg2 = false;
        falg3 = false;
        falg4 = false;
        falg5 = false;
        starone.setImageResource(R.drawable.rate_gry_star);
        startwo.setImageResource(R.drawable.rate_gry_star);
        starthree.setImageResource(R.drawable.rate_gry_star);
        starfour.setImageResource(R.drawable.rate_gry_star);
        starfive.setImageResource(R.drawable.rate_gry_star);

        // Stars go through this class's onClick, while close and submit are wired by the OnClick
        // annotations during bind.
        starone.setOnClickListener(this);
        startwo.setOnClickListener(this);
        starthree.setOnClickListener(this);
        starfour.setOnClickListener(this);
        starfive.setOnClickListener(this);

        // Runs last, so every bound view exists before any API callback tries to fill it.
        loadData();
    }

    /**
     * Routes through onBackPressed, so closing with the icon also stores the five-star preference.
     */
    @OnClick(R.id.close_feedback)
    public void closeFeedBack() {
        onBackPressed();
    }

    @OnClick(R.id.submit_btn)
    public void sumbmitFeedBack() {
        hideKewboard();
        // Without an astrologer id (null or 0), nothing is sent and only a toast is shown.
        if (astrologerid != null && astrologerid != 0) {

            rating = LoadRateData();
            // LoadRateData returns "0" to "5", so this parse cannot fail; "0" means no star is
            // lit.
            rating_in = Integer.parseInt(rating);

           if (rating != null && rating_in != 0)
           {
               // The review is trimmed and may be empty; only a non-zero rating is required to
               // submit.
               review_st = feedback_maintext.getText().toString().trim();
               // Only the shared CommenUtil.networkConnectionCheck flag is read here; no live
               // connectivity query is made.
               if (CommenUtil.networkConnectionCheck)
               {
                   // The reply arrives in getFeedbackApicalllist.
                   new Feedbackapicall(context, this).GetfeedbacklistApi(astrologerid, review_st, rating_in);
               }
               else
               {
                   Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

               }
           }
           else
           {
               Toast.makeText(context, "Please select rating first", Toast.LENGTH_LONG).show();

           }
        }
        else
        {
            Toast.makeText(context, "Please add review first", Toast.LENGTH_LONG).show();

        }

    }
    /**
     * Hides the soft keyboard only when some view in the dialog holds focus, using that view's
     * window token.
     */
    private void hideKewboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Any exception here is only printed, so the profile fields are simply left unfilled.
     */
    private void loadData() {
        try {
            if (CommenUtil.networkConnectionCheck) {
                if (Deeplink) {
                    // A stored real token is refreshed with the flag true; otherwise the access
                    // token is refreshed with the flag false. Either way, getTokenRefresh then
                    // continues to LoadMain.
                    if (Preferences.getREAL_TOKEN(context) != null) {
                        String ele = Preferences.getREAL_TOKEN(context);
                        Typetoken = "Real";
                        refreshTokenOnlyApi = new RefreshTokenOnlyApi(context, this);
                        refreshTokenOnlyApi.getRefreshTokenApi(ele, Typetoken, true);
                    } else {
                        String ele = Preferences.getAccessToken(context);
                        Typetoken = "Access";
                        refreshTokenOnlyApi = new RefreshTokenOnlyApi(context, this);
                        refreshTokenOnlyApi.getRefreshTokenApi(ele, Typetoken, false);
                    }
                    // Cleared so that any later loadData call skips the refresh.
                    Deeplink = false;

                } else {
                    LoadMain();
                }

            } else {
                Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the review box holds anything besides whitespace.
     */
    public boolean gettextFromEditText() {
        return !feedback_maintext.getText().toString().trim().equalsIgnoreCase("");
    }

    private void LoadMain() {
        astroProfileV2ApiCall = new AstroProfileV2ApiCall(context, this);
        // An id of 0 falls back to the id inside AstroDetail. The reply comes back through
        // getAstroprofileV2ApiDataSuccess or getAstroprofileV2ApiDataError.
        if (astrologerid != 0) {
            astroProfileV2ApiCall.GetAstroDetail(slug, astrologerid, Preferences.getCountryShortName(context));

        } else {
            astroProfileV2ApiCall.GetAstroDetail(slug, AstroDetail.getAstrologerLoginId(), Preferences.getCountryShortName(context));
        }
    }

    /**
     * Tapping an unlit star k lights stars 1 to k and greys the rest, giving rating k. Tapping a
     * lit star k greys star k onward, giving rating k-1. Example: with three stars lit, tapping
     * star two leaves only star one lit, so the rating becomes 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.starone:
                // falg1 tells whether star one was lit before this tap.
                if (!falg1)
                {
                    starone.setImageResource(R.drawable.rate_orange_star);
                    startwo.setImageResource(R.drawable.rate_gry_star);
                    starthree.setImageResource(R.drawable.rate_gry_star);
                    starfour.setImageResource(R.drawable.rate_gry_star);
                    starfive.setImageResource(R.drawable.rate_gry_star);

                    falg1 = true;
                    falg2 = false;
                    falg3 = false;
                    falg4 = false;
                    falg5 = false;
                }
                else
                {
                    // Star one was lit, so every star goes grey and the rating returns to 0.
                    starone.setImageResource(R.drawable.rate_gry_star);
                    startwo.setImageResource(R.drawable.rate_gry_star);
                    starthree.setImageResource(R.drawable.rate_gry_star);
                    starfour.setImageResource(R.drawable.rate_gry_star);
                    starfive.setImageResource(R.drawable.rate_gry_star);

                    falg1 = false;
                    falg2 = false;
                    falg3 = false;
                    falg4 = false;
                    falg5 = false;
                }

                break;
            case R.id.startwo:

                // The branch depends only on star two's own state, so any rating of 0 or 1 becomes
                // 2 on this tap.
                if (!falg2)
                {
                    starone.setImageResource(R.drawable.rate_orange_star);
                    startwo.setImageResource(R.drawable.rate_orange_star);
                    starthree.setImageResource(R.drawable.rate_gry_star);
                    starfour.setImageResource(R.drawable.rate_gry_star);
                    starfive.setImageResource(R.drawable.rate_gry_star);

                    falg1 = true;
                    falg2 = true;
                    falg3 = false;
                    falg4 = false;
                    falg5 = false;
                }
                else
                {
                    // Star one stays orange and keeps its flag; stars two to five are cleared.
                    startwo.setImageResource(R.drawable.rate_gry_star);
                    starthree.setImageResource(R.drawable.rate_gry_star);
                    starfour.setImageResource(R.drawable.rate_gry_star);
                    starfive.setImageResource(R.drawable.rate_gry_star);

                    falg1 = true;
                    falg2 = false;
                    falg3 = false;
                    falg4 = false;
                    falg5 = false;
                }

                break;
            case R.id.starthree:

                if (!falg3)
                {
                    starone.setImageResource(R.drawable.rate_orange_star);
                    startwo.setImageResource(R.drawable.rate_orange_star);
                    starthree.setImageResource(R.drawable.rate_orange_star);
                    starfour.setImageResource(R.drawable.rate_gry_star);
                    starfive.setImageResource(R.drawable.rate_gry_star);
                    falg1 = true;
                    falg2 = true;
                    falg3 = true;
                    falg4 = false;
                    falg5 = false;
                }
                else
                {
                    starthree.setImageResource(R.drawable.rate_gry_star);
                    starfour.setImageResource(R.drawable.rate_gry_star);
                    starfive.setImageResource(R.drawable.rate_gry_star);
                    falg1 = true;
                    falg2 = true;
                    falg3 = false;
                    falg4 = false;
                    falg5 = false;
                }

                break;
            case R.id.starfour:

                if (!falg4)
                {
                    starone.setImageResource(R.drawable.rate_orange_star);
                    startwo.setImageResource(R.drawable.rate_orange_star);
                    starthree.setImageResource(R.drawable.rate_orange_star);
                    starfour.setImageResource(R.drawable.rate_orange_star);
                    starfive.setImageResource(R.drawable.rate_gry_star);
                    falg1 = true;
                    falg2 = true;
                    falg3 = true;
                    falg4 = true;
                    falg5 = false;
                }
                else
                {
                    // Stars one to three are already lit under the prefix rule, so only four and
                    // five are cleared here.
                    starfour.setImageResource(R.drawable.rate_gry_star);
                    starfive.setImageResource(R.drawable.rate_gry_star);
                    falg4 = false;
                    falg5 = false;
                }

                break;
            case R.id.starfive:

                if (!falg5)
                {
                    starone.setImageResource(R.drawable.rate_orange_star);
                    startwo.setImageResource(R.drawable.rate_orange_star);
                    starthree.setImageResource(R.drawable.rate_orange_star);
                    starfour.setImageResource(R.drawable.rate_orange_star);
                    starfive.setImageResource(R.drawable.rate_orange_star);
                    falg1 = true;
                    falg2 = true;
                    falg3 = true;
                    falg4 = true;
                    falg5 = true;
                }
                else
                {
                    // Only star five can change here; the rating drops from 5 to 4.
                    starfive.setImageResource(R.drawable.rate_gry_star);
                    falg5 = false;
                }


                break;
        }
    }

    /**
     * Each later check overwrites g, so the highest set flag wins; for example, flags 1 to 3 set
     * give "3". The result is also stored in the rating field.
     */
    public String LoadRateData() {
        int g = 0;
        if (falg1)
            g = 1;
        if (falg2)
            g = 2;
        if (falg3)
            g = 3;
        if (falg4)
            g = 4;
        if (falg5)
            g = 5;
        return rating =  String.valueOf(g);
    }

    /**
     * A non-null data object counts as success: its message, if any, is toasted and the dialog
     * closes through onBackPressed. Otherwise the message or a generic text is toasted and the
     * dialog stays open.
     */
    @Override
    public void getFeedbackApicalllist(FeedbackApimain feedbackapilist, String error) {
        if (feedbackapilist != null) {
            if (feedbackapilist.getData() != null ) {
                if (feedbackapilist.getMessage() != null)
                {
                    Toast.makeText(context, feedbackapilist.getMessage(), Toast.LENGTH_SHORT).show();
                }
              // Closing here also runs the rating-preference step in onBackPressed.
              onBackPressed();
            } else {
                if (feedbackapilist.getMessage() != null)

                {
                    Toast.makeText(context, feedbackapilist.getMessage(), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

                }

            }

        }
        else if (error != null)

        {
            // The literal "fail" maps to the generic string; any other error text is shown as is.
            if (error.equalsIgnoreCase("fail"))

            {
                Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

            }
            else
            {
                Toast.makeText(context,error, Toast.LENGTH_SHORT).show();

            }
        }
        else

        {
            Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Before closing, stores whether the current rating is exactly 5 in the app-promotion
     * preference, overwriting any earlier value on each close through here.
     */
    @Override
    public void onBackPressed () {
        // LoadRateData always returns a digit string, so this branch always runs.
        if (LoadRateData() != null)
        {
            int rating = Integer.parseInt(LoadRateData());
            if (rating == 5)
            {
                Preferences.setGoogleAppPermotion(context, true);
            }
            else
            {
                Preferences.setGoogleAppPermotion(context, false);

            }
        }

       // super.onBackPressed cancels the dialog when it is cancelable; dismiss closes it either
       // way.
       super.onBackPressed();
        this.dismiss();
    }


    /**
     * Each field is set only when its value is present, so missing data leaves the layout's
     * default text or image.
     */
    private void setData(AstroProfileDataV2 astroProfileDataV2) {

        if (astroProfileDataV2.getFirstName() != null) {
            if (astroProfileDataV2.getLastName() != null) {
                // The header shows the trimmed first and last names. The question below uses them
                // untrimmed, bolded in #FFCB00 after the prompt string and followed by a dark grey
                // question mark.
                firstname.setText(astroProfileDataV2.getFirstName().trim() + " " + astroProfileDataV2.getLastName().trim());
                String string = "<font color=#333333>" + context.getResources().getString(R.string.astrotexttwofeedback) + "</font> " +
                        "<font color=#FFCB00><b>" + astroProfileDataV2.getFirstName() + " " + astroProfileDataV2.getLastName() +
                        " " + "</b></font><font color=#333333>" + "?" + "</font>";
                astroname_feedback.setText(Html.fromHtml(string));
            } else {
                // Without a last name, only the first name appears, still followed by the question
                // mark.
                firstname.setText(astroProfileDataV2.getFirstName().trim());
                String string = "<font color=#333333>" + context.getResources().getString(R.string.astrotexttwofeedback) + "</font> " +
                        "<font color=#FFCB00><b>" + astroProfileDataV2.getFirstName() + " " +
                        "</b><font color=#333333>" + "?" + "</font>";
                astroname_feedback.setText(Html.fromHtml(string));
            }
        }

        if (astroProfileDataV2.getAstroCategoryNameDltd() != null) {
            speciality_feedback.setText(astroProfileDataV2.getAstroCategoryNameDltd());
        }

        // Bypasses Picasso's memory and HTTP caches, resizes to 80 by 80 and passes the image
        // through CircleTransFormForPicasso, with the placeholder used while loading or on error.
        if (astroProfileDataV2.getProfileImage() != null) {
            Picasso.get()
                    .load(context.getResources().getString(R.string.astroimage) + astroProfileDataV2.getProfileImage())
                    .transform(new CircleTransFormForPicasso())
                    .placeholder(R.drawable.pandit1_ji)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .error(R.drawable.pandit1_ji)
                    .resize(80, 80)
                    .into(imgvAstroImage_feedback);
        }
    }


    /**
     * Both the result and the error are ignored, so the profile is loaded whether or not the
     * refresh succeeded.
     */
    @Override
    public void getTokenRefresh(OnlyRefreshDataMain onlyRefreshDataMain, String error) {
        LoadMain();
    }

    @Override
    public void getAstroprofileV2ApiDataSuccess(AstroProfileMainDataV2 astroProfileMainDataV2) {
        // A reply without data only toasts its message, if any; a null reply is ignored.
        if (astroProfileMainDataV2 != null) {
            if (astroProfileMainDataV2.getData() != null) {
                setData(astroProfileMainDataV2.getData());
            } else {
                if (astroProfileMainDataV2.getMessage() != null) {
                    Toast.makeText(context, astroProfileMainDataV2.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void getAstroprofileV2ApiDataError(String error) {
        // A null error falls back to the generic string resource.
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

        }
    }
}
