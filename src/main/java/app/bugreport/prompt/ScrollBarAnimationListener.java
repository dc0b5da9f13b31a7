/*
 * Hides a list's vertical scroll bar while an animation runs and turns it back on when the
 * animation ends; a repeat changes nothing.
 */
package app.bugreport.prompt;

import android.view.animation.Animation;
import android.widget.ListView;

public final class ScrollBarAnimationListener implements Animation.AnimationListener {
    public final ListView listView;
    public final int type;

    /**
     * The listener must be set on the animation before it starts, or the start callback never
     * disables the bar.
     */
    public ScrollBarAnimationListener(final ListView listView,int type) {
        this.type = type;
        this.listView = listView;
    }

    private void onShowAnimation(final Animation animation) {
    }

    private void onHideAnimation(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        switch (type) {
            case 0:
                this.listView.setVerticalScrollBarEnabled(true);
                return;
            default:
                this.listView.setVerticalScrollBarEnabled(true);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        // Disabling at start and enabling at end leaves the bar on once any animation using this
        // listener finishes, whatever its earlier state.
        switch (type) {
            case 0:
                this.listView.setVerticalScrollBarEnabled(false);
                return;
            default:
                this.listView.setVerticalScrollBarEnabled(false);
                return;
        }
    }
}
