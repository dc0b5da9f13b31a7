/*
 * Shows a dialog without a title saying the named astrologer did not accept the chat. It offers an
 * explore button, which notifies the listener and then dismisses, and a close button, which only
 * dismisses. onCreate inflates the layout, then initViews applies the fonts, builds the message
 * and wires the buttons. Touching outside does not close it.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;

import bindings.AstrologerRejectDialogBinding;

import com.telvavia.phone.advice.R;

import com.telvavia.phone.advice.interfaces.ExploreAstrologerInterface;

public class AstrologerRejectDialog extends AlertDialog {

    /**
     * Kept for asset and resource lookups in initViews, which runs after construction.
     */
    private Context context;
    private String astrologerName;
    private ExploreAstrologerInterface listener;
    private AstrologerRejectDialogBinding binding;

    private void initViews () {
        Typeface typeface_opensan_regular = Typeface.createFromAsset(context.getAssets(),
                "OPEN-SANS-REGULAR.TTF");
        Typeface typeface_opensan_semibold = Typeface.createFromAsset(context.getAssets(),
                "OPEN-SANS-SEMI-BOLD.TTF");

        binding.title.setTypeface(typeface_opensan_semibold);

        // The astrologer name is wrapped in a dark grey font tag between two string resources, and
        // Html.fromHtml renders the result as styled text.
        String message = context.getResources().getString(R.string.oops_look) +
                " <font color='#333333'> " + astrologerName + "</b></font> " + context.getResources().getString(R.string.not_accept_chat);

        binding.message.setTypeface(typeface_opensan_regular);
        binding.message.setText(Html.fromHtml(message));

        binding.exploreButton.setOnClickListener(this::onExploreClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onExploreClick (View view){
        // The listener is notified before the dialog dismisses itself.
        listener.exploreAstrologerClick();
        dismiss();
    }

    private void onCloseClick (View view){
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before any content is set, or the window rejects the feature request; it
        // therefore precedes super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }

        binding = AstrologerRejectDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the buttons, or back, close the dialog; outside taps are ignored.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    protected AstrologerRejectDialog() {
        super(null);
    }

    /**
     * The context, name and listener are only stored here; the views are built later in onCreate
     * when the dialog is first shown.
     */
    public AstrologerRejectDialog(Context context, String astrologerName, ExploreAstrologerInterface listener) {
        super(context);
        this.context = context;
        this.astrologerName = astrologerName;
        this.listener = listener;
    }
}
