package transform;

import android.view.View;

/**
 * A point on one axis of a view about which it is scaled: a fixed offset in pixels, or (for
 * {@link #PIVOT_CENTER} / {@link #PIVOT_MAX}) the view's centre or far edge.
 */
public class Pivot {

    public static final int AXIS_X = 0;
    public static final int AXIS_Y = 1;

    static final int PIVOT_CENTER = -1;
    static final int PIVOT_MAX = -2;

    private final int axis;
    private final int pivotPoint;

    public Pivot(int axis, int pivotPoint) {
        this.axis = axis;
        this.pivotPoint = pivotPoint;
    }

    public void setOn(View view) {
        int size = axis == AXIS_X ? view.getWidth() : view.getHeight();
        float point = pivotPoint == PIVOT_CENTER ? size * 0.5f
                : pivotPoint == PIVOT_MAX ? size : pivotPoint;
        if (axis == AXIS_X) {
            view.setPivotX(point);
        } else {
            view.setPivotY(point);
        }
    }

    public int getAxis() {
        return axis;
    }
}
