/*
 * Drawable in a TextView's text that fills in once Picasso delivers a bitmap and draws nothing
 * before then. a wraps the bitmap with the text view's resources and gives this drawable and the
 * wrapper the same density-scaled intrinsic size. It then refreshes the TextView so the new bounds
 * are measured. After a failure, the bounds stay as the constructor left them.
 */
package com.telvavia.phone.advice.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class TargetDrawable extends BitmapDrawable implements com.squareup.picasso.Target {

    public Drawable loadedDrawable;
    public final PicassoImageGetter holder;

    public TargetDrawable(PicassoImageGetter imageGetter) {
        super();
        this.holder = imageGetter;
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable drawable = this.loadedDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    public final void a(Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(this.holder.textView.getContext().getResources(), bitmap);
        this.loadedDrawable = drawable;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        TextView textView = this.holder.textView;
        if (textView != null) {
            // Setting the same text again makes the TextView lay out afresh and pick up this
            // drawable's new size. The null check guards only this refresh.
            textView.setText(textView.getText());
        }
    }

    // picasso's Target callbacks: a loaded bitmap is shown; a failure or the wait shows nothing
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        a(bitmap);
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
