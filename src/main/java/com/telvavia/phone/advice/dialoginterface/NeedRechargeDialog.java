/*
 * Tells the user their balance is too low for a consultation and offers to recharge. The title and
 * message come from the validation error, and the current balance comes from the estimate when it
 * is present. Recharge closes the dialog and opens the wallet screen with the astrologer id, Type,
 * category name and filters as extras, so that screen can return to the same consultation. Cancel
 * only closes the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Estimate;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultValidationError;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.javaclass.MyWallet;

public class NeedRechargeDialog extends Dialog {



    private FirebaseAnalytics mFirebaseAnalytics;
    private Context context;
    /**
     * Must be non-null: init reads its title and user message without checking.
     */
    private PhoneConsultValidationError pvError;
    /**
     * Optional; the balance text is filled from it only when the wallet and amount chain is
     * complete.
     */
    private Estimate estimate;

    String Type;
    private Integer AstrologerLoginId;
    private String CategoryName;
    private FilterFieldsForAstroList filterFields;
    /**
     * Only the values the wallet screen needs are kept; the header and list arguments are not
     * stored.
     */
    public NeedRechargeDialog(@NonNull Context context, String header, Mainlist mainlist, PhoneConsultValidationError pvError, Estimate estimate, FilterFieldsForAstroList filterFields, String CategoryName,Integer AstrologerLoginId,String Type) {
        super(context);
        this.AstrologerLoginId = AstrologerLoginId;
        this.Type = Type;
        this.CategoryName = CategoryName;
        this.filterFields = filterFields;
        this.pvError = pvError;
        this.estimate = estimate;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (this.getWindow() != null) {
            this.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.needrecharge);

        // Analytics failures are recorded to Crashlytics and swallowed so that logging can never
        // stop the dialog from building.
        try {

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(context.getResources().getString(R.string.NeedRechargeDialog), bundle);

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        // Runs after setContentView, since every lookup in init depends on the inflated layout.
        init();



    }

    private void init() {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");

        Typeface typefaceJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        TextView tvTitalText = findViewById(R.id.tvTitalText);
        tvTitalText.setTypeface(typefaceJosefinSemiBold);
        TextView tvAvailiebelBalance = findViewById(R.id.tvAvailiebelBalance);
        tvAvailiebelBalance.setTypeface(typeface);
        TextView tvUserCurrentBalance = findViewById(R.id.tvUserCurrentBalance);
        tvUserCurrentBalance.setTypeface(typefaceJosefinSemiBold);
        TextView tvMinimumBalanceRequired = findViewById(R.id.tvMinimumBalanceRequired);
        tvMinimumBalanceRequired.setTypeface(typeface);
        TextView ivPerMin = findViewById(R.id.tvUserBalanceRequired);
        ivPerMin.setTypeface(typeface);
        // Both texts are parsed as HTML, so markup sent by the server renders as formatting rather
        // than raw tags.
        tvTitalText.setText(Html.fromHtml(pvError.getUserTitle()));
        RelativeLayout linearLayoutForMobileAndChatConsultation = findViewById(R.id.linearLayoutButton);
        // The button row is made visible here, whatever visibility the layout gives it.
        linearLayoutForMobileAndChatConsultation.setVisibility(View.VISIBLE);
        TextView tvConfiermText = findViewById(R.id.tvConfiermText);
        tvConfiermText.setTypeface(typeface);

        // Each link is null-checked in turn; if any is missing, the balance view keeps the text
        // from the layout.
        if (estimate != null && estimate.getUserWallet() != null
                && estimate.getUserWallet().getAmount() != null) {
            tvUserCurrentBalance.setText(Html.fromHtml(estimate.getUserWallet().getAmount().getValueStr()));
        }

        tvConfiermText.setText(Html.fromHtml(pvError.getUserMessage()));
        TextView btvSubmit = findViewById(R.id.btvSubmit);
        btvSubmit.setTypeface(typefaceJosefinSemiBold);
        btvSubmit.setBackgroundColor(context.getResources().getColor(R.color.orange));
        btvSubmit.setText("Recharge");
        TextView btvCancle = findViewById(R.id.btvCancle);
        btvCancle.setTypeface(typefaceJosefinSemiBold);
        btvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the wallet activity starts, so it is not left showing
                // when the user returns.
                dismiss();
                // The four values go as extras under the keys "AstrologerLoginId", "Type",
                // "CategoryName" and "filterFields", which the wallet screen must read back under
                // the same names.
                context.startActivity(new Intent(context, MyWallet.class).putExtra("AstrologerLoginId",AstrologerLoginId).putExtra("Type",Type)
                        .putExtra("CategoryName",CategoryName).putExtra("filterFields",filterFields));

            }
        });
        btvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
