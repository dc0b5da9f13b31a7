/*
 * Shows a two-button message dialog with no title bar, a custom window animation, and fonts loaded
 * from the app's assets. In onCreate it inflates the layout and checks that four required child
 * views are present. It then wraps them in a QuadTextBinding, uses the root as content, and wires
 * each button to its own AwaitedDialogClickListener. The public binding stays null until onCreate
 * runs, and Android runs it on the first show() or create().
 */
package com.telvavia.phone.advice.paymentmodule;

import app.binding.QuadTextBinding;

import app.wallet.AwaitedDialogCallback;
import app.wallet.AwaitedDialogClickListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

public class AwaitedDialog extends AlertDialog {

    /**
     * Used in onCreate to open the two font assets.
     */
    public final Context context;
    public final AwaitedDialogCallback listener;
    public QuadTextBinding binding;

    public AwaitedDialog(@NonNull Context context, AwaitedDialogCallback lisner) {
        super(context);
        this.context = context;
        listener = lisner;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate, because AlertDialog's onCreate installs its
        // content and Android rejects feature requests after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        RelativeLayout modifiedView;
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        }
        // The layout is inflated with no parent, so the root's own layout attributes are not
        // applied before it becomes the content view.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.quad_text_dialog, null, false);
        // i always holds the id being looked up, so a failed lookup is named in the exception
        // below; a missing OK button, for example, leaves i at R.id.btnOK.
        int i = R.id.btnCancel;
        TextView btnCancel = ViewBindings.findChildViewById(view, i);
        if(btnCancel != null) {
            i = R.id.btnOK;
            TextView btnOK = ViewBindings.findChildViewById(view, i);
            if(btnOK != null) {
                i = R.id.tvMessage;
                TextView tvMessage = ViewBindings.findChildViewById(view, i);
                if(tvMessage != null) {
                    i = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(view, i);
                    if(tvTitle != null) {
                        // The layout's root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        modifiedView = (RelativeLayout) view;
                        binding = new QuadTextBinding(modifiedView, btnCancel, btnOK, tvMessage, tvTitle, 0);
                        setContentView(modifiedView);
                        // Taps outside the window no longer dismiss the dialog.
                        setCanceledOnTouchOutside(false);

                        Typeface face = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                        Typeface bold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

                        binding.messageText.setTypeface(face);
                        binding.titleText.setTypeface(bold);

                        // Each button gets its own listener instance, built from this dialog and a
                        // distinct index, 0 or 1.
                        binding.firstButton.setOnClickListener(new AwaitedDialogClickListener(this, 0));
                        binding.secondButton.setOnClickListener(new AwaitedDialogClickListener(this, 1));

                        return;

                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the id into its
        // readable name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
