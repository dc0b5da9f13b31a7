/*
 * Shows a notice dialog that cannot be cancelled and puts the given message in its text view, all
 * from the constructor. Like the report dialog, it looks up required child views and throws a
 * NullPointerException naming the first missing one. The only way out is tapping the close layout,
 * which dismisses the dialog and then calls the abstract onClickOk.
 */
package com.telvavia.phone.advice.liveShow.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

public abstract class ViolateDialog {
    private AlertDialog dialog;
    private String categoryType = null;

    public ViolateDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With cancel disabled, back and outside taps do nothing, so the close layout is the only
        // exit and onClickOk always follows it.
        builder.setCancelable(false);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_violate, (ViewGroup) null, false);
        // i2 keeps the id being looked up so the final exception can name the view that was not
        // found.
        int i2 = R.id.closeButtonLinearLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i2);
        if (constraintLayout != null) {
            i2 = R.id.gtoBackButtonLinearLayout;
            // The back-button layout, OK text and plain view are required to exist but are given
            // no behaviour here.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i2)) != null) {
                i2 = R.id.messageTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView != null) {
                    i2 = R.id.okTextView;
                    if (((TextView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                        i2 = R.id.view;
                        if (ViewBindings.findChildViewById(inflate, i2) != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;


                            builder.setView(constraintLayout2);
                            textView.setText(message);


                            // Only the close layout is clickable; this is what ties the dialog to
                            // onClickOk.
                            constraintLayout.setOnClickListener(v -> handleOkClick(v));


                            dialog = builder.create();
                            WindowAndTextHelpers.A(dialog.getWindow(), 0);
                            dialog.show();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The dialog is dismissed before the subclass callback runs, so onClickOk can open other UI
     * without this dialog on top.
     */
    private void handleOkClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        onClickOk();
    }

    public abstract void onClickOk();

    // The shared click listener's entry point for this screen's handleOkClick click.
    public static void onOkClick(ViolateDialog screen, View v) {
        screen.handleOkClick(v);
    }
}
