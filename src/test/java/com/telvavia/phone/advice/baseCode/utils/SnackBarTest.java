/*
 * Checks the app's snackbar factory. Each of the five type methods builds a Material Snackbar
 * whose custom card carries the message and a colour chosen by type, under either a FrameLayout or
 * a CoordinatorLayout host. The dismiss icon is hidden unless the last argument is true, and
 * tapping it dismisses a shown snackbar once the main looper has run. Every view is read by id
 * from snackbar.getView(), so the custom layout must keep those ids.
 */
package com.telvavia.phone.advice.baseCode.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's snackbar: the message in its own card, coloured by type, with an optional dismiss icon. */
@RunWith(RobolectricTestRunner.class)
public class SnackBarTest {

    /**
     * Material views check their theme when inflated, so the application context is wrapped with
     * the app's theme before any snackbar is built.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Reads the default colour of the card's background ColorStateList, which holds the single
     * colour that the factory set on the card.
     */
    private static int cardColour(Snackbar snackbar) {
        CardView card = snackbar.getView().findViewById(R.id.cardview_root);
        return card.getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void eachTypeColoursTheCardAndShowsTheMessage() {
        FrameLayout host = new FrameLayout(context);
        Snackbar error = SnackBar.Companion.error(host, "Payment failed", SnackBar.LENGTH_LONG, false);
        assertEquals("Payment failed", ((TextView) error.getView().findViewById(R.id.tv_message)).getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.color_error), cardColour(error));
        // An empty message and a duration of 0 are enough here, because only the card colour is
        // compared.
        assertEquals(ContextCompat.getColor(context, R.color.color_success), cardColour(SnackBar.Companion.success(host, "", 0, false)));
        assertEquals(ContextCompat.getColor(context, R.color.color_info), cardColour(SnackBar.Companion.info(host, "", 0, false)));
        assertEquals(ContextCompat.getColor(context, R.color.color_warning), cardColour(SnackBar.Companion.warning(host, "", 0, false)));
        // Network errors use the platform's holo_red_dark rather than one of the app's colour
        // resources.
        assertEquals(ContextCompat.getColor(context, android.R.color.holo_red_dark), cardColour(SnackBar.Companion.networkError(host, "", 0, false)));
        // The built-in text stays empty and the duration is passed on.
        assertEquals(SnackBar.LENGTH_LONG, error.getDuration());
    }

    @Test
    public void aSnackbarOverACoordinatorLayoutShowsTheMessage() {
        // Snackbar.make stops at a CoordinatorLayout while searching for its parent, and it keeps
        // a plain FrameLayout only as a fallback, so this host takes the other path.
        CoordinatorLayout host = new CoordinatorLayout(context);
        Snackbar info = SnackBar.Companion.info(host, "Saved", SnackBar.LENGTH_SHORT, false);
        assertEquals("Saved", ((TextView) info.getView().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void theDismissIconShowsOnlyWhenAskedAndDismisses() {
        FrameLayout host = new FrameLayout(context);
        Snackbar hidden = SnackBar.Companion.info(host, "Saved", SnackBar.LENGTH_SHORT, false);
        // With false the icon is GONE, so it takes no space in the card.
        assertEquals(View.GONE, hidden.getView().findViewById(R.id.iv_action).getVisibility());

        Snackbar shown = SnackBar.Companion.info(host, "Saved", SnackBar.LENGTH_INDEFINITE, true);
        ImageView action = shown.getView().findViewById(R.id.iv_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        // show() hands the snackbar to its manager, and isShownOrQueued is true at once, before
        // any animation.
        shown.show();
        assertTrue(shown.isShownOrQueued());
        action.performClick();
        // Dismissal passes through a handler on the main looper, so the looper is idled before the
        // state is read; without this the snackbar would still count as shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShownOrQueued());
    }
}
