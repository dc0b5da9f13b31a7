package screenshots;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Takes a screenshot of an activity's window as a single: its decor view drawn into a bitmap, with
 * the views of the given ids hidden while it is drawn.
 */
public final class ScreenshotCapture {
    private ScreenshotCapture() {
    }

    public static Single<Bitmap> capture(Activity activity, int[] ignoredViewIds) {
        return Single.fromCallable(() -> {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            List<View> hidden = new ArrayList<>();
            for (int id : ignoredViewIds) {
                View view = root.findViewById(id);
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.INVISIBLE);
                    hidden.add(view);
                }
            }
            try {
                root.draw(new Canvas(bitmap));
            } finally {
                for (View view : hidden) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            return bitmap;
        });
    }
}
