/*
 * Builds LoaderChip under the app theme and checks its click flow. By default a click runs the
 * listener, starts the loader animator and makes the chip unclickable until hideLoader undoes all
 * three. With showLoaderOnClick off, only the listener runs. With the reverse effect on, each
 * start seen by LoaderChipAnimatorListener with action 1 flips the forward-pass flag.
 */
package com.telvavia.phone.advice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** The loader chip: a click runs its listener, then shows the loader when asked to. */
@RunWith(RobolectricTestRunner.class)
public class LoaderChipTest {

    private static LoaderChip chip() {
        return new LoaderChip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void aClickRunsTheListenerAndShowsTheLoader() {
        LoaderChip chip = chip();
        AtomicInteger clicks = new AtomicInteger();
        chip.setOnClickListener(v -> clicks.incrementAndGet());
        chip.performClick();
        assertEquals(1, clicks.get());
        assertTrue(chip.isLoading());
        assertTrue(chip.getLoaderAnimator().isStarted());
        // While loading the chip takes no more clicks.
        assertFalse(chip.isClickable());

        // hideLoader ends the loading state, stops the animator and makes the chip clickable
        // again.
        chip.hideLoader();
        assertFalse(chip.isLoading());
        assertFalse(chip.getLoaderAnimator().isStarted());
        assertTrue(chip.isClickable());
    }

    @Test
    public void withoutShowLoaderOnClickOnlyTheListenerRuns() {
        LoaderChip chip = chip();
        AtomicInteger clicks = new AtomicInteger();
        chip.setOnClickListener(v -> clicks.incrementAndGet());
        // The flag must be off before the click, since the loader is decided when the click is
        // handled.
        chip.setShowLoaderOnClick(false);
        chip.performClick();
        assertEquals(1, clicks.get());
        assertFalse(chip.isLoading());
    }

    @Test
    public void withReverseEffectEachPassRunsTheOtherWay() {
        LoaderChip chip = chip();
        chip.setReverseEffectEnabled(true);
        // A new chip starts on a forward pass.
        assertTrue(chip.getForwardPass());
        // Each start flips the direction (LoaderChipAnimatorListener action 1).
        new LoaderChipAnimatorListener(chip, 1).onAnimationStart(chip.getLoaderAnimator());
        assertFalse(chip.getForwardPass());
        // A second start flips the flag back, so passes alternate.
        new LoaderChipAnimatorListener(chip, 1).onAnimationStart(chip.getLoaderAnimator());
        assertTrue(chip.getForwardPass());
    }
}
