/*
 * Shows one tarot card image in a full-screen dialog. The constructor only stores the context and
 * the path. onCreate sets up the window, inflates the binding, loads the image into the photo view
 * with Glide and makes the close image dismiss the dialog.
 */
package com.telvavia.phone.advice.tarotSelection;

import cache.CacheStrategy;

import app.binding.DialogFullTarotImageBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.telvavia.phone.advice.R;

public class FullTarotImageDialog extends AlertDialog {
    private final Context mContext;

    private String imagePath;
    private DialogFullTarotImageBinding binding;

    public FullTarotImageDialog(@NonNull Context context,String imagePath) {
        super(context);
        this.mContext=context;
        this.imagePath=imagePath;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window changes run only when a window exists. Clearing the two focus flags lets the
        // dialog take focus and input. Setting MATCH_PARENT on both sides with centre gravity
        // makes it fill the screen.
        if(getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setAttributes(params);

        }

        binding = DialogFullTarotImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A null or empty path loads nothing, so the photo view keeps its inflated state. A load
        // that fails shows the placeholder card instead.
        if (imagePath!=null && !imagePath.isEmpty()){

            // Glide is tied to the constructor's context, so the request follows that context's
            // lifecycle.
            Glide.with(mContext)
                    .load(this.imagePath)
                    .error(R.drawable.placeholdertarotcard)
                    .diskCacheStrategy(CacheStrategy.PRESET)
                    .into(binding.photoView);
        }
        binding.closeImage.setOnClickListener(v -> {
            dismissFromClick(v);
        });
    }

    private void dismissFromClick(View v) {
        dismiss();
    }

    // The shared click listener's entry point for this screen's dismissFromClick click.
    public static void dismissFromClick(FullTarotImageDialog screen, View v) {
        screen.dismissFromClick(v);
    }
}
