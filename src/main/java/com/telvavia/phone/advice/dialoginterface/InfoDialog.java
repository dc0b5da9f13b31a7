/*
 * Shows a message dialog with one clickable text view. onCreate inflates the layout and requires
 * both text views. It fills the title text with the message parsed as HTML in the regular font,
 * and passes clicks on the subtitle text to DialogClickListener2 with type 5.
 */
package com.telvavia.phone.advice.dialoginterface;

import app.binding.DualTextCardBinding;
import app.listeners4.ChatConfirmListener;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

public final class InfoDialog extends AlertDialog {
    public DualTextCardBinding binding;
    public final ChatConfirmListener listener;
    public final String title;
    /**
     * Not final, because onCreate replaces a null or empty value with a default message.
     */
    public String message;
    public final String subtitle;
    public final Context context;

    public InfoDialog(Context context, ChatConfirmListener chatConfirmListener, String message, String title, String subtitle) {
        super(context);
        this.context = context;
        this.listener = chatConfirmListener;
        this.message = message;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Requested before super.onCreate and setContentView, while window features can still be
        // changed.
        requestWindowFeature(1);
        super.onCreate(bundle);
        // Only outside touches are blocked; setCancelable is not called, so the back key still
        // cancels.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        View inflate = getLayoutInflater().inflate(2131558627, null, false);
        // i holds the ID under lookup, so the exception at the end names whichever view is
        // missing.
        int i = 2131362360;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = 2131364490;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                this.binding = new DualTextCardBinding((RelativeLayout) inflate, textView, textView2, 0);
                setContentView((RelativeLayout) inflate);
                Context context = this.context;
                Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                this.binding.titleText.setTypeface(createFromAsset);
                if (this.message == null || this.message.equalsIgnoreCase("")) {
                    // The default joins two string resources with " <br/>", which Html.fromHtml
                    // renders as a line break between them.
                    this.message = context.getResources().getString(2132019374) + " <br/>" + context.getResources().getString(2132017662);
                }
                // The message is parsed as HTML, so tags in a caller's text are rendered rather
                // than shown literally.
                this.binding.titleText.setText(Html.fromHtml(this.message));
                this.binding.subtitleText.setOnClickListener(new DialogClickListener2(this, 5));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
