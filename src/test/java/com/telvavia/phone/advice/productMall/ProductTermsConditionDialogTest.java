/*
 * Builds a bare activity, shows the terms dialog with a small HTML string and drains the main
 * looper, then reads the terms text and the content layout's maximum height.
 */
package com.telvavia.phone.advice.productMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The product terms sheet: the HTML terms are shown as text and the content is capped at 60% of
 * the screen height.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTermsConditionDialogTest {

    @Test
    public void showsTheTermsCappedAtSixtyPercentOfTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductTermsConditionDialog dialog =
                new ProductTermsConditionDialog(activity, "<b>7 day</b> return on unused items");
        dialog.show();
        // Showing the dialog posts its work to the main looper; idling runs that work so the views
        // are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView terms = dialog.findViewById(R.id.termsText);
        // The bold tags are absent from the text, so the string was rendered as HTML, not shown
        // raw.
        assertEquals("7 day return on unused items", terms.getText().toString().trim());

        ConstraintLayout content = dialog.findViewById(R.id.layout);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The cast truncates: a 2000-pixel screen gives 1200, and a 1001-pixel screen gives 600,
        // not 600.6.
        assertEquals((int) (screenHeight * 0.6), content.getMaxHeight());
        assertTrue(dialog.isShowing());
    }
}
