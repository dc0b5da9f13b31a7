/*
 * Invites the user into the loyalty program with a titleless dialog that offers either signing up
 * or viewing the program. onCreate logs that the dialog was shown, then init styles the texts and
 * wires the buttons. Both buttons log their own event and report the choice to
 * LoyaltyCheckInterface, then close the dialog: onLoyaltySignUpClick(true) for sign-up, false for
 * the program. The close image only dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.LoyaltyCheckInterface;

public class LoyaltyCheckDialog extends AlertDialog {

    private LoyaltyCheckInterface mLoyaltyCheckInterface;
    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;

    public LoyaltyCheckDialog(Context context, LoyaltyCheckInterface loyaltyCheckInterface) {
        super(context);
        mContext = context;
        this.mLoyaltyCheckInterface = loyaltyCheckInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features cannot change once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.loyalty_check_dialog);
        // The instance is kept in a field because the button handlers in init also log through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("Singup_Loayalty_Dialog", bundle);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        init();
    }

    private void init() {
        Typeface FONT_REGULAR_TYPE = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface FONT_SEMIBOLD_TYPE = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView signUpButton = findViewById(R.id.loyalty_singup_button);


        // The span runs from 0 to the label's length of 7, so all of "Sign Up" is underlined.
        SpannableString spannableString = new SpannableString("Sign Up");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
        // Every view here is null-checked, so a layout that lacks one still shows the others.
        if (signUpButton != null) {
            signUpButton.setText(spannableString);
            signUpButton.setOnClickListener(v -> {
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Singup_Loayalty_Dialog_Registration", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // true marks the sign-up choice; the program button below passes false through the
                // same method.
                mLoyaltyCheckInterface.onLoyaltySignUpClick(true);
                dismiss();
            });
        }
        Button checkProgramButton = findViewById(R.id.loyalty_check_program_button);
        if (checkProgramButton != null) {
            checkProgramButton.setOnClickListener(v -> {
                // firebase analytics event
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Singup_Loayalty_Dialog_LoyProgram", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                mLoyaltyCheckInterface.onLoyaltySignUpClick(false);
                dismiss();
            });
        }

        ImageView dialogCancel=findViewById(R.id.close_feedback);
        if (dialogCancel != null){
            // Closing logs nothing and does not call the interface.
            dialogCancel.setOnClickListener(view -> {
                dismiss();
            });
        }
        TextView topHeaderText=findViewById(R.id.label_text);
        if (topHeaderText != null) {
            // The header is built as HTML so the program name can have its own font color.
            String headertext="Welcome to "+"<font color='#dbb20d'>Skyvoyant</font>"+" Loyalty Program";
            topHeaderText.setText(Html.fromHtml(headertext));
            topHeaderText.setTypeface(FONT_SEMIBOLD_TYPE);
        }
        TextView topStaticText=findViewById(R.id.loayalty_first_msg);
        if (topStaticText != null) {
            topStaticText.setTypeface(FONT_REGULAR_TYPE);
        }
        TextView topStaticTextSecond=findViewById(R.id.loayalty_second_msg);
        if (topStaticTextSecond != null) {
            topStaticTextSecond.setTypeface(FONT_REGULAR_TYPE);
        }
        TextView topStaticTextThird=findViewById(R.id.loayalty_third_msg);
        if (topStaticTextThird != null) {
            topStaticTextThird.setTypeface(FONT_REGULAR_TYPE);
        }
    }
}
