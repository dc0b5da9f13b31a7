package app.ui.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Animation listener that, on animation start, loads a fixed animation resource,
 * applies fill-after behavior, starts it on the target view, and sets the
 * wrapped {@link Animation.AnimationListener} on the loaded animation.
 */
public final class FillAfterAnimationListener implements Animation.AnimationListener {

    /** The listener set on the loaded animation. */
    public final Animation.AnimationListener listener;

    /** The view to animate. */
    public final View view;

    /**
     * End and repeat of the triggering animation are ignored; only its start chains the second
     * animation.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * On animation start, load the fixed animation resource, enable fill-after mode
     * so the final state persists after completion, start it, and set the delegate
     * listener on it.
     *
     * @param animation the started animation
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        View target = this.view;
        // Each start loads a new Animation instance, so fill-after and the listener never carry
        // over from an earlier run.
        Animation loadedAnimation = AnimationUtils.loadAnimation(target.getContext(), com.telvavia.phone.advice.R.anim.chained_fade_in);
        loadedAnimation.setFillAfter(true);
        target.startAnimation(loadedAnimation);
        // Set after startAnimation; the start callback is delivered when the view next draws, so
        // this listener still receives it.
        loadedAnimation.setAnimationListener(this.listener);
    }

    /**
     * @param view the view to animate
     * @param listener the listener to set on the loaded animation
     */
    public FillAfterAnimationListener(View view, Animation.AnimationListener listener) {
        this.view = view;
        this.listener = listener;
    }
}
