package com.telvavia.phone.advice.astrologerlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.epass.dialog.EPassQueuePaymentConfirmDialogTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.AstrologerslistBinding;

/**
 * The astrologer list screen inflates its layout by the literal id 2131558587 and then requires every view it binds:
 * the pinned layout carries them all, with the root the screen casts to a ConstraintLayout. (The screen itself is
 * not in the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class AstrologerslistLayoutTest {

    @Test
    public void layoutAtTheScreensLiteralIdBindsEveryViewItRequires() {
        Activity host = Robolectric.buildActivity(EPassQueuePaymentConfirmDialogTest.Host.class).setup().get();
        View root = LayoutInflater.from(host).inflate(2131558587, null, false);

        AstrologerslistBinding binding = AstrologerslistBinding.bind(root);

        assertTrue(root instanceof ConstraintLayout);
        assertSame(root, binding.getRoot());
        assertSame(binding.rootLayout, binding.getRoot());
        // The second list scrolls inside the scroll view, so the screen's scroll events reach binding.i.
        assertSame(binding.i, binding.f.getParent().getParent());
        assertTrue(binding.scrollView instanceof NestedScrollView);
        assertTrue(binding.cardPair.getRoot() instanceof MaterialCardView);
        assertEquals(View.VISIBLE, binding.multiQueueLayout.queueTitle.getVisibility());
    }
}
