package transform;

/** The horizontal scaling pivots of an item: its left edge, centre or right edge. */
public enum PivotX {
    LEFT(0), CENTER(Pivot.PIVOT_CENTER), RIGHT(Pivot.PIVOT_MAX);

    private final int pivotPoint;

    PivotX(int pivotPoint) {
        this.pivotPoint = pivotPoint;
    }

    public Pivot create() {
        return new Pivot(Pivot.AXIS_X, pivotPoint);
    }
}
