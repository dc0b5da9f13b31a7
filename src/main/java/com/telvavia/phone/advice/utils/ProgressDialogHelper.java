/*
 * Shows a single app-wide progress dialog made in code: a horizontal row holding an indeterminate
 * spinner and a text message, wrapped in an AlertDialog. The dialog is kept in a static field and
 * built only while that field is null.
 */
package com.telvavia.phone.advice.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public abstract class ProgressDialogHelper {
    /**
     * Once set, later calls to showProgressDialog do nothing and their message is ignored, because
     * nothing in this class sets the field back to null.
     */
    public static AlertDialog dialog;

    public static void showProgressDialog(Context context, String msg) {
        if (dialog == null) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Padding is in raw pixels, 30 on each side.
            linearLayout.setPadding(30, 30, 30, 30);
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParam.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(llParam);

            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setPadding(0, 0, 30, 0);
            progressBar.setLayoutParams(llParam);

            // A fresh params object for the text view, so it does not share the one given to the
            // row and the spinner.
            llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParam.gravity = Gravity.CENTER;
            TextView tvText = new TextView(context);
            tvText.setText(msg);
            tvText.setTextColor(Color.parseColor("#000000"));
            // The one-argument setTextSize uses scaled pixels, so this is 20sp.
            tvText.setTextSize(20);
            tvText.setLayoutParams(llParam);

            linearLayout.addView(progressBar);
            linearLayout.addView(tvText);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Lets the back button or a tap outside dismiss the dialog.
            builder.setCancelable(true);
            builder.setView(linearLayout);

            dialog = builder.create();
            // The window attributes are changed after show(): the current attributes are copied
            // and only width and height become wrap content, so the window shrinks to fit the row.
            dialog.show();
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(layoutParams);
            }
        }

    }
}
