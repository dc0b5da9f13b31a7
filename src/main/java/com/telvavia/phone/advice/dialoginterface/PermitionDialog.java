/*
 * Permission prompt with a title, an HTML message and two buttons, all taken from the constructor.
 * onCreate inflates the StatsRowBinding layout and then calls initView, which sets fonts and text.
 * initView wires labelOne to PermitionDialogClickListener with code 0 and labelThree with code 1;
 * both listeners receive this dialog, so they can reach listener. The back key is ignored, so only
 * those buttons lead out.
 */
package com.telvavia.phone.advice.dialoginterface;

import app.binding.StatsRowBinding;
import app.listeners4.PermissionListener;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;

public class PermitionDialog extends AlertDialog {
    public final String detail;
    /**
     * The caller's PermissionListener. It is kept on the dialog so the click listeners built from
     * it can report the user's choice.
     */
    public final PermissionListener listener;
    public final Context context;
    public final String message;
    public final String negativeText;
    public final String positiveText;
    public final String title;
    /**
     * Null until onCreate inflates the layout; initView reads it afterwards.
     */
    public StatsRowBinding binding;

    public PermitionDialog(Context context, PermissionListener permissionListener, String title, String message, String positiveText, String negativeText, String detail) {
        super(context);
        this.context = context;
        this.listener = permissionListener;
        this.detail = detail;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    private void initView() {
        // A missing font asset makes createFromAsset throw, which stops onCreate before the
        // buttons are wired.
        Typeface openSansRegular = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface openSansSemiBold = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.labelTwo.setTypeface(openSansSemiBold);
        binding.labelFour.setTypeface(openSansRegular);
        binding.labelThree.setTypeface(openSansSemiBold);
        binding.labelOne.setTypeface(openSansSemiBold);
        binding.labelTwo.setText(title);
        // The message is rendered as HTML, so tags in it take effect and literal angle brackets
        // must be escaped.
        binding.labelFour.setText(Html.fromHtml(message));
        binding.labelOne.setText(positiveText);
        binding.labelThree.setText(negativeText);
        binding.labelOne.setOnClickListener(new PermitionDialogClickListener(this, 0));
        binding.labelThree.setOnClickListener(new PermitionDialogClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getWindow() != null) {
            // Applies a fixed window animation style, and only when a window exists.
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        // binding must be assigned before initView runs.
        this.binding = StatsRowBinding.inflate(getLayoutInflater());
        setContentView( binding.rootLayout);
        initView();
    }
}
