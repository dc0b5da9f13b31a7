/*
 * Tells the user that a chat request was sent, showing either a message from the caller or a
 * default HTML message. A tap outside does not close it and the back key is ignored. It can only
 * be closed with the close icon, which just dismisses, or with the OK button, which calls
 * onChatConfirm before dismissing.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.ChatConfirmationInterface;

public class ChatSuccessDialog extends AlertDialog {

    private Context mContext;
    private ChatConfirmationInterface mChatConfirmationInterface;
    private String mMessage;

    public ChatSuccessDialog(Context context, ChatConfirmationInterface chatConfirmationInterface,String message) {
        super(context);
        this.mContext=context;
        this.mChatConfirmationInterface=chatConfirmationInterface;
        this.mMessage=message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        if(getWindow()!=null){
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.chat_success_dialog);
        init();
    }

    @Override
    public void onBackPressed() {
        //blocking back button
    }

    private void init() {
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        TextView chatSuccessText=findViewById(R.id.chat_success_text);
        // A null or zero-length message is replaced by the default text, while a message of only
        // spaces is kept as it is and shows as blank.
        if(mMessage==null || mMessage.equalsIgnoreCase(""))
        {
            mMessage ="Thank you! <br/> Your chat request has been sent to the astrologer. Please wait for the astrologer's confirmation.";
        }
        if(chatSuccessText!=null) {
            chatSuccessText.setTypeface(typeface);
            // The message goes through Html.fromHtml, so the default's <br/> becomes a line break
            // and caller messages may also contain markup.
            chatSuccessText.setText(Html.fromHtml(mMessage));
        }
        ImageView imageView=findViewById(R.id.cancel_dialog_image);
        if(imageView!=null) {
            imageView.setOnClickListener(view -> dismiss());
        }

        Button okButton= findViewById(R.id.ok_button);
        if(okButton!=null){
            okButton.setOnClickListener(view -> {
                // The callback runs before dismiss, and this is the only path that notifies the
                // caller.
                mChatConfirmationInterface.onChatConfirm();
                dismiss();
            });
        }

    }
}
