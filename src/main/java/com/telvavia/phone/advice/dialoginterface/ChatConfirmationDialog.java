/*
 * Shows a no-title dialog that asks the user to confirm a chat with an astrologer, showing the
 * name, a photo and a maximum duration read from an Estimate. The constructor only stores its
 * arguments. onCreate inflates chat_joining_dialog and calls init, which fills the views and wires
 * the buttons. The close icon only dismisses the dialog. The chat-now button calls the
 * ChatConfirmationInterface's onChatConfirm and then dismisses.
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
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Estimate;
import com.telvavia.phone.advice.interfaces.ChatConfirmationInterface;
import com.telvavia.phone.advice.supportlayout.CircleTransFormForPicasso;
import com.telvavia.phone.advice.supportlayout.RoundedTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class ChatConfirmationDialog extends AlertDialog {
    private Context mContext;
    private ChatConfirmationInterface mChatConfirmationInterface;
    private String mAstrologerName;
    private String mAstrologerImageUrl;
    private Estimate estimate;


    /**
     * No view exists yet, so the name, image path, estimate and callback are kept in fields and
     * read only when onCreate runs on first show.
     */
    public ChatConfirmationDialog(Context context, String astrologername,String image,
                                  ChatConfirmationInterface chatConfirmationInterface,Estimate estimate) {
        super(context);
        this.mContext=context;
        this.mAstrologerName=astrologername;
        this.mAstrologerImageUrl=image;
        this.mChatConfirmationInterface=chatConfirmationInterface;
        this.estimate=estimate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, so this comes first
        // in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if(getWindow()!=null){
            // Changing the window attributes makes the dialog's show and hide use the
            // R.style.dialog_animation style.
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.chat_joining_dialog);
        init();

    }


    private void init() {
        // Both fonts are loaded from app assets every time init runs, and createFromAsset throws
        // if the named file is not in the assets.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typefaceSemiBold = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView labelText=findViewById(R.id.label_text);
        if(labelText!=null) {
            labelText.setTypeface(typefaceSemiBold);
        }
        TextView chatAstrologerInfo=findViewById(R.id.chat_astro_info);
        TextView chatSuccessText=findViewById(R.id.chat_text_message);
        if(chatSuccessText!=null) {
            // The value from estimate.getMaxDuration() is joined to the sentence as it is, and
            // this code adds no unit or formatting.
            chatSuccessText.setText("Maximum call duration for this consultation is " +
                    estimate.getMaxDuration());
        }
        if(chatAstrologerInfo!=null) {
            chatAstrologerInfo.setTypeface(typeface);
            chatAstrologerInfo.setText(mAstrologerName);

        }
        ImageView imageView=findViewById(R.id.cancel_dialog_image);
        ImageView astroImage=findViewById(R.id.connected_astrologer_image);
        // The URL is the R.string.astroimage prefix followed by the stored image value. The memory
        // and network caches are bypassed, so every show fetches the image again. pandit1_ji is
        // shown while loading and on error. The circle and rounded transforms run in the order
        // they are added.
        Picasso.get().load(mContext.getResources().getString(R.string.astroimage) + mAstrologerImageUrl)
                .transform(new CircleTransFormForPicasso())
                .placeholder(R.drawable.pandit1_ji)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new RoundedTransformation(50, 4))
                .error(R.drawable.pandit1_ji)
                .into(astroImage);
        if(imageView!=null) {
            imageView.setOnClickListener(view -> dismiss());
        }
        Button chatNowButton=findViewById(R.id.chat_now_button);
        if(chatNowButton!=null) {
            // The callback runs while the dialog is still showing, then the dialog closes, so the
            // caller must supply a non-null ChatConfirmationInterface.
            chatNowButton.setOnClickListener(view -> {

                mChatConfirmationInterface.onChatConfirm();
                dismiss();
            });
        }

    }


}
