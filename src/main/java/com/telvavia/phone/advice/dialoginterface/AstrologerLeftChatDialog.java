/*
 * Shows a notice that the astrologer has left the chat, with two buttons, and it cannot be
 * dismissed by the back key or an outside tap. The constructor obtains the analytics instance.
 * onCreate inflates the layout, checks its required child views in order and builds a
 * SharedViewBinding from the message text and both buttons. It then logs an analytics event,
 * writes the name and a string resource into the message as HTML, and wires the buttons to
 * AstrologerLeftChatButtonListener with codes 0 and 1. A missing child view makes onCreate throw a
 * NullPointerException naming it.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.listeners4.ChatScreenHost;

public class AstrologerLeftChatDialog extends AlertDialog {

    public final String astrologerName;
    public com.instabug.featuresrequest.ui.custom.SharedViewBinding binding;
    /**
     * This class never calls the listener; the button listeners receive the dialog itself and can
     * reach it from there.
     */
    public final ChatScreenHost listener;
    public final FirebaseAnalytics analytics;

    public AstrologerLeftChatDialog(ChatScreenHost listener, Context context,
                                    String astrologerName) {
        super(context);
        this.astrologerName = astrologerName;

        this.listener = listener;
        analytics = FirebaseAnalytics.getInstance(context);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Outside taps and the back key are both disabled, so only the two buttons can act on the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }

        View root = getLayoutInflater().inflate(2131558586, null, false);
        // missingId always holds the ID currently being looked up, so the failure message names
        // the first absent view.
        int missingId = 2131361848;
        TextView messageText = (TextView) ViewBindings.findChildViewById(root, 2131361848);
        if (messageText != null) {
            missingId = 2131362801;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131362801);
            if (secondaryButton != null) {
                missingId = 2131363824;
                // This child and the LinearLayout below are only checked for presence; neither is
                // kept in the binding.
                if ((TextView) ViewBindings.findChildViewById(root, 2131363824) != null) {
                    missingId = 2131363950;
                    if ((LinearLayout) ViewBindings.findChildViewById(root, 2131363950) != null) {
                        missingId = 2131364490;
                        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131364490);
                        if (primaryButton != null) {
                            RelativeLayout rootLayout = (RelativeLayout) root;
                            binding = new com.instabug.featuresrequest.ui.custom.SharedViewBinding(rootLayout, messageText,
                                    secondaryButton, primaryButton, 8);
                            setContentView(rootLayout);

                            // A NullPointerException from event logging is printed and swallowed
                            // so the dialog still shows; any other exception type propagates out
                            // of onCreate.
                            try {
                                Bundle bundle = new Bundle();
                                analytics.a(bundle, "Chat_Screen_Astologer_Left_Dialog");
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }

                            // Html.fromHtml renders the name in color #333333, followed by a space
                            // and the text of the string resource.
                            String s = "<font color='" + "#333333" + "'>" + " " + astrologerName + "</b></font>" + " " + getContext().getResources().getString(2132017921);

                            ((TextView) binding.c).setText(Html.fromHtml(s));

                            ((AppCompatButton) binding.e).setOnClickListener(new AstrologerLeftChatButtonListener(this, 0));


                            ((AppCompatButton) binding.d).setOnClickListener(new AstrologerLeftChatButtonListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // The ID is turned into its resource name so the exception says which view the layout
        // lacks.
        String s = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
