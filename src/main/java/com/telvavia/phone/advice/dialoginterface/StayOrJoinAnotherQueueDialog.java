/*
 * Asks a user who is already queued for one astrologer whether to stay in that queue or join a new
 * one. The constructor takes the wait time from the model's waitTime when it is present, and
 * otherwise keeps "-". onCreate logs an analytics event and then calls init. init builds two
 * HTML-styled messages and loads up to two profile images through Picasso. Stay and the cancel
 * icon only close the dialog; stay also logs an event first. Join calls the interface, then logs
 * an event and closes.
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.OngoingQueuedEstimate;
import com.telvavia.phone.advice.interfaces.StayOrJoinAnotherQueueInterface;
import com.telvavia.phone.advice.supportlayout.CircleTransFormForPicasso;
import com.telvavia.phone.advice.supportlayout.RoundedTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class StayOrJoinAnotherQueueDialog extends AlertDialog {

    private Context mContext;
    /**
     * "-" is shown in place of minutes when no estimate is available, e.g. "You are just - Min
     * away".
     */
    private String mWaitTime = "-";
    private StayOrJoinAnotherQueueInterface mStayOrJoinAnotherQueueInterface;
    private String mConnectedAstrologerName, mAnotherAstrologerName, mConnectedAstroImageUrl, mAnotherAstroImageUrl;
    private FirebaseAnalytics mFirebaseAnalytics;
    private OngoingQueuedEstimate ongoingQueuedEstimate;

    String connectedAstroInfor;

    public StayOrJoinAnotherQueueDialog(Context context, String waitTime, String connectedAstrologerName, String anotherAstrologerName, String connectedAstroImageUrl, String anotherAstroImageUrl, StayOrJoinAnotherQueueInterface stayOrJoinAnotherQueueInterface,OngoingQueuedEstimate model) {
        super(context);
        mContext = context;
        // Example: if getTimeInMinStr returns "5", the message reads "5 Min".
        if (model != null && model.getWaitTime() != null) {
            mWaitTime = model.getWaitTime().getTimeInMinStr();
        }
        ongoingQueuedEstimate = model;
        mConnectedAstrologerName = connectedAstrologerName;
        mAnotherAstrologerName = anotherAstrologerName;
        mConnectedAstroImageUrl = connectedAstroImageUrl;
        mAnotherAstroImageUrl = anotherAstroImageUrl;
        mStayOrJoinAnotherQueueInterface = stayOrJoinAnotherQueueInterface;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // A window feature must be requested before any content is set. Here it is requested even
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;    //<-------Animation Style
        }
        setContentView(R.layout.stay_or_join_another_queue_dialog);
// Any analytics failure is sent to Crashlytics, so the dialog still opens.
try {
   Bundle mBundle = new Bundle();
    mFirebaseAnalytics.logEvent("Stay_Or_Join_Another_Queue",mBundle);
}   catch (Exception e) {
    FirebaseCrashlytics.getInstance().recordException(e);
}
        init();
    }

    private void init() {
        Typeface mTypeOpenSansRegular = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface mTypeOpenSansSemiBold = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        TextView labelText = findViewById(R.id.label_text);

    // The queued astrologer's name comes from the model. Without it, the message falls back to the
    // word "Astrologer".
    if (ongoingQueuedEstimate!=null && ongoingQueuedEstimate.getAstrologerName()!=null){
       connectedAstroInfor = "You are just <b><font color='#333333'>" + mWaitTime + " Min" +
              "</b> away from getting connected to <b><font color='#333333'>" +
               ongoingQueuedEstimate.getAstrologerName() + "</b>";
    } else{
        connectedAstroInfor = "You are just <b><font color='#333333'>" + mWaitTime + " Min" +
                "</b> away from getting connected to <b><font color='#333333'>" +
                "Astrologer</b>";
    }

        // String concatenation turns a null name into the text "null".
        String anotherAstroInfo = "Still want to join new queue for astrologer <b><font color='#333333'>" +
                mAnotherAstrologerName + "</b>";
        TextView queueAstroInfo = findViewById(R.id.queue_astro_info);
        TextView anotherAstroInfoTv = findViewById(R.id.another_astro_info);
        anotherAstroInfoTv.setTypeface(mTypeOpenSansRegular);
        queueAstroInfo.setTypeface(mTypeOpenSansRegular);
        // Html.fromHtml renders the bold and colour tags so they appear as styled text.
        queueAstroInfo.setText(Html.fromHtml(connectedAstroInfor));
        anotherAstroInfoTv.setText(Html.fromHtml(anotherAstroInfo));


        labelText.setTypeface(mTypeOpenSansSemiBold);

        ImageView cancelImage = findViewById(R.id.cancel_dialog_image);

        ImageView connectedAstroImage = findViewById(R.id.connected_astrologer_image);
        ImageView anotherAstroImage = findViewById(R.id.new_astrologer_image);

        // With no image in the model, the view keeps the drawable set by the layout.
        if (ongoingQueuedEstimate!=null && ongoingQueuedEstimate.getProfileImage()!=null){
            // The full URL is the astroimage string resource followed by the relative path from
            // the model.
            String ongoingQueueImage = mContext.getResources().getString(R.string.astroimage) + ongoingQueuedEstimate.getProfileImage();
            // The placeholder shows while loading and the error drawable on failure. The memory
            // and network policies skip the caches, so the image is fetched fresh each time. Both
            // transformations are applied in the order they are chained.
            Picasso.get().load(ongoingQueueImage).transform(new
                    CircleTransFormForPicasso()).placeholder(R.drawable.pandit1_ji).
                    memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE).transform(new RoundedTransformation(50, 4)).error(R.drawable.pandit1_ji).into(connectedAstroImage);
        }


        // The second image comes from the URL given to the constructor, not from the model.
        if (mAnotherAstroImageUrl != null) {
            String anotherQueueImage = mContext.getResources().getString(R.string.astroimage) + mAnotherAstroImageUrl;
            Picasso.get().load(anotherQueueImage).transform(new CircleTransFormForPicasso()).placeholder(R.drawable.pandit1_ji).
                    memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .transform(new RoundedTransformation(50, 4)).error(R.drawable.pandit1_ji).into(anotherAstroImage);
        }

        // Cancelling closes the dialog without logging an event or calling the interface.
        cancelImage.setOnClickListener(view -> dismiss());

        Button stayInQueue = findViewById(R.id.stay_in_queue_button);
        Button joinNewQueue = findViewById(R.id.join_new_queue_button);
        
        stayInQueue.setOnClickListener(view -> {
            try {
                Bundle mBundle2 = new Bundle();
                mFirebaseAnalytics.logEvent("Queue_Stay_Or_Join_Cancel",mBundle2);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            dismiss();
        });
        joinNewQueue.setOnClickListener(view -> {
            // The interface is called before the event is logged and the dialog closes, so it must
            // be non-null.
            mStayOrJoinAnotherQueueInterface.joinAnotherQueue();
            try {
                Bundle mBundle1 = new Bundle();
                mFirebaseAnalytics.logEvent("Queue_Stay_Or_Join_Dequeue",mBundle1);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            dismiss();
        });
    }
}
