/*
 * Confirmation dialog shown when the user asks to leave a consultation queue. The constructor
 * stores the wait time, astrologer name, image path and callback, and logs an analytics event as
 * soon as the dialog object is built. onCreate removes the title, sets the animation and layout,
 * then calls init to wire the views. The close icon and the stay button only dismiss the dialog.
 * The cancel button calls dequeueAstrologer on the callback, logs a second event, then dismisses.
 * The message body is HTML built from the stored wait time and name.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.DequeueActionInterface;
import com.telvavia.phone.advice.supportlayout.CircleTransFormForPicasso;
import com.telvavia.phone.advice.supportlayout.RoundedTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class DequeueDialog extends AlertDialog {

    private Context mContext;
    /**
     * When true, the message drops the wait time and asks the user to confirm the cancel instead.
     */
    private boolean isCancelOffline;
    private String mWaitTime;
    private String mAstrologerName;
    private String mImageUrl;

    /**
     * Only the cancel button calls dequeueAstrologer; the close icon and stay button never reach
     * it.
     */
    private DequeueActionInterface mDequeueActionInterface;

    private FirebaseAnalytics mFirebaseAnalytics;


    public DequeueDialog(@NonNull Context context,String wait_time,String astrologer_name,DequeueActionInterface dequeueActionInterface,String mImageUrl,boolean isCancelOffline) {
        super(context);
        this.mContext = context;
        this.isCancelOffline = isCancelOffline;
        this.mWaitTime = wait_time;
        this.mAstrologerName = astrologer_name;
        this.mDequeueActionInterface = dequeueActionInterface;
        this.mImageUrl = mImageUrl;

        //Firebase event for Dequeue Dialog Opened
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // A logging exception is recorded to Crashlytics instead of propagating, so it does not
        // stop the constructor.
        try {
            Bundle params = new Bundle();
            mFirebaseAnalytics.logEvent("Queue_Footer_Cancel_Click", params);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because AlertDialog installs its content there and
        // window features cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if(getWindow() !=null){
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }

        setContentView(R.layout.deque_dialog);
        init();
    }

    private void init(){
        Typeface typefaceOpenSans = Typeface.createFromAsset(mContext.getAssets(),"OPENSANS-REGULAR.TTF");
        Typeface typefaceOpenSansSemiBold = Typeface.createFromAsset(mContext.getAssets(),"OPENSANS-SEMIBOLD.TTF");

        ImageView close_image = findViewById(R.id.cancel_dialog_image);
        TextView heads_up_text = findViewById(R.id.heads_up_text);
        if(heads_up_text !=null)
            heads_up_text.setTypeface(typefaceOpenSansSemiBold);

        if(close_image!=null)
            close_image.setOnClickListener(v-> {
                dismiss();
            });

        ImageView astrologer_image = findViewById(R.id.astrologer_image);
        // The URL is the astroimage string resource with mImageUrl appended. The memory and
        // network caches are bypassed, so a fresh copy is fetched each time, and the placeholder
        // is shown while loading and on error.
        Picasso.get().load(mContext.getResources().getString(R.string.astroimage)+mImageUrl).transform(new CircleTransFormForPicasso()).placeholder(R.drawable.pandit1_ji).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE).transform(new RoundedTransformation(50, 4)).error(R.drawable.pandit1_ji).into(astrologer_image);

        Button cancel_queue_button = findViewById(R.id.cancel_queue_button);
        Button stay_in_queue_button = findViewById(R.id.stay_in_queue_button);

        if(stay_in_queue_button !=null)
            stay_in_queue_button.setOnClickListener(v->{
                dismiss();
            });

        if(cancel_queue_button!=null) {
            cancel_queue_button.setOnClickListener(v ->
            {
                // The dequeue callback fires first, so a logging failure after it cannot block the
                // dequeue.
                mDequeueActionInterface.dequeueAstrologer();

                    try{
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("Queue_Footer_Cancel_Dequeue_Click", params);
                    }catch (Exception e){
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                dismiss();
            });
        }

        TextView confirmation_dequeue_text = findViewById(R.id.confirmation_dequeue_text);
        if(confirmation_dequeue_text!=null)
            confirmation_dequeue_text.setTypeface(typefaceOpenSans);

        // Example: wait time "5" and name "N" render as "You are just 5 min away from getting
        // connected to N", with both values bold in dark grey.
        String text_html = "You are just <b><font color='#333333'>"+mWaitTime+"</b> min away from getting connected to<b><font color='#333333'>  "+mAstrologerName+"</b>";

        if(isCancelOffline){

             text_html = "You are in queue with <b><font color='#333333'> "+mAstrologerName+"</b>. "+"Are you sure you want to cancel.";
        }
        if(confirmation_dequeue_text!=null)
            confirmation_dequeue_text.setText(Html.fromHtml(text_html));

    }

}
