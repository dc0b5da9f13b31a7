/*
 * Shows a dialog to a user waiting in one astrologer's queue, offering to leave that queue and
 * connect at once with another astrologer. The constructor stores the names, image paths, callback
 * and consultation type, and logs that the dialog appeared. onCreate sets up the window and
 * content, then init fills the views and wires the buttons. Only the switch button calls
 * dequeueAndCallNow on the callback; the close icon and the stay button just dismiss the dialog,
 * the stay button after logging.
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
import com.telvavia.phone.advice.interfaces.DequeueAndCallNowInterface;
import com.telvavia.phone.advice.supportlayout.CircleTransFormForPicasso;
import com.telvavia.phone.advice.supportlayout.RoundedTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class DequeueAndCallNowDialog extends AlertDialog {
    private Context mContext;
    private String mConnectedAstrologerImage;
    private DequeueAndCallNowInterface mJoinNewQueueInterface;
    private String mQueueAstrologerName;
    private String mAnotherAstrologerName;
    private String mAnotherAstroImageUrl;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String mConsulationType;

    /**
     * isCall holds the consultation type and must not be null, because init calls equalsIgnoreCase
     * on it. The image values are paths appended to a base address taken from resources.
     */
    public DequeueAndCallNowDialog (Context context, DequeueAndCallNowInterface joinNewQueueInterface, String connectedastroimage, String queuestrologerName, String anotherAstrologerName, String anotherAstroImageUrl, String isCall) {
        super(context);
        mContext = context;
        mConnectedAstrologerImage = connectedastroimage;
        mJoinNewQueueInterface = joinNewQueueInterface;
        mQueueAstrologerName = queuestrologerName;
        mAnotherAstrologerName = anotherAstrologerName;
        mAnotherAstroImageUrl = anotherAstroImageUrl;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mConsulationType = isCall;

        // Firebase Analytics
        try {
            // Any analytics failure is recorded to Crashlytics instead of stopping the dialog from
            // being built.
            mFirebaseAnalytics.logEvent("Dequeue_And_Call_Dialog", new Bundle());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }

        setContentView(R.layout.join_new_queue_dialog);
        init();
    }

    private void init() {
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typeFaceSemiBold = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        // Dialog label
        TextView labelText = this.findViewById(R.id.label_text);
        labelText.setTypeface(typeFaceSemiBold);

        // Queue astrologer info
        TextView queueAstroInfo = this.findViewById(R.id.queue_astro_info);
        // The name is inserted into HTML markup so it renders bold, in a fixed colour, after the
        // plain lead-in text.
        queueAstroInfo.setText(Html.fromHtml("You are in queue for" + "<b><font color='#333333'> " + mQueueAstrologerName + "</b>"));
        queueAstroInfo.setTypeface(typeFace);

        //Queue astrologer image
        ImageView queueAstroImage = this.findViewById(R.id.astrologer_image);

        // another astro info html
        TextView anotherAstroInfo = this.findViewById(R.id.another_astro_info);
        // Builds the same bold markup for the other astrologer; this text keeps the layout's font.
        anotherAstroInfo.setText(Html.fromHtml("Want to connect an instant call with " + "<b><font color='#333333'> " + mAnotherAstrologerName + "</b>"));

        // dismiss dialog button
        ImageView cancelDialogImage = this.findViewById(R.id.cancel_dialog_image);

        //another astro image
        ImageView anotherAstroImage = this.findViewById(R.id.another_astrologer_image);

        //Set Astrologer profile images
        Picasso.get()
                .load(mContext.getResources().getString(R.string.astroimage) + mConnectedAstrologerImage)
                .transform(new CircleTransFormForPicasso())
                .placeholder(R.drawable.pandit1_ji)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new RoundedTransformation(50, 4))
                .error(R.drawable.pandit1_ji)
                .into(queueAstroImage);

        // Both images load from the resource base plus a path, skip the memory cache and HTTP
        // cache so they are fetched fresh each time, get a circle and then a rounded transform,
        // and use one drawable as both placeholder and error image.
        Picasso.get()
                .load(mContext.getResources().getString(R.string.astroimage) + mAnotherAstroImageUrl)
                .transform(new CircleTransFormForPicasso())
                .placeholder(R.drawable.pandit1_ji)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new RoundedTransformation(50, 4))
                .error(R.drawable.pandit1_ji)
                .into(anotherAstroImage);

        // The close icon dismisses the dialog without calling the callback or logging.
        cancelDialogImage.setOnClickListener(v -> {
            dismiss();
        });

        // Buttons Listeners
        Button stayInQueueButton = this.findViewById(R.id.stay_in_queue_button);
        Button switchToAstrologerButton = this.findViewById(R.id.call_now_button);

        // The null checks let the dialog open even when the layout lacks these buttons.
        if (switchToAstrologerButton != null) {
            // A case-insensitive "Chat" relabels the button; any other value keeps the layout's
            // text.
            if (mConsulationType.equalsIgnoreCase("Chat"))
                switchToAstrologerButton.setText("Chat Now");

            switchToAstrologerButton.setOnClickListener(v -> {
                // The callback runs before logging and dismissing, so it runs even if logging
                // fails.
                mJoinNewQueueInterface.dequeueAndCallNow();
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Dequeue_And_Call_Dequeue_Click", bundle);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                dismiss();
            });
        }

        if (stayInQueueButton != null) {
            // Staying only logs and closes; this dialog does not touch the queue.
            stayInQueueButton.setOnClickListener(v -> {
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Dequeue_And_Call_Cancel", bundle);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                dismiss();
            });
        }
    }
}
