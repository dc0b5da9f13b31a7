package app.drawable;

import android.graphics.drawable.Drawable;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

/**
 * An animation layer's in/out visibility, as DrawableCallbackUpdater keeps it: the animation whose
 * value 1 means the layer shows, whether it shows now, and the drawable redrawn when that changes.
 */
public class ChannelListener {
    public final FloatKeyframeAnimation visibilityAnimation;
    public final Drawable drawable;
    public boolean visible = true;

    public ChannelListener(FloatKeyframeAnimation visibilityAnimation, Drawable drawable) {
        this.visibilityAnimation = visibilityAnimation;
        this.drawable = drawable;
    }
}
