/*
 * Each call first sets the item's two pivots, then one scale for both axes: minScale plus
 * maxMinDiff times how close the item is to the centre. The Builder fills a single transformer and
 * works out maxMinDiff from maxScale only in build, so the two scales can be set in either order.
 */
package transform;

import android.view.View;

/**
 * Scales each item by its distance from the centre: the centred item gets the maximum scale and
 * items one position or more away the minimum, linearly in between, about the given pivots.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private Pivot pivotX = PivotX.CENTER.create();
    private Pivot pivotY = PivotY.CENTER.create();
    private float minScale = 0.8f;
    /**
     * The default equals the default maximum scale of 1 minus the default minimum of 0.8.
     */
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        // Example with the defaults: position 0.25 gives closeness 0.75 and scale 0.8 + 0.2 * 0.75
        // = 0.95.
        float closenessToCenter = 1f - Math.abs(position);
        float scale = minScale + maxMinDiff * closenessToCenter;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        /**
         * Setters write straight into this one instance, so every build call returns the same
         * object.
         */
        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot pivot) {
            assertAxis(pivot, Pivot.AXIS_X);
            transformer.pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot pivot) {
            assertAxis(pivot, Pivot.AXIS_Y);
            transformer.pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            // Example: setMinScale(0.5) and setMaxScale(1.2) give 0.7, so the centred item is
            // drawn at 1.2 and an item one position away at 0.5.
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }

        private void assertAxis(Pivot pivot, int axis) {
            if (pivot.getAxis() != axis) {
                throw new IllegalArgumentException("You passed a Pivot for wrong axis.");
            }
        }
    }
}
