package com.telvavia.phone.advice.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A status circle's colour fills the circle behind the image and nothing outside it; transparent draws no circle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleImageViewTest {

    private static Bitmap draw(CircleImageView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void circleBackgroundFillsTheCircleOnly() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CircleImageView view = new CircleImageView(host);

        view.setCircleBackgroundColor(Color.GREEN);
        Bitmap bitmap = draw(view);

        assertEquals(Color.GREEN, bitmap.getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1));
    }

    @Test
    public void noColourDrawsNoCircle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CircleImageView view = new CircleImageView(host);

        assertEquals(Color.TRANSPARENT, draw(view).getPixel(20, 20));
    }
}
