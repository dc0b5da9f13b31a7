/*
 * Shows a dialog with one message text and a tappable retry layout. onCreate first makes the
 * window background transparent and clears two focus flags. It then inflates the layout and
 * requires four child views. The root, retry layout and message text go into a ViewHolderBundle.
 * After that it sets the message font and text from assets and string resources and attaches the
 * click handler. No title feature is requested and cancelling is not disabled, so the dialog keeps
 * its default Back and outside-touch behaviour.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

import app.ui.holder.ViewHolderBundle;
import app.listeners4.CallbackMarkerL0;

public class ChatendInternet extends AlertDialog {
    public ViewHolderBundle binding;

    public final Context context;
    public final CallbackMarkerL0 listener;

    /**
     * The context is kept in its own field because onCreate uses it for the font asset and the
     * message string.
     */
    public ChatendInternet(Context context, CallbackMarkerL0 listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A transparent background lets the inflated layout's own shape show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Both flags are cleared after super.onCreate, so they are removed even if the base
            // dialog set them while creating its window.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.windowAnimations = R.style.DialogAnimation;
        }

        View view = getLayoutInflater().inflate(2131558629, null, false);
        // id of the view looked up last; reported when a required view is missing
        int missingId = 2131362138;
        // missingId tracks each lookup in turn, so the exception below names the first missing
        // view.
        RelativeLayout retryLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362138);
        if (retryLayout != null) {
            missingId = 2131362365;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131362365);
            if (messageText != null) {
                missingId = 2131364833;
                // This view and the next are only checked for presence and are not kept in the
                // binding.
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364833) != null) {
                    missingId = 2131365878;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131365878) != null) {
                        // The root is cast to RelativeLayout; another root type throws
                        // ClassCastException.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new ViewHolderBundle(root, retryLayout, messageText, 10);
                        setContentView(root);

                        // The font is loaded from assets on every onCreate; a missing file makes
                        // createFromAsset throw.
                        Typeface fontReg = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
                        ((TextView) binding.tertiary).setTypeface(fontReg);
                        ((TextView) binding.tertiary).setText(context.getResources().getString(R.string.internetalive));

                        ((RelativeLayout) binding.secondary).setOnClickListener(new DialogClickListener2(this, 6));
                        return;
                    }
                }
            }
        }
        // For example, if the message text is absent, the second id is reported by its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
