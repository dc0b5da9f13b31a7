/*
 * Plays a shrink-to-thumbnail effect for the screenshot passed to the host activity. It first
 * finds the last item of the attachments list and turns that item's centre into a pivot, as
 * fractions of the real screen size. It then covers the window with a white ImageView, loads the
 * screenshot into it, and sets an ImageScaleAnimator as the load task's listener so the image can
 * shrink toward that pivot. The host's d flag and the screenshot_uri extra are both cleared, so
 * the effect is not repeated by later runs.
 */
package app.bugreport2;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.database.ScreenshotLoadTask;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

public final class ScreenshotAnimationTask implements Runnable {
    public final BugReportScreen presenter;

    public ScreenshotAnimationTask(BugReportScreen bugReportScreen) {
        this.presenter = bugReportScreen;
    }

    @Override
    public final void run() {
        View viewFindViewByPosition;
        // Does nothing until the list, its layout manager, a laid-out view for the last adapter
        // position, and the activity all exist.
        if (this.presenter.attachmentsList == null || this.presenter.attachmentsList.getLayoutManager() == null || (viewFindViewByPosition = this.presenter.attachmentsList.getLayoutManager().findViewByPosition(this.presenter.adapter.getItemCount() - 1)) == null || this.presenter.getActivity() == null) {
            return;
        }
        Rect rect = new Rect();
        viewFindViewByPosition.getGlobalVisibleRect(rect);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.presenter.getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Example: an item rect from 100 to 300 horizontally and 1700 to 1900 vertically, on a
        // 1080 by 2160 screen, gives a centre of (200, 1800) and pivots of about 0.185 and 0.833.
        float centerX = (rect.right + rect.left) / 2.0f;
        float centerY = (rect.top + rect.bottom) / 2.0f;
        // pivot of the shrink animation, relative to the screen size
        float pivotX = centerX / displayMetrics.widthPixels;
        // The overlay below fills the decor root, so these screen fractions serve as the
        // self-relative pivot that ImageScaleAnimator uses.
        float pivotY = centerY / displayMetrics.heightPixels;
        // The screen's host must be a ReportingContainerActivity, or this cast throws
        // ClassCastException.
        ReportingContainerActivity activity = (ReportingContainerActivity) this.presenter.host;
        // The overlay is built only while the intent still carries screenshot_uri and d is true. d
        // is reset at once, so a second run of this task skips this block.
        if (activity.getIntent().getParcelableExtra("screenshot_uri") != null && activity.d) {
            activity.d = false;
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            ImageView imageView = new ImageView(activity);
            imageView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
            // The -1 values are MATCH_PARENT, so the white view covers the whole window above the
            // existing content.
            rootView.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            Uri screenshotUri = (Uri) activity.getIntent().getParcelableExtra("screenshot_uri");
            // The load starts only for a URI that has a path; that path becomes the single element
            // of the array passed to execute.
            if (screenshotUri != null && screenshotUri.getPath() != null) {
                String[] paths = {screenshotUri.getPath()};
                ImageScaleAnimator animator = new ImageScaleAnimator(pivotX, pivotY, imageView);
                ScreenshotLoadTask loadTask = new ScreenshotLoadTask(imageView);
                loadTask.listener = animator;
                loadTask.execute(paths);
                // Clearing the extra leaves no screenshot_uri for any later check of the intent.
                activity.getIntent().putExtra("screenshot_uri", (Parcelable) null);
            }
        }
    }
}
