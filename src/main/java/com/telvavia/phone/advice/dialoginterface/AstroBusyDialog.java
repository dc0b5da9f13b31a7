/*
 * Tells the user that an astrologer cannot take a consultation now, picking the icon and wording
 * from a status string. "Busy" and "Offline", matched ignoring case, each set their own icon. When
 * a validation error from the server is supplied, its title and message are shown as HTML.
 * Otherwise a sentence built from the astrologer's name is shown and the header is hidden.
 * onCreate logs an analytics event and then calls init to fill the views; OK only dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultValidationError;

public class AstroBusyDialog extends Dialog {
    private Context context;
    private String UserBalance;
    private Mainlist AstroDetail;
    /**
     * Compared ignoring case with Busy and Offline in init. Any other value leaves the layout's
     * own image and text, and a null value throws at the first comparison.
     */
    private String Status;

    /**
     * Stays null when the three-argument constructor is used, which makes init build the message
     * from the astrologer's name instead.
     */
    private PhoneConsultValidationError pvError;

    public AstroBusyDialog(Context context, Mainlist mainlist,  String status, PhoneConsultValidationError pvError) {
        super(context);
        this.AstroDetail = mainlist;
        this.pvError = pvError;
        this.UserBalance = UserBalance;
        this.context = context;
        this.Status = status;
    }
    /**
     * Use this when there is no server error, so the status and astrologer details alone decide
     * the text.
     */
    public AstroBusyDialog(Context context, Mainlist mainlist,  String status) {
        super(context);
        this.AstroDetail = mainlist;
        this.UserBalance = UserBalance;
        this.context = context;
        this.Status = status;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getWindow()!=null){
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.simple_dilog_ok_layout);
        // Analytics is best effort: any exception is reported to Crashlytics and the dialog still
        // goes on to init.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            mFirebaseAnalytics.logEvent(context.getResources().getString(R.string.AstroBusyDialog), params);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        init();
    }

    private void init() {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typefaceSemibold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView tvHeader = (TextView)findViewById(R.id.tvHeader);
        tvHeader.setTypeface(typefaceSemibold);
        TextView tvMessage = (TextView)findViewById(R.id.tvMessage);
        tvMessage.setTypeface(typefaceNormal);
        ImageView notiImage = (ImageView)findViewById(R.id.imvNotification);
        // The image is forced visible here; its drawable is chosen by the status branches below.
        notiImage.setVisibility(View.VISIBLE);
        AppCompatButton btvOk = (AppCompatButton)findViewById(R.id.btvOk);
        btvOk.setTypeface(typefaceSemibold);

        if(Status.equalsIgnoreCase("Busy")){
            notiImage.setImageResource(R.drawable.phone_red);
            // Server wording takes precedence and keeps the header visible; both strings are
            // parsed as HTML, so they may carry markup.
            if(pvError!=null){
                tvHeader.setText(Html.fromHtml(pvError.getUserTitle()));
                tvMessage.setText(Html.fromHtml(pvError.getUserMessage()));
            }else{
                String strMsg = "Astrologer is busy with another consultation at the moment. Please try after some time.";
                // Without astrologer details the generic sentence stays. A null first name counts
                // as empty. A null last name gives the first name alone.
                if (AstroDetail!=null){
                    String firstName = AstroDetail.getFirstName() != null ? AstroDetail.getFirstName().trim() : "";
                    if (AstroDetail.getLastName()!=null){
                        // Example: a first name of " A " and a last name of "B " give a bold "A B"
                        // followed by the busy sentence.
                        strMsg = "<font color=#333333><b>"+ firstName+ " " + AstroDetail.getLastName().trim()+"</b></font> is busy with another consultation at the moment. Please try after some time.";
                    }else{
                        strMsg = "<font color=#333333><b>"+ firstName+"</b></font> is busy with another consultation at the moment. Please try after some time.";

                    }

                }
                // The header is hidden because the name sentence stands on its own as the whole
                // message.
                tvHeader.setVisibility(View.GONE);
                tvMessage.setText(Html.fromHtml(strMsg));
            }
        }else if(Status.equalsIgnoreCase("Offline")){
            notiImage.setImageResource(R.drawable.phone_dark_gray);
            if(pvError!=null){
                tvHeader.setText(Html.fromHtml(pvError.getUserTitle()));
                tvMessage.setText(Html.fromHtml(pvError.getUserMessage()));
            }else{
                // Unlike the busy branch, the names go in untrimmed, and Java string concatenation
                // prints a null first name as "null".
                String strMsg="Astrologer is offline. Please try later or tap the bell icon to be notified when the astrologer is online";
                if (AstroDetail!=null){
                    if (AstroDetail.getLastName()!=null){

                        strMsg ="<font color=#333333><b>"+ AstroDetail.getFirstName()+ " " + AstroDetail.getLastName()+"</b></font> is offline. Please try later or tap the bell icon to be notified when the astrologer is online";
                    }else{
                        strMsg ="<font color=#333333><b>"+ AstroDetail.getFirstName()+"</b></font> is offline. Please try later or tap the bell icon to be notified when the astrologer is online";

                    }
                }
                tvHeader.setVisibility(View.GONE);
                tvMessage.setText(Html.fromHtml(strMsg));
            }

        }
        // OK only closes the dialog; nothing is reported back to whoever showed it.
        btvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AstroBusyDialog.this.dismiss();

            }
        });



    }
}
