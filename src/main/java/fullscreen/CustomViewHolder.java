package fullscreen;

import android.view.View;

/**
 * A web screen that can show a page's full-screen view (a video) over itself, through its
 * fullscreenListener.
 */
public class CustomViewHolder {
    public final FullscreenListener fullscreenListener;

    public CustomViewHolder(FullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    /** Shows and hides a page's full-screen view. */
    public interface FullscreenListener {
        /** Shows the view full screen; onHidden is what the page runs when it leaves full screen. */
        void showFullscreen(View view, Object onHidden);

        void hideFullscreen();
    }
}
