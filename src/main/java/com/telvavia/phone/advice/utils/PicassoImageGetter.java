package com.telvavia.phone.advice.utils;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * Returns a TargetDrawable at once. When a bitmap is already found under the request key, it is
 * set before returning.
 */
public final class PicassoImageGetter implements Html.ImageGetter {

    public TextView textView;

    public PicassoImageGetter() {
    }

    /** Loads the images of textView's HTML into it. */
    public PicassoImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final Drawable getDrawable(String source) {
        // The same drawable object is returned on every path.
        TargetDrawable targetDrawable = new TargetDrawable(this);
        // The steps below are picasso's own, taken through its public calls (the internals they
        // were written against are package-private in the served library):
        // get() lazily builds the shared instance from the application context (throws
        // IllegalStateException "context == null" when none is available).
        com.squareup.picasso.Picasso with = com.squareup.picasso.Picasso.get();
        // A null source gives a request with no uri, while an empty or blank source throws
        // IllegalArgumentException("Path must not be empty.").
        com.squareup.picasso.RequestCreator requestCreator = with.load(source);
        // into() must run on the main thread. With neither uri nor resource id the drawable is
        // returned without a bitmap. Otherwise the memory cache is read under the request key: on a
        // hit the bitmap is set right away (TargetDrawable.onBitmapLoaded), else an action carrying
        // the drawable, request and key is handed on for loading.
        requestCreator.into(targetDrawable);
        return targetDrawable;
    }

}
