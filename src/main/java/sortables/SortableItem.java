package sortables;

/**
 * A list that follows the chosen sort order.
 */
public interface SortableItem {
}
