/*
 * Shows a dialog the user cannot cancel, with fixed connection-failure texts and a retry button.
 * The constructor stores its arguments and obtains the FirebaseAnalytics instance. onCreate
 * inflates the layout, requires four child views and builds the binding from three of them. Only
 * after setContentView does it fill in the texts and attach the retry click handler. If any view
 * is missing, creation stops with a NullPointerException naming that view's resource.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;

import app.ui.callbacks.ChatScreenHolder;

public class ChatScreenErrorDialog extends AlertDialog {
    public com.instabug.featuresrequest.ui.custom.SharedViewBinding binding;
    public final String message;
    public final ChatScreenHolder callback;

    public final FirebaseAnalytics analytics;

    /**
     * The analytics instance is fetched here rather than in onCreate, so it is ready as soon as
     * the dialog object exists.
     */
    public ChatScreenErrorDialog(Context context, String msgTxt, ChatScreenHolder callback) {
        super(context);
        this.message = msgTxt;
        this.callback = callback;
        analytics = FirebaseAnalytics.getInstance(context);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Outside touches and Back are both disabled, so the dialog stays until code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // getWindow is checked so the animation style is set only when a window exists.
        if (getWindow() != null) {
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.windowAnimations = R.style.DialogAnimation;
        }
        View view = getLayoutInflater().inflate(2131558626, null, false);
        // id of the view looked up last; reported when a required view is missing
        int missingId = 2131361848;
        // Four lookups run in sequence. missingId is updated before each, so the error message
        // reports the first view that is not in the layout.
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131361848);
        if (messageText != null) {
            missingId = 2131362135;
            AppCompatButton retryButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362135);
            if (retryButton != null) {
                missingId = 2131363824;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363824);
                if (titleText != null) {
                    missingId = 2131363950;
                    // This view is only tested for presence and is not kept. Its absence still
                    // aborts creation like the other three.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363950) != null) {
                        // The root is cast to RelativeLayout, so a layout with another root type
                        // fails with ClassCastException instead of the missing-view error.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new com.instabug.featuresrequest.ui.custom.SharedViewBinding(root, messageText, retryButton, titleText, 9);
                        setContentView(root);
                        Bundle params = new Bundle();
                        analytics.a(params, "chat_error_retry_dialog");
                        ((TextView) binding.e).setText("Oops! Connection failed.");
                        ((TextView) binding.c).setText("Looks like there is some network issue \n"+
                                " at your end. Please get into good \n"+
                                " network zone and retry.");
                        ((AppCompatButton) binding.d).setOnClickListener(new DialogClickListener2(this, 4));
                        // Returning here skips the throw below; that throw is reached only when a
                        // lookup failed.
                        return;
                    }
                }
            }
        }
        // For example, if the retry button is absent, missingId holds the second id, and
        // getResourceName turns it into the readable resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
