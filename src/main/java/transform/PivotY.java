package transform;

/** The vertical scaling pivots of an item: its top edge, centre or bottom edge. */
public enum PivotY {
    TOP(0), CENTER(Pivot.PIVOT_CENTER), BOTTOM(Pivot.PIVOT_MAX);

    private final int pivotPoint;

    PivotY(int pivotPoint) {
        this.pivotPoint = pivotPoint;
    }

    public Pivot create() {
        return new Pivot(Pivot.AXIS_Y, pivotPoint);
    }
}
