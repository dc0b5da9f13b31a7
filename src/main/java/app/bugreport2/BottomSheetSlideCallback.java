/*
 * Keeps a BaseExperienceView's arrow, footer padding and content visibility in step with a bottom
 * sheet. Slide offsets rotate the arrow and, at the two ends, swap its accessibility delegate.
 * State changes record the state, set the footer padding and show or hide the content.
 */
package app.bugreport2;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.InstabugFacade;

import report.ErrorReportBuilder;

public final class BottomSheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseExperienceView screen;

    public BottomSheetSlideCallback(BaseExperienceView baseExperienceView) {
        this.screen = baseExperienceView;
    }

    @Override
    public final void onSlide(View view, float n) {
        BaseExperienceView baseExperienceView = this.screen;
        if (baseExperienceView.arrowImage == null) {
            return;
        }
        // Offset 1 gives 0°, 0 gives 180° and 0.5 gives 90°, so the arrow flips gradually across
        // the slide.
        baseExperienceView.arrowImage.setRotation(180.0f * (1.0f - n));
        if (!ErrorReportBuilder.isEnabled()) {
            return;
        }
        // Delegates change only at the exact end offsets, never mid-slide.
        if (n == 0.0f) {
            ViewCompat.setAccessibilityDelegate(this.screen.arrowImage, this.screen.delegateOnZero);
            return;
        }
        if (n != 1.0f) return;
        ViewCompat.setAccessibilityDelegate(this.screen.arrowImage, this.screen.delegateOnOne);
    }

    @Override
    public final void onStateChanged(View view, int n) {
        BaseExperienceView baseExperienceView = this.screen;
        if (baseExperienceView.footerView == null) return;
        // State 2 is settling. It is skipped entirely, so currentState keeps the last non-settling
        // state.
        if (n == 2) return;
        BaseExperienceView.currentState = n;
        if (n == 4 && !this.screen.pinned) {
            baseExperienceView.footerView.setPadding(0, 0, 0, com.telvavia.phone.advice.utils.MiscHelpers.e((Context)InstabugFacade.getContext(), (float)0.0f));
        } else if (n == 3) {
            baseExperienceView.footerView.setPadding(0, 0, 0, com.telvavia.phone.advice.utils.MiscHelpers.e((Context)InstabugFacade.getContext(), (float)130.0f));
        }
        // Content hides while pinned, while dragging (1) with hideOnDrag set, or when collapsed
        // (4). Expanded (3) and every other state show it.
        if ((n == 1 && this.screen.hideOnDrag) || this.screen.pinned) {
            this.screen.hideContent();
            return;
        }
        if (n == 4) {
            this.screen.hideContent();
            return;
        }
        this.screen.showContent();
    }
}
