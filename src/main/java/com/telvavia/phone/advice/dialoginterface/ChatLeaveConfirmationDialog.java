/*
 * Asks the user to confirm ending a chat session with a named astrologer and records the answer
 * with Firebase Analytics. onCreate turns off closing by outside touch, inflates chat_leave_dialog
 * and calls init. init renders an HTML message that contains the name and wires three controls.
 * The close icon logs a "continue" event and dismisses. The OK button logs an "end" event, calls
 * LeaveChatInterface.onLeaveChat and dismisses. The cancel button only dismisses, with no logging.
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.LeaveChatInterface;

public class ChatLeaveConfirmationDialog extends AlertDialog {
    private LeaveChatInterface mLeaveChatInterface;
    private Context mContext;
    private String mAstroName;
    private FirebaseAnalytics mFirebaseAnalytics;

    public ChatLeaveConfirmationDialog(Context context, LeaveChatInterface leaveChatInterface,String astroName) {
        super(context);
        this.mLeaveChatInterface=leaveChatInterface;
        this.mContext=context;
        this.mAstroName = astroName;
        // The analytics instance is fetched once here and shared by both logging click handlers.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A tap outside the dialog does not close it, so the user has to use one of its controls
        // or the back key.
        setCanceledOnTouchOutside(false);

        if(getWindow()!=null){
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.chat_leave_dialog);
        init();

    }

    private void init() {
        // Html.fromHtml below turns this markup into styled text, with the name placed inside a
        // font tag.
        String str = "Are you sure you want to end the chat session with " +
                "<font color='#333333'>"+ mAstroName +"</b></font>.";
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        TextView leaveChatText=findViewById(R.id.chat_leave_text);
        Typeface typefaceSemiBold = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView labelText=findViewById(R.id.label_text);
        if(labelText!=null) {
            labelText.setTypeface(typefaceSemiBold);
        }
        if(leaveChatText!=null) {
            leaveChatText.setText(Html.fromHtml(str));
            leaveChatText.setTypeface(typeface);
        }
        ImageView imageView=findViewById(R.id.cancel_dialog_image);
        if(imageView!=null) {
            imageView.setOnClickListener(view -> {
                // A NullPointerException raised while logging is caught and printed, so the
                // dismiss below still runs.
                try {
                    Bundle bundle = new Bundle();
                    // The event is sent with an empty Bundle, so only its name is recorded.
                    mFirebaseAnalytics.logEvent("User_Chat_End_Dialog_Continue_Click", bundle);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                dismiss();
            });
        }

        Button okButton= findViewById(R.id.ok_button);
        if(okButton!=null){
            okButton.setOnClickListener(view -> {
                try{
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("User_Chat_End_Dialog_End_Click", bundle);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Only the OK path tells the caller, and it does so before the dialog closes.
                mLeaveChatInterface.onLeaveChat();
                dismiss();
            });
        }
        Button btnCancel= findViewById(R.id.cancel_button);
        if(btnCancel!=null){
            // Cancel closes the dialog without logging and without calling the leave callback.
            btnCancel.setOnClickListener(view -> dismiss());
        }
    }

}
