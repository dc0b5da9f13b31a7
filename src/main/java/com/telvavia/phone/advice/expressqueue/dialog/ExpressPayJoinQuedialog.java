/*
 * Pay-to-join prompt: a borderless AlertDialog with a popup animation whose pay button forwards to
 * an ExpressPayInterface and whose close icon dismisses it.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import databinding.DialogExpressPayJoinQueBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;

public class ExpressPayJoinQuedialog extends AlertDialog {
    private final Context mContext;
    private ExpressPayInterface mExpressPayInterface;
    private DialogExpressPayJoinQueBinding binding;

    public ExpressPayJoinQuedialog(@NonNull Context context, ExpressPayInterface expressPayInterface) {
        super(context);
        mContext = context;
        // The listener must be non-null by the time the pay button is tapped, since the click
        // handler calls it without a check.
        mExpressPayInterface = expressPayInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before any content is set, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null)
            getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        binding = DialogExpressPayJoinQueBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        init();
    }

    private void init() {
        // The font is loaded from assets on every create, and createFromAsset throws if the asset
        // file is missing.
        Typeface headerFont = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");
        binding.tvPay.setTypeface(headerFont);
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });

        binding.tvPay.setOnClickListener(view -> {
            // The pay tap does not dismiss the dialog, so closing it after payment is left to the
            // listener.
            mExpressPayInterface.getpayedsucess();
        });
    }

}
