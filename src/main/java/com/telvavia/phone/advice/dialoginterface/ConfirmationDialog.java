/*
 * Shows a plain-text message with an OK button and a close icon, and both of them only dismiss the
 * dialog. The text passed to the constructor is shown once onCreate has inflated
 * dilog_confirmation. Nothing is reported back to the caller.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvavia.phone.advice.R;

public class ConfirmationDialog extends AlertDialog {
    private Context mContext;
    private String mMessage;

    /**
     * The message is stored and set later in init.
     */
    public ConfirmationDialog(Context context, String message) {
        super(context);
        this.mContext=context;
        this.mMessage=message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if(getWindow()!=null){
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.dilog_confirmation);
        init();

    }

    private void init() {
        // Only the message view gets this regular font.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");

        Button okButton= findViewById(R.id.ok_button);
        if(okButton!=null){
            okButton.setOnClickListener(view -> {
                dismiss();
            });
        }
        TextView messageText=findViewById(R.id.message_text);
        if(messageText!=null) {
            // setText shows the message as plain text, so HTML markup is not rendered here, unlike
            // in the HTML-based dialogs.
            messageText.setText(mMessage);
            messageText.setTypeface(typeface);
        }
        ImageView imageView=findViewById(R.id.cancel_dialog_image);
        if(imageView!=null) {
            imageView.setOnClickListener(view -> dismiss());
        }

    }


}
