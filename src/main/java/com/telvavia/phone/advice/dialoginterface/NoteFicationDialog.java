/*
 * Shows a title-less popup with a heading, a body text, an optional remote image and an OK button
 * that closes it. The constructor only stores the strings. The views are filled in onCreate, which
 * sets the window up, inflates the layout and then calls init. The image view is hidden when no
 * URL is given or when Picasso reports a failed load. getBitmapfromUrl is a separate blocking
 * helper that downloads and decodes an image on whatever thread calls it.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NoteFicationDialog extends Dialog {

    private Context context;
    private String Body, title, imageUrl;
    private ImageView imgvOfferImage;
    private Bitmap bitmap;

    public NoteFicationDialog(@NonNull Context context, String body, String title, String imageUrl) {
        super(context);
        this.Body = body;
        this.title = title;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null)
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        setContentView(R.layout.noteficationdialog);
        // Runs after setContentView so that every findViewById in init finds the inflated views
        // instead of returning null.
        init();

    }

    private void init() {
        // Fonts are read from assets on every init, and createFromAsset throws a RuntimeException
        // if either file is missing.
        Typeface nunitoFont = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface nunitoFontBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        TextView tvAppText = (TextView) findViewById(R.id.tvTitalText);
        tvAppText.setTypeface(nunitoFont);

        TextView tvHeading = (TextView) findViewById(R.id.tvHeading);
        tvHeading.setTypeface(nunitoFontBold);

        TextView btnOk = (TextView) findViewById(R.id.btvok);
        btnOk.setTypeface(nunitoFontBold);
        imgvOfferImage = findViewById(R.id.imgvOfferImage);


        // A null or empty URL skips loading entirely and hides the image slot, so no placeholder
        // is shown.
        if (imageUrl != null && !imageUrl.isEmpty())
        {
            try {

                // NO_CACHE skips Picasso's memory cache for both read and write, so each dialog
                // fetches the image again. The placeholder shows while loading, but onError hides
                // the whole view, so the error drawable does not stay on screen.
                Picasso.get().load(imageUrl).placeholder(R.drawable.pandit1_ji).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.pandit1_ji).into(imgvOfferImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        imgvOfferImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        imgvOfferImage.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        else {
            imgvOfferImage.setVisibility(View.GONE);
        }

        // A null title or body leaves whatever text the layout defines.
        if (title != null) {
            tvHeading.setText(title);
        }

        if (Body != null) {
            tvAppText.setText(Body);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteFicationDialog.this.dismiss();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // super cancels the dialog only when it is cancelable, and the following dismiss closes it
        // in either case.
        super.onBackPressed();
        dismiss();

    }
    /**
     * Returns the decoded image, or null if the URL is malformed, the connection or read fails, or
     * BitmapFactory cannot decode the stream. The finally block disconnects on every path,
     * including the early return.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The stream is closed by try-with-resources before the finally block disconnects.
            try (InputStream input = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
