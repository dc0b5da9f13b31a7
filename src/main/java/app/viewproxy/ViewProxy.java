package app.viewproxy;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Holds the alpha, pivot, rotation, scale and translation of one view and draws the view with
 * them: it is set as the view's animation (zero duration, filled after), so each frame applies
 * them as a transformation. Callers change a value between invalidateBefore and invalidateAfter,
 * so the parent redraws the area the view covered before and after the change.
 */
public final class ViewProxy extends Animation {
    private static final WeakHashMap<View, ViewProxy> PROXIES = new WeakHashMap<>();

    public final WeakReference<View> viewRef;
    private final Camera camera = new Camera();
    private final RectF before = new RectF();
    private final RectF after = new RectF();
    private final Matrix tempMatrix = new Matrix();

    public boolean hasPivot;
    public float alpha = 1.0f;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float rotationX;
    public float rotationY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translationX;
    public float translationY;

    private ViewProxy(View view) {
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * The view's proxy; a new one when the view has none or another animation replaced it.
     */
    public static ViewProxy wrap(View view) {
        ViewProxy proxy = PROXIES.get(view);
        if (proxy == null || proxy != view.getAnimation()) {
            proxy = new ViewProxy(view);
            PROXIES.put(view, proxy);
        }
        return proxy;
    }

    public void invalidateBefore() {
        View view = viewRef.get();
        if (view != null) {
            computeRect(before, view);
        }
    }

    public void invalidateAfter() {
        View view = viewRef.get();
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        computeRect(after, view);
        after.union(before);
        ((View) view.getParent()).invalidate(
                (int) Math.floor(after.left), (int) Math.floor(after.top),
                (int) Math.ceil(after.right), (int) Math.ceil(after.bottom));
    }

    private void computeRect(RectF rect, View view) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        tempMatrix.reset();
        transformMatrix(tempMatrix, view);
        tempMatrix.mapRect(rect);
        rect.offset(view.getLeft(), view.getTop());
        if (rect.right < rect.left) {
            float f = rect.right;
            rect.right = rect.left;
            rect.left = f;
        }
        if (rect.bottom < rect.top) {
            float f = rect.top;
            rect.top = rect.bottom;
            rect.bottom = f;
        }
    }

    private void transformMatrix(Matrix matrix, View view) {
        float width = view.getWidth();
        float height = view.getHeight();
        // Without a pivot set, the view turns and scales about its centre.
        float px = hasPivot ? pivotX : width / 2f;
        float py = hasPivot ? pivotY : height / 2f;
        if (rotationX != 0 || rotationY != 0 || rotation != 0) {
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotation);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-px, -py);
            matrix.postTranslate(px, py);
        }
        if (scaleX != 1.0f || scaleY != 1.0f) {
            matrix.postScale(scaleX, scaleY);
            float dx = width == 0 ? 0 : -(px / width) * ((scaleX * width) - width);
            float dy = height == 0 ? 0 : -(py / height) * ((scaleY * height) - height);
            matrix.postTranslate(dx, dy);
        }
        matrix.postTranslate(translationX, translationY);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        View view = viewRef.get();
        if (view != null) {
            t.setAlpha(alpha);
            transformMatrix(t.getMatrix(), view);
        }
    }
}
