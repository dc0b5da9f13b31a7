// Stand-in for the checkview library's CheckView (not served): an animated check mark, with the animators, listeners and flag the app's code drives directly.
package cdflynn.android.library.checkview;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class CheckView extends View {
    /** Interpolator of the check stroke and circle animators. */
    public final TimeInterpolator a = new DecelerateInterpolator();
    /** Check stroke, circle and scale animators (each runs 0 to 1). */
    public final ValueAnimator q = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator r = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator s = ValueAnimator.ofFloat(0f, 1f);
    /** Whether the view shows the check. */
    public boolean t;
    public final ValueAnimator.AnimatorUpdateListener u = animation -> {
        checkProgress = (float) animation.getAnimatedValue();
        invalidate();
    };
    public final ValueAnimator.AnimatorUpdateListener v = animation -> {
        circleProgress = (float) animation.getAnimatedValue();
        invalidate();
    };
    public final ValueAnimator.AnimatorUpdateListener w = animation -> {
        float value = (float) animation.getAnimatedValue();
        setScaleX(0.8f + 0.2f * value);
        setScaleY(0.8f + 0.2f * value);
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path check = new Path();
    private final Path partial = new Path();
    private float checkProgress;
    private float circleProgress;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and colour are fixed here and no styled attributes are read, unlike the
        // checkview library, which takes them from the view's XML attributes.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.parseColor("#4CAF50"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!t) return;
        float w = getWidth(), h = getHeight(), radius = Math.min(w, h) / 2f - paint.getStrokeWidth();
        canvas.drawArc(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius, -90f, 360f * circleProgress, false, paint);
        check.reset();
        check.moveTo(w * 0.3f, h * 0.5f);
        check.lineTo(w * 0.45f, h * 0.65f);
        check.lineTo(w * 0.72f, h * 0.36f);
        PathMeasure measure = new PathMeasure(check, false);
        partial.reset();
        measure.getSegment(0f, measure.getLength() * checkProgress, partial, true);
        canvas.drawPath(partial, paint);
    }
}
