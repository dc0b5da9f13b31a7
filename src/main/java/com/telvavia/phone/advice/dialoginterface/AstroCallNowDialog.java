/*
 * Asks the user to confirm a call or chat with an astrologer. It shows the cost estimate from a
 * consultation check and, for calls, the number that will be rung. consultationType decides the
 * title, button text, duration label, language note and which analytics events fire. onCreate sets
 * the layout and logs an open event, then init fills the views from the astrologer record and the
 * estimate. Confirming passes the astrologer to the listener only when CommenUtil reports a
 * connection; otherwise a toast is shown and the dialog stays open.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Estimate;
import com.telvavia.phone.advice.interfaces.AstroCallNowDialogCallLisner;
import com.telvavia.phone.advice.utils.CommenUtil;

public class AstroCallNowDialog extends Dialog {
    private Context context;
     private String UserBalance;
    private Mainlist AstroDetail;
    private String Status;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * May be null; the charge, balance, duration and phone views then keep the text from the
     * layout.
     */
    private Estimate estimate;
    /**
     * May be null, in which case confirming only closes the dialog.
     */
    private AstroCallNowDialogCallLisner astroCallNowDialogCallLisner;
    /**
     * Compared separately with "Chat" and "Call", ignoring case. A value that is neither, such as
     * "Video", gets the chat title and "Chat Now" text but no language note. A null value throws
     * at the first comparison.
     */
    private String consultationType;

    public AstroCallNowDialog(Context context, Mainlist mainlist, AstroCallNowDialogCallLisner astroCallNowDialogCallLisner, Estimate estimate, String consultationType) {
        super(context);
        this.estimate = estimate;
        this.AstroDetail = mainlist;
        this.UserBalance = UserBalance;
        this.context = context;
        this.Status = Status;
        this.astroCallNowDialogCallLisner = astroCallNowDialogCallLisner;
        this.consultationType=consultationType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getWindow()!=null){
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.callnowdialog);
        // Kept in a field because init and both click handlers log through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);

        // A logging failure goes to Crashlytics and does not stop the dialog from opening.
        try {
            Bundle params = new Bundle();
            mFirebaseAnalytics.logEvent(context.getResources().getString(R.string.AstroCallNowDialog), params);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        init();
    }

    private void init() {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typefaceSemibold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        TextView tvTitalText = (TextView)findViewById(R.id.tvTitalText);
        tvTitalText.setTypeface(typefaceNormal);

        RelativeLayout linearLayout = (RelativeLayout)findViewById(R.id.linearLayoutButton);
        linearLayout.setVisibility(View.VISIBLE);

        TextView tvAstroCallDuration = (TextView)findViewById(R.id.tvAstroCallDuration);
        tvAstroCallDuration.setTypeface(typefaceNormal);

        TextView tvAstroBal = (TextView)findViewById(R.id.tvAstroCallBalance);
        tvAstroBal.setTypeface(typefaceSemibold);

        TextView tvUserBalText = (TextView)findViewById(R.id.tvUserAvalebelBalance);
        tvUserBalText.setTypeface(typefaceNormal);

        TextView tvUserBalance = (TextView)findViewById(R.id.tvUserBalance);
        tvUserBalance.setTypeface(typefaceSemibold);

        TextView tvMaxCallDuration = (TextView)findViewById(R.id.tvMaxCallDuration);
        tvMaxCallDuration.setTypeface(typefaceNormal);

        TextView tvUserMaxCallDurartion = (TextView)findViewById(R.id.tvUserMaxCallDuration);
        tvUserMaxCallDurartion.setTypeface(typefaceSemibold);

        TextView tvConfirm = (TextView)findViewById(R.id.tvConfiermText);
        tvConfirm.setTypeface(typefaceNormal);

        TextView lanugage_type = (TextView)findViewById(R.id.astro_language);

        RelativeLayout lanugage_type_rela = (RelativeLayout)findViewById(R.id.lanugage_type_rela);
        // Chat only: logs a chat-specific event and shows a note naming the language the
        // astrologer chats in, in bold.
        if (consultationType.equalsIgnoreCase("Chat")) {

            try {
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("Chat_Now_Dialog", params);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            lanugage_type.setText(Html.fromHtml("Note:  " + AstroDetail.getFirstName() + " " + AstroDetail.getLastName()+" can chat in "+"<b>" + AstroDetail.getLanguageDltd() + "</b>"));
            lanugage_type_rela.setVisibility(View.VISIBLE);
        }else{
            lanugage_type_rela.setVisibility(View.GONE);
        }

        // Without astrologer data the title keeps the layout's text; the estimate and buttons are
        // still filled in below.
        if (AstroDetail!=null){
            if (consultationType.equalsIgnoreCase("Call")){
                tvConfirm.setVisibility(View.VISIBLE);
                // An empty last name is treated like a null one, so no trailing space is added.
                // The call title trims the names; the chat title does not.
                if (AstroDetail.getLastName()!=null && !AstroDetail.getLastName().isEmpty()){
                    tvTitalText.setText("Call "+AstroDetail.getFirstName().trim()+" "+AstroDetail.getLastName().trim());
                }else{
                    tvTitalText.setText("Call "+AstroDetail.getFirstName().trim());
                }
            }else{
                tvConfirm.setVisibility(View.GONE);
                // Only the label changes for chat; the duration value itself comes from the
                // estimate further down.
                tvMaxCallDuration.setText("Maximum Chat Duration:");
                if (AstroDetail.getLastName()!=null && !AstroDetail.getLastName().isEmpty()){
                    tvTitalText.setText(Html.fromHtml("Chat with<font color='#333333'> " + AstroDetail.getFirstName()+" "+AstroDetail.getLastName()+ "</b></font>"));
                }else{
                    tvTitalText.setText(Html.fromHtml("Chat with<font color='#333333'> " + AstroDetail.getFirstName() + "</b></font>"));
                }
            }
        }


        // Each value is set only if the part of the estimate holding it is present. Values are
        // strings parsed as HTML, so the server controls their formatting.
        if (estimate!=null){
            if(estimate.getCallCharge()!=null &&
                    estimate.getCallCharge().getValueStr()!=null)
                tvAstroBal.setText(Html.fromHtml(estimate.getCallCharge().getValueStr()));

            if(estimate.getUserWallet()!=null && estimate.getUserWallet().getAmount()!=null)
                tvUserBalance.setText(Html.fromHtml( estimate.getUserWallet().getAmount().getValueStr()));

            if(estimate.getMaxDuration()!=null)
                tvUserMaxCallDurartion.setText(Html.fromHtml(estimate.getMaxDuration()));

            // Calls with a number only. A code is shown as "+code-number", so code 91 and number
            // 9876543210 give +91-9876543210; without a code the number is shown bare.
            if(consultationType.equalsIgnoreCase("Call")&&  estimate.getPhoneNumber()!=null){
                if(estimate.getPhoneCode()!=null) {

                    String msg = "<font color=#999999>You will get a call on </font>" + "<font color=#333333><b>" + "+" + estimate.getPhoneCode() + "-" + estimate.getPhoneNumber() + "</b></font>";

                    tvConfirm.setText(Html.fromHtml(msg));
                }else{
                    String msg = "<font color=#999999>You will get a call on </font>" + "<font color=#333333><b>" +estimate.getPhoneNumber()  + "</b></font>";
                    tvConfirm.setText(Html.fromHtml(msg));
                }
            }

        }

        TextView btvOK = (TextView)findViewById(R.id.btvSubmit);
        btvOK.setTypeface(typefaceSemibold);
        btvOK.setBackgroundColor(context.getResources().getColor(R.color.orange));

        if (consultationType.equalsIgnoreCase("Call")){
            btvOK.setText("Call Now");
        }else {
            btvOK.setText("Chat Now");
        }


        TextView btvCancel = (TextView)findViewById(R.id.btvCancle);
        btvCancel.setTypeface(typefaceSemibold);


        btvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consultationType.equalsIgnoreCase("Chat")) {
                    try {
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("Chat_Now_Dialog_Chat_Click", params);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // Reads the shared connection flag at the moment of the tap; nothing here
                // refreshes it.
                if(CommenUtil.networkConnectionCheck){
                    // The dialog is dismissed before the callback runs, so the listener acts with
                    // the dialog already closing.
                    AstroCallNowDialog.this.dismiss();
                    if(astroCallNowDialogCallLisner!=null)
                        astroCallNowDialogCallLisner.CallToTheAstro(AstroDetail);

                }else{
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Cancel logs only for chat, then dismisses; the listener is not told.
        btvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consultationType.equalsIgnoreCase("Chat")) {
                    try {
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("Chat_Now_Dialog_Cancel_Click", params);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                AstroCallNowDialog.this.dismiss();
            }
        });

    }
}
