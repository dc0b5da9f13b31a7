/*
 * Shows a no-title dialog with a transparent background, built with view binding, whose confirm
 * button calls ConfirmGiftInterface.onConfirmClick. onCreate inflates the binding before init
 * applies two asset fonts and wires the button.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.ConfirmGiftInterface;

import databinding.DialogConfirmGiftBinding;

public class Confirmdialoggift extends Dialog {

    private ConfirmGiftInterface listener;
    private DialogConfirmGiftBinding binding;

    public Confirmdialoggift(@NonNull Context context, ConfirmGiftInterface listener) {
        super(context);
        this.listener = listener;
    }

    private void init() {

        // Both typefaces are loaded from assets each time the dialog is created, and the names
        // must match the asset files exactly.
        Typeface typefaceRegular = Typeface.createFromAsset(getContext().getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface typefaceBold = Typeface.createFromAsset(getContext().getAssets(), "OPEN-SANS-BOLD.TTF");

        binding.boldText.setTypeface(typefaceBold);
        binding.regularText.setTypeface(typefaceRegular);

        // The handler does not dismiss the dialog. Closing is left to the listener or to the
        // default back and outside-touch behavior.
        binding.confirmButton.setOnClickListener(view -> {

            listener.onConfirmClick();
        });


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Requested before super.onCreate and setContentView, because window features must come
        // before content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        super.onCreate(savedInstanceState);

        binding = DialogConfirmGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init dereferences binding, so it has to follow the inflate above.
        init();

    }
}
