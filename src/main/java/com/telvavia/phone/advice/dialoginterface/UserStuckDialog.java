/*
 * Shows a phone consultation validation error as a title and an HTML-formatted message, with one
 * OK button that dismisses it. onCreate sets the astrostuckdialoglayout content before setupViews,
 * since findViewById only finds views once content is set. validationError must be non-null:
 * setupViews reads its title and message without a check, while each view lookup is null-checked.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultValidationError;

public class UserStuckDialog extends AlertDialog {

    private final Context context;
    private final PhoneConsultValidationError validationError;

    public UserStuckDialog(@NonNull Context context, PhoneConsultValidationError validationError) {
        super(context);
        this.context = context;
        this.validationError = validationError;
    }

    private void setupViews() {
        Typeface opensansbold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");


        TextView labelTextView = findViewById(R.id.label_text);
        if (labelTextView != null) {
            labelTextView.setText(validationError.getUserTitle());
        }

        TextView astroStuckTextView = findViewById(R.id.astro_stuck_text);
        if (astroStuckTextView != null) {
            astroStuckTextView.setTypeface(opensansbold);
            // The message is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            astroStuckTextView.setText(Html.fromHtml(validationError.getUserMessage()));
        }

        TextView okButtonTextView = findViewById(R.id.ok_button);
        if (okButtonTextView != null) {
            okButtonTextView.setOnClickListener(this::onOkClicked);
        }


    }

    private void onOkClicked(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, as window features must precede
        // content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            (getWindow().getAttributes()).windowAnimations = R.style.dialog_animation;
        }

        setContentView(R.layout.astrostuckdialoglayout);
        // Taps outside do not close it.
        setCanceledOnTouchOutside(false);
        setupViews();
    }
}
