/*
 * Shows a dialog at the end of a chat that names the user and offers two clickable text views.
 * Back and outside touches do not close it. onCreate inflates the layout, checks that all four
 * required text views exist, wraps them in a QuadTextBinding, then sets fonts, the HTML message
 * and the click handlers. The first text gets a ChatEndDialogClickListener of type 0 and the
 * fourth one of type 1. Those listeners use the analytics and activity fields set in the
 * constructor.
 */
package com.telvavia.phone.advice.dialoginterface;

import app.binding.QuadTextBinding;
import app.listeners4.ChatScreenHost;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ChatEndDialog extends AlertDialog {
    /**
     * Null until onCreate has found every required view and built the binding.
     */
    public QuadTextBinding binding;
    /**
     * Used by the end-chat click, which casts it to ChatScreenActivity and calls
     * finishChatSession.
     */
    public final ChatScreenHost activity;
    public final Context context;
    public final String userName;
    public final FirebaseAnalytics analytics;

    public ChatEndDialog(ChatScreenHost chatScreenHost, Context context, String userName) {
        super(context);
        this.activity = chatScreenHost;
        this.context = context;
        this.userName = userName;
        // Fetched once at construction; both click paths call a on this same instance.
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(1);
        super.onCreate(bundle);
        setCanceledOnTouchOutside(false);
        // With both flags off, neither back nor an outside touch closes the dialog; in the shown
        // code it closes only from the two click handlers.
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        View inflate = getLayoutInflater().inflate(2131558623, null, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that view's resource.
        int i = 2131362212;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = 2131362349;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = 2131363824;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView3 != null) {
                    i = 2131364490;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView4 != null) {
                        this.binding = new QuadTextBinding((RelativeLayout) inflate, textView, textView2, textView3, textView4, 1);
                        setContentView((RelativeLayout) inflate);
                        StringBuilder sb = new StringBuilder();
                        Context context = this.context;
                        // The resource string, an opening font tag, the user name and a closing
                        // tag string are passed to n; its result is parsed as HTML for the second
                        // text.
                        String n = com.telvavia.phone.advice.utils.WindowAndTextHelpers.n(sb.append(context.getResources().getString(2132017663)).append(" <font color='#333333'>"), this.userName, "</b></font>.");
                        // Fonts are loaded from assets on each onCreate: regular goes to the
                        // second text and semi-bold to the third.
                        Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                        Typeface createFromAsset2 = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                        this.binding.thirdText.setTypeface(createFromAsset2);
                        this.binding.secondText.setText(Html.fromHtml(n));
                        this.binding.secondText.setTypeface(createFromAsset);
                        // Type 0 on the first text ends only in dismissal; type 1 on the fourth
                        // text also ends the chat session before dismissing.
                        this.binding.firstText.setOnClickListener(new ChatEndDialogClickListener(this, 0));
                        this.binding.fourthText.setOnClickListener(new ChatEndDialogClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the failing ID left in i into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
