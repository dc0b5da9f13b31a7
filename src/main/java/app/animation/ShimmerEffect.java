package app.animation;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.widget.TextView;

/**
 * A text colour shimmer: the text colour of a TextView animated between two colours, blended as
 * colours (not as plain integers), with the repeat mode, repeat count and duration the caller sets.
 */
public final class ShimmerEffect {
    public final ObjectAnimator animator;

    private ShimmerEffect(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static ShimmerEffect create(TextView view, int fromColor, int toColor) {
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "textColor", fromColor, toColor);
        animator.setEvaluator(new ArgbEvaluator());
        return new ShimmerEffect(animator);
    }

    /** The evaluator that blends the colours; anything that is not one keeps the colour blend. */
    public ShimmerEffect setColors(Object evaluator) {
        animator.setEvaluator(evaluator instanceof TypeEvaluator ? (TypeEvaluator) evaluator : new ArgbEvaluator());
        return this;
    }

    public ShimmerEffect setRepeatMode(int repeatMode) {
        animator.setRepeatMode(repeatMode);
        return this;
    }

    public ShimmerEffect setRepeatCount(int repeatCount) {
        animator.setRepeatCount(repeatCount);
        return this;
    }

    public ShimmerEffect setGradientDuration(long durationMillis) {
        animator.setDuration(durationMillis);
        return this;
    }

    public ShimmerEffect start() {
        animator.start();
        return this;
    }
}
