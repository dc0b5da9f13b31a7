/*
 * Shows an in-app push notification as a titleless, animated dialog: onCreate sets the layout and
 * init fills it from the PushNotification given at construction. The heading takes the
 * notification's title and the body text takes its message. An optional offer image is loaded from
 * its URL with Picasso. Tapping OK passes the same notification to the listener, if one was given,
 * and then closes the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.PushNotification;
import com.telvavia.phone.advice.interfaces.InappPushnotificationLisner;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class InAppNotificationextends extends Dialog {
    private Context context;
    private Bitmap bitmap;
    private PushNotification pushNotification;
    private InappPushnotificationLisner inappPushnotificationLisner;
    private ImageView imgvOfferImage;
    /**
     * pushNotification must not be null, because init reads it without a check; the listener may
     * be null.
     */
    public InAppNotificationextends(Context context, PushNotification pushNotification, InappPushnotificationLisner inappPushnotificationLisner) {
        super(context);
        this.context=context;
        this.pushNotification=pushNotification;
        this.inappPushnotificationLisner=inappPushnotificationLisner;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content, or the window
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.inapppushnotification);
        init();
    }
    private void init() {
        // Both fonts are loaded from the app's assets on every init: regular for the message,
        // semibold for the heading and the OK button.
        Typeface FONT_REGULAR_TYPE = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface FONT_SEMIBOLD_TYPE = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView tvTitalText=(TextView)findViewById(R.id.tvTitalText);
        tvTitalText.setTypeface(FONT_REGULAR_TYPE);

        TextView tvHeading=(TextView)findViewById(R.id.tvHeading);
        tvHeading.setTypeface(FONT_SEMIBOLD_TYPE);

        TextView btvok=(TextView)findViewById(R.id.btvok);
        btvok.setTypeface(FONT_SEMIBOLD_TYPE);


        imgvOfferImage=(ImageView) findViewById(R.id.imgvOfferImage);
        // The image view stays visible only when the URL is non-null and non-empty and the
        // download succeeds; in every other case it is hidden.
        if (pushNotification.getImageUrl() != null && !pushNotification.getImageUrl().isEmpty()) {
            try {
                // NO_CACHE makes Picasso skip its memory cache for both lookup and storage, so the
                // image is fetched again each time the dialog is shown; the placeholder appears
                // while it loads.
                Picasso.get().load(pushNotification.getImageUrl())
                        .placeholder(R.drawable.pandit1_ji).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.pandit1_ji).into(imgvOfferImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                imgvOfferImage.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                                // On failure the view is hidden, so the error drawable does not
                                // stay on screen.
                                imgvOfferImage.setVisibility(View.GONE);

                            }
                        });
            } catch (Exception e) {
                // A failure while starting the request is reported to Crashlytics, and the rest of
                // the dialog is still filled.
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        else {
            imgvOfferImage.setVisibility(View.GONE);

        }
        // A null title or message leaves whatever text the layout defines.
        if (pushNotification.getTitle() != null) {
            tvHeading.setText(pushNotification.getTitle());
        }

        if (pushNotification.getMessage() != null) {
            tvTitalText.setText(pushNotification.getMessage());
        }

        btvok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(inappPushnotificationLisner!=null){
                   inappPushnotificationLisner.clickinAppPushNotificationLisner(pushNotification);
               }
                dismiss();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

}
