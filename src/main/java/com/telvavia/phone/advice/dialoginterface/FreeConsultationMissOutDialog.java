/*
 * Shows a no-title alert dialog that offers a free consultation and sends taps on two of its text
 * views to GrabOfferClickListener instances. Each instance is built with this dialog and a
 * distinct code, 0 or 1. The dialog keeps the listener passed to its constructor as a public field
 * so that those handlers can reach it.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.telvavia.phone.advice.R;

import apm.config.ApmConfigHandler;
import app.listeners4.GrabOfferListener;

public class FreeConsultationMissOutDialog extends AlertDialog {
    public ApmConfigHandler binding;
    public final Context context;
    public final GrabOfferListener listener;

    public FreeConsultationMissOutDialog(Context context, GrabOfferListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate, because AlertDialog installs
        // its content there and a feature requested after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // getWindow() can return null, so the animation and window setup run only when a window
        // exists.
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.BottomDialog;
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(getWindow(), 0);
        }
        binding = ApmConfigHandler.inflateMissOut(getLayoutInflater());
        setContentView(binding.getRoot());

        // Touching outside the dialog no longer closes it, but the back key still can, because
        // cancelable is left unchanged.
        setCanceledOnTouchOutside(false);

        // Both fonts are read from the app's assets each time onCreate runs, and a missing file
        // makes createFromAsset throw.
        Typeface medium = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        ((TextView) binding.executor).setTypeface(semiBoldTypeface);
        ((TextView) binding.queue).setTypeface(medium);
        ((TextView) binding.store).setTypeface(semiBoldTypeface);
        ((TextView) binding.holder).setTypeface(semiBoldTypeface);

        ((TextView) binding.store).setOnClickListener(new GrabOfferClickListener(this, 0));
        ((TextView) binding.holder).setOnClickListener(new GrabOfferClickListener(this, 1));
    }
}
