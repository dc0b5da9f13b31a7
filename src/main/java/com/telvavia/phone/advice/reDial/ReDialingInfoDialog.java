/*
 * Shows a one-button dialog telling the user how many seconds they have to redial after a dropped
 * call. onCreate sets up the window, inflates the layout and then runs init. init sets the fonts,
 * builds the title and the description from the response's wait time, and makes OK dismiss.
 */
package com.telvavia.phone.advice.reDial;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import databinding.RedialDialogBinding;

import com.telvavia.phone.advice.R;

import common.AppState;

public class ReDialingInfoDialog extends AlertDialog {


    private final Context mContext;
    private RedialDialogBinding binding;
    private final RedialCallResponse redialCallResponse;

    /**
     * redialCallResponse may be null; init then uses 60 seconds.
     */
    public ReDialingInfoDialog(@NonNull Context context, RedialCallResponse redialCallResponse) {
        super(context);
        this.mContext = context;
        this.redialCallResponse = redialCallResponse;

    }

    /**
     * Uses binding, so it must run only after onCreate has inflated the layout.
     */
    private void init() {
        Typeface typefaceRegualr = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface typefacemedium = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

       binding.descriptionText.setTypeface(typefaceRegualr);

        binding.descriptionText.setTypeface(typefaceRegualr);

        binding.okButton.setTypeface(typefacemedium);

        int mTime;
        // A present wait time goes through AppState.parseSeconds. A null response or a null or
        // empty wait time gives 60, producing the title NOW REDIAL WITHIN 60 SECONDS.
        if (redialCallResponse != null && redialCallResponse.getRedialWaitTime() != null && !redialCallResponse.getRedialWaitTime().isEmpty())
            mTime = AppState.parseSeconds(redialCallResponse.getRedialWaitTime()) ;
        else
            mTime = 60;
        String mMessage = "NOW REDIAL WITHIN "+mTime+" SECONDS",
                mMessage1 = "If your network drops, \nyou can reconnect using this \nfeature within "+mTime+"s of disconnection.";;
        binding.titleText.setTypeface(typefacemedium);
        binding.titleText.setText(mMessage);
        binding.descriptionText.setText(mMessage1);
        binding.okButton.setOnClickListener(v -> {
            dismiss();

        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, which is why this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        binding = RedialDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Taps outside no longer dismiss the dialog; OK or the back key still close it.
        setCanceledOnTouchOutside(false);
        init();


    }
}
