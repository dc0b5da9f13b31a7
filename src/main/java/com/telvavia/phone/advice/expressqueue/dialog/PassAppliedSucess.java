/*
 * Confirms that a pass was applied. The second message is shown as plain text, and the first
 * message is shown with its part after "of" in bold. The close button and the OK button each only
 * dismiss the dialog.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.telvavia.phone.advice.R;

import databinding.PassAppliedSucessBinding;

public class PassAppliedSucess extends AlertDialog {
    private PassAppliedSucessBinding binding;
    private final Context mContext;
    private final String mMessage;
    private String messagetwo;
    public PassAppliedSucess(@NonNull Context context, String message, String messagetwo) {
        super(context);
        this.mContext = context;
        this.mMessage = message;
        this.messagetwo = messagetwo;
    }

    private void init() {

        Typeface boldtext = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");

        binding.closeButton.setOnClickListener(view -> {
            dismiss();
        });

        binding.messageTwoText.setText(messagetwo);

        // Splits at every "of", so the message must contain it; only the first two pieces are used
        // and "of" itself is dropped. E.g. "Applied 1 pass of 3 passes" renders "Applied 1 pass"
        // followed by "3 passes" in bold.
        String[] numbers = mMessage.split("of");
        String amount = numbers[0] + "  " + "<b> " + numbers[1] + " " + "</b> ";

        binding.messageText.setText(Html.fromHtml(amount));
        binding.messageText.setTypeface(boldtext);

        binding.okButton.setOnClickListener(view -> {
            dismiss();
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }

        // init reads binding, so it runs only after this inflation and setContentView.
        binding = PassAppliedSucessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
}
