/*
 * Shows a confirm dialog with a title, a message, a cancel button and a confirm button whose label
 * depends on mode. Nothing passes through the constructor: callers set context, title,
 * confirmText, mode and listener on the public fields before the dialog is shown, and onCreate
 * reads them. onCreate checks every required child view, builds a MultiLayoutBinding, applies
 * fonts and texts, and attaches LoginConfirmClickListener with index 0 to cancel and index 1 to
 * confirm.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.listeners4.LoginActionListener;
import multibinding.MultiLayoutBinding;

public final class LoginConfirmDialog extends Dialog {
    /**
     * Must be assigned before onCreate runs, since a null context makes the font loading throw.
     */
    public Context context;
    public String title;
    public String confirmText;
    /**
     * A value of 1 or 2 picks one of two confirm labels, and any other value keeps the label from
     * the layout. The click listener also tests for 1.
     */
    public int mode;
    public MultiLayoutBinding binding;
    /**
     * Read only by LoginConfirmClickListener, which casts it to LoginScreen.
     */
    public LoginActionListener listener;

    public LoginConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        View view = getLayoutInflater().inflate(2131559252, null, false);
        // Each ID is stored in missingId before its lookup, so the throw at the end names the
        // first view that was not found.
        int missingId = 2131364852;
        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364852) != null) {
            missingId = 2131365611;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131365611);
            if (titleText != null) {
                missingId = 2131365682;
                TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, 2131365682);
                if (cancelButton != null) {
                    missingId = 2131365874;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131365874);
                    if (messageText != null) {
                        missingId = 2131366004;
                        TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, 2131366004);
                        if (confirmButton != null) {
                            // The root of this layout must be a CardView for the cast to succeed.
                            CardView root = (CardView) view;
                            // The slots are first = title, second = cancel, third = message,
                            // fourth = confirm.
                            binding = new MultiLayoutBinding(root, titleText, cancelButton, messageText,
                                    confirmButton, 17);
                            setContentView(root);

                            Context context = this.context;
                            Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                            Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

                            ((TextView) binding.fourth).setTypeface(typeface2);
                            ((TextView) binding.second).setTypeface(typeface2);
                            ((TextView) binding.first).setTypeface(typeface1);
                            ((TextView) binding.third).setTypeface(typeface2);

                            // A null title or confirmText leaves the layout text, and confirmText
                            // goes into the message view, not the confirm button.
                            if (title != null) {
                                ((TextView) binding.first).setText(title);
                            }
                            if (mode == 1) {
                                ((TextView) binding.fourth).setText(context.getResources().getString(2132019209));
                            } else if (mode == 2) {
                                ((TextView) binding.fourth).setText(context.getResources().getString(2132018514));
                            }
                            if (confirmText != null) {
                                ((TextView) binding.third).setText(confirmText);
                            }

                            ((TextView) binding.second).setOnClickListener(new LoginConfirmClickListener(this, 0));
                            ((TextView) binding.fourth).setOnClickListener(new LoginConfirmClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
