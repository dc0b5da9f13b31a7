/*
 * Animates a view's height between zero and targetHeight. Modes 0 and 2 grow the view from 0 and
 * leave it at WRAP_CONTENT on the last frame. Mode 1 and any other mode shrink it from
 * targetHeight and set it GONE on the last frame.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandCollapseAnimation extends Animation {
    /**
     * 0 and 2 expand; 1 and every other value collapse.
     */
    public final int mode;
    public final View view;
    public final int targetHeight;

    public ExpandCollapseAnimation(View view, int targetHeight, int mode) {
        super();
        this.mode = mode;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (this.mode) {
            case 0:
            {
                View view = this.view;
                int i;
                // The last frame switches to WRAP_CONTENT rather than targetHeight, so the view
                // sizes to its content afterwards. Before that, for example, targetHeight 400 at
                // interpolatedTime 0.25 gives (int)(400 × 0.25) = 100.
                if (interpolatedTime == 1.0F) {
                    i = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    i = (int) ((float) this.targetHeight * interpolatedTime);
                }
                view.getLayoutParams().height = i;
                // requestLayout is needed on each frame because changing LayoutParams.height alone
                // does not re-measure the view.
                view.requestLayout();
                return;
            }
            case 1:
            {
                View view2 = this.view;
                // On the last frame the view becomes GONE and its height keeps the previous
                // frame's value. Before that, for example, 400 at 0.25 gives 400 - 100 = 300.
                if (interpolatedTime == 1.0F) {
                    view2.setVisibility(View.GONE);
                    return;
                } else {
                    ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    layoutParams.height = this.targetHeight - ((int) ((float) this.targetHeight * interpolatedTime));
                    view2.requestLayout();
                    return;
                }
            }
            // Mode 2 repeats mode 0 exactly, and the default branch repeats mode 1.
            case 2:
            {
                View view = this.view;
                int i;
                if (interpolatedTime == 1.0F) {
                    i = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    i = (int) ((float) this.targetHeight * interpolatedTime);
                }
                view.getLayoutParams().height = i;
                view.requestLayout();
                return;
            }
            default:
            {
                View view2 = this.view;
                if (interpolatedTime == 1.0F) {
                    view2.setVisibility(View.GONE);
                    return;
                } else {
                    ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    layoutParams.height = this.targetHeight - ((int) ((float) this.targetHeight * interpolatedTime));
                    view2.requestLayout();
                    return;
                }
            }
        }
    }

    /**
     * Returns true in every mode, telling the framework that the animation changes the view's
     * bounds.
     */
    @Override
    public final boolean willChangeBounds() {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }
}
