/*
 * Tells the user to wait at least one minute before disconnecting a chat. onCreate inflates the
 * layout, checks three required child views and wraps them in a MultiKindHolder. It then logs an
 * analytics event, applies a semi-bold font from assets to the title and button, sets a fixed
 * message and wires the button to DialogClickListener2 with code 2. A missing view makes onCreate
 * throw a NullPointerException naming it. The dialog does not turn off cancelling, so the back key
 * closes it through onBackPressed.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import crash.CrashReporter;

public class ChatEarlyDisconnectDialog extends AlertDialog {
    public final Context context;
    public static final int STATE_IDLE = 0;
    public app.misc.MultiKindHolder binding;


    public ChatEarlyDisconnectDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed only cancels a cancelable dialog; this dismiss closes the dialog
        // even when cancelling is turned off.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }

        View root = getLayoutInflater().inflate(2131558622, null, false);
        // missingId tracks the view currently being looked up, so the exception at the end names
        // the first one absent from the layout.
        int missingId = 2131362131;
        AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131362131);
        if (okButton != null) {
            missingId = 2131365755;
            TextView messageText = (TextView) ViewBindings.findChildViewById(root, 2131365755);
            if (messageText != null) {
                missingId = 2131366286;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131366286);
                if (titleText != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    binding = new app.misc.MultiKindHolder(rootLayout, okButton, messageText, titleText, 9);
                    setContentView(rootLayout);

                    // An analytics failure of any exception type is reported to CrashReporter and
                    // does not stop the rest of the setup.
                    try {
                        FirebaseAnalytics mFirebaseAnalyticsss = FirebaseAnalytics.getInstance(context);

                        Bundle bundle = new Bundle();

                        mFirebaseAnalyticsss.a(bundle, "Chat_End_Before_One_Min_Dialog");
                    } catch (Exception e) {

                        CrashReporter.getInstance().report(e);
                    }


                    // The font file is read from assets on every onCreate; if the asset is
                    // missing, createFromAsset throws and onCreate ends without wiring the button.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

                    ((TextView) binding.e).setTypeface(typeface);
                    ((AppCompatButton) binding.c).setTypeface(typeface);
                    ((TextView) binding.d).setText("Please wait for at least 1 minute before disconnecting the chat.");

                    ((AppCompatButton) binding.c).setOnClickListener(new DialogClickListener2(this, 2));
                    return;
                }
            }
        }
        // This is reached only when one of the three lookups returned null.
        String s = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
