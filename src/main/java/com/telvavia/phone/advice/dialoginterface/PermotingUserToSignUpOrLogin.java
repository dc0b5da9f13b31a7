/*
 * Prompts the user with a heading, a sub-text, a cancel button and an OK button whose label comes
 * from an integer code. Cancel just dismisses. OK hands the code to the listener and leaves the
 * dialog open, so closing it is up to the listener.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.PermotingUserToSignUpOrLoginInterFace;

public class PermotingUserToSignUpOrLogin extends Dialog {
    Context context;
    String Subtext, heading;
    /**
     * Code 1 labels the OK button "Sign Up" and 2 labels it "Log In". Any other value keeps the
     * layout's text and is still passed to the listener unchanged.
     */
    int OkButton;

    /**
     * Must be non-null by the time OK is tapped, because the click handler calls it without a
     * check.
     */
    PermotingUserToSignUpOrLoginInterFace lisner;

    public PermotingUserToSignUpOrLogin(@NonNull Context context, PermotingUserToSignUpOrLoginInterFace lisner, String Subtext, String Heading, int OkButton) {
        super(context);
        this.context = context;
        this.lisner = lisner;
        this.OkButton = OkButton;
        this.heading = Heading;
        this.Subtext = Subtext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        if (getWindow() != null)
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        setContentView(R.layout.signuploginpermotinglayout);
        init();

    }

    private void init() {
        Typeface nunitoFont1 = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface nunitoFontBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");


        TextView tvOk = (TextView) findViewById(R.id.tvOk);
        tvOk.setTypeface(nunitoFontBold);

        TextView tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvCancel.setTypeface(nunitoFontBold);

        TextView tvAppText = (TextView) findViewById(R.id.tvAppText);
        tvAppText.setTypeface(nunitoFont1);

        TextView tvHeading = (TextView) findViewById(R.id.tvHeading);
        tvHeading.setTypeface(nunitoFontBold);

        if (Subtext != null) {
            tvAppText.setText(Subtext);
        }
        // For example, OkButton 2 shows "Log In", while 0 leaves the label from the layout.
        if (OkButton == 1) {
            tvOk.setText("Sign Up");
        } else if (OkButton == 2) {
            tvOk.setText("Log In");
        }

        if (heading != null) {
            tvHeading.setText(heading);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermotingUserToSignUpOrLogin.this.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same code back, so with OkButton 1 the listener receives 1. The
                // dialog is not dismissed here.
                lisner.PermotToSignUpToLogin(OkButton);
            }
        });
    }
}
