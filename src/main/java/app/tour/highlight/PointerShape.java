package app.tour.highlight;

/**
 * Pointer Shape
 */
public enum PointerShape
{
    /**
     * Declaration order fixes ordinals: circle is 0, arrow is 1 and none is 2.
     */
    circle,
    arrow,
    none //nothing
}
