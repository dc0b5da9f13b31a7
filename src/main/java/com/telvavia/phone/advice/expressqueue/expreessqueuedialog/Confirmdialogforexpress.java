/*
 * Shows a confirmation dialog with no title that renders the HTML message passed to the
 * constructor in the regular Open Sans font. onCreate sets the window animation and layout and
 * then calls init. init looks up views, so it only works after setContentView has run. The OK text
 * and the close image both just dismiss the dialog.
 */
package com.telvavia.phone.advice.expressqueue.expreessqueuedialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.telvavia.phone.advice.R;

public class Confirmdialogforexpress extends AlertDialog {

    private final Context mContext;
    private final String mMessage;


    public Confirmdialogforexpress(@NonNull Context context, String message) {
        super(context);
        mContext = context;
        mMessage = message;
    }

    /**
     * Each view lookup is null-checked, so a layout without one of these ids leaves that part
     * unwired rather than failing.
     */
    private void init() {

        Typeface regularFont = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");

        TextView tv;
        if ((tv = findViewById(R.id.ok_button)) != null) {
            tv.setOnClickListener(view -> {
                dismiss();
            });
        }

        if ((tv = findViewById(R.id.message_text)) != null) {
            tv.setText(Html.fromHtml(mMessage));
            tv.setTypeface(regularFont);
        }

        ImageView iv;
        if ((iv = findViewById(R.id.cancel_dialog_image)) != null) {
            iv.setOnClickListener(view -> {
                dismiss();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title request has to come before the window gets any content, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        setContentView(R.layout.dilog_confirmation);

        init();
    }
}
