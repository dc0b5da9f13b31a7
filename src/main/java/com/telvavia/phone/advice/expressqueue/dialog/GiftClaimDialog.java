/*
 * Offers a free e-pass gift through claim, close and optional "maybe later" controls. A claim tap
 * starts ClaimGiftEpassApiCall, which reports back through the ClaimGiftEpassInterface methods
 * this class implements. onCreate sets the layout and the analytics instance before calling init,
 * because init logs an event at once and looks up views by id. A successful response dismisses the
 * dialog and forwards any message to ExpressGiftClaimInterface. An error only shows a toast and
 * leaves the dialog open for another attempt.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.apicall.claimGift.ClaimGiftEpassApiCall;
import com.telvavia.phone.advice.expressqueue.apicall.claimGift.ClaimGiftEpassInterface;
import com.telvavia.phone.advice.expressqueue.apicall.claimGift.Claimgiftresponse;

public class GiftClaimDialog extends AlertDialog implements ClaimGiftEpassInterface {

    ExpressGiftClaimInterface mExpressGiftClaimInterface;
    private final Context mContext;
    ClaimGiftEpassApiCall mClaimGiftEpassApiCall;
    /**
     * Assigned in onCreate, not in the constructor, so nothing may log before onCreate runs.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Unboxed in init, so the caller must pass a non-null value.
     */
    private Boolean ShowMayB;

    public GiftClaimDialog(@NonNull Context context, ExpressGiftClaimInterface expressGiftClaimInterface, Boolean showmayB) {
        super(context);
        this.mContext = context;
        this.mExpressGiftClaimInterface = expressGiftClaimInterface;
        this.ShowMayB = showmayB;
    }

    private void init(){

        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("Free_Epass_Dialog", bundle);

        Typeface boldtext = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");
        // findViewById finds these views only after setContentView in onCreate, which is why init
        // is called last there.
        TextView claimnowbutton = findViewById(R.id.claim_now_button);
        ImageView closebutton = findViewById(R.id.close);
        TextView claimtext = findViewById(R.id.claimtext);
        TextView maybetext = findViewById(R.id.maybetext);
        // Passes this dialog as the callback, so results arrive in seClaimGiftEpassResponse or
        // setClaimGiftEpassError.
        mClaimGiftEpassApiCall = new ClaimGiftEpassApiCall(mContext, this);

        claimtext.setTypeface(boldtext);
        maybetext.setTypeface(boldtext);

        //the "maybe later" option is shown only when requested by the caller
        if(ShowMayB){
            maybetext.setVisibility(View.VISIBLE);
        }else{
            maybetext.setVisibility(View.GONE);
        }

        maybetext.setOnClickListener(view -> {
            Bundle bundle1 = new Bundle();
            mFirebaseAnalytics.logEvent("Free_Epass_Dialog_MayBeLater", bundle1);
            dismiss();
        });

        // When the layout has no view with this id, no close listener is set, and the dialog can
        // be left through maybe later or a claim.
        if (closebutton != null) {
            closebutton.setOnClickListener(view -> {
                Bundle bundle1 = new Bundle();
                mFirebaseAnalytics.logEvent("Free_Epass_Dialog_Close", bundle1);
                dismiss();
            });
        }

        claimnowbutton.setOnClickListener(view -> {
            Bundle bundle1 = new Bundle();
            mFirebaseAnalytics.logEvent("Free_Epass_Dialog_ClaimNow", bundle1);
            // Each tap starts a new request; the dialog stays open until a response arrives.
            mClaimGiftEpassApiCall.GetgiftclaimApi();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expressgiftclaim);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        init();
    }

    @Override
    public void seClaimGiftEpassResponse(Claimgiftresponse claimgiftresponse) {
        // The message is forwarded only when both the response and its message are present, but
        // the dialog is dismissed and the success event logged in every case.
        if (claimgiftresponse != null && claimgiftresponse.getMessage() != null) {
            mExpressGiftClaimInterface.getgiftclaimsucess(claimgiftresponse.getMessage());
        }
        dismiss();
        Bundle bundle1 = new Bundle();
        mFirebaseAnalytics.logEvent("Free_Epass_ApiSuccess", bundle1);
    }

    @Override
    public void setClaimGiftEpassError(String errortext) {
        // The dialog is not dismissed, so the user can tap claim again.
        Toast.makeText(mContext, errortext, Toast.LENGTH_LONG).show();
    }
}
