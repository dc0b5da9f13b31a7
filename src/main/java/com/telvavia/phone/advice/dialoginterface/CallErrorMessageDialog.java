/*
 * Shows a server-side phone-consult validation error as a dialog, filling the title and the HTML
 * message from the error object it is given. The error code chooses the icon and which buttons
 * appear. Code 104 or 122 shows a single OK button that only dismisses. Any other code shows a
 * Call/Verify button row whose submit dismisses and then passes the same error object to the
 * listener, so the caller decides what to do next. An analytics event is logged each time the
 * dialog is created.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultValidationError;
import com.telvavia.phone.advice.interfaces.ErrorCodeDialogLiasner;

/**
 * Plain Dialog whose whole content comes from the error bean and listener passed in at
 * construction.
 */
public class CallErrorMessageDialog extends Dialog {

    private Context context;
    private PhoneConsultValidationError pvError;
    private ErrorCodeDialogLiasner errorCodeDialogLiasner;
    private String Status;
    private String UserBalance;
    private TextView btvSubmit;

    /**
     * pvError must not be null: init() reads its title, code and message without a check.
     */
    public CallErrorMessageDialog(@NonNull Context context, PhoneConsultValidationError pvError, ErrorCodeDialogLiasner errorCodeDialogLiasner) {
        super(context);
        this.pvError=pvError;
        this.errorCodeDialogLiasner=errorCodeDialogLiasner;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            this.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.dilog_onlineastrologor_notification);
        // Analytics failures are sent to Crashlytics and swallowed, so logging cannot stop the
        // dialog from building.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(context.getResources().getString(R.string.CallErrorMessageDialog), bundle);
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Runs after setContentView because every lookup in init() targets views of that layout.
        init();
    }
    private void init() {
        Typeface typeJosefinregular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typeJosefinSemibold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        TextView tvTitle = findViewById(R.id.tvTitalText);
        tvTitle.setTypeface(typeJosefinSemibold);
        tvTitle.setText(pvError.getUserTitle());

        RelativeLayout relativeLayoutButton = findViewById(R.id.linearLayoutButton);
        relativeLayoutButton.setVisibility(View.VISIBLE);//set visible
        ImageView imgImageView = findViewById(R.id.imgvNotificationIcone);
        // Code 104 gets the red phone icon; every other code, 122 included, gets the normal online
        // phone icon.
        if (pvError.getErrorCode()==104)
             imgImageView.setImageResource(R.drawable.phone_red);
           else
             imgImageView.setImageResource(R.drawable.online_phone);

        TextView tvConfiermText = (TextView) findViewById(R.id.tvConfiermText);
        tvConfiermText.setTypeface(typeJosefinregular);

        AppCompatButton imgvOk = findViewById(R.id.imgvOk);
        imgvOk.setVisibility(View.GONE);
        imgvOk.setTypeface(typeJosefinSemibold);
        imgvOk.setOnClickListener(v -> dismiss());

        // The message goes through Html.fromHtml, so markup sent in the server text is rendered
        // rather than shown literally.
        tvConfiermText.setText(Html.fromHtml(pvError.getUserMessage()));

        btvSubmit = (TextView) findViewById(R.id.btvSubmit);
        btvSubmit.setTypeface(typeJosefinSemibold);

        TextView btvCancle = (TextView) findViewById(R.id.btvCancle);
        btvCancle.setTypeface(typeJosefinSemibold);
        // Codes 104 and 122 both end with the button row hidden and OK visible; any other code
        // ends with the row visible and OK hidden.
        if(pvError.getErrorCode()==104)
        {
            relativeLayoutButton.setVisibility(View.GONE);
            imgvOk.setVisibility(View.VISIBLE);
        }
        else
        {
            relativeLayoutButton.setVisibility(View.VISIBLE);
            imgvOk.setVisibility(View.GONE);
        }
        if (pvError.getErrorCode()==122)
        {
            relativeLayoutButton.setVisibility(View.GONE);
            imgvOk.setVisibility(View.VISIBLE);
        }
        else
            {
                // This branch runs for every code except 122, including 104, where the row it
                // configures is already hidden.
                btvSubmit.setBackgroundColor(context.getResources().getColor(R.color.orange));
                btvSubmit.setText("Call");
            // Overrides the default "Call" label for the codes setButtonName knows about.
            setButtonName(pvError.getErrorCode());
            btvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener can open
                    // other UI without this dialog still on top.
                    dismiss();
                    if(pvError != null && errorCodeDialogLiasner !=null)
                    errorCodeDialogLiasner.userrClickErrorCodebutton(pvError);
                }
            });
        }

        btvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only 106 ("Verify") and 104 ("OK") relabel the submit button; for example, code 105 keeps
     * "Call".
     */
    private void setButtonName(int rechnageamout) {
        switch (rechnageamout)
        {
            case 106:
                btvSubmit.setText("Verify");
                break;
            case 104:
                btvSubmit.setText("OK");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }
}
