/*
 * A simple dialog that confirms a password reset request, showing a heading, a message and a close
 * icon. onCreate clears the window's focus flags and sets the layout before ButterKnife binds the
 * annotated views, and only then does init apply the fonts and close handling.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavia.phone.advice.R;

public class ForgotPasswordSuccesDialog extends AlertDialog {

    /**
     * These fields are null until ButterKnife.bind runs in onCreate, and they are not usable
     * before the dialog has been created.
     */
    @BindView(R.id.tvCheckEmail)
    TextView tvCheckEmail;

    @BindView(R.id.tvSuccessMassage)
    TextView tvSuccessMassage;

    @BindView(R.id.imgvClose)
    ImageView imgvClose;


    private Context context;

    public ForgotPasswordSuccesDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clears the not-focusable and alt-focusable input flags on the window and sets the
            // dialog's enter and exit animation style.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.forgetpasswordsuccesssdialog);
        // Binding must follow setContentView, because the annotated ids are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Both fonts are loaded from assets: semibold for the heading and regular for the message.
        Typeface typeOpensans = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        tvCheckEmail.setTypeface(typeJosefinSemiBold);
        tvSuccessMassage.setTypeface(typeOpensans);
        imgvClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onBackPressed() {
        // Closes the dialog on back, as the close icon does.
        super.onBackPressed();
        dismiss();
    }
}
