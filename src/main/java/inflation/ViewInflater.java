package inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a row layout with the inflater of the view it will live in, so the row picks up that
 * view's theme.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(View context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static View inflateLayout(View context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflate(context, layoutId, root, attachToRoot);
    }
}
