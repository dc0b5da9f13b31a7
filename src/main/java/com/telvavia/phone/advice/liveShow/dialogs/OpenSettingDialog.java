/*
 * Explains a permission need and offers to open the app's system settings page. The caller passes
 * four strings: a heading, body text parsed as HTML, and labels for the cancel and settings
 * buttons. The StatsRowBinding layout is reused, with labelTwo as heading, labelFour as body,
 * labelOne as cancel and labelThree as the settings action. Neither button reports back to the
 * caller; both close the dialog, the settings one after launching the settings screen.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import app.binding.StatsRowBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;

public class  OpenSettingDialog extends AlertDialog {

    private final Context context;
    private StatsRowBinding binding;

    private final String headingText;
    private final String permissionText;
    private final String cancelButtonText;
    private final String okButtonText;

     public OpenSettingDialog(@NonNull Context context, String heading, String permission, String cancel, String ok) {
        super(context);
        this.context = context;
        this.headingText=heading;
        this.permissionText=permission;
        this.cancelButtonText=cancel;
        this.okButtonText=ok;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        binding = StatsRowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }


    private void init() {
        // Both fonts are read from the app's assets on every init call; the file names must match
        // the asset files exactly, or createFromAsset fails.
        Typeface regFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface semBoldFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.labelTwo.setTypeface(semBoldFont);
        binding.labelFour.setTypeface(regFont);
        binding.labelThree.setTypeface(semBoldFont);
        binding.labelOne.setTypeface(semBoldFont);

        binding.labelTwo.setText(headingText);
        binding.labelFour.setText(Html.fromHtml(permissionText));
        binding.labelOne.setText(cancelButtonText);
        binding.labelThree.setText(okButtonText);

        binding.labelOne.setOnClickListener(v -> {
            dismiss();
        });
        binding.labelThree.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a package URI from this app's own package name, which tells the application
            // details screen which app to show.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
            dismiss();
        });
    }

}
