/*
 * Listens to a keyframe animation and, each time its value changes, sets the owner's visible flag
 * to whether the value is exactly 1.0; only when that flag actually flips is the owner's drawable
 * invalidated to redraw.
 */
package app.drawable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;

public final class DrawableCallbackUpdater implements AnimationListener {
    public final ChannelListener owner;

    public DrawableCallbackUpdater(ChannelListener baseService) {
        this.owner = baseService;
    }

    @Override
    public final void onValueChanged() {
        boolean isAnimating = this.owner.visibilityAnimation.getFloatValue() == 1.0f;
        ChannelListener baseService = this.owner;
        if (isAnimating != baseService.visible) {
            baseService.visible = isAnimating;
            baseService.drawable.invalidateSelf();
        }
    }
}
