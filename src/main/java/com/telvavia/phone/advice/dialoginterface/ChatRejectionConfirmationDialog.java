/*
 * Asks whether to cancel a pending chat with an astrologer who is about to connect. Unlike the
 * other dialogs here, it extends the platform's android.app.AlertDialog. onCreate inflates
 * chat_rejection_confirmation_dialog and calls init, which fills in the message and wires two
 * buttons. The accept button only dismisses. The reject button calls
 * DequeueActionInterface.dequeueAstrologer and then dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.DequeueActionInterface;

public class ChatRejectionConfirmationDialog extends AlertDialog {

    private Context mContext;
    private DequeueActionInterface mDequeueActionInterface;
    private String mAstrologerName;

    public ChatRejectionConfirmationDialog(Context context,String astrologerName,
                                           DequeueActionInterface dequeueActionInterface) {
        super(context);
        this.mContext=context;
        this.mDequeueActionInterface=dequeueActionInterface;
        this.mAstrologerName=astrologerName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if(getWindow()!=null){
            getWindow().getAttributes().windowAnimations= R.style.dialog_animation;
        }
        setContentView(R.layout.chat_rejection_confirmation_dialog);
        init();
    }

    private void init() {
        Typeface typeface=Typeface.createFromAsset(mContext.getAssets(),
                "OPENSANS-REGULAR.TTF");
        Typeface typefaceSemiBold = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView labelText=findViewById(R.id.label_text);
        if(labelText!=null) {
            labelText.setTypeface(typefaceSemiBold);
        }
        TextView acceptChatText=findViewById(R.id.accept_chat_text);

        // This is HTML markup that Html.fromHtml renders below, with the name placed in a font
        // tag.
        String str ="The " +
                "<font color='#333333'> "+ mAstrologerName +"</b></font>" +
                " is about to connect with you." +
                "Are you sure want to cancel.";

        if(acceptChatText!=null) {
            acceptChatText.setTypeface(typeface);
            acceptChatText.setText(Html.fromHtml(str));
        }
        Button rejectChatButton=findViewById(R.id.reject_chat_button);
        Button acceptChatButton=findViewById(R.id.accept_chat_button);
        // The two buttons are used without null checks, unlike the label views, so the layout must
        // hold both ids or this line throws a NullPointerException.
        acceptChatButton.setOnClickListener(view -> {
            dismiss();
        });

        // Only this button reaches the caller: the dequeue callback runs first, then the dialog
        // closes.
        rejectChatButton.setOnClickListener(view -> {
            mDequeueActionInterface.dequeueAstrologer();
            dismiss();

        });
    }
}
