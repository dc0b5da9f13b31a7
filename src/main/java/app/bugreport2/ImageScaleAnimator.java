/*
 * Shrinks an image view from full size to nothing over 500 ms, around a pivot given as fractions
 * of the view's own width and height. Pivot type 1 is Animation.RELATIVE_TO_SELF, and a
 * RecordAnimationListener built with this animator and code 4 receives the animation events.
 */
package app.bugreport2;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import app.anim.RecordAnimationListener;
import app.database.AnimationStarter;

public final class ImageScaleAnimator implements AnimationStarter {
    public final ImageView imageView;
    public final float pivotX;
    public final float pivotY;

    public ImageScaleAnimator(float f, float f2, ImageView imageView) {
        this.pivotX = f;
        this.pivotY = f2;
        this.imageView = imageView;
    }

    @Override // app.database.AnimationStarter
    public final void start() {
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, this.pivotX, 1, this.pivotY);
        scaleAnimation.setDuration(500L);
        // With fill-after off, the view is drawn at full size again once the animation ends
        // instead of staying shrunk.
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setAnimationListener(new RecordAnimationListener(this, 4));
        this.imageView.startAnimation(scaleAnimation);
    }
}
