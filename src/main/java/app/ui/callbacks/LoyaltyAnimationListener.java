/*
 * Hides one of two animated views on the loyalty screen when its animation ends; mode 0 targets
 * the first view and any other mode targets the second.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity;

public final class LoyaltyAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final LoyaltyScreenActivity loyaltyActivity;

    public LoyaltyAnimationListener(LoyaltyScreenActivity loyaltyScreenActivity, int i) {
        this.mode = i;
        this.loyaltyActivity = loyaltyScreenActivity;
    }

    private final void ignoreFirstRepeat(Animation animation) {}

    private final void ignoreSecondRepeat(Animation animation) {}

    private final void ignoreFirstStart(Animation animation) {}

    private final void ignoreSecondStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                // Gone, so the hidden view also stops taking layout space.
                this.loyaltyActivity.binding.firstAnimatedView.setVisibility(View.GONE);
                return;
            default:
                // Any nonzero mode lands here, so a listener only ever hides one of these two
                // views.
                this.loyaltyActivity.binding.secondAnimatedView.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Repeat and start events take no action in any mode; only the end of the animation
        // changes the screen.
        int mode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
    }
}
