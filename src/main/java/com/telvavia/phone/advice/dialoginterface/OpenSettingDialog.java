/*
 * Shows an alert with a title, an HTML message and two buttons, all taken from constructor
 * arguments. onCreate inflates the StatsRowBinding layout, and initView then applies fonts and
 * text and wires labelOne (positive) and labelThree (negative) to OpenSettingClickListener with
 * codes 0 and 1. The back key is ignored, so the dialog closes only through whatever those
 * listeners do.
 */
package com.telvavia.phone.advice.dialoginterface;

import app.binding.StatsRowBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;

public class OpenSettingDialog extends AlertDialog {
    public static final int DEFAULT_KIND = 0;
    public final Context context;
    public final String message;
    public final String negativeText;
    public final String positiveText;
    public final String title;
    /**
     * Null until onCreate assigns it; initView reads it, so initView must not run earlier.
     */
    public StatsRowBinding binding;

    public OpenSettingDialog(Context context, String title, String message, String positiveText, String negativeText) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    private void initView() {
        // Both fonts are loaded from the app's assets each time the dialog is created. If a file
        // is missing, createFromAsset throws and the dialog fails to build.
        Typeface openSansRegular = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface openSansSemiBold = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.labelTwo.setTypeface(openSansSemiBold);
        binding.labelFour.setTypeface(openSansRegular);
        binding.labelThree.setTypeface(openSansSemiBold);
        binding.labelOne.setTypeface(openSansSemiBold);
        binding.labelTwo.setText(title);
        // The message is parsed as HTML, so markup in it is rendered and a literal "<" must be
        // escaped by the caller.
        binding.labelFour.setText(Html.fromHtml(message));
        binding.labelOne.setText(positiveText);
        binding.labelThree.setText(negativeText);
        binding.labelOne.setOnClickListener(new OpenSettingClickListener(this, 0));
        binding.labelThree.setOnClickListener(new OpenSettingClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getWindow() != null) {
            // Sets a fixed window animation style; this step is skipped when the dialog has no
            // window.
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        // binding is assigned here, before initView, which depends on it.
        this.binding = StatsRowBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        initView();
    }
}
