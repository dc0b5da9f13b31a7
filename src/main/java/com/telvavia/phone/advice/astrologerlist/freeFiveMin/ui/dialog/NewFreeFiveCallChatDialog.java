/*
 * Full-screen alert dialog that offers a free call or chat with one astrologer. onCreate styles
 * the window, inflates the layout binding, gets the analytics instance and logs a dialog-shown
 * event, then runs init, which needs both. init fills in the name, language and photo, plus the
 * phone number for the "Call" type, and switches the labels between call and chat wording. It also
 * wires two buttons: consult logs analytics and, when the network flag is set, dismisses and hands
 * the astrologer and type to the listener; cancel logs and dismisses. Type checks ignore case.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Estimate;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.services.CountryUtils;

import java.util.HashMap;
import java.util.Map;

import com.telvavia.phone.advice.expressqueue.AppConstants;

import databinding.FreeFiveDialogBinding;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NewFreeFiveCallChatDialog extends AlertDialog {
    private final Mainlist AstroDetail;
    private final Estimate estimate;
    /**
     * Null or any value other than "Call" gets the chat wording, and null also skips every
     * analytics event.
     */
    private final String consultationType;
    private final Context context;
    private final AstroCallNowDialogListener astroCallNowDialogCallLisner;
    /**
     * Assigned in onCreate before init, so it exists by the time any button handler logs an event.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Inflated in onCreate; init writes into it before it becomes the content view.
     */
    private FreeFiveDialogBinding mBinding;
    public NewFreeFiveCallChatDialog(@NonNull Context context, Mainlist astroDetail, AstroCallNowDialogListener astroCallNowDialogLisner, Estimate estimate, String consultationType)
    {
        super(context);
        this.estimate = estimate;
        AstroDetail = astroDetail;
        this.context = context;
        this.astroCallNowDialogCallLisner = astroCallNowDialogLisner;
        this.consultationType = consultationType;
    }
    @SuppressLint("SetTextI18n")
    private void init() {

        // Astrologer fields are filled only when details were given; otherwise the layout keeps
        // its default name, language and image.
        if (AstroDetail != null)
        {
            if (AstroDetail.getLanguageDltd() != null)
            {
                String language = AstroDetail.getLanguageDltd();
                // Passed through Html.fromHtml, so markup in the language text is shown as styled
                // text rather than as tags.
                mBinding.tvLanguage.setText(Html.fromHtml(language));
            }

            if (consultationType != null && consultationType.equalsIgnoreCase("Call"))
            {
                setProfileName();
            }else {
                setProfileName();
            }

            // The image URL is a base from a string resource followed by the profile image path;
            // loading skips the disk cache, sizes to 80 by 80 and shows a fallback drawable on
            // error.
            com.bumptech.glide.Glide.with(context)
                    .load(context.getResources().getString(R.string.astroimage) + AstroDetail.getProfileImage())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.pandit1_ji)
                    .override(80,80)
                    .into(mBinding.ivAstroProfile);
        }

        // The number is shown only for the call type; with a code it reads code, dash, number,
        // e.g. code "44" and number "12345" give "44-12345".
        if (estimate != null){
            if (consultationType != null && consultationType.equalsIgnoreCase("Call")){
                if (estimate.getPhoneNumber() != null){

                    if (estimate.getPhoneCode() != null){
                        mBinding.tvPhoneNumber.setText(estimate.getPhoneCode() + "-" + estimate.getPhoneNumber());
                    }else {
                        mBinding.tvPhoneNumber.setText(estimate.getPhoneNumber());
                    }
                }
            }
        }

        // Sets all call-or-chat wording; the call type shows the phone rows, and anything else,
        // null included, hides them.
        if (consultationType != null && consultationType.equalsIgnoreCase("Call")){
            mBinding.btnConsultNow.setText("Call Now");

            mBinding.tvPhoneNumberLabel.setVisibility(View.VISIBLE);
            mBinding.tvPhoneNumber.setVisibility(View.VISIBLE);
            mBinding.tvMaxTimeLabel.setText("Max call time");
            mBinding.tvCanTalkLabel.setText("can talk in");

        }else {
            mBinding.btnConsultNow.setText("Chat Now");

            mBinding.tvPhoneNumberLabel.setVisibility(View.GONE);
            mBinding.tvPhoneNumber.setVisibility(View.GONE);
            mBinding.tvMaxTimeLabel.setText("Max chat time");
            mBinding.tvCanTalkLabel.setText("can chat in");
        }


        mBinding.btnConsultNow.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                // Analytics runs only for a non-null type: "Chat" picks the chat event name and
                // any other value the call one. The same name goes to Firebase and AppsFlyer, with
                // the login id added when CountryUtils returns one.
                if (consultationType != null){
                    String eventName = "";
                    if (consultationType.equalsIgnoreCase("Chat")){
                        eventName = "free_Chat_Now_Click";
                    }else {
                        // call
                        eventName = "free_Call_Now_Click";
                    }
                    try {
                        Bundle mBundle = new Bundle();
                        mFirebaseAnalytics.logEvent(eventName, mBundle);

                        Map<String, Object> eventValue = new HashMap<>();

                        if (CountryUtils.getUserLoginId(context)  != null){
                            eventValue.put("userLoginId",CountryUtils.getUserLoginId(context));
                        }

                        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValue);



                    }catch (Exception ex)
                    {
                        // A logging failure is recorded and does not block the action below.
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }

                // Reads the shared network flag at click time: when it is set, the dialog closes
                // before the listener receives the astrologer and type; otherwise it stays open
                // and shows a no-internet toast.
                if (AppConstants.isNetworkAvailable) {
                    dismiss();
                    if (astroCallNowDialogCallLisner !=null){
                        astroCallNowDialogCallLisner.CallToTheAstro(AstroDetail,consultationType);
                    }
                }
                else {
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        }));
        // Cancel logs only to Firebase, not AppsFlyer, and dismisses whether or not logging
        // succeeds.
        mBinding.btnCancel.setOnClickListener(view -> {

            if (consultationType != null){
                String eventName = "";
                if (consultationType.equalsIgnoreCase("Chat")){
                    eventName = "free_Chat_Now_Cancel_Click";
                }else {
                    // call
                    eventName = "free_Call_Now_Cancel_Click";
                }
                try {
                    Bundle mBundle = new Bundle();
                    mFirebaseAnalytics.logEvent(eventName, mBundle);
                }catch (Exception ex)
                {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }

            dismiss();
        });

    }

    /**
     * Shows the trimmed first and last names joined by one space, or the first name alone when the
     * last is null or empty; a null or empty first name leaves the field unchanged.
     */
    private void setProfileName() {
        if (AstroDetail.getFirstName()!=null && !AstroDetail.getFirstName().isEmpty()) {
            if (AstroDetail.getLastName()!=null && !AstroDetail.getLastName().isEmpty()){
                String name = String.format("%s %s", AstroDetail.getFirstName().trim(), AstroDetail.getLastName().trim());
                mBinding.tvAstroName.setText(name);
            } else {
                mBinding.tvAstroName.setText(AstroDetail.getFirstName().trim());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A window feature must be requested before content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            // A transparent background leaves only the inflated layout's own background visible;
            // clearing the two flags lets the window take focus and the soft keyboard.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setGravity(Gravity.CENTER);
            // Written to the same attributes object that setAttributes applies below.
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

            getWindow().setAttributes(layoutParams);
        }

        mBinding = FreeFiveDialogBinding.inflate(getLayoutInflater());
        // Touches outside the dialog do not close it; the cancel button does.
        this.setCanceledOnTouchOutside(false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Logs which variant was shown; a null type logs nothing, and a logging failure is only
        // recorded.
        try {
            Bundle mBundle = new Bundle();
            if (consultationType != null){
                if (consultationType.equalsIgnoreCase("Call")) {
                    mFirebaseAnalytics.logEvent("free_call_now_dialog", mBundle);
                }else {
                    mFirebaseAnalytics.logEvent("free_chat_now_dialog", mBundle);
                }
            }

        }catch (Exception ex)
        {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // init must run after mBinding and mFirebaseAnalytics exist; the filled binding then
        // becomes the content view.
        init();
        setContentView(mBinding.getRoot());
    }
}
